// Stand-in for the app's backend server (which cannot be reached here): the records and rows the server
// keeps. The record classes carry the field names of the app's record beans, so they go to the app as they are.
// Times are epoch seconds.
package stubserver

import java.util.UUID

internal fun nowSec(): Long = System.currentTimeMillis() / 1000

/** One location fix of a user; type 1 = staying, 2 = moving. */
data class LocationRecord(
    val latitude: Double,
    val longitude: Double,
    val address: String? = null,
    val time: Long = nowSec(),
    val type: Int? = 1,
    val locationType: Int? = null,
    val accuracy: Float? = null,
    val speed: Float? = null,
    val uuid: String = UUID.randomUUID().toString()
)

/** One screen event of a user; status 1 = unlocked (on), 0 = locked (off). */
data class ScreenRecord(
    val status: Int,
    val time: Long = nowSec(),
    val uuid: String = UUID.randomUUID().toString()
)

/** One phone call of a user, from startTime to endTime. */
data class CallRecord(
    val startTime: Long,
    val endTime: Long,
    val type: Int = 0,
    val time: Long = startTime,
    val uuid: String = UUID.randomUUID().toString()
)

/** One network change of a user; type 1 = wifi, 2 = mobile. */
data class NetworkRecord(
    val type: Int,
    val wifiName: String? = null,
    val time: Long = nowSec(),
    val uuid: String = UUID.randomUUID().toString()
)

/**
 * A user as the server holds it. The getters of [StubStore] hand out copies.
 * vipEndTime, pairedAt, liveTime, createdAt and updatedAt are epoch seconds; locationState is the
 * background-location setting (1 on, 0 off); percent/playing/netType/wifiName/liveTime are the live state
 * the user's phone last reported.
 */
data class StubUser(
    val id: Int,
    val matchCode: Long,
    var name: String,
    var image: String? = null,
    var vipEndTime: Long? = null,
    var push: Boolean = true,
    var locationState: Int? = null,
    var deviceToken: String? = null,
    var deleted: Boolean = false,
    var partnerId: Int? = null,
    var pairedAt: Long? = null,
    var visitorCode: String? = null,
    var wxCode: String? = null,
    var qqOpenId: String? = null,
    var account: String? = null,
    var password: String? = null,
    var phoneModel: String? = null,
    var percent: Int? = null,
    var playing: Boolean? = null,
    var netType: Int? = null,
    var wifiName: String? = null,
    var liveTime: Long? = null,
    val createdAt: Long = nowSec(),
    var updatedAt: Long = createdAt
) {
    /** VIP while the paid period lasts. */
    val vip: Boolean
        get() = (vipEndTime ?: 0L) > nowSec()
}

/** A VIP order; type 0 = WeChat, 1 = Alipay; paid once paidAt is set. */
data class Order(
    val id: String,
    val userId: Int,
    val goodsId: Int,
    val name: String,
    val money: Double,
    val type: Int,
    val days: Int,
    val payText: String,
    val createdAt: Long,
    var paidAt: Long? = null
) {
    val paid: Boolean
        get() = paidAt != null
}

data class Feedback(val userId: Int, val text: String, val phone: String?, val time: Long)

/** One ad-id report: its query parameters and the did header. */
data class AdIdCall(val params: Map<String, String>, val did: String?)
