/*
 * Runs two server logins, one by account and password and one by a stored third-party login type,
 * and reports the outcome through LiveData and an event bus post. Both requests send a JSON body
 * built from values cached in Configs and the UMeng cache. The QQ listener writes its token and
 * openid into those same Configs keys before it calls reqLogin, so that order matters. On success
 * the info is saved to LoginCache, the login type is stored, the info is posted to loginLD, the
 * push token is sent and BizEvent.CODE_LOGIN is broadcast.
 */
package com.raldador.mapcat.ui

import androidx.lifecycle.MutableLiveData

import com.raldador.mapcat.base.BaseViewModel
import com.raldador.mapcat.base.MyException
import com.raldador.mapcat.bean.LoginInfo
import com.raldador.mapcat.eventbus.BizEvent
import com.raldador.mapcat.net.HttpMethods
import com.raldador.mapcat.umeng.UMengHelper
import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.Configs
import com.raldador.mapcat.utils.DeviceUtil
import com.raldador.mapcat.utils.ToastUtils
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class LoginVM : BaseViewModel() {

    /**
     * Receives the LoginInfo of each successful login; it is set with postValue, which may be
     * called off the main thread.
     */
    val loginLD by lazy { MutableLiveData<LoginInfo>() }
    private val mApi by lazy { HttpMethods.getApi() }

    fun reqAccountLogin(account: String, password: String) {
        // launch gets three blocks here: the request itself, a handler that wraps the thrown
        // error's message into errorLD, and a block that sets loadingLD to false.
        launch(
            {
                // Only non-null cached values become JSON keys, so a missing visitorCode, code,
                // openId or accessToken is left out of the body rather than sent as null. If
                // building the JSON throws, the trace is printed and an empty string is sent as
                // the body.
                val reqStr = JSONObject().let {
                    try {
                        val umId = UMengHelper.getUMidCache()
                        val mcode = Configs.getInstance().decodeString("code")
                        val openId = Configs.getInstance().decodeString("openID")
                        val accessToken = Configs.getInstance().decodeString("QQAccessToken")
                        it.put("phoneModel", DeviceUtil.getPhoneModel())
                        if (umId != null) {
                            it.put("visitorCode", umId)
                        }
                        if (mcode != null) {
                            it.put("code", mcode)
                        }
                        if (openId != null) {
                            it.put("openId", openId)
                        }
                        if (accessToken != null) {
                            it.put("accessToken", accessToken)
                        }
                        it.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                }.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

                // Account and password go as separate arguments, while the JSON body carries only
                // device data and cached third-party data.
                val res = mApi.loginV2Account(account, password, reqStr)

                if (res.isOk()) {
                    val info = res.info
                    // The info is cached before loginLD and the login event go out, so observers
                    // that react to either of them find it already stored.
                    LoginCache.saveLogin(info)
                    // 3: 账号登录
                    Configs.getInstance().encode("loginType", 3)
                    loginLD.postValue(info)
                    updateServerPushToken()
                    EventBus.getDefault().post(BizEvent(BizEvent.CODE_LOGIN))
                } else {
                    // A non-OK response keeps the server's status and message, while a thrown
                    // error in the next block keeps only its message.
                    errorLD.postValue(MyException(res.status, res.msg))
                }
            },
            {
                errorLD.postValue(MyException(msg = it.message))
            },
            {
                loadingLD.postValue(false)
            }
        )
    }

    fun reqLogin(loginType: Int) {
        launch(
            {
                // Same body as the account login plus loginType. For example, a login started from
                // qqListener carries loginType 2 with the openId and accessToken it has just
                // stored.
                val reqStr = JSONObject().let {
                    try {
                        val umId = UMengHelper.getUMidCache()
                        val mcode = Configs.getInstance().decodeString("code")
                        val openId = Configs.getInstance().decodeString("openID")
                        val accessToken = Configs.getInstance().decodeString("QQAccessToken")
                        it.put("phoneModel", DeviceUtil.getPhoneModel())
                        if (umId != null) {
                            it.put("visitorCode", umId)
                        }
                        it.put("loginType", loginType)
                        if (mcode != null) {
                            it.put("code", mcode)
                        }
                        if (openId != null) {
                            it.put("openId", openId)
                        }
                        if (accessToken != null) {
                            it.put("accessToken", accessToken)
                        }
                        it.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                }.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

                val res = mApi.loginV2(reqStr)

                if (res.isOk()) {
                    val info = res.info
                    LoginCache.saveLogin(info)
                    // Storing the caller's type keeps the saved loginType in line with the login
                    // that succeeded.
                    Configs.getInstance().encode("loginType", loginType)
                    loginLD.postValue(info)
                    updateServerPushToken()
                    EventBus.getDefault().post(BizEvent(BizEvent.CODE_LOGIN))
                } else {
                    errorLD.postValue(MyException(res.status, res.msg))
                }
            },
            {
                errorLD.postValue(MyException(msg = it.message))
            },
            {
                loadingLD.postValue(false)
            }
        )
    }

    @Suppress("CanBeVal")
    var qqListener: IUiListener = object : IUiListener {
        override fun onComplete(o: Any) {
            // 成功返回 JSONObject，从中取 access_token 与 openid
            try {
                // The token and openid must be encoded before reqLogin runs, because reqLogin
                // reads them back from Configs under QQAccessToken and openID. A missing key
                // throws JSONException, which is printed, and no server login is made.
                val accessToken = (o as JSONObject).getString("access_token")
                val openID = o.getString("openid")
                Configs.getInstance().encode("QQAccessToken", accessToken)
                Configs.getInstance().encode("openID", openID)
                // 2: QQ 登录
                reqLogin(2)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        override fun onError(uiError: UiError) {
            // 登录失败
            ToastUtils.show(uiError.toString())
        }

        override fun onCancel() {
            // 登录取消
            ToastUtils.show("取消登录")
        }

        override fun onWarning(p0: Int) {
        }
    }

    /**
     * Sends the stored deviceToken to LoginHelper after a login and returns without a call when no
     * token is stored or it is empty.
     */
    private fun updateServerPushToken() {
        val token = Configs.getInstance().decodeString("deviceToken")
        if (token.isNullOrEmpty()) {
            return
        }
        LoginHelper.updateDeviceToken(token)
    }
}
