/*
 * Covers the account safety actions reached from the Mine tab: logging out, deleting the account
 * and removing a pairing between two visitors. Each action follows the same order: a button opens
 * a CommonDialog, or an AccountCancelActivity whose submit raises one. The test answers the dialog
 * with OK, then checks the server store and LoginCache. The helpers accountSafe, confirm and
 * cancelPage carry that shared order.
 */
package com.raldador.mapcat.ui.account

import android.view.View
import com.raldador.mapcat.AppHost
import com.raldador.mapcat.ui.Home
import com.raldador.mapcat.ui.Home.mine
import com.raldador.mapcat.ui.Home.store
import com.raldador.mapcat.ui.Home.waitForToast
import com.raldador.mapcat.ui.LoginActivity
import com.raldador.mapcat.ui.account.cancel.AccountCancelActivity
import com.raldador.mapcat.ui.dialog.CommonDialog
import com.raldador.mapcat.ui.main.MainPageAdapter
import com.raldador.mapcat.user.LoginCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountSafeTest {
    @After
    fun closeScreens() = AppHost.closeAll()

    private fun accountSafe(): AccountSafeActivity {
        mine().binding.llAccountSafe.performClick()
        return AppHost.next() as AccountSafeActivity
    }

    /** Answers the confirmation dialog the page shows with its OK button, after checking its question. */
    private fun confirm(page: androidx.fragment.app.FragmentActivity, question: String) {
        // idle lets the dialog's fragment attach; single() fails if there is no CommonDialog or
        // more than one.
        AppHost.idle()
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        assertEquals(question, dialog.binding.tvTitle.text.toString())
        dialog.binding.btn.performClick()
    }

    /**
     * open is the click that starts the page; title tells which action the shared
     * AccountCancelActivity was opened for.
     */
    private fun cancelPage(open: () -> Unit, title: String, question: String): AccountCancelActivity {
        open()
        val page = AppHost.next() as AccountCancelActivity
        assertEquals(title, page.binding.layoutTitle.titleText.text.toString())
        page.binding.btnSubmit.performClick()
        confirm(page, question)
        return page
    }

    @Test
    fun logOutAsksThenOpensTheLoginPage() {
        val safe = accountSafe()
        safe.binding.bgQuitLogin.performClick()
        confirm(safe, "确定要退出登录吗？")
        // The session is cleared as soon as OK is pressed, before the login page is checked.
        assertFalse(LoginCache.isLogin())
        val login = AppHost.next() as LoginActivity
        // Reached from here, the login page shows tvNoLogin, and its click returns to the account
        // safety page.
        assertEquals(View.VISIBLE, login.binding.tvNoLogin.visibility)
        login.binding.tvNoLogin.performClick()
        assertTrue(AppHost.top is AccountSafeActivity)
    }

    @Test
    fun deleteAccountAsksCallsTheServerAndCloses() {
        val safe = accountSafe()
        // Read before deletion, while the session is still valid.
        val me = Home.me
        val page = cancelPage({ safe.binding.bgCancelAccount.performClick() }, "注销账号", "确定要注销账号吗？")
        AppHost.waitFor { page.isFinishing }
        assertEquals("注销账号成功", ShadowToast.getTextOfLatestToast())
        assertTrue(store.user(me)!!.deleted)
    }

    @Test
    fun aRefusedDeleteShowsTheServersMessageAndStays() {
        val safe = accountSafe()
        // With its sessions expired, the server refuses the delete, so the page shows the server's
        // message and stays open.
        store.expireSessions(Home.me)
        val page = cancelPage({ safe.binding.bgCancelAccount.performClick() }, "注销账号", "确定要注销账号吗？")
        waitForToast("登录已过期，请重新登录")
        assertFalse(page.isFinishing)
    }

    @Test
    fun unmatchAsksCallsTheServerAndHomeShowsTheInviteAgain() {
        // Two visitors are paired on the server, and home is opened as phone-a.
        val me = store.createVisitor("phone-a")
        store.pair(me.id, store.createVisitor("phone-b").id)
        val home = Home.open("phone-a")
        Home.leaveVip()
        // True when any row of the home list uses the invite view type; this test expects it gone
        // while matched and back after unmatching.
        fun invite() = (home.binding.recycler.adapter as MainPageAdapter).let { a ->
            (0 until a.itemCount).any { a.getItemViewType(it) == MainPageAdapter.TYPE_INVITE }
        }
        AppHost.waitFor { LoginCache.hasMatched() && !invite() }
        val mine = mine(home)
        // groupOther is visible only while the Mine tab sees a partner, as the assertion after
        // unmatching shows.
        assertEquals(View.VISIBLE, mine.binding.groupOther.visibility)
        val page = cancelPage({ mine.binding.llUnMatch.performClick() }, "解除匹配", "确定要解除匹配吗？")
        AppHost.waitFor { page.isFinishing }
        assertEquals("解除匹配成功", ShadowToast.getTextOfLatestToast())
        // The server has cleared the partner and the local cache agrees.
        assertEquals(null, store.user(me.id)!!.partnerId)
        assertFalse(LoginCache.hasMatched())
        AppHost.waitFor { invite() }
        assertTrue(AppHost.top === mine)
        assertEquals(View.GONE, mine.binding.groupOther.visibility)
    }
}
