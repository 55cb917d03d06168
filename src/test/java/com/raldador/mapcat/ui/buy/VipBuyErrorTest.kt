/*
 * Checks that a failed order creation on the VIP purchase page shows its message and closes the
 * loading dialog. The first failure is the server refusing a withdrawn product; the second happens
 * with the server stopped.
 */
package com.raldador.mapcat.ui.buy

import com.raldador.mapcat.AppHost
import com.raldador.mapcat.ui.Home
import com.raldador.mapcat.ui.Home.openVipBuy
import com.raldador.mapcat.ui.Home.waitForToast
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** In a class of its own: it stops the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class VipBuyErrorTest {
    @After
    fun closeScreens() = AppHost.closeAll()

    @Test
    fun aFailedCreateOrderShowsItsMessageAndClosesTheLoadingDialog() {
        val vip = openVipBuy(Home.open().binding.ivVip::performClick)
        // Card 3 is the product of the default choice, so withdrawing it makes the server refuse
        // the order.
        AppHost.server.store.withdrawCard("3")
        vip.binding.btnBuy.performClick()
        waitForToast("商品不存在")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        AppHost.server.stop()
        vip.binding.btnBuy.performClick()
        waitForToast("支付失败")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Neither attempt left an order in the store.
        assertTrue(AppHost.server.store.orders().isEmpty())
    }
}
