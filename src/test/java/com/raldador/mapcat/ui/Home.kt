package com.raldador.mapcat.ui

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.amap.api.maps.model.LatLng
import com.raldador.mapcat.AppHost
import com.raldador.mapcat.net.HttpMethods
import com.raldador.mapcat.ui.buy.VipBuyActivity
import com.raldador.mapcat.ui.introduce.IntroduceCache
import com.raldador.mapcat.ui.match.MatchOtherDialog
import com.raldador.mapcat.ui.mine.MineActivity
import com.raldador.mapcat.user.AppBizInitHelper
import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.Configs
import com.raldador.mapcat.utils.PrivacyUtil
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import com.youth.banner.Banner
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubUser

/**
 * Home as a returning user's launch opens it, and the tools tests of several screens use there. Consent and the
 * introduction are stored with the app's own calls; the splash logs the visitor in, then home opens.
 */
object Home {
    val store get() = AppHost.server.store

    /** The signed-in user's id. */
    val me get() = LoginCache.getId().toInt()

    val LOCATION = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Launches to home. [umid] is this phone's code, for a user the test made on the server. Once the visitor is
     * logged in, with [vip] the user buys a card (the payment side reports it paid, the next session refresh brings
     * VIP), then [signedIn] plays the other side; then home opens.
     */
    fun open(umid: String? = null, vip: Boolean = false, signedIn: () -> Unit = {}): MainActivity {
        PrivacyUtil.saveCacheAgree()
        IntroduceCache.markShown()
        umid?.let { Configs.getInstance().encode("umid", it) }
        AppHost.launch()
        AppHost.waitFor { LoginCache.isLogin() }
        if (vip) runBlocking {
            val order = HttpMethods.api.createOrder("""{"goodsId":"1","type":1}""".toRequestBody("application/json".toMediaType()))
            store.markOrderPaid(order.info!!.id)
            AppBizInitHelper.requestRefreshToken()
        }
        signedIn()
        return AppHost.next() as MainActivity
    }

    /** Home offers VIP to a user without it on a page of its own; the user leaves that page. */
    fun leaveVip() {
        AppHost.waitFor { AppHost.next() is VipBuyActivity }
        AppHost.top!!.finish()
        AppHost.settle()
    }

    /** The home's settings button opens Mine. */
    fun mine(home: MainActivity = open().also { leaveVip() }): MineActivity {
        home.binding.ivSetting.performClick()
        return AppHost.next() as MineActivity
    }

    /** Taps what opens the purchase screen (none: home opens it for a user without VIP) and waits for its price cards. */
    fun openVipBuy(tap: () -> Unit = {}): VipBuyActivity {
        tap()
        var vip: VipBuyActivity? = null
        AppHost.waitFor { vip = vip ?: AppHost.next() as VipBuyActivity?; vip?.binding?.recyclerPrice?.adapter?.itemCount == 3 }
        return vip!!
    }

    /** Lets [banner] play on the looper clock for 12 s; at each half second the lit dot of [dots] is the page shown. */
    fun assertDotsFollow(banner: Banner<*, *>, dots: Banner<*, *>) {
        val shown = (1..24).map {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            (banner.currentItem - 1).mod(banner.realCount).also { assertEquals(it, dots.indicator.indicatorConfig.currentPosition) }
        }
        assertEquals(setOf(0, 1, 2, 3), shown.toSet())
    }

    fun waitForToast(text: String) = AppHost.waitFor { ShadowToast.getTextOfLatestToast() == text }

    /** The pairing dialog showing over home, or null. */
    fun pairingDialog(home: MainActivity) =
        home.supportFragmentManager.fragments.filterIsInstance<MatchOtherDialog>().firstOrNull { it.isShowing }

    /** A partner paired with this user. */
    fun partner(): StubUser = store.createVisitor(name = "小明").also { store.pair(me, it.id) }

    /** Epoch seconds of hour:min on the day daysAgo days before today. */
    fun at(daysAgo: Long, hour: Int, min: Int = 0): Long =
        LocalDate.now().minusDays(daysAgo).atTime(hour, min).atZone(ZoneId.systemDefault()).toEpochSecond()

    /** Sets the device's position, as its GPS would at its next fix (the app asks every 5 s). */
    fun moveTo(lat: Double, lng: Double) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val lm = AppHost.app.getSystemService(LocationManager::class.java)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    /** The push server delivers a notification. */
    fun push() = PushAgent.getInstance(AppHost.app).messageHandler
        .dealWithNotificationMessage(AppHost.app, UMessage(JSONObject("""{"body":{"title":"喵","text":"TA有新动态"}}""")))

    fun markersAt(home: MainActivity, lat: Double, lng: Double) =
        home.binding.map.map.markers.count { it.position == LatLng(lat, lng) }

    fun types(home: MainActivity): List<Int> = home.binding.recycler.adapter!!.let { a -> (0 until a.itemCount).map { a.getItemViewType(it) } }

    /** Row [pos] of the home list, bound and laid out as the list shows it. */
    fun row(home: MainActivity, pos: Int): View {
        val a = home.binding.recycler.adapter!!
        val holder = a.createViewHolder(home.binding.recycler, a.getItemViewType(pos))
        a.bindViewHolder(holder, pos)
        val v = holder.itemView
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        return v
    }

    /** The texts a view shows. */
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
