/*
 * Login support: it sorts backend status codes into re-login cases, opens the login screen, and
 * runs two network calls on their own IO coroutines. requestUserInfo sets
 * LoginCache.currentIsLogin when the call succeeds. If a device token is stored and not yet
 * uploaded, it then calls updateDeviceToken, which writes the upload outcome back to LoginCache.
 * Callbacks are switched to the Main dispatcher.
 */
package com.raldador.mapcat.ui

import android.content.Context
import com.raldador.mapcat.net.HttpMethods
import com.raldador.mapcat.net.RequestException
import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.Configs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

object LoginHelper {

    /**
     * Resolved lazily, so HttpMethods.api is first read on the first requestUserInfo call.
     */
    private val mApi by lazy {
        HttpMethods.api
    }

    /**
     * 后端返回异常定义
     *
     */
    fun specialErrorCheck(code: Int?, message: String?): Boolean = isNeedReLogin(code) || isTokenExpire(code)

    /**
     * 登录过期，重新登录
     *
     * @param status
     * @return
     */
    fun isNeedReLogin(status: Int?): Boolean = status == RequestException.USER_THIRD_ALREADY_LOGIN || status == RequestException.BOOK_AUTHORIZE_ERROR


    /**
     * 必须使用第三方登录
     *
     * @param status
     * @return
     */
    fun isMustThirdLogin(status: Int?): Boolean = status == RequestException.USER_THIRD_ALREADY_LOGIN


    /**
     * token 过期
     *
     * @param status
     * @return
     */
    fun isTokenExpire(status: Int?): Boolean = status == RequestException.BOOK_AUTHORIZE_ERROR


    fun startLoginPage(context: Context?, isShowNoLogin: Boolean = true) {
        // A null context makes this a silent no-op rather than a crash.
        if (context == null) return
        LoginActivity.start(context, false, isShowNoLogin)
    }

    /**
     * 更新deviceToken
     *
     * @param deviceToken
     */
    fun updateDeviceToken(deviceToken: String) {
        // Each call builds a fresh scope, so the request outlives any screen and nothing cancels
        // it.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                var json = ""
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("deviceToken", deviceToken)
                    json = jsonObject.toString()

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val result = HttpMethods.api
                    .updateDeviceToken(json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
                try {
                    // A failed upload leaves the flag false, so the next successful
                    // requestUserInfo will try the upload again.
                    LoginCache.currentIsUpdateDeviceToken = result.isOk
                } catch (e: Exception) {
                    return@launch
                }
            } catch (e: Exception) {
                // Network or parsing exceptions are swallowed and leave the flag as it was.
                return@launch
            }
        }
    }


    /**
     * 获取用户信息
     *
     */
    fun requestUserInfo(onSuccess: () -> Unit, onFail: (status: Int?, msg: String?) -> Unit) {
        // This scope is also new on each call, so it is not tied to the caller's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val result = mApi.userInfo()
                if (result.isOk) {
                    val loginInfo = result.info
                    LoginCache.currentIsLogin = true

                    val deviceToken = Configs.instance.decodeString("deviceToken")
                    // This check stops repeat uploads once one has succeeded; a null or empty
                    // stored token skips the upload.
                    if (!deviceToken.isNullOrEmpty() && !LoginCache.currentIsUpdateDeviceToken) {
                        updateDeviceToken(deviceToken = deviceToken)
                    }
                    // onSuccess runs on Main so it can touch the UI; the token upload above keeps
                    // running on its own.
                    withContext(Dispatchers.Main) {
                        onSuccess()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        onFail(result.status, result.msg)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // Exceptions reach the caller as status -1 with the exception message instead
                    // of a backend status.
                    onFail(-1, e.message)
                }
            }
        }
    }
}
