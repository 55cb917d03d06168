package com.raldador.mapcat.pay.wx

import android.app.Activity
import android.content.Context
import com.raldador.mapcat.pay.abs.AbsPay
import com.raldador.mapcat.pay.abs.PayListener
import com.raldador.mapcat.pay.abs.PayResult
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONException
import org.json.JSONObject

/**
 * WeChat payment. The order's payText is a JSON object with the PayReq fields. The result comes
 * back through WXPayEntryActivity, which calls directSuccess or directError.
 */
class WXPay private constructor() : AbsPay() {

    companion object {
        private const val APP_ID = "YOUR_WECHAT_APP_ID"

        private val mInstance: WXPay by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WXPay()
        }

        @JvmStatic
        fun getInstance(): WXPay = mInstance
    }

    private var api: IWXAPI? = null

    override fun init(context: Context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID)
        api?.registerApp(APP_ID)
    }

    override fun isInstallApp(): Boolean {
        return api?.isWXAppInstalled == true
    }

    override fun realPay(orderInfo: String, activity: Activity, listener: PayListener<String>?) {
        // The listener stays the callback until WXPayEntryActivity reports the result.
        mCallback = listener
        val req = PayReq()
        try {
            val json = JSONObject(orderInfo)
            req.appId = json.getString("appId")
            req.partnerId = json.getString("partnerId")
            req.prepayId = json.getString("prepayId")
            req.nonceStr = json.getString("nonceStr")
            req.timeStamp = json.getString("timeStamp")
            req.packageValue = json.getString("packageValue")
            req.sign = json.getString("sign")
        } catch (e: JSONException) {
            e.printStackTrace()
            listener?.onError(PayResult.WX_ERROR.msg)
            return
        }
        api?.sendReq(req)
    }

    /**
     * 微信支付成功
     */
    fun directSuccess() {
        mCallback?.onSuccess(serverOrderId)
    }

    /**
     * 微信支付失败或取消
     */
    fun directError(result: PayResult) {
        mCallback?.onError(result.msg)
    }
}
