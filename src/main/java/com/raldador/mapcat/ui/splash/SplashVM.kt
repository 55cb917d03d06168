/*
 * Decides where the launch screen goes. Without a cached privacy agreement it posts only the
 * privacy signal. With one, it first starts analytics, ads and app data, then posts the
 * introduction or main signal.
 */
package com.raldador.mapcat.ui.splash

import androidx.lifecycle.MutableLiveData
import com.raldador.mapcat.base.BaseViewModel
import com.raldador.mapcat.net.adbehavior.BehaviorHelper
import com.raldador.mapcat.ui.introduce.IntroduceCache
import com.raldador.mapcat.umeng.UMengHelper
import com.raldador.mapcat.user.AppBizInitHelper
import com.raldador.mapcat.utils.PrivacyUtil

class SplashVM : BaseViewModel() {
    val showPrivacyLD: MutableLiveData<Unit> by lazy { MutableLiveData() }
    val mainPageLD: MutableLiveData<Unit> by lazy { MutableLiveData() }
    val introduceLD: MutableLiveData<Unit> by lazy { MutableLiveData() }

    /** 检测是否需要展示隐私协议 */
    fun check() {
        // The splash screen calls this from onResume, so once agreement is cached, this branch
        // runs on every resume.
        if (PrivacyUtil.isCacheAgree()) {
            // 初始化友盟
            UMengHelper.initUMENGAndAD()
            // 初始化广告
            BehaviorHelper.init()

            // 初始化各种基础数据
            AppBizInitHelper.start()

            // 检测是否展示 引导页
            if (IntroduceCache.isShowIntroduce()) {
                introduceLD.postValue(Unit)
            } else {
                mainPageLD.postValue(Unit)
            }
        } else {
            showPrivacyLD.postValue(Unit)
        }
    }

}
