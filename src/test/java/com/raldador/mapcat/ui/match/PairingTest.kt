/*
 * Opens home and brings up the match dialog with an upward drag on home's list. It checks what the
 * dialog offers: benefit pages with their indicator, the user's own match code, copying and
 * sharing that code, and pairing by typing a partner's code. Results are checked against the stub
 * server's store (both users' partner ids), the login cache and the toasts shown for each refusal.
 * Each test starts through openDialog and closes all screens afterward.
 */
package com.raldador.mapcat.ui.match

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.raldador.mapcat.AppHost
import com.raldador.mapcat.ui.Home
import com.raldador.mapcat.ui.Home.store
import com.raldador.mapcat.ui.MainActivity
import com.raldador.mapcat.ui.main.vh.TopHolder
import com.raldador.mapcat.user.LoginCache
import com.umeng.socialize.ShareAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PairingTest {
    @After
    fun closeScreens() = AppHost.closeAll()

    /**
     * Set only by openDialog, so any test that reads it must call openDialog first.
     */
    private lateinit var home: MainActivity

    /** Home after consent and introduction, then an unmatched user drags the list up. */
    private fun openDialog(): MatchOtherDialog {
        home = Home.open()
        // A press at y 60 and a move to y 10 at the same x make a 50 px upward drag, both stamped
        // at time 0.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 60f, MotionEvent.ACTION_MOVE to 10f)) {
            home.binding.recycler.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 20f, y, 0))
        }
        // idle() lets the dialog be added. single() then fails if none or more than one match
        // dialog is showing.
        AppHost.idle()
        return home.supportFragmentManager.fragments.filterIsInstance<MatchOtherDialog>().single()
    }

    private fun me() = store.user(Home.me)!!

    private fun MatchOtherDialog.waitForCode(): String {
        // The code view holds something other than digits until the code arrives, so this waits
        // until the whole text is digits.
        AppHost.waitFor { binding.tvMatchCode.text.matches(Regex("\\d+")) }
        return binding.tvMatchCode.text.toString()
    }

    @Test
    fun openingShowsTheBenefitPagesAndTheOwnMatchCode() {
        val dialog = openDialog()
        assertEquals(4, dialog.binding.banner.realCount)
        val dots = dialog.binding.bannerIndicator.indicator.indicatorConfig
        assertEquals(4, dots.indicatorSize)
        Home.assertDotsFollow(dialog.binding.banner, dialog.binding.bannerIndicator)
        dialog.binding.banner.currentItem = 3 // scrolled to the third page: the indicator follows
        // With 4 pages, item 3 gives indicator position 2, so item indices run one ahead of page
        // positions.
        assertEquals(2, dots.currentPosition)
        assertEquals(me().matchCode.toString(), dialog.waitForCode())
    }

    @Test
    fun copyPutsTheShownCodeOnTheClipboard() {
        val dialog = openDialog()
        val code = dialog.waitForCode()
        val clipboard = AppHost.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        for (view in listOf(dialog.binding.tvCopy, dialog.binding.tvMatchCode)) {
            // Emptying the clipboard first proves that this click, not the one before it, wrote
            // the code.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, ""))
            view.performClick()
            assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
            assertEquals("匹配码已复制", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun shareSendsTheLinkWithTheCodeToWeChatAndQQ() {
        val dialog = openDialog()
        val code = dialog.waitForCode()
        val vm = ViewModelProvider(dialog)[MatchOtherVM::class.java]
        for ((view, app) in listOf(dialog.binding.ivWx to "com.tencent.mm", dialog.binding.ivQq to "com.tencent.mobileqq")) {
            view.performClick()
            // Drains every started activity and keeps the last share intent. last() throws if the
            // click started none.
            val sent = generateSequence { shadowOf(AppHost.app).nextStartedActivity }.last { it.action == Intent.ACTION_SEND }
            assertEquals(app, sent.`package`)
            // The shared link carries the user's own code as its matchCode parameter.
            assertEquals("http://cdn.appmaker.example/ftp/download/love/lovecat.html?matchCode=$code",
                sent.getStringExtra(ShareAction.EXTRA_URL))
            assertEquals(vm.shareTitle, sent.getStringExtra(ShareAction.EXTRA_TITLE))
            assertEquals(vm.shareDesc, sent.getStringExtra(ShareAction.EXTRA_DESCRIPTION))
        }
    }

    @Test
    fun enteringThePartnersCodePairsAndHomeShowsThePartner() {
        val partner = store.createVisitor(name = "小红")
        val dialog = openDialog()
        val keyboard = shadowOf(AppHost.app.getSystemService(InputMethodManager::class.java))
        dialog.binding.tvInput.performClick()
        assertEquals(View.VISIBLE, dialog.binding.clInputFloatBar.visibility)
        assertTrue(keyboard.isSoftInputVisible)
        // typing takes the user a while: home takes a summary at most every 5 s, so one right after this is not dropped
        AppHost.waitFor { home.vm.updateTimeLD.value != null }
        // 5.1 s is 100 ms past the 5 s gap.
        Thread.sleep(5_100)
        dialog.binding.etMatchCode.setText(partner.matchCode.toString())
        dialog.binding.btnSubmit.performClick()
        assertFalse(keyboard.isSoftInputVisible)
        // The dialog removes itself once pairing succeeds. Both sides' partner ids are then
        // checked in the store.
        AppHost.waitFor { !dialog.isAdded }
        assertEquals(partner.id, me().partnerId)
        assertEquals(me().id, store.user(partner.id)!!.partnerId)
        // the success dialog shows both heads: the partner is known when it opens
        val success = home.supportFragmentManager.fragments.filterIsInstance<MatchSuccessDialog>().single()
        assertTrue(success.isShowing)
        assertEquals("小红", LoginCache.loginInfo?.matchUser?.name)
        // BizEvent(4) refreshes home at once, before the next poll (10 s after the first summary)
        AppHost.waitFor(3_000) {
            (home.binding.recycler.findViewHolderForAdapterPosition(0) as? TopHolder)
                ?.binding?.tvTopTip?.text == "小红的实时状态"
        }
        // Waiting for the success dialog to close lets the refresh requests run. The check after
        // it ensures none of them failed with a service error.
        AppHost.waitFor { !success.isAdded }
        assertFalse(ShadowToast.showedToast("服务异常"))
    }

    @Test
    fun wrongOwnOrEmptyCodeIsRefusedWithAMessage() {
        val taken = store.createVisitor()
        // Pairing this user with a third one gives the case of a code whose owner is already
        // paired.
        store.pair(taken.id, store.createVisitor().id)
        val dialog = openDialog()
        val own = dialog.waitForCode()
        // Four inputs in order: empty, a code no user has, the user's own code and the paired
        // user's code, each with its own message.
        for ((input, message) in listOf("" to "匹配码不能为空", "1" to "匹配码不存在", own to "不能和自己配对",
            taken.matchCode.toString() to "对方已经配对了")) {
            // Resetting means the wait below only sees the toast of this attempt.
            ShadowToast.reset()
            dialog.binding.etMatchCode.setText(input)
            dialog.binding.btnSubmit.performClick()
            AppHost.waitFor { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }
        // None of the refused codes paired the user or closed the dialog.
        assertNull(me().partnerId)
        assertTrue(dialog.isAdded)
    }
}
