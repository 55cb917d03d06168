/*
 * Base flow shared by the payment handlers. pay prepares the SDK, checks the activity and that the
 * payment app is installed, then asks the server to create an order for the goods. The returned
 * pay text is handed to the subclass's realPay. Failures at each stage reach the listener's
 * onError, on the main thread when raised inside the coroutine. serverOrderId holds the id from
 * the latest successful order and is cleared once the checks in pay pass.
 */
package com.raldador.mapcat.pay.abs

import android.app.Activity
import android.content.Context

import com.raldador.mapcat.bean.HttpResult
import com.raldador.mapcat.bean.MemberCreateOrder
import com.raldador.mapcat.net.HttpMethods
import com.raldador.mapcat.pay.PayType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

abstract class AbsPay {

    protected var mJob: Job? = null
    protected var mCallback: PayListener<String>? = null

    /**
     * Readable by callers but settable only here and in subclasses; it stays null until the server
     * returns an order.
     */
    var serverOrderId: String? = null
        protected set

    fun pay(payType: String, goodsId: String, activity: Activity, listener: PayListener<String>?) {

        // init runs before the checks, so it is called even when pay then returns early without
        // notifying the listener.
        init(activity)

        if (!isActivityValid(activity)) return

        if (!isInstallApp()) {
            // The message is chosen by payType: the WeChat code gets WX_NO_APP, and any other
            // value gets ALI_NO_APP.
            listener?.onError(if (payType == PayType.WE_CHAT.value) PayResult.WX_NO_APP.msg else PayResult.ALI_NO_APP.msg)
            return
        }

        serverOrderId = null
        mCallback = listener
        reqServer(payType, goodsId, activity, listener)
    }

    private fun reqServer(
        type: String,
        goodsId: String,
        activity: Activity,
        listener: PayListener<String>?
    ) {
        // Runs on the IO dispatcher, so realPay is called off the main thread; failures reach the
        // listener on the main thread, like the payments' own callbacks.
        CoroutineScope(Dispatchers.IO).launch {
            var memberCreateOrder: HttpResult<MemberCreateOrder>? = null
            try {
                val hashMap = JSONObject()
                // If building the JSON fails, the body becomes an empty string and the order
                // request is still sent.
                val jsonString = try {
                    hashMap.put("goodsId", goodsId)
                    hashMap.put("type", type)
                    hashMap.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                val params = jsonString
                    .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                // Any exception from this call ends the coroutine after a generic onError that
                // carries no messages.
                memberCreateOrder = HttpMethods.api.createOrder(params)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { listener?.onError() }
                return@launch
            }
            try {
                // Only an isOk result proceeds, with a missing pay text passed to realPay as an
                // empty string; otherwise the server's msg is forwarded as serverError.
                if (memberCreateOrder!!.isOk()) {
                    serverOrderId = memberCreateOrder.info?.id
                    val payText = memberCreateOrder.info?.payText ?: ""
                    realPay(payText, activity, listener)
                } else {
                    val msg = memberCreateOrder.msg
                    withContext(Dispatchers.Main) {
                        listener?.apply {
                            onError(serverError = msg)
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown by realPay, including JSONException, land here and are
                // reported as a generic error.
                withContext(Dispatchers.Main) { listener?.onError() }
            }
        }
    }

    abstract fun init(context: Context)
    abstract fun isInstallApp(): Boolean

    @Throws(JSONException::class)
    abstract fun realPay(orderInfo: String, activity: Activity, listener: PayListener<String>?)

    fun destroy() {
        mJob?.cancel()
    }

    protected fun isActivityValid(activity: Activity?): Boolean {
        // A null, finishing or destroyed activity counts as invalid.
        return if (activity == null) false
        else !(activity.isDestroyed || activity.isFinishing)
    }

}
