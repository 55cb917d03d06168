/*
 * Runs app startup on a background coroutine. It first makes sure a device id is stored under
 * "umid", then refreshes the token or logs in depending on LoginCache, and finally fetches the
 * remote config. Login and refresh both save the returned LoginInfo, may upload the stored
 * "deviceToken", and post a BizEvent so other components learn of the new session. The Configs
 * store is the shared state between steps and with the rest of the app. Request exceptions are
 * caught, so callers learn of results only through events and stored values.
 */
package com.raldador.mapcat.user

import android.text.TextUtils
import com.raldador.mapcat.bean.LoginInfo
import com.raldador.mapcat.eventbus.BizEvent
import com.raldador.mapcat.net.HttpMethods
import com.raldador.mapcat.umeng.UMengHelper
import com.raldador.mapcat.utils.Configs
import com.raldador.mapcat.utils.DeviceUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * app登录及业务初始化
 */
object AppBizInitHelper {

    private var isExpire = false

    /**
     * Returns the expire flag and resets it.
     */
    fun isShowExpire(): Boolean {
        // Read-once: the value is returned and then cleared, so a second call returns false until
        // the flag is set again.
        val expire = isExpire
        isExpire = false
        return expire
    }

    /**
     * Lazy, so HttpMethods.api is resolved on the first request rather than when this object is
     * loaded.
     */
    private val mHttp by lazy { HttpMethods.api }

    fun start() {
        // The steps run in order as suspend calls. requestConfig runs whether or not the version
        // check passes, and the scope is not kept, so nothing here can cancel it.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            initUMid()
            if (requestAppVersion()) {
                if (LoginCache.isLogin()) {
                    requestRefreshToken()
                } else {
                    requestLogin()
                }
            }
            requestConfig()
        }
    }

    public suspend fun initUMid() {
        val umid = Configs.instance.decodeString("umid", null)
        // Polling and the fallback only happen when no umid has been stored yet, so later starts
        // skip this block.
        if (umid.isNullOrEmpty()) {
            val getUMIDReadTimeOut = 30
            var sTryCount = 0
            var newUMID: String? = null

            // The `<=` gives up to 31 attempts with a 200 ms delay after each, so at most about
            // 6.2 seconds.
            while (sTryCount <= getUMIDReadTimeOut) {
                newUMID = UMengHelper.getUMID()
                if (!newUMID.isNullOrEmpty()) {
                    log("initUMid getUMID ok umid:$newUMID")
                    Configs.instance.encode("umid", newUMID)
                    break
                } else {
                    log("initUMid getUMID failed")
                }

                sTryCount++
                delay(200)
            }

            // Fall back to the android id, or the stored uuid when there is none
            if (newUMID.isNullOrEmpty()) {
                val androidId = DeviceUtil.getAndroidId()
                val uuid = Configs.instance.decodeString("uuid")
                // Prefers the android id and uses the stored "uuid" only when the android id is
                // empty.
                val fallbackId = if (TextUtils.isEmpty(androidId)) uuid else androidId
                log("initUMid 失败 androidId = $androidId || uuid = $uuid")
                // newUMID is always empty here, so fallbackId is what gets stored.
                Configs.instance.encode("umid", if (TextUtils.isEmpty(newUMID)) fallbackId else newUMID)
            }
        }

    }

    public suspend fun requestAppVersion(): Boolean {
        // Always true, so the refresh or login branch always runs.
        return true
    }

    public suspend fun requestRefreshToken() {
        try {
            val resp = mHttp.refreshToken()
            if (resp.isOk) {
                val response = resp.info as LoginInfo
                LoginCache.saveLogin(response)

                val deviceToken: String? = Configs.instance.decodeString("deviceToken")
                // Uploads only when a token is stored and LoginCache does not mark it as already
                // sent. The upload runs on its own coroutine, so this refresh does not wait for
                // it.
                if (deviceToken?.isNotEmpty() == true && !LoginCache.currentIsUpdateDeviceToken) {
                    updateDeviceToken(deviceToken)
                }

                // Posted after saveLogin, so subscribers read the new login data.
                EventBus.getDefault().post(BizEvent(BizEvent.CODE_TOKEN_REFRESH))
            }
        } catch (e: Exception) {
        }
    }

    public suspend fun requestLogin() {
        try {
            // If building the JSON throws, params stays empty and the request is still sent with
            // an empty body.
            var params: String = ""
            try {
                val objectParams: JSONObject = JSONObject()

                val umid: String? = UMengHelper.getUMidCache() //获取umid
                val wxCode: String = Configs.instance.decodeString("code") ?: ""
                val openID = Configs.instance.decodeString("openID")
                val qqAccessToken = Configs.instance.decodeString("QQAccessToken")

                // Credentials are added only when present, while phoneModel and loginType are
                // always sent. For example, with only a stored openID the body holds openId,
                // phoneModel and loginType, which defaults to 0.
                if (!TextUtils.isEmpty(umid)) objectParams.put("visitorCode", umid)
                if (!TextUtils.isEmpty(wxCode)) objectParams.put("code", wxCode)
                if (!TextUtils.isEmpty(openID)) objectParams.put("openId", openID)
                if (!TextUtils.isEmpty(qqAccessToken)) objectParams.put("accessToken", qqAccessToken)

                objectParams.put("phoneModel", DeviceUtil.getPhoneModel())
                objectParams.put("loginType", Configs.instance.decodeInt("loginType", 0))

                params = objectParams.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val body: RequestBody = params.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            val resp = mHttp.loginV2(body)
            if (resp.isOk) {
                val response = resp.info as LoginInfo
                LoginCache.saveLogin(response)

                val deviceToken: String? = Configs.instance.decodeString("deviceToken")
                if (deviceToken?.isNotEmpty() == true && !LoginCache.currentIsUpdateDeviceToken) {
                    updateDeviceToken(deviceToken)
                }
                EventBus.getDefault().post(BizEvent(BizEvent.CODE_LOGIN))
            }
        } catch (e: Exception) {
        }
    }

    private fun updateDeviceToken(deviceToken: String) {
        // Fire-and-forget: failures are swallowed and nothing waits for the result.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                var params: String = ""
                try {
                    val objectParams = JSONObject().apply {
                        put("deviceToken", deviceToken)
                    }

                    params = objectParams.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val body = params.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

                val resp = mHttp.updateDeviceToken(body)
                // Set from the result, so a failed upload leaves it false and the next login or
                // refresh tries again.
                LoginCache.currentIsUpdateDeviceToken = resp.isOk

            } catch (e: Exception) {
            }
        }
    }

    public suspend fun requestConfig() {
        try {
            val resp = mHttp.getConfig()
            if (resp.isOk) {
                val response = resp.info
                // A missing info or loginConfig stores false.
                val socialLogin = response?.loginConfig?.isSocialLogin ?: false
                Configs.instance.encode("isSocialLogin", socialLogin)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Empty body, so every log message is discarded.
     */
    private fun log(msg: String) {}
}
