package com.raldador.mapcat.ui.main

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.amap.api.maps.model.LatLng
import com.raldador.mapcat.AppHost
import com.raldador.mapcat.net.HttpMethods
import com.raldador.mapcat.ui.MainActivity
import com.raldador.mapcat.ui.introduce.IntroduceCache
import com.raldador.mapcat.user.AppBizInitHelper
import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.PrivacyUtil
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import stubserver.StubUser
import java.time.Duration
import java.util.TimeZone
import kotlin.math.abs

/**
 * Home as a launch with stored consent and seen introduction opens it: the splash logs the visitor in, the test
 * plays the other side (prepare), then home opens.
 */
object Home {
    val store get() = AppHost.server.store
    lateinit var me: StubUser
    val LOCATION = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    fun open(vip: Boolean = false, prepare: (StubUser) -> Unit = {}): MainActivity {
        // the phone's clock shows about noon, so the hours before now are today's
        val d = 720 - (System.currentTimeMillis() / 60_000 % 1440).toInt()
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%s%02d:%02d".format(if (d < 0) "-" else "+", abs(d) / 60, abs(d) % 60)))
        LoginCache.logout()
        PrivacyUtil.saveCacheAgree()
        IntroduceCache.hasShown()
        AppHost.launch()
        AppHost.waitFor { LoginCache.isLogin() }
        me = store.userByToken(LoginCache.loginInfo!!.accessToken!!)!!
        if (vip) runBlocking {
            // the payment side reports a card paid; the next session refresh brings VIP
            val order = HttpMethods.api.createOrder("""{"goodsId":"1","type":1}""".toRequestBody("application/json".toMediaType()))
            store.markOrderPaid(order.info!!.id)
            AppBizInitHelper.requestRefreshToken()
        }
        prepare(me)
        return AppHost.next() as MainActivity
    }

    /** Pauses and closes every open screen, so no poll or subscriber outlives the test. */
    fun close() {
        AppHost.settle().asReversed().forEachIndexed { i, c -> if (i == 0) c.pause(); c.stop().destroy() }
        AppHost.stack.clear()
    }

    /** A partner paired with this user. */
    fun partner(): StubUser = store.createVisitor(name = "小明").also { store.pair(me.id, it.id) }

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

    /** A finger drags the list up. */
    fun dragUp(home: MainActivity) {
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 200f).forEach { (action, y) ->
            home.binding.recycler.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 300f, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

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
