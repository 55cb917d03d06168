/*
 * Exercises the VIP purchase page against the server's price cards and orders. It covers the
 * banner and reviews, choosing a card, the discount offered on leaving with its 24-hour countdown,
 * and paying by Alipay or WeChat. The tests drive the payment side themselves: Alipay through
 * PayTask.setCashier, and WeChat by opening WXPayEntryActivity with a PayResp bundle. The store
 * records orders and marks them paid. VIP status is then checked in LoginCache and, after leaving
 * the page, on the Mine tab.
 */
package com.raldador.mapcat.ui.buy

import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Paint
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.raldador.mapcat.AppHost
import com.raldador.mapcat.R
import com.raldador.mapcat.ui.Home
import com.raldador.mapcat.ui.Home.me
import com.raldador.mapcat.ui.Home.mine
import com.raldador.mapcat.ui.Home.openVipBuy
import com.raldador.mapcat.ui.Home.store
import com.raldador.mapcat.ui.Home.waitForToast
import com.raldador.mapcat.ui.WebComActivity
import com.raldador.mapcat.ui.buy.adapter.MemberPriceHorAdapter
import com.raldador.mapcat.ui.buy.adapter.VipBannerAdapter
import com.raldador.mapcat.ui.main.MainPageAdapter
import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.Configs
import com.raldador.mapcat.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VipBuyTest {
    @After
    fun closeScreens() = AppHost.closeAll()

    /**
     * The !! fails the test when the position has no bound view holder.
     */
    private fun RecyclerView.holder(pos: Int) = findViewHolderForAdapterPosition(pos)!!

    /**
     * In recyclerPrice the chosen card is bound as SelHolder and the others as Holder.
     */
    private fun card(vip: VipBuyActivity, pos: Int) = vip.binding.recyclerPrice.holder(pos)

    /** Card 2, the discount card, while it is the chosen one. */
    private fun card2(vip: VipBuyActivity) = (card(vip, 2) as MemberPriceHorAdapter.SelHolder).binding

    /**
     * Keeps only the orders of the logged-in user.
     */
    private fun orders() = store.orders().filter { it.userId == me }

    /**
     * Takes the most recent dialog shown as the page's loading dialog.
     */
    private fun loadingShows() = ShadowDialog.getLatestDialog().isShowing

    @Test
    fun openingShowsTheBenefitsReviewsAgreementAndTheServersPriceCards() {
        val vip = openVipBuy(Home.open().binding.ivVip::performClick)
        val banner = vip.binding.banner
        assertTrue(banner.adapter is VipBannerAdapter)
        assertEquals(4, banner.realCount)
        assertEquals(4, vip.binding.bannerIndicator.realCount)
        Home.assertDotsFollow(banner, vip.binding.bannerIndicator)
        // a page set by hand: a finger on the banner stops its timer, so no turn of its own comes before the dot is read
        banner.stop()
        banner.currentItem = 3
        AppHost.idle()
        assertEquals(3, vip.binding.bannerIndicator.currentItem)
        // The banner's pages live in the ViewPager2's inner RecyclerView; position 3 is the fourth
        // page.
        val page = (banner.viewPager2.getChildAt(0) as RecyclerView).holder(3)
        assertEquals("手机报告", (page as VipBannerAdapter.ViewHolder).binding.tvTitle0.text)
        assertEquals(6, vip.binding.recyclerEvaluate.adapter!!.itemCount)
        // The agreement text is drawn with the underline flag.
        assertTrue(vip.binding.tvBuyAgreement.paint.flags and Paint.UNDERLINE_TEXT_FLAG != 0)

        // group 1, list "0"; card 2 chosen, counting from its original price to its price
        val normal = (0..1).map { (card(vip, it) as MemberPriceHorAdapter.Holder).binding.tvPrice.text.toString() }
        assertEquals(listOf("38", "88"), normal)
        assertEquals("原价:￥696.00", card2(vip).tvOriginPrice.text.toString())
        // Card 2's price animates, so the final 198 has to be awaited.
        AppHost.waitFor { card2(vip).tvAnimPrice.text == "198" }
        assertEquals(2, vip.vm.selectPricePos)
    }

    @Test
    fun choosingACardSelectsItAndBuysIt() {
        val vip = openVipBuy(Home.open().binding.ivVip::performClick)
        (card(vip, 0) as MemberPriceHorAdapter.Holder).binding.clContainer.performClick()
        AppHost.idle()
        assertEquals(0, vip.vm.selectPricePos)
        assertTrue(card(vip, 0) is MemberPriceHorAdapter.SelHolder)
        assertTrue(card(vip, 2) is MemberPriceHorAdapter.Holder)

        // The default Alipay answer is unpaid, so buying card 0 leaves one order for goods 1 and a
        // failure toast.
        vip.binding.btnBuy.performClick()
        waitForToast("支付失败")
        assertEquals(1, orders().single().goodsId)
    }

    @Test
    fun leavingOffersTheDiscountOnceThenItsPricesCountDown() {
        val vip = openVipBuy(mine(Home.open()).binding.ivBtn::performClick)
        // The first back press shows the DiscountDialog instead of closing the page.
        vip.binding.layoutTitle.ivBack.performClick()
        AppHost.idle()
        assertFalse(vip.isFinishing)
        val dialog = vip.supportFragmentManager.fragments.filterIsInstance<DiscountDialog>().single()
        assertTrue(dialog.isShowing)

        dialog.binding.btnUse.performClick()
        // Using the offer stores the start of the countdown.
        assertTrue(VipBuyCountDown.isCachedBefore())
        // Card 2 drops to 128 and shows a countdown starting at 23:59; waiting for the text to
        // change shows the timer ticks.
        AppHost.waitFor { card2(vip).tvAnimPrice.text == "128" && card2(vip).tvCountDown.text.startsWith("限时 23:59:") }
        val shown = card2(vip).tvCountDown.text
        AppHost.waitFor { card2(vip).tvCountDown.text != shown }
        // The original price shown is now the normal price, 198.
        assertEquals("原价:￥198.00", card2(vip).tvOriginPrice.text.toString())

        // Once the offer has been made, back closes the page.
        vip.onBackPressed()
        assertTrue(vip.isFinishing)
    }

    @Test
    fun theWindowCountsDownOnReopeningAndItsEndBringsTheNormalPricesBack() {
        val home = Home.open()
        // With the countdown already cached, the discount shows as soon as the page opens.
        VipBuyCountDown.saveCache()
        val vip = openVipBuy(home.binding.ivVip::performClick)
        AppHost.waitFor { card2(vip).tvAnimPrice.text == "128" && card2(vip).tvCountDown.visibility == View.VISIBLE }

        // the 24 hours pass
        Configs.getInstance().encode("vip_buy_remain_seconds_${LoginCache.getId()}", System.currentTimeMillis() - 24 * 3600_000L)
        // After the window ends the countdown is hidden and card 2 returns to 198, so buying
        // orders goods 3 at the normal price.
        AppHost.waitFor { card2(vip).tvCountDown.visibility == View.INVISIBLE && card2(vip).tvAnimPrice.text == "198" }
        vip.binding.btnBuy.performClick()
        waitForToast("支付失败")
        assertEquals(3, orders().single().goodsId)

        vip.onBackPressed()
        assertTrue(vip.isFinishing)
    }

    @Test
    fun buyingWithAlipayGivesVipOnlyOnceThePaymentSidePaidTheOrder() {
        val home = Home.open()
        // The user is paired before buying; the home list check at the end expects the location
        // row.
        store.pair(me, store.createVisitor().id)
        val vip = openVipBuy()

        // by default the Alipay side answers unpaid
        vip.binding.btnBuy.performClick()
        waitForToast("支付失败")
        assertFalse(loadingShows())
        val unpaid = orders().single()
        // The default choice gives goods 3, and this Alipay order has type 1; the WeChat orders
        // below have type 0.
        assertEquals(3 to 1, unpaid.goodsId to unpaid.type)
        assertFalse(unpaid.paid || LoginCache.isVip())

        // the payment side is paid for the order it is given
        PayTask.setCashier { order ->
            store.markOrderPaid(Regex("out_trade_no=(\\w+)").find(order)!!.groupValues[1])
            mapOf("resultStatus" to "9000", "result" to "", "memo" to "")
        }
        try {
            vip.binding.btnBuy.performClick()
            waitForToast("支付成功")
        } finally {
            // Restored in finally so a missing toast still leaves the default unpaid cashier in
            // place.
            PayTask.setCashier(null)
        }
        assertFalse(loadingShows())
        // The first order stays unpaid; VIP comes from the second one.
        assertFalse(store.order(unpaid.id)!!.paid)
        assertTrue(LoginCache.isVip())
        // vipEndTime is in seconds, times 1000 for Date, formatted as the Mine tab shows it.
        val end = SimpleDateFormat("yyyy-MM-dd").format(Date(store.user(me)!!.vipEndTime!! * 1000))

        // Back still raises the discount dialog after paying; using it and pressing back again
        // leaves the page.
        vip.onBackPressed()
        AppHost.idle()
        vip.supportFragmentManager.fragments.filterIsInstance<DiscountDialog>().single().binding.btnUse.performClick()
        vip.onBackPressed()
        AppHost.settle()
        val list = home.binding.recycler.adapter!!
        AppHost.waitFor { list.itemCount > 1 && list.getItemViewType(1) == MainPageAdapter.TYPE_LOCATION_NO_DATA }
        val mine = mine(home)
        assertEquals(end, mine.binding.tvVipTip.text.toString())
        // The Mine tab's button now uses the renewal drawable.
        assertEquals(R.drawable.btn_renewal, shadowOf(mine.binding.ivBtn.drawable).createdFromResId)
    }

    @Test
    fun theAgreementLinkOpensThePurchaseAgreement() {
        Home.open()
        val vip = openVipBuy()
        vip.binding.tvBuyAgreement.performClick()
        val web = AppHost.next() as WebComActivity
        assertEquals("购买协议", web.intent.getStringExtra("title"))
        assertEquals("https://cdn.vendor.example/ftp/XXMZYS/mapcat/MemberPurchase.htm", web.intent.getStringExtra("url"))
    }

    @Test
    fun weChatPaySendsThePayRequestAndTakesWeChatsReply() {
        Home.open()
        val vip = openVipBuy()
        // With WeChat not installed, the request ends at a toast.
        vip.vm.requestBuy(isWX = true)
        waitForToast("未安装微信")

        shadowOf(AppHost.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        // Clears the outside intents, requests a WeChat payment and waits for the intent to
        // WeChat. It then checks each field of the order's payText against its wx_pay_ extra and
        // returns the order id.
        fun pay(): String {
            AppHost.outside.clear()
            vip.vm.requestBuy(isWX = true)
            // next() is called on each poll so that queued activity starts are processed.
            AppHost.waitFor { AppHost.next(); AppHost.outside.any { it.`package` == "com.tencent.mm" } }
            val request = AppHost.outside.single { it.`package` == "com.tencent.mm" }
            val order = orders().last()
            assertEquals(0, order.type)
            val payText = JSONObject(order.payText)
            mapOf("appId" to "app_id", "partnerId" to "partner_id", "prepayId" to "prepay_id", "nonceStr" to "nonce_str",
                "timeStamp" to "time_stamp", "packageValue" to "package_value", "sign" to "sign").forEach { (field, key) ->
                assertEquals(payText.getString(field), request.getStringExtra("wx_pay_$key"))
            }
            return order.id
        }
        // Opens the pay entry with a PayResp bundle carrying the given errCode; here -2 gives the
        // cancel toast and 0 the success toast.
        fun reply(errCode: Int) = AppHost.open(Intent(AppHost.app, WXPayEntryActivity::class.java)
            .putExtras(Bundle().also { PayResp().apply { this.errCode = errCode }.toBundle(it) }))

        pay()
        reply(-2)
        waitForToast("支付取消")
        assertFalse(loadingShows())

        // The order is marked paid on the server before the success reply; VIP is expected only
        // after the server has a paid order.
        store.markOrderPaid(pay())
        reply(0)
        // Moves the main looper three seconds ahead before the success toast is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitForToast("支付成功")
        assertTrue(LoginCache.isVip())
    }
}
