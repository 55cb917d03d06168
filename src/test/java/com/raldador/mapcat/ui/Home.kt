package com.raldador.mapcat.ui

import com.raldador.mapcat.AppHost
import com.raldador.mapcat.ui.buy.VipBuyActivity
import com.raldador.mapcat.ui.introduce.IntroduceCache
import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.Configs
import com.raldador.mapcat.utils.PrivacyUtil
import org.robolectric.Shadows.shadowOf

/**
 * A returning user's start: consent given and introduction seen (the app's own calls), this phone's code [umid]
 * known to the server, then the launcher → home, signed in. The home's first VIP prompt is waited for and closed,
 * as a user who is not buying does, so it does not come up over the screen a test opens next.
 */
fun home(umid: String = "phone-a"): MainActivity {
    PrivacyUtil.saveCacheAgree()
    IntroduceCache.hasShown()
    Configs.getInstance().encode("umid", umid)
    AppHost.launch()
    val home = AppHost.next() as MainActivity
    AppHost.waitFor { LoginCache.isLogin() }
    if (!LoginCache.isVip()) {
        val vip = VipBuyActivity::class.java.name
        AppHost.waitFor { shadowOf(AppHost.app).peekNextStartedActivity()?.component?.className == vip }
        shadowOf(AppHost.app).nextStartedActivity
    }
    return home
}
