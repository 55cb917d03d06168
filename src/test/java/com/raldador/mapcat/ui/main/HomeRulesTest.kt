/*
 * Robolectric tests for the home screen's rules. They cover list rows without VIP or without
 * today's records, what an upward drag does before and after pairing, and the permission banner by
 * phone brand. They also check the merging of the two markers when the partner is near, and how
 * pairing and unpairing refresh the list and the map. Records are seeded through `Home.open`'s
 * block, and assertions poll with `AppHost.waitFor`.
 */
package com.raldador.mapcat.ui.main

import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import com.raldador.mapcat.AppHost
import com.raldador.mapcat.R
import com.raldador.mapcat.ui.Home
import com.raldador.mapcat.ui.Home.markersAt
import com.raldador.mapcat.ui.Home.pairingDialog
import com.raldador.mapcat.ui.Home.row
import com.raldador.mapcat.ui.Home.store
import com.raldador.mapcat.ui.Home.texts
import com.raldador.mapcat.ui.Home.types
import com.raldador.mapcat.ui.MainActivity
import com.raldador.mapcat.ui.account.cancel.AccountCancelActivity
import com.raldador.mapcat.ui.buy.VipBuyActivity
import com.raldador.mapcat.ui.dialog.CommonDialog
import com.raldador.mapcat.ui.main.MainPageAdapter.Companion as T
import com.raldador.mapcat.utils.Configs
import com.raldador.mapcat.utils.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import stubserver.CallRecord
import stubserver.LocationRecord
import stubserver.NetworkRecord
import stubserver.ScreenRecord
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {
    @After
    fun closeScreens() = AppHost.closeAll()

    /**
     * Seconds since the epoch, taken once per test instance, since JUnit builds a new instance for
     * each test.
     */
    private val now = System.currentTimeMillis() / 1000

    /** A finger drags the list up. */
    private fun dragUp(home: MainActivity) {
        // The three events share one timestamp and drag from y 300 to 200, a 100 px upward move.
        // Advancing the paused main looper by 300 ms then lets any posted or timed UI work run
        // before the caller checks.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 200f).forEach { (action, y) ->
            home.binding.recycler.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 300f, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun withoutVipThePartnersRecordsAreBlurredAndLeadToVip() {
        val home = Home.open {
            val id = Home.partner().id
            store.addLocation(id, LocationRecord(39.90, 116.40, "公司", now - 600))
            store.addScreen(id, ScreenRecord(1, now - 100))
            store.addCall(id, CallRecord(now - 900, now - 810))
            store.addNetwork(id, NetworkRecord(2, time = now - 500))
        }
        Home.leaveVip()
        AppHost.waitFor { types(home).size > 2 }
        // Without VIP the location row becomes its VIP variant, while the phone-use, call and
        // network rows keep their normal types.
        assertEquals(listOf(T.TYPE_TOP, T.TYPE_LOCATION_NO_VIP, T.TYPE_PHONE_USE, T.TYPE_CALL_RECORD, T.TYPE_NETWORK), types(home))
        assertTrue("开通会员，查看TA今天的足迹" in texts(row(home, 1)))
        assertTrue(home.getString(R.string.open_vip_check_other_phone_use) in texts(row(home, 2)))
        // Each tap of rows 1 to 4 must start the VIP purchase screen. Only the call and network
        // rows, positions 3 and 4, show the black blur overlay.
        for (pos in 1..4) {
            val r = row(home, pos)
            if (pos > 2) assertEquals(View.VISIBLE, r.findViewById<View>(R.id.blur_tv_black).visibility)
            r.performClick()
            assertEquals(VipBuyActivity::class.java.name, shadowOf(AppHost.app).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun aPartnerWithoutRecordsTodayGetsTheNoDataRows() {
        // The only fix is two days old, so today is empty. Location, calls and network get no-data
        // rows, while phone use keeps its row and shows zero values.
        val home = Home.open(vip = true) { store.addLocation(Home.partner().id, LocationRecord(39.90, 116.40, "公司", now - 86400 * 2)) }
        AppHost.waitFor { types(home).size > 2 }
        assertEquals(listOf(T.TYPE_TOP, T.TYPE_LOCATION_NO_DATA, T.TYPE_PHONE_USE, T.TYPE_CALL_RECORD_NO_DATA, T.TYPE_NETWORK_NO_DATA), types(home))
        assertTrue("TA今天还没有足迹记录哦" in texts(row(home, 1)))
        assertTrue(texts(row(home, 2)).containsAll(listOf("0分钟", "0次")))
        assertTrue("今日暂无通话记录" in texts(row(home, 3)))
        assertTrue("今日暂无网络记录" in texts(row(home, 4)))
    }

    @Test
    fun draggingTheListUpOpensThePairingDialogUntilMatchedThenExpandsIt() {
        val home = Home.open()
        val collapsed = (home.binding.recycler.layoutParams as MarginLayoutParams).topMargin
        dragUp(home)
        AppHost.waitFor { pairingDialog(home) != null }
        // While unpaired, the drag opens the pairing dialog and leaves the list's top margin where
        // it was.
        assertEquals(collapsed, (home.binding.recycler.layoutParams as MarginLayoutParams).topMargin)
        pairingDialog(home)!!.dismiss()

        Home.partner()
        Home.push()
        // Once the invite row is gone, the same drag expands the list to a 105 dp top margin with
        // the white background fully opaque.
        AppHost.waitFor { T.TYPE_INVITE !in types(home) }
        dragUp(home)
        assertEquals(Utils.dp2px(105f), (home.binding.recycler.layoutParams as MarginLayoutParams).topMargin)
        assertEquals(1f, home.binding.bgWhite.alpha)
    }

    @Test
    fun thePermissionBannerSkipsTheStepsAVendorsPhoneDoesNotHave() {
        // Location, background location, auto-start and lock-background are granted here, but the
        // disable-sleep flag is not.
        shadowOf(AppHost.app).grantPermissions(*Home.LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        Configs.getInstance().encode("permission_auto_start", true)
        Configs.getInstance().encode("permission_lock_background", true)
        val home = Home.open(vip = true) { Home.partner() }
        // Opening and closing the settings screen makes home resume. That is when the banner state
        // set for the new brand is read back.
        fun bannerAfterResume(brand: String): Int {
            ShadowBuild.setBrand(brand)
            home.binding.ivSetting.performClick()
            AppHost.next()!!.finish()
            AppHost.settle()
            AppHost.idle()
            return home.binding.tvPermission.visibility
        }
        // elsewhere the disable-sleep step is missing
        assertEquals(View.VISIBLE, bannerAfterResume("Xiaomi"))
        // With the same grants, the asserts show the banner visible for Xiaomi but gone for OPPO
        // and HONOR. realme shows it once lock-background is cleared.
        assertEquals(View.GONE, bannerAfterResume("OPPO"))
        Configs.getInstance().encode("permission_lock_background", false)
        assertEquals(View.VISIBLE, bannerAfterResume("realme"))
        assertEquals(View.GONE, bannerAfterResume("HONOR"))
    }

    @Test
    fun walkingAwayFromThePartnerBringsBothMarkersBack() {
        shadowOf(AppHost.app).grantPermissions(*Home.LOCATION)
        val home = Home.open(vip = true) { store.addLocation(Home.partner().id, LocationRecord(39.90, 116.40, "公园")) }
        AppHost.waitFor { markersAt(home, 39.90, 116.40) == 2 }
        // 0.0003° of latitude is about 33 m, close enough for one merged marker. 39.92 is about
        // 2.2 km away, which brings back two markers at each fix, four in all.
        Home.moveTo(39.9003, 116.40)
        AppHost.waitFor { home.binding.map.map.markers.size == 1 }
        Home.moveTo(39.92, 116.40)
        AppHost.waitFor { markersAt(home, 39.92, 116.40) == 2 && markersAt(home, 39.90, 116.40) == 2 }
        assertEquals(4, home.binding.map.map.markers.size)
    }

    @Test
    fun aMatchInThePairingDialogAndAnUnmatchRefreshHomeAtOnce() {
        val home = Home.open(vip = true) { store.addLocation(store.createVisitor(name = "小红").id, LocationRecord(39.90, 116.40, "公园")) }
        // the new-user prompt opens the pairing dialog; the partner's code goes in
        AppHost.waitFor { pairingDialog(home) != null }
        // The partner's match code is read from the stub store and typed in as the user would type
        // it.
        val code = store.users().last { it.name == "小红" }.matchCode
        pairingDialog(home)!!.binding.run {
            etMatchCode.setText(code.toString())
            btnSubmit.performClick()
        }
        // The longer 4 s wait covers the submit, the refreshed list and the partner's markers all
        // arriving.
        AppHost.waitFor(4_000) { T.TYPE_INVITE !in types(home) && markersAt(home, 39.90, 116.40) == 2 }

        Home.mine(home).binding.llUnMatch.performClick()
        val unmatch = AppHost.next() as AccountCancelActivity
        unmatch.binding.btnSubmit.performClick()
        AppHost.idle()
        // Submitting opens one confirm dialog, and `single` fails if there is none or more than
        // one.
        unmatch.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single().binding.btn.performClick()
        AppHost.waitFor { types(home) == listOf(T.TYPE_TOP, T.TYPE_INVITE) && home.binding.map.map.markers.isEmpty() }
        assertEquals(null, store.user(Home.me)!!.partnerId)
    }
}
