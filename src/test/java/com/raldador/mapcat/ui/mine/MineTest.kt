/*
 * Checks the mine page against the stub server. It covers a visitor's offer row and the screen
 * each row opens, and a paired VIP user's expiry, renewal button, partner head and days together.
 * It also covers the push switch saved on the server and in the cached user info, the agreement
 * pages and feedback. Screens are reached by clicking through from mine(), started activities are
 * read from the application's shadow, and every test closes all screens afterward.
 */
package com.raldador.mapcat.ui.mine

import android.view.View
import com.raldador.mapcat.AppHost
import com.raldador.mapcat.R
import com.raldador.mapcat.ui.WebComActivity
import com.raldador.mapcat.ui.about.AboutUsActivity
import com.raldador.mapcat.ui.account.AccountSafeActivity
import com.raldador.mapcat.ui.account.cancel.AccountCancelActivity
import com.raldador.mapcat.ui.buy.VipBuyActivity
import com.raldador.mapcat.ui.feedback.FeedbackActivity
import com.raldador.mapcat.ui.Home
import com.raldador.mapcat.ui.Home.mine
import com.raldador.mapcat.ui.Home.store
import com.raldador.mapcat.ui.Home.waitForToast
import com.raldador.mapcat.ui.mapset.MapSetActivity
import com.raldador.mapcat.ui.push.PushSetActivity
import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.Configs
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class MineTest {
    @After
    fun closeScreens() = AppHost.closeAll()

    /**
     * Each call takes the next started intent off Robolectric's queue, so clicks and reads pair up
     * in order.
     */
    private fun started() = shadowOf(AppHost.app).nextStartedActivity

    @Test
    fun visitorSeesTheOfferAndEachRowOpensItsScreen() {
        val mine = mine()
        assertEquals("了解更多权益 >", mine.binding.tvVipTip.text.toString())
        assertEquals(R.drawable.btn_to_learn_about, shadowOf(mine.binding.ivBtn.drawable).createdFromResId)
        assertEquals(View.GONE, mine.binding.groupOther.visibility)
        assertEquals(R.drawable.icon_head_default_me, shadowOf(mine.binding.ivMyHead.drawable).createdFromResId)
        val rows = with(mine.binding) {
            listOf(ivBtn to VipBuyActivity::class, ivMyHead to MyInfoActivity::class, llMapSetting to MapSetActivity::class,
                llMessageSetting to PushSetActivity::class, llAboutUs to AboutUsActivity::class,
                llFeedback to FeedbackActivity::class, llAccountSafe to AccountSafeActivity::class,
                llUnMatch to AccountCancelActivity::class)
        }
        // Clicks every row in turn. Each must have started exactly the screen paired with it,
        // compared by class name.
        for ((row, screen) in rows) {
            row.performClick()
            assertEquals(screen.java.name, started().component!!.className)
        }
        // The unmatch row opens the cancel screen with pageType set to unmatch. A missing extra
        // would read as 0.
        mine.binding.llUnMatch.performClick()
        assertEquals(AccountCancelActivity.TYPE_UN_MATCH, started().getIntExtra("pageType", 0))
    }

    @Test
    fun vipMatchedUserSeesExpiryRenewalPartnerAndDaysTogether() {
        val me = store.createVisitor("phone-a")
        // Paired 2 × 86400 seconds before now. The page shows 3, so the pairing day counts as day
        // one.
        store.pair(me.id, store.createVisitor("phone-b").id, pairedAt = System.currentTimeMillis() / 1000 - 2 * 86400)
        // a month card bought
        val mine = mine(Home.open("phone-a", vip = true))
        // A month card gives an expiry of today plus 30 days, shown in ISO form.
        assertEquals(LocalDate.now().plusDays(30).toString(), mine.binding.tvVipTip.text.toString())
        assertEquals(R.drawable.btn_renewal, shadowOf(mine.binding.ivBtn.drawable).createdFromResId)
        assertEquals(View.VISIBLE, mine.binding.groupOther.visibility)
        assertEquals("3", mine.binding.tvTogetherDay.text.toString())
        assertEquals(R.drawable.icon_head_default_other, shadowOf(mine.binding.ivOtherHead.drawable).createdFromResId)
    }

    @Test
    fun pushSwitchIsSavedOnTheServerAndARefusalIsShown() {
        mine().binding.llMessageSetting.performClick()
        val push = AppHost.next() as PushSetActivity
        val me = Home.me
        assertTrue(push.binding.pushSwitch.isChecked)
        push.binding.pushSwitch.performClick()
        // The switch change goes through the server. Once the cached flag is off, the server's
        // record and the cached user JSON must both say off.
        AppHost.waitFor { !LoginCache.isPushOpen() }
        assertFalse(store.user(me)!!.push)
        assertTrue(Configs.getInstance().decodeString("userInfo")!!.contains("\"push\":false"))

        // With the session expired, the next toggle is refused and the cached flag stays off.
        store.expireSessions(me)
        push.binding.pushSwitch.performClick()
        waitForToast("登录已过期，请重新登录")
        assertFalse(LoginCache.isPushOpen())

        // with the server out of reach, the failed request is shown too
        val server = AppHost.server
        val port = server.port
        // Stopping the server makes the request fail. The finally block restarts it on the same
        // port with the same store, so the app's address reaches a live server with the same data
        // again.
        server.stop()
        try {
            push.binding.pushSwitch.performClick()
            waitForToast("网络异常")
        } finally {
            StubServer.start(port, server.store)
        }
    }

    @Test
    fun aboutUsOpensTheAgreements() {
        mine().binding.llAboutUs.performClick()
        val about = AppHost.next() as AboutUsActivity
        // Each agreement link opens a web screen. The test finishes it and records its title and
        // url.
        val pages = listOf(about.binding.tvPrivacy, about.binding.tvUser).map {
            it.performClick()
            (AppHost.next() as WebComActivity).run {
                finish()
                findViewById<android.widget.TextView>(R.id.titleText).text.toString() to intent.getStringExtra("url")
            }
        }
        assertEquals(listOf(
            "隐私协议" to "https://cdn.company.example/ftp/XXMZYS/mapcat/PrivacyAgreement.html",
            "用户协议" to "https://cdn.company.example/ftp/XXMZYS/mapcat/userPrivacy.htm"), pages)
    }

    @Test
    fun feedbackIsRefusedEmptyThenStoredAndThePageCloses() {
        mine().binding.llFeedback.performClick()
        val feedback = AppHost.next() as FeedbackActivity
        // An empty content field is refused with a toast, and the page stays open.
        feedback.binding.submitText.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        feedback.binding.contentEdit.setText("地图有时不刷新")
        feedback.binding.phoneEdit.setText("13800000000")
        feedback.binding.submitText.performClick()
        // The page closes on success. The stored feedback must then hold the user's id, the text
        // and the phone.
        AppHost.waitFor { feedback.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        val stored = store.feedbacks().single()
        assertEquals(listOf(Home.me, "地图有时不刷新", "13800000000"), listOf(stored.userId, stored.text, stored.phone))
    }
}
