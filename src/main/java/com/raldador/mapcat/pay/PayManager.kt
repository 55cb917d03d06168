/*
 * A process-wide singleton that routes a payment to the WeChat or AlibabaPay handler by PayType.
 * It passes the type's string value, goods id, activity and listener through unchanged.
 */
package com.raldador.mapcat.pay

import android.app.Activity

import com.raldador.mapcat.pay.abs.PayListener
import com.raldador.mapcat.pay.alibaba.AlibabaPay
import com.raldador.mapcat.pay.wx.WXPay

class PayManager private constructor() {

    companion object {
        var activity: Activity? = null
        /**
         * Created on first access under a lock, so concurrent callers share one instance.
         */
        val instance: PayManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PayManager() }
    }

    /**
     * Each handler is fetched only when its branch of pay first runs.
     */
    val wxPay: WXPay by lazy { WXPay.getInstance() }
    private val aliPay: AlibabaPay by lazy { AlibabaPay.instance }

    fun pay(payType: PayType, goodsId: String, activity: Activity, listener: PayListener<String>?) {
        when (payType) {
            PayType.WE_CHAT -> {
                wxPay.pay(PayType.WE_CHAT.value, goodsId, activity, listener)
            }
            PayType.ALIBABA -> {
                aliPay.pay(PayType.ALIBABA.value, goodsId, activity, listener)
            }
        }
    }

}
