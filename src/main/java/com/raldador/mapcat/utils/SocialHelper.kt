/*
 * Starts WeChat and QQ logins and turns their replies into callbacks. initWechat only sends the
 * auth request, so the caller must later pass the returning intent to onNewIntent. QQ login keeps
 * its listener in qqListener, so the caller must forward its activity result to onActivityResult
 * for that listener to run.
 */
package com.raldador.mapcat.utils

import android.app.Activity
import android.content.Intent
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject

/**
 * WeChat and QQ login. The WeChat reply comes back through wxapi.WXEntryActivity, which restarts the
 * activity named by transaction with the extras "err_code" and "code".
 */
object SocialHelper {
    private var qqListener: IUiListener? = null

    fun initWechat(activity: Activity, appId: String, transaction: String) {
        val api = WXAPIFactory.createWXAPI(activity, appId, true)
        api.registerApp(appId)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "login"
        req.transaction = transaction
        api.sendReq(req)
    }

    fun onNewIntent(activity: Activity, intent: Intent?, cb: (code: String) -> Unit) {
        // Only err_code 0 counts as success, and a missing extra reads as -1. A success that
        // carries no code calls nothing.
        if (intent?.getIntExtra("err_code", -1) == 0) {
            intent.getStringExtra("code")?.let { cb(it) }
        }
    }

    fun initQQ(activity: Activity, appId: String, cb: (accessToken: String, openId: String) -> Unit) {
        val listener = object : IUiListener {
            override fun onComplete(o: Any?) {
                val json = o as? JSONObject ?: return
                val token = json.optString("access_token")
                val openId = json.optString("openid")
                // The callback runs only when both token and openid are non-empty. optString gives
                // an empty string for a missing key, so a partial reply is dropped without any
                // message.
                if (token.isNotEmpty() && openId.isNotEmpty()) cb(token, openId)
            }

            override fun onError(uiError: UiError?) {
                ToastUtils.show("QQ登录失败")
            }

            override fun onCancel() {
                ToastUtils.show("QQ登录取消")
            }

            override fun onWarning(p0: Int) {
            }
        }
        qqListener = listener
        Tencent.createInstance(appId, activity.applicationContext).login(activity, "all", listener)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener)
    }
}
