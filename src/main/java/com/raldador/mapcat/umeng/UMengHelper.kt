/*
 * Sets up the Umeng analytics, push and share SDKs in two steps: preInitUMENG runs a light
 * pre-initialisation, and initUMENGAndAD later runs the full init. The full init also registers
 * the WeChat and QQ share platforms, starts push registration on a background thread and caches
 * the device OAID. A companion-level hasInit flag makes the full init run once per process. The
 * app instance comes from MyApplication.app, and stored values are read and written through
 * Configs.
 */
package com.raldador.mapcat.umeng

import android.text.TextUtils
import com.raldador.mapcat.base.MyApplication
import com.raldador.mapcat.push.PushHelper
import com.raldador.mapcat.utils.ChannelUtil
import com.raldador.mapcat.utils.Configs
import com.raldador.module.base.log.LogUtil
import com.tencent.tauth.Tencent
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

class UMengHelper {
    companion object {
        private var retry = 0
        private var hasInit = false
        fun preInitUMENG() {
            LogUtil.d("", null, "UMengHelper preInitUMENG()")
            //应用预初始化
            UMConfigure.preInit(MyApplication.app,
                "YOUR_UMENG_APP_KEY",
                ChannelUtil.getChannel())
            //预初始化
            PushHelper.preInit(MyApplication.app)
        }

        fun initUMENGAndAD() {
            if (hasInit) {
                return
            }
            LogUtil.d("", null, "UMengHelper initUMENG()")
            //关闭SDK日志模式
            UMConfigure.setLogEnabled(false)

            val channel = ChannelUtil.getChannel()
            //应用正式初始化
            UMConfigure.init(MyApplication.app,
                "YOUR_UMENG_APP_KEY",
                channel,
                UMConfigure.DEVICE_TYPE_PHONE,
                "YOUR_UMENG_PUSH_SECRET")

            //设置微信平台的Appid和AppSecret
            PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")

            PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")

            Tencent.setIsPermissionGranted(true)

            //设置FileProvider
            PlatformConfig.setFileProvider("com.raldador.mapcat.fileprovider")
            //设置页面收集模式
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

            pushInit()
            initAdSdk()
            hasInit = true

            initOaid()
        }

        private fun initOaid() {
            // Asks the SDK for the OAID only when no non-empty value is stored under "oaid"; the
            // callback saves the result, so later launches skip the lookup.
            if (TextUtils.isEmpty(Configs.instance.decodeString("oaid", null))) {
                UMConfigure.getOaid(MyApplication.app?.applicationContext) {
                    Configs.instance.encode("oaid", it)
                }
            }
        }

        private fun pushInit() {
            // PushHelper.init runs on a new thread so that push registration does not block the
            // caller of initUMENGAndAD.
            Thread { PushHelper.init(MyApplication.app) }.start()
        }

        private fun initAdSdk() {
        }

        fun getUMID(): String {
            return UMConfigure.getUMIDString(MyApplication.app)
        }

        /**
         * Returns the value stored under "umid", or null when none has been saved.
         */
        fun getUMidCache(defaultStr: String? = Configs.instance.decodeString("uuid")): String? {
            return Configs.instance.decodeString("umid", null)
        }
    }
}
