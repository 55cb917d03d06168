/*
 * Follows a cold start from the splash screen. On first launch the privacy consent page comes
 * first. Agreeing lets the splash log in a visitor, fetch remote config and report device data to
 * the server, and then the introduction and home appear. The first test checks the values stored
 * by the application's set-up and the two agreement links in the consent text. The second walks
 * consent, introduction and home, then relaunches to see the splash go straight home and replace
 * the access token.
 */
package com.raldador.mapcat.ui

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import com.raldador.mapcat.AppHost
import com.raldador.mapcat.ui.introduce.IntroduceActivity
import com.raldador.mapcat.ui.privacy.PrivacyActivity
import com.raldador.mapcat.ui.splash.SplashActivity
import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.ChannelUtil
import com.raldador.mapcat.utils.Configs
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun closeScreens() = AppHost.closeAll()

    @Test
    fun firstLaunchAsksConsentAndItsLinksOpenTheAgreements() {
        // launch() hands back the first activity, which must be the splash.
        assertTrue(AppHost.launch() is SplashActivity)
        // MyApplication's set-up ran, also with no channel in the package
        assertEquals("empty", ChannelUtil.getChannel())
        // Version name, version code and a non-empty uuid read back from Configs show the
        // application set-up stored them.
        assertEquals("1.0", Configs.getInstance().decodeString("versionName"))
        assertEquals(1L, Configs.getInstance().decodeLong("versionCode", 0))
        assertTrue(!Configs.getInstance().decodeString("uuid").isNullOrEmpty())

        val privacy = AppHost.next() as PrivacyActivity
        val text = privacy.binding.tvContent.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        // The first span must cover exactly the bracketed agreement title, not the surrounding
        // sentence.
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString())
        val pages = links.map { link ->
            link.onClick(privacy.binding.tvContent)
            val web = shadowOf(AppHost.app).nextStartedActivity
            web.getStringExtra("title") to web.getStringExtra("url")
        }
        assertEquals(listOf(
            "用户协议" to "https://cdn.vendor.example/docs/userPrivacy.htm",
            "隐私协议" to "https://cdn.vendor.example/docs/PrivacyAgreement.html"), pages)
    }

    @Test
    fun agreeingStartsTheSessionThenTheIntroductionThenHome() {
        AppHost.launch()
        val privacy = AppHost.next() as PrivacyActivity
        privacy.binding.btnAgree.performClick()
        AppHost.settle()
        // Consent is kept in Configs; the relaunch below shows no consent page.
        assertTrue(Configs.getInstance().decodeBool("isAgreePrivacy", false))

        // the splash goes on: visitor login, remote config, IP lookup and ad-id report, push token upload
        val store = AppHost.server.store
        // Waits until both the visitor login and the ad-id report have reached the server.
        AppHost.waitFor { LoginCache.isLogin() && store.adIdCalls().isNotEmpty() }
        val umid = Configs.getInstance().decodeString("umid")
        // The server finds the visitor by the umid the app stored locally.
        val user = store.userByVisitorCode(umid!!)!!
        assertEquals(user.id.toString(), LoginCache.getId())
        // The IP lookup stores the address the server saw for this local connection.
        assertEquals("127.0.0.1", Configs.getInstance().decodeString("netIp"))
        AppHost.waitFor { store.deviceToken(user.id) != null }
        assertEquals(Configs.getInstance().decodeString("deviceToken"), store.deviceToken(user.id))
        // The fetched config turns isSocialLogin off, which is why home follows instead of the
        // login page; the default true keeps the wait going while the key is unset.
        AppHost.waitFor { !Configs.getInstance().decodeBool("isSocialLogin", true) }

        val intro = AppHost.next() as IntroduceActivity
        assertEquals(4, intro.binding.banner.adapter.itemCount)
        // the dots follow the page shown and nothing else: none move while the first page stays
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(1, intro.binding.bannerIndicator.currentItem)
        intro.binding.tvSkip.performClick()
        assertTrue(AppHost.next() is MainActivity)

        // a later launch goes from the splash straight home and refreshes the stored session
        val firstToken = Configs.getInstance().decodeString("accessToken")
        AppHost.launch()
        assertTrue(AppHost.next() is MainActivity)
        AppHost.waitFor { Configs.getInstance().decodeString("accessToken") != firstToken }
        // The new token still belongs to the same user.
        assertEquals(user.id, store.userByToken(Configs.getInstance().decodeString("accessToken")!!)!!.id)
    }
}
