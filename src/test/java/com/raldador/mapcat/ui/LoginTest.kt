/*
 * Drives the login page inside the Robolectric app host. Each test starts with sign-in required,
 * so opening home routes straight to LoginActivity. The test then signs in one of three ways: a
 * WeChat reply, a QQ activity result or the account dialog. Every path ends with the same checks:
 * the page finishes, LoginCache holds a token, and the server store maps that token back to the
 * expected user. closeScreens runs after each test, so the next setup begins with no screens open.
 */
package com.raldador.mapcat.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.raldador.mapcat.AppHost
import com.raldador.mapcat.ui.Home.store
import com.raldador.mapcat.ui.Home.waitForToast
import com.raldador.mapcat.ui.views.AccountDialog
import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.Configs
import com.raldador.mapcat.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @After
    fun closeScreens() = AppHost.closeAll()

    private lateinit var login: LoginActivity

    /** The server's config asks visitors to sign in (stored at an earlier start): home opens the login page. */
    @Before
    fun fromTheHomePrompt() {
        store.isSocialLogin = true
        // The flag is set both in the server store and locally in Configs, so whichever copy the
        // app reads agrees.
        Configs.getInstance().encode("isSocialLogin", true)
        Home.open()
        AppHost.waitFor { AppHost.next() is LoginActivity }
        login = AppHost.top as LoginActivity
        // A hidden tvNoLogin marks a login page reached from the home prompt; the log-out path in
        // AccountSafeTest expects it visible.
        assertEquals(View.GONE, login.binding.tvNoLogin.visibility)
    }

    /**
     * Resolves the cached access token to a server user; each !! makes the test fail at once if
     * there is no session or no matching user.
     */
    private fun sessionUser() = store.userByToken(LoginCache.loginInfo!!.accessToken!!)!!

    @Test
    fun weChatReplyLogsTheVisitorInAndClosesThePage() {
        // Read before logging in: the visitor session already exists, and the WeChat login must
        // keep this user's id.
        val visitor = sessionUser()
        val text = login.binding.privacyText.text as Spanned
        // Clicks each clickable span in text order and reads the title and url extras of the
        // activity it starts; nextStartedActivity also takes that intent off the queue.
        val pages = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }.map {
            it.onClick(login.binding.privacyText)
            shadowOf(AppHost.app).nextStartedActivity.run { getStringExtra("title") to getStringExtra("url") }
        }
        assertEquals(listOf(
            "用户协议" to "https://cdn.vendor.example/docs/userPrivacy.htm",
            "隐私协议" to "https://cdn.vendor.example/docs/PrivacyAgreement.html"), pages)

        login.binding.btnWx.performClick()
        // Intents aimed at other packages gather in AppHost.outside; the last one for
        // com.tencent.mm carries the request's wx_transaction.
        AppHost.next()
        println(AppHost.outside.joinToString("\n"))
        val request = AppHost.outside.last { it.`package` == "com.tencent.mm" }
        // WeChat answers through the app's wxapi entry, which hands the code back to the login page; a reply for no
        // known page closes the entry, and a reply that reaches the open entry as a new intent is handled too
        fun reply(transaction: String?) = Intent(AppHost.app, WXEntryActivity::class.java)
            .putExtras(Bundle().also(SendAuth.Resp().apply { code = "wx-code-1"; this.transaction = transaction }::toBundle))
        // A reply naming no known page makes the entry finish right away.
        assertTrue(AppHost.open(reply("no.such.Page")).isFinishing)
        AppHost.open(Intent(AppHost.app, WXEntryActivity::class.java))
        // The transaction copied from the outgoing request is what routes the code back to this
        // login page.
        AppHost.open(reply(request.getStringExtra("wx_transaction")))
        // Getting the same instance back shows the entry has closed and the login page is on top
        // again.
        assertTrue(AppHost.next() === login)
        AppHost.waitFor { login.isFinishing }
        assertTrue(LoginCache.isWXLogin())
        // Still the same user as before login, now holding the code from the reply.
        assertEquals(visitor.id, sessionUser().id)
        assertEquals("wx-code-1", sessionUser().wxCode)
        assertTrue(AppHost.top is MainActivity)
    }

    @Test
    fun qqReplyLogsIn() {
        login.binding.btnQq.performClick()
        AppHost.next()
        val request = AppHost.outside.last { it.`package` == "com.tencent.mobileqq" }
        val response = """{"ret":0,"openid":"qq-open-1","access_token":"qq-token-1","expires_in":7776000}"""
        // The QQ request was started for a result, so the answer is delivered through
        // receiveResult with the JSON under key_response.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("key_response", response))
        AppHost.waitFor { login.isFinishing }
        assertTrue(LoginCache.isQQLogin())
        assertEquals("qq-open-1", sessionUser().qqOpenId)
    }

    @Test
    fun accountLoginRefusesEmptyFieldsAndShowsTheServersRefusal() {
        val account = store.createAccount("user01", "secret")
        // Reopens the dialog on every call and takes the last AccountDialog found, the one this
        // click just added.
        fun submit(a: String, p: String) {
            login.binding.tvAccountLogin.performClick()
            AppHost.idle()
            val dialog = login.supportFragmentManager.fragments.filterIsInstance<AccountDialog>().last()
            dialog.binding.etAccount.setText(a)
            dialog.binding.etPassword.setText(p)
            dialog.binding.btn.performClick()
            AppHost.idle()
        }
        // Empty fields are refused on the device, so the toast is already there after idle with no
        // server round trip.
        submit("", "secret")
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast())
        submit("user01", "")
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast())
        // A wrong password does reach the server; its refusal is awaited and the page must stay
        // open.
        submit("user01", "wrong")
        waitForToast("账号或密码错误")
        assertFalse(login.isFinishing)
        submit("user01", "secret")
        AppHost.waitFor { login.isFinishing }
        assertTrue(LoginCache.isPasswordLogin())
        assertEquals(account.id, sessionUser().id)
    }
}
