/*
 * Robolectric tests for the main home flows. They cover the polled partner summary, the list rows
 * built from a partner's day, and own and partner markers on the map. They also cover the
 * permission banner, the screens and intent extras that buttons and rows open, the login, VIP and
 * pairing order for new users, and a match pushed from the other phone. `partnerDay` seeds one day
 * whose durations the row assertions depend on.
 */
package com.raldador.mapcat.ui.main

import android.Manifest
import android.view.View
import com.raldador.mapcat.AppHost
import com.raldador.mapcat.R
import com.raldador.mapcat.bean.record.ScreenRecordBean
import com.raldador.mapcat.ui.Home
import com.raldador.mapcat.ui.Home.markersAt
import com.raldador.mapcat.ui.Home.pairingDialog
import com.raldador.mapcat.ui.Home.row
import com.raldador.mapcat.ui.Home.store
import com.raldador.mapcat.ui.Home.texts
import com.raldador.mapcat.ui.Home.types
import com.raldador.mapcat.ui.LoginActivity
import com.raldador.mapcat.ui.allpermission.AllPermissionActivity
import com.raldador.mapcat.ui.buy.VipBuyActivity
import com.raldador.mapcat.ui.history.HistoryCommonActivity
import com.raldador.mapcat.ui.location.history.LocationHistoryActivity
import com.raldador.mapcat.ui.main.MainPageAdapter.Companion as T
import com.raldador.mapcat.ui.main.bean.MainAdapterBean
import com.raldador.mapcat.ui.match.MatchOtherDialog
import com.raldador.mapcat.ui.mine.MineActivity
import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.Configs
import com.raldador.mapcat.utils.TimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.CallRecord
import stubserver.LocationRecord
import stubserver.NetworkRecord
import stubserver.ScreenRecord

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @After
    fun closeScreens() = AppHost.closeAll()

    private val now = System.currentTimeMillis() / 1000
    /**
     * Formats epoch seconds as the list and update time show them, so expected times follow the
     * test's clock.
     */
    private fun hm(t: Long) = TimeUtils.format(t, "HH:mm")

    /** The partner's phone reports a day: a stay, a move, a stay; screen use, two calls, one network. */
    private fun partnerDay() {
        val p = Home.partner()
        store.setLiveState(p.id, percent = 80, playing = true, type = 1, wifiName = "家")
        // The stay runs from 7200 s to 3300 s ago, 3900 s or 1 h 5 min. The move runs from 3000 s
        // to 2400 s ago, 10 min. The last fix stands alone, so it is a stay of 0 min.
        store.addLocation(p.id, LocationRecord(39.90, 116.40, "公司", now - 7200, 1), LocationRecord(39.90, 116.40, "公司", now - 3300, 1),
            LocationRecord(39.91, 116.41, "路上", now - 3000, 2), LocationRecord(39.92, 116.42, "路口", now - 2400, 2),
            LocationRecord(39.93, 116.43, "公园", now - 600, 1))
        // On at 1000 s ago and off at 400 s ago gives 10 min of use from 1 unlock.
        store.addScreen(p.id, ScreenRecord(1, now - 1000), ScreenRecord(0, now - 400))
        // The calls last 90 s and 60 s. Rows are newest first, so the 01:00 call comes before the
        // 01:30 one.
        store.addCall(p.id, CallRecord(now - 900, now - 810), CallRecord(now - 300, now - 240))
        store.addNetwork(p.id, NetworkRecord(1, "家", now - 500))
    }

    @Test
    fun homeOpensOnTheMapWithTheListAndPollsTheSummaryWhileVisible() {
        var partner = 0
        val home = Home.open(vip = true) { partner = Home.partner().id; store.setLiveState(partner, percent = 50, time = now - 60) }
        AppHost.waitFor { "50%" in texts(row(home, 0)) }
        assertTrue(home.binding.recycler.adapter is MainPageAdapter)
        assertEquals("更新于: ${hm(now - 60)}", texts(home.binding.updateTimeView)[0])

        store.setLiveState(partner, percent = 40)
        // The 13 s wait must cover at least one poll of the summary after the change.
        AppHost.waitFor(13_000) { "40%" in texts(row(home, 0)) }

        // hidden, home asks nothing
        val mine = Home.mine(home)
        store.setLiveState(partner, percent = 30)
        // Twelve real seconds pass while the settings screen hides home. The repository still
        // holding 40 shows no new summary reached it in that time.
        Thread.sleep(12_000)
        AppHost.idle()
        assertEquals(40, home.vm.mRepo.screenLocationResp?.percent)
        mine.finish()
        AppHost.settle()
        // Once home is visible again, polling resumes and picks up the 30% set while it was
        // hidden.
        AppHost.waitFor { "30%" in texts(row(home, 0)) }
    }

    @Test
    fun theListShowsThePartnersDayRowByRow() {
        val home = Home.open(vip = true) { partnerDay() }
        AppHost.waitFor { types(home).size > 2 }
        assertEquals(listOf(T.TYPE_TOP, T.TYPE_LOCATION_FIRST, T.TYPE_LOCATION_MID, T.TYPE_LOCATION_BOTTOM, T.TYPE_PHONE_USE,
            T.TYPE_CALL_RECORD_FIRST, T.TYPE_CALL_RECORD_BOTTOM, T.TYPE_NETWORK), types(home))
        assertTrue(texts(row(home, 1)).containsAll(listOf("停留1小时5分", hm(now - 3300), "公司")))
        assertTrue(texts(row(home, 2)).containsAll(listOf("移动10分", hm(now - 3000), "路上", hm(now - 2400), "路口")))
        assertTrue(texts(row(home, 3)).containsAll(listOf("停留0分", hm(now - 600), "公园")))
        assertTrue(texts(row(home, 4)).containsAll(listOf(home.getString(R.string.check_other_phone_use), "10分钟", "1次", hm(now - 400))))
        assertTrue(texts(row(home, 5)).containsAll(listOf(home.getString(R.string.check_other_call_record), "通话01:00", hm(now - 300))))
        assertTrue(texts(row(home, 6)).containsAll(listOf("通话01:30", hm(now - 900), "查看更多 >")))
        assertTrue(texts(row(home, 7)).containsAll(listOf(home.getString(R.string.check_other_network_record), "WIFI:家", hm(now - 500))))
    }

    @Test
    fun ownFixesDrawTheOwnMarkerAndTheTogetherMarkerNearThePartner() {
        val home = Home.open(vip = true) { store.addLocation(Home.partner().id, LocationRecord(39.90, 116.40, "公园")) }
        AppHost.waitFor { markersAt(home, 39.90, 116.40) == 2 }
        // the app asked for location at start; the user grants it
        assertTrue(shadowOf(home).lastRequestedPermission.requestedPermissions.contentEquals(Home.LOCATION))
        shadowOf(AppHost.app).grantPermissions(*Home.LOCATION)
        // A result of 0 is PERMISSION_GRANTED for both location permissions.
        home.onRequestPermissionsResult(1, Home.LOCATION, intArrayOf(0, 0))

        Home.moveTo(39.91, 116.40)
        AppHost.waitFor { markersAt(home, 39.91, 116.40) == 2 }
        // Four markers: two at the user's own fix and two at the partner's.
        assertEquals(4, home.binding.map.map.markers.size)
        // 30 m from the partner: one marker with both heads
        Home.moveTo(39.9003, 116.40)
        AppHost.waitFor { home.binding.map.map.markers.size == 1 }
        // The merged marker shows its info window, which holds both heads.
        assertTrue(home.binding.map.map.markers[0].isInfoWindowShown)
        // moving away again: both single markers come back
        Home.moveTo(39.91, 116.40)
        AppHost.waitFor { markersAt(home, 39.91, 116.40) == 2 && home.binding.map.map.markers.size == 4 }
    }

    @Test
    fun partnerStateDrawsItsMarkerAndFillsTheTopRow() {
        val home = Home.open(vip = true) {
            val id = Home.partner().id
            store.setLiveState(id, percent = 66, playing = true, type = 2)
            store.addLocation(id, LocationRecord(31.23, 121.47, "外滩", now - 600, 1))
        }
        AppHost.waitFor { markersAt(home, 31.23, 121.47) == 2 }
        assertEquals(31.23, home.binding.map.map.cameraPosition.target.latitude, 1e-9)
        assertTrue(texts(row(home, 0)).containsAll(listOf("小明的实时状态", "外滩", "66%", "使用中", "移动网络")))
        // Loading the partner also stores the partner's name in the login cache.
        assertEquals("小明", LoginCache.loginInfo?.matchUser?.name)
    }

    @Test
    fun permissionBannerShowsUntilAllIsGrantedAndOpensTheGuide() {
        val home = Home.open(vip = true) { Home.partner() }
        // A location setting of 0 on the server goes with the banner being shown.
        AppHost.waitFor { store.locationSetting(Home.me) == 0 && home.binding.tvPermission.visibility == View.VISIBLE }
        home.binding.tvPermission.performClick()
        val guide = AppHost.next() as AllPermissionActivity

        // what the guide's steps leave behind
        shadowOf(AppHost.app).grantPermissions(*Home.LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        listOf("permission_auto_start", "permission_disable_sleep", "permission_lock_background").forEach { Configs.getInstance().encode(it, true) }
        guide.finish()
        AppHost.settle()
        // Once every grant and all three flags are set and the guide closes, home reports setting
        // 1 and hides the banner.
        AppHost.waitFor { store.locationSetting(Home.me) == 1 && home.binding.tvPermission.visibility == View.GONE }
    }

    @Test
    fun buttonsAndListRowsOpenTheirScreensAndTheSwitchMovesTheCamera() {
        shadowOf(AppHost.app).grantPermissions(*Home.LOCATION)
        val home = Home.open(vip = true) { partnerDay() }
        AppHost.waitFor { types(home).size > 2 }
        Home.moveTo(39.80, 116.30)
        AppHost.waitFor { markersAt(home, 39.80, 116.30) == 2 }

        home.binding.ivSetting.performClick()
        assertEquals(MineActivity::class.java.name, shadowOf(AppHost.app).nextStartedActivity.component?.className)
        home.binding.ivVip.performClick()
        assertEquals(VipBuyActivity::class.java.name, shadowOf(AppHost.app).nextStartedActivity.component?.className)

        row(home, 2).performClick()
        val location = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(LocationHistoryActivity::class.java.name, location.component?.className)
        // The middle location row opens the history with all of today's entries, one end address
        // per stay or move row.
        assertEquals(listOf("公司", "路口", "公园"), location.getParcelableArrayListExtra<MainAdapterBean.Location>("todayList")!!.map { it.endAddress })
        row(home, 4).performClick()
        val screens = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(HistoryCommonActivity.TYPE_SCREEN, screens.getIntExtra("type", 0))
        // The screen list is passed newest first, so the off record comes before the on record.
        assertEquals(listOf(0, 1), screens.getParcelableArrayListExtra<ScreenRecordBean>("screenList")!!.map { it.status })
        row(home, 6).performClick()
        val calls = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(HistoryCommonActivity.TYPE_CALL, calls.getIntExtra("type", 0))
        // Call times are durations in seconds, newest call first.
        assertEquals(listOf(60L, 90L), calls.getParcelableArrayListExtra<MainAdapterBean.Call>("callList")!!.map { it.time })
        row(home, 7).performClick()
        val networks = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(HistoryCommonActivity.TYPE_NETWORK, networks.getIntExtra("type", 0))
        assertEquals(listOf("家"), networks.getParcelableArrayListExtra<MainAdapterBean.Network>("networkList")!!.map { it.msg })

        // the camera went to the own fix; the switch goes to the partner and back
        val switch = row(home, 0).findViewById<View>(R.id.btn_location_switch)
        switch.performClick()
        // The first tap moves the camera from the user's fix to the partner's latest fix, the park
        // at 39.93. The second tap returns it.
        assertEquals(39.93, home.binding.map.map.cameraPosition.target.latitude, 1e-9)
        switch.performClick()
        assertEquals(39.80, home.binding.map.map.cameraPosition.target.latitude, 1e-9)
    }

    @Test
    fun newUsersAreAskedToLogInThenToBuyVipThenToPair() {
        store.isSocialLogin = true
        // Each open waits until the social-login flag from the server has been stored before the
        // next started screen is checked.
        Home.open { AppHost.waitFor { Configs.getInstance().decodeBool("isSocialLogin", false) } }
        AppHost.waitFor { AppHost.next() is LoginActivity }
        store.isSocialLogin = false
        // the user leaves and the app starts again signed out
        AppHost.closeAll()
        LoginCache.logout()

        Home.open { AppHost.waitFor { !Configs.getInstance().decodeBool("isSocialLogin", true) } }
        // A user who is not social-login and has no VIP is sent to the VIP purchase screen.
        AppHost.waitFor { AppHost.next() is VipBuyActivity }
        AppHost.closeAll()
        LoginCache.logout()

        val home = Home.open(vip = true)
        // A VIP user with no partner gets the pairing dialog.
        AppHost.waitFor { home.supportFragmentManager.fragments.any { it is MatchOtherDialog } }
    }

    @Test
    fun aPushAfterAMatchMadeOnTheOtherPhoneClosesThePairingDialogAndTheListExpands() {
        val home = Home.open(vip = true)
        // the home's own pairing prompt comes a second after it opens; the user closes it
        AppHost.waitFor { pairingDialog(home) != null }
        home.supportFragmentManager.fragments.filterIsInstance<MatchOtherDialog>().single().binding.ivClose.performClick()
        AppHost.waitFor { home.supportFragmentManager.fragments.none { it is MatchOtherDialog } }
        // the prompt lands again in the same frame as a tap on the invite row
        home.vm.matchDialogLD.postValue(true)
        row(home, 1).findViewById<View>(R.id.btn_match).performClick()
        AppHost.waitFor { pairingDialog(home) != null }
        assertEquals(listOf(T.TYPE_TOP, T.TYPE_INVITE), types(home))

        // the partner enters this user's code on the other phone; the server pushes a notification
        store.addLocation(Home.partner().id, LocationRecord(39.90, 116.40, "公园"))
        Home.push()
        // The push alone must close the dialog, drop the invite row and draw the partner's two
        // markers.
        AppHost.waitFor { home.supportFragmentManager.fragments.none { it is MatchOtherDialog } }
        assertTrue(T.TYPE_INVITE !in types(home))
        assertEquals(2, markersAt(home, 39.90, 116.40))
    }
}
