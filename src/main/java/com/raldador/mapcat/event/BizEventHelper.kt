package com.raldador.mapcat.event

import com.raldador.mapcat.base.MyApplication
import com.umeng.analytics.MobclickAgent

/**
 * Reports the EventTrackName events to UMeng analytics, each with its name in "_mc_action".
 */
object BizEventHelper {

    private fun report(name: String, extra: Map<String, Any> = emptyMap()) {
        val context = MyApplication.appContext ?: return
        MobclickAgent.onEventObject(context, name, mapOf<String, Any>("_mc_action" to name) + extra)
    }

    fun onPairView() = report(EventTrackName.PairView)

    fun onPairClick(isWx: Boolean) = report(EventTrackName.PairClick, mapOf("type" to if (isWx) "wx" else "qq"))

    fun onPairDone() = report(EventTrackName.PairDone)

    fun onMemberView() = report(EventTrackName.MemberView)

    fun onMemberClick() = report(EventTrackName.MemberClick)

    fun onMemberDone(isDiscount: Boolean) = report(EventTrackName.MemberDone, mapOf("discount" to isDiscount))

    fun onCouponView() = report(EventTrackName.CouponView)

    fun onCouponClick() = report(EventTrackName.CouponClick)

    fun onLocationDone() = report(EventTrackName.LocationDone)

    /**
     * EventTrackName has no name for the privacy consent, so nothing is reported.
     */
    fun onPrivacyClickShow() {
    }
}
