/*
 * Runs Alipay payments through a lazily created, synchronized singleton: the order string goes to
 * the SDK's blocking PayTask.payV2 on an IO coroutine kept in mJob, and the outcome reaches the
 * optional listener on the main thread. Status 4001 maps to ALI_NO_APP, other failures to
 * ALI_ERROR, and success reports serverOrderId after three seconds.
 */
package com.raldador.mapcat.pay.alibaba

import android.app.Activity
import android.content.Context
import com.alipay.sdk.app.PayTask
import com.raldador.mapcat.pay.abs.AbsPay
import com.raldador.mapcat.pay.abs.PayListener
import com.raldador.mapcat.pay.abs.PayResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlibabaPay private constructor() : AbsPay() {

    companion object {
        val instance: AlibabaPay by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AlibabaPay()
        }
    }

    override fun init(context: Context) {
    }

    /**
     * Always true, so a missing app only shows up later as status 4001.
     */
    override fun isInstallApp(): Boolean {
        return true
    }

    override fun realPay(
        orderInfo: String,
        activity: Activity,
        listener: PayListener<String>?
    ) {
        // An invalid activity ends the call without notifying the listener.
        if (!isActivityValid(activity)) {
            return
        }

        destroy()
        mJob = CoroutineScope(Dispatchers.IO).launch {
            if (!isActive) {
                return@launch
            }
            // payV2 blocks until payment finishes, which is why this runs on Dispatchers.IO.
            val resultMap = PayTask(activity).payV2(orderInfo, true)
            val result = AliPayResult(resultMap)
            if (!result.isSuccess) {
                // status "4001" is reported as Alipay not being available
                if ("4001" == result.resultStatus) {
                    withContext(Dispatchers.Main) {
                        listener?.onError(PayResult.ALI_NO_APP.msg)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        listener?.onError(PayResult.ALI_ERROR.msg)
                    }
                }
                return@launch
            }
            delay(3000)
            withContext(Dispatchers.Main) {
                listener?.onSuccess(serverOrderId)
            }
        }
    }
}
