package com.raldador.mapcat.ui

import com.raldador.mapcat.AppHost
import com.raldador.mapcat.ui.buy.VipBuyActivity
import com.raldador.mapcat.ui.introduce.IntroduceCache
import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.PrivacyUtil
import java.time.LocalDate
import java.time.ZoneId

/** Starts the app at home with the consent stored and the introduction seen, as after a first run. */
object HomeStart {
    /** setup runs once the user is logged in, before home opens and asks for the partner's today. */
    fun open(setup: () -> Unit = {}): MainActivity {
        PrivacyUtil.saveCacheAgree()
        IntroduceCache.hasShown()
        LoginCache.loginInfo = null // the stored session is gone with the last test's settings
        AppHost.launch()
        AppHost.waitFor { LoginCache.isLogin() }
        setup()
        var main: MainActivity? = null
        AppHost.waitFor { main = main ?: AppHost.next() as MainActivity?; main != null }
        // a user without VIP is offered it once home shows; the user leaves that page
        AppHost.waitFor { AppHost.next()?.let { it is VipBuyActivity && it.apply { finish() } != null } == true }
        AppHost.settle()
        return main!!
    }

    /** Home with a new partner paired on the server, whose records records() stores (the user stays the same across a class's tests). */
    fun openPaired(records: (partner: Int) -> Unit): MainActivity = open {
        val store = AppHost.server.store
        val me = LoginCache.getId().toInt()
        store.unpair(me)
        store.pair(me, store.createVisitor().id.also(records))
    }

    /** Epoch seconds of hour:min on the day daysAgo days before today. */
    fun at(daysAgo: Long, hour: Int, min: Int = 0): Long =
        LocalDate.now().minusDays(daysAgo).atTime(hour, min).atZone(ZoneId.systemDefault()).toEpochSecond()
}
