package com.raldador.mapcat.ui

import android.app.Activity
import com.raldador.mapcat.AppHost
import com.raldador.mapcat.ui.buy.VipBuyActivity
import com.raldador.mapcat.ui.introduce.IntroduceCache
import com.raldador.mapcat.ui.mine.MineActivity
import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.Configs
import com.raldador.mapcat.utils.PrivacyUtil
import org.robolectric.Shadows.shadowOf

/**
 * A returning user's start: consent given and introduction seen (the app's own calls), this phone's code [umid]
 * stored (each test its own phone: the server stand-in lives on through a test class), then the launcher → home,
 * signed in.
 */
fun start(umid: String = "phone-" + System.nanoTime()): MainActivity {
    if (Configs.getInstance().decodeString("userInfo") == null) LoginCache.loginInfo = null // a new process
    PrivacyUtil.saveCacheAgree()
    IntroduceCache.hasShown()
    Configs.getInstance().encode("umid", umid)
    AppHost.launch()
    return (AppHost.next() as MainActivity).also { AppHost.waitFor { LoginCache.isLogin() } }
}

/** [start], then the home's first VIP prompt (a user not yet VIP gets it) is closed, as a user not buying does. */
fun home(umid: String = "phone-" + System.nanoTime()): MainActivity = start(umid).also {
    if (!LoginCache.isVip()) {
        val vip = VipBuyActivity::class.java.name
        AppHost.waitFor { shadowOf(AppHost.app).peekNextStartedActivity()?.component?.className == vip }
        shadowOf(AppHost.app).nextStartedActivity
    }
}

/** The home's settings button opens Mine. */
fun mine(home: MainActivity = home()): MineActivity {
    home.binding.ivSetting.performClick()
    return AppHost.next() as MineActivity
}

/** Waits for the next activity the app starts in itself, and opens it. */
fun nextStarted(): Activity {
    var next: Activity? = null
    AppHost.waitFor { AppHost.next()?.also { next = it } != null }
    return next!!
}
