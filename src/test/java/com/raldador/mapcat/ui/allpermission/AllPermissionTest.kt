/*
 * Walks the permission guide opened from the home banner, with four steps: location, auto-start,
 * sleep and background lock. Each step shows a state text, and one group is highlighted. Runtime
 * permissions are granted on Robolectric's shadow application, and their results are fed back by
 * calling onRequestPermissionsResult directly. System and vendor settings pages are not started;
 * their intents land in AppHost.outside, and comeBack mimics returning from them. The guide also
 * reads step flags such as permission_auto_start from Configs, and ShadowBuild's brand decides
 * which steps it shows.
 */
package com.raldador.mapcat.ui.allpermission

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.raldador.mapcat.AppHost
import com.raldador.mapcat.ui.Home
import com.raldador.mapcat.ui.MainActivity
import com.raldador.mapcat.ui.allpermission.set.autostart.PermissionAutoStartActivity
import com.raldador.mapcat.ui.allpermission.set.bglock.PermissionBgLockActivity
import com.raldador.mapcat.ui.allpermission.set.location.PermissionSetLocationActivity
import com.raldador.mapcat.ui.allpermission.set.location.PermissionSetLocationOKActivity
import com.raldador.mapcat.ui.allpermission.set.sleep.PermissionDenySleepActivity
import com.raldador.mapcat.ui.dialog.CommonTwoBtnDialog
import com.raldador.mapcat.utils.Configs
import com.umeng.analytics.MobclickAgent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class AllPermissionTest {
    @After
    fun closeScreens() = AppHost.closeAll()

    /**
     * Set by openGuide, or directly in the brand test; steps and the flows below read it.
     */
    private lateinit var guide: AllPermissionActivity

    /** Home, then its permission banner opens the guide. */
    private fun openGuide() {
        val main = Home.open()
        Home.leaveVip()
        // The banner shows once home has checked the permissions, so the test waits before
        // clicking it.
        AppHost.waitFor { main.binding.tvPermission.visibility == View.VISIBLE }
        main.binding.tvPermission.performClick()
        guide = AppHost.next() as AllPermissionActivity
    }

    /** Each step's state, and which step is highlighted. */
    private fun steps() = with(guide.binding) {
        // Returns the four state texts in step order, paired with the index of the first visible
        // highlight group; -1 means nothing is highlighted, as when every step is done.
        listOf(tvLocationState, tvAutoStartState, tvSleepState, tvLockState).map { it.text.toString() } to
            listOf(groupLocation, groupAutoStart, groupSleep, groupLock).indexOfFirst { it.visibility == View.VISIBLE }
    }

    private fun grant(vararg permissions: String) = shadowOf(AppHost.app).grantPermissions(*permissions)

    /** The page is left for a moment (a system dialog or page) and comes back. */
    private fun comeBack() = AppHost.stack.last().pause().resume().also { AppHost.idle() }

    /**
     * Idles first so the dialog's fragment is attached; single() fails on zero or several
     * two-button dialogs.
     */
    private fun dialog(page: AppCompatActivity) = AppHost.idle().let {
        page.supportFragmentManager.fragments.filterIsInstance<CommonTwoBtnDialog>().single().binding
    }

    /** "去开启" opens the system page (its action, or a vendor page's class); back from it "完成设置" asks: "未完成" sets the button back, "已完成" closes. */
    private fun confirm(page: AppCompatActivity, btn: TextView, systemPage: String?) {
        if (systemPage != null) {
            // Two rounds: the first answers the completion question with deny, which must set the
            // button back to 去开启; the second goes on to OK.
            for (done in listOf(false, true)) {
                assertEquals("去开启", btn.text)
                btn.performClick()
                // null means no activity of the app started; the intent went outside instead.
                assertNull(AppHost.next())
                // removeLast keeps each round checking its own intent; an implicit intent is
                // matched by action, an explicit vendor intent by its class name.
                assertEquals(systemPage, AppHost.outside.removeLast().let { it.action ?: it.component!!.className })
                comeBack()
                assertEquals("完成设置", btn.text)
                btn.performClick()
                if (!done) dialog(page).btnDeny.performClick()
            }
        } else btn.performClick()
        // OK finishes the page; settle and idle then let the guide resume and refresh its steps.
        dialog(page).btnOk.performClick()
        assertTrue(page.isFinishing)
        AppHost.settle()
        AppHost.idle()
    }

    @Test
    fun locationStepAsksForegroundLocationThenOpensTheBackgroundPage() {
        openGuide()
        // A fresh guide: nothing opened, the first step highlighted, and the all-open button
        // hidden.
        assertEquals(List(4) { "未开启" } to 0, steps())
        assertEquals(View.GONE, guide.binding.btnAllOpen.visibility)

        guide.binding.bgLocationHighlight.performClick()
        val asked = shadowOf(guide).lastRequestedPermission
        // The highlight asks only for coarse and fine location; background location is asked later
        // on its own page.
        assertEquals(listOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())
        assertNull(AppHost.next())
        grant(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
        // Granting does not notify the activity, so the result is delivered by hand with the
        // request code it used.
        guide.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED))
        val lm = AppHost.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With location granted, GPS updates have been requested.
        assertTrue(shadowOf(lm).getLocationRequests(LocationManager.GPS_PROVIDER).isNotEmpty())
        comeBack()
        // Foreground location alone leaves the step not opened.
        assertEquals("未开启", steps().first[0])

        // with foreground location held, the step asks for background location on its own page
        guide.binding.bgLocation.performClick()
        val page = AppHost.next() as PermissionSetLocationActivity
        page.binding.btn.performClick()
        val background = shadowOf(page).lastRequestedPermission
        assertEquals(listOf(ACCESS_BACKGROUND_LOCATION), background.requestedPermissions.toList())
        grant(ACCESS_BACKGROUND_LOCATION)
        page.onRequestPermissionsResult(background.requestCode, background.requestedPermissions, intArrayOf(PERMISSION_GRANTED))
        // Counts location_done events recorded by the analytics agent, so the check below shows
        // exactly one was added on returning.
        fun done() = MobclickAgent.EVENTS.count { it.eventId == "location_done" }
        val doneBefore = done()
        comeBack()
        // Coming back with background location held opens the success page.
        val ok = AppHost.next() as PermissionSetLocationOKActivity
        assertEquals(doneBefore + 1, done())
        ok.binding.btn.performClick()
        AppHost.settle()
        AppHost.idle()
        // Location is now opened and the highlight has moved to step 2.
        assertEquals(listOf("已开启", "未开启", "未开启", "未开启") to 1, steps())
    }

    @Test
    fun autoStartSleepAndLockPagesStoreTheirStepsUntilAllIsOpen() {
        // All three location permissions are granted up front, so the guide opens with location
        // done.
        grant(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION)
        openGuide()
        assertEquals(listOf("已开启", "未开启", "未开启", "未开启") to 1, steps())

        guide.binding.bgAutoStartHighlight.performClick()
        val autoStart = AppHost.next() as PermissionAutoStartActivity
        assertEquals(View.VISIBLE, autoStart.binding.llVivo.visibility)
        // the host resolves every vendor page, so the first one of the list opens
        confirm(autoStart, autoStart.binding.btn, "com.miui.permcenter.autostart.AutoStartManagementActivity")
        // Each confirmed page marks its step opened and moves the highlight to the next step.
        assertEquals(listOf("已开启", "已开启", "未开启", "未开启") to 2, steps())

        guide.binding.bgSleepHighlight.performClick()
        val sleep = AppHost.next() as PermissionDenySleepActivity
        confirm(sleep, sleep.binding.btn, Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
        assertEquals(listOf("已开启", "已开启", "已开启", "未开启") to 3, steps())
        // Three steps are done but lock is not, so the all-open button stays hidden.
        assertEquals(View.GONE, guide.binding.btnAllOpen.visibility)

        guide.binding.bgLockHighlight.performClick()
        val lock = AppHost.next() as PermissionBgLockActivity
        confirm(lock, lock.binding.btn, null)
        // All four steps are opened and nothing is highlighted.
        assertEquals(List(4) { "已开启" } to -1, steps())

        // Back does not finish the guide; the all-open button returns home, where the banner then
        // disappears.
        guide.onBackPressed()
        assertFalse(guide.isFinishing)
        guide.binding.btnAllOpen.performClick()
        AppHost.settle()
        val main = AppHost.top as MainActivity
        AppHost.waitFor { main.binding.tvPermission.visibility == View.GONE }
    }

    @Test
    fun brandsLeaveOutTheStepsTheyDoNotUseAndSkipCloses() {
        grant(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION)
        // Auto-start is marked done in Configs, and the brand is set before any guide is opened.
        Configs.getInstance().encode("permission_auto_start", true)
        ShadowBuild.setBrand("HONOR")
        val main = Home.open()
        Home.leaveVip()
        // With location and auto-start done, the home banner stays hidden, so the guide is started
        // directly.
        AppHost.waitFor { main.binding.tvPermission.visibility == View.GONE }
        main.startActivity(Intent(main, AllPermissionActivity::class.java))
        guide = AppHost.next() as AllPermissionActivity
        // For HONOR the sleep and lock bars are hidden, and with the remaining steps done all-open
        // shows at once.
        assertEquals(listOf(View.GONE, View.GONE), listOf(guide.binding.groupSleepBar.visibility, guide.binding.groupLockBar.visibility))
        assertEquals(View.VISIBLE, guide.binding.btnAllOpen.visibility)

        ShadowBuild.setBrand("realme")
        main.startActivity(Intent(main, AllPermissionActivity::class.java))
        guide = AppHost.next() as AllPermissionActivity
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(guide.binding.groupSleepBar.visibility, guide.binding.groupLockBar.visibility))
        // With sleep hidden, the lock step is numbered third.
        assertEquals("3", guide.binding.tvStepLock.text)
        assertEquals(View.GONE, guide.binding.btnAllOpen.visibility)
        // Setting the lock flag and coming back is enough for the guide to count the step done and
        // show all-open.
        Configs.getInstance().encode("permission_lock_background", true)
        comeBack()
        assertEquals(View.VISIBLE, guide.binding.btnAllOpen.visibility)
        guide.binding.tvSkip.performClick()
        assertTrue(guide.isFinishing)
    }
}
