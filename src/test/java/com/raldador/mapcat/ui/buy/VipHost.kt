package com.raldador.mapcat.ui.buy

import androidx.recyclerview.widget.RecyclerView
import com.raldador.mapcat.AppHost
import com.raldador.mapcat.ui.MainActivity
import com.raldador.mapcat.ui.introduce.IntroduceCache
import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.PrivacyUtil
import org.robolectric.shadows.ShadowToast

/** Launches a fresh install with the consent stored and the introduction seen (the app's own calls), up to home. */
fun openHome(): MainActivity {
    LoginCache.loginInfo = null
    PrivacyUtil.saveCacheAgree()
    IntroduceCache.hasShown()
    AppHost.launch()
    AppHost.waitFor { AppHost.next() is MainActivity }
    return AppHost.top as MainActivity
}

/** Taps what opens the purchase screen (none: the home screen opens it for a user without VIP) and waits for its price cards. */
fun openVipBuy(tap: () -> Unit = {}): VipBuyActivity {
    tap()
    var vip: VipBuyActivity? = null
    AppHost.waitFor { vip = vip ?: AppHost.next() as VipBuyActivity?; vip?.binding?.recyclerPrice?.adapter?.itemCount == 3 }
    return vip!!
}

fun RecyclerView.holder(pos: Int) = findViewHolderForAdapterPosition(pos)!!

fun waitForToast(text: String) = AppHost.waitFor { ShadowToast.getTextOfLatestToast() == text }
