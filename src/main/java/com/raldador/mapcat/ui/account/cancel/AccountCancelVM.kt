/*
 * Sends the request behind the account page: doRequestByType picks unmatch or account cancellation
 * from pageType. Each request runs through the base launch helper. An ok result posts a success
 * text to successLD, while a failed result or thrown error posts a MyException to errorLD.
 */
package com.raldador.mapcat.ui.account.cancel

import androidx.lifecycle.MutableLiveData
import com.raldador.mapcat.base.BaseViewModel
import com.raldador.mapcat.base.MyException
import com.raldador.mapcat.eventbus.BizEvent
import com.raldador.mapcat.net.Api
import com.raldador.mapcat.net.HttpMethods
import com.raldador.mapcat.user.LoginCache
import org.greenrobot.eventbus.EventBus

class AccountCancelVM: BaseViewModel() {

    val mApi: Api by lazy {
        HttpMethods.getApi()
    }

    /**
     * Only a default until the activity writes its intent extra here.
     */
    var pageType = AccountCancelActivity.TYPE_UN_MATCH
    /**
     * Null means no result yet, which the activity's observer ignores.
     */
    val successLD: MutableLiveData<String?> by lazy { MutableLiveData(null) }


    fun doRequestByType() {
        // A pageType matching neither constant sends no request.
        if (pageType == AccountCancelActivity.TYPE_UN_MATCH) {
            doUnMatch()
        } else if (pageType == AccountCancelActivity.TYPE_CANCEL) {
            doCancelAccount()
        }
    }

    /**
     * 解除匹配
     */
    private fun doUnMatch() {
        launch(
            request = {
                val result = mApi.unMatch()
                if (result.isOk) {
                    // postValue can be called from any thread; observers get the value later on
                    // the main thread.
                    successLD.postValue("解除匹配成功")
                    LoginCache.saveMatchUser(null)
                    EventBus.getDefault().post(BizEvent(BizEvent.CODE_UN_MATCH_SUCCESS))
                } else {
                    // The server's msg becomes the error text the activity toasts.
                    errorLD.postValue(MyException(msg = result.msg))
                }
            },
            error = {
                errorLD.postValue(MyException(msg = it.message))
            }
        )
    }

    /**
     * 注销账号
     */
    private fun doCancelAccount() {
        launch(
            request = {
                val result = mApi.logoff()
                if (result.isOk) {
                    successLD.postValue("注销账号成功")
                } else {
                    errorLD.postValue(MyException(msg = result.msg))
                }
            },
            error = {
                errorLD.postValue(MyException(msg = it.message))
            }
        )
    }
}
