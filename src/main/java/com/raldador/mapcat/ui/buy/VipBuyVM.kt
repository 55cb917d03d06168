/*
 * Drives a VIP purchase screen. It loads the normal price list, and while the shared
 * VipBuyCountDown is still positive it also loads a discounted list, posting prices, countdown
 * text and animation triggers through LiveData. Each request runs in a fresh IO CoroutineScope,
 * not one tied to the ViewModel, so onCleared cancels only the countdown job. A purchase takes the
 * price bean at selectPricePos from whichever list is active and passes its id to PayManager. On
 * success the order is queried up to three times before the returned user is saved and payOkLD
 * fires.
 */
package com.raldador.mapcat.ui.buy

import androidx.lifecycle.MutableLiveData
import com.raldador.mapcat.base.BaseViewModel
import com.raldador.mapcat.base.MyException
import com.raldador.mapcat.bean.MemberListResult
import com.raldador.mapcat.bean.MemberOrderQuery
import com.raldador.mapcat.bean.MemberPrice
import com.raldador.mapcat.net.HttpMethods
import com.raldador.mapcat.net.adbehavior.BehaviorHelper
import com.raldador.mapcat.pay.PayManager
import com.raldador.mapcat.pay.PayType
import com.raldador.mapcat.pay.abs.PayListener
import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.TimeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class VipBuyVM : BaseViewModel() {

    val discountTimerLD by lazy { MutableLiveData<String?>(null) }
    val discountAnimLD by lazy { MutableLiveData<String>(null) }
    val priceLD by lazy { MutableLiveData<MemberListResult>(null) }
    val payOkLD by lazy { MutableLiveData<String>(null) }
    private var isUseDiscount = false
    private var discountPrice: MemberListResult? = null
    private var normalPrice: MemberListResult? = null
    private var mLoopJob: Job? = null
    private var queryOrderFailTimes = 0

    /**
     * Passed as the second index, after 0, to getPriceBean, so it picks which price card getPrice
     * uses and therefore which id is paid for.
     */
    var selectPricePos = 2

    fun requestPriceList() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A failure is swallowed and leaves normalPrice null, but the discount check below
                // still runs.
                val priceList = requestVipPrice(false)
                normalPrice = priceList
                priceLD.postValue(priceList)
            } catch (e: Exception) {
            }
            // With no cached countdown or an expired one, only the animation trigger is posted.
            // With a positive countdown, requestDiscount posts the trigger itself once the
            // discounted prices arrive.
            if (!VipBuyCountDown.isCachedBefore()) {
                //没有倒计时，不请求优惠
                showDiscountAnim()
            } else {
                //查看当前是否有有效的限时优惠
                if (VipBuyCountDown.vipBuyLimitSeconds > 0) {
                    //有效的优惠期
                    try {
                        requestDiscount()
                    } catch (e: Exception) {
                        showDiscountAnim()
                    }
                } else {
                    //无效的优惠期，不展现优惠
                    showDiscountAnim()
                }
            }
        }
    }


    /**
     * The posted string is only a trigger; the same value is sent every time, after a default
     * delay of one second.
     */
    private suspend fun showDiscountAnim(delayMS: Long = 1000) {
        delay(delayMS)
        discountAnimLD.postValue("notify")
    }

    fun requestDiscount() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val priceList = requestVipPrice(true)
                if (priceList != null) {
                    discountPrice = priceList
                    isUseDiscount = true
                    priceLD.postValue(priceList)
                    // The countdown starts before the animation, so the timer text is already
                    // updating when the animation plays.
                    loopDiscountPrice()
                    //展示优惠动画
                    showDiscountAnim()
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        stopLoop()
    }

    /**
     * Each tick re-reads VipBuyCountDown.vipBuyLimitSeconds instead of counting down locally, so
     * the text follows the shared countdown. The loop ends when that value is no longer positive
     * or the job is cancelled, then stopLoop restores the normal prices.
     */
    private fun loopDiscountPrice() {
        mLoopJob = CoroutineScope(Dispatchers.IO).launch {
            var left: Long = VipBuyCountDown.vipBuyLimitSeconds
            while (isActive && left > 0) {
                discountTimerLD.postValue(
                    TimeUtils.formatMilliSecondsHHMMSS(
                        left
                    )
                )
                delay(1000)
                left = VipBuyCountDown.vipBuyLimitSeconds
            }
            //优惠结束
            stopLoop()
        }
    }

    /**
     * Reverts the screen to normal pricing, and this path runs both when the countdown ends and
     * from onCleared. Clearing isUseDiscount first makes later purchases use normalPrice.
     * Cancelling mLoopJob from inside that same job is harmless because its loop has already
     * ended.
     */
    private fun stopLoop() {
        isUseDiscount = false
        discountTimerLD.postValue(null)
        priceLD.postValue(normalPrice)
        // New prices show card 2's original price until the count animation runs.
        discountAnimLD.postValue("notify")
        mLoopJob?.cancel()
        mLoopJob = null
    }


    /**
     * Group 2 asks for the discounted list and group 1 for the normal one. A non-ok response
     * yields null, while network exceptions propagate to the caller's catch.
     */
    private suspend fun requestVipPrice(isDiscount: Boolean): MemberListResult? {
        val params = JSONObject()
        val reqJson = try {
            val group = if (isDiscount) 2 else 1
            params.put("group", group)
            params.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val body =
            reqJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val result = HttpMethods.getApi().getMemberPrice(body)
        return if (result.isOk()) {
            result.info
        } else {
            null
        }
    }

    private fun getPrice(): MemberPrice? {
        return if (isUseDiscount) {
            discountPrice?.getPriceBean(0, selectPricePos)
        } else {
            normalPrice?.getPriceBean(0, selectPricePos)
        }
    }

    /**
     * If both flags are true, WeChat is chosen.
     */
    fun requestBuy(isWX: Boolean = false, isZFB: Boolean = false) {
        if (!isWX && !isZFB) {
            errorLD.postValue(
                MyException(
                    msg = "请勾选支付方式",
                )
            )
            return
        }
        val priceBean = getPrice()
        val orderId = priceBean?.id
        if (orderId == null) {
            errorLD.postValue(MyException(msg = "订单id为空！"))
            return
        }
        // Without a registered activity the purchase stops silently, with no error posted and no
        // loading shown.
        val activity = PayManager.activity ?: return
        priceBean?.trueMoneyStr
        // The retry counter is reset for each new purchase so that reqPaySuccess gets its full
        // three attempts.
        queryOrderFailTimes = 0
        val payType = if (isWX) PayType.WE_CHAT else PayType.ALIBABA
        loadingLD.postValue(true)
        PayManager.instance
            .pay(payType, orderId, activity, object : PayListener<String> {
                override fun onSuccess(serverOrderId: String?) {
                    reqPaySuccess(serverOrderId ?: "")
                }

                override fun onError(sdkError: String?, serverError: String?) {
                    loadingLD.postValue(false)
                    val error = serverError ?: sdkError ?: "支付失败"
                    errorLD.postValue(MyException(msg = error))
                }
            })
    }

    /**
     * Each retry launches a new coroutine. For example, if the first two queries return null, the
     * counter reaches 1 and then 2 and the query is retried. A third null makes it 3, so the error
     * is posted. An exception ends the attempts at once, without retrying.
     */
    private fun reqPaySuccess(orderId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val result = requestQueryOrder(orderId)
                if (result != null) {
                    LoginCache.saveUser(result.user)
                    loadingLD.postValue(false)
                    payOkLD.postValue("ok")
                } else {
                    queryOrderFailTimes++
                    if (queryOrderFailTimes < 3) {
                        //允许多次重新请求
                        reqPaySuccess(orderId)
                    } else {
                        loadingLD.postValue(false)
                        errorLD.postValue(MyException(msg = "支付失败"))
                    }
                }
            } catch (e: Exception) {
                loadingLD.postValue(false)
                errorLD.postValue(MyException(msg = "支付失败"))
            }
        }
    }


    /**
     * The query sends the order id, a fixed type of 1 and BehaviorHelper.traceId. Like
     * requestVipPrice, it returns null for a non-ok response.
     */
    private suspend fun requestQueryOrder(orderId: String): MemberOrderQuery? {
        val params = JSONObject()
        val reqJson = try {
            params.put("id", orderId)
            params.put("type", 1)
            params.put("trackId", BehaviorHelper.traceId)
            params.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val body =
            reqJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val result = HttpMethods.getApi().queryOrder(body)
        return if (result.isOk()) {
            result.info
        } else {
            null
        }
    }
}
