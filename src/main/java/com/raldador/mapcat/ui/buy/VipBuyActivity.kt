/*
 * Shows the membership purchase screen: a swipeable banner mirrored by a non-interactive indicator
 * banner, two horizontal price lists that share one adapter, user reviews, a payment option and a
 * purchase agreement link. initViews registers this activity with PayManager, builds the views,
 * wires the listeners and subscribes to the view model's LiveData before it requests the price
 * list, so results arrive in adapters that already exist. Prices, discount ticks and price
 * animations flow from the view model into the shared price adapter, and the adapter's selection
 * flows back into vm.selectPricePos for the buy request. Back presses are intercepted to offer a
 * discount dialog until VipBuyCountDown has a saved timestamp.
 */
package com.raldador.mapcat.ui.buy

import android.graphics.Paint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldador.mapcat.base.BaseVMActivity
import com.raldador.mapcat.databinding.ActivityVipBuyBinding
import com.raldador.mapcat.event.BizEventHelper
import com.raldador.mapcat.pay.PayManager
import com.raldador.mapcat.ui.WebComActivity
import com.raldador.mapcat.ui.buy.adapter.HorPriceItemDecoration
import com.raldador.mapcat.ui.buy.adapter.ItemSelectListener
import com.raldador.mapcat.ui.buy.adapter.MemberPriceHorAdapter
import com.raldador.mapcat.ui.buy.adapter.UserEvaluateAdapter
import com.raldador.mapcat.ui.buy.adapter.VipBannerAdapter
import com.raldador.mapcat.ui.match.MatchOtherIndicatorAdapter
import com.raldador.mapcat.utils.ToastUtils
import com.raldador.mapcat.utils.ViewUtils
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import java.lang.ref.WeakReference

class VipBuyActivity: BaseVMActivity<ActivityVipBuyBinding, VipBuyVM>() {

    /**
     * Held weakly so that this activity does not keep the dialog alive. Both back handling and
     * showConfirmDialog read it to tell whether the dialog is on screen.
     */
    private var mDiscountDialog: WeakReference<DiscountDialog>? = null
    private lateinit var mAdapter: VipBannerAdapter
    private lateinit var mIndicatorAdapter: MatchOtherIndicatorAdapter
    private lateinit var priceAdapter: MemberPriceHorAdapter
    private lateinit var evaAdapter: UserEvaluateAdapter

    override fun initViews() {
        BizEventHelper.onMemberView()

        // PayManager reaches this activity through a static field, which onDestroy clears again.
        PayManager.activity = this
        initView()
        initListener()
        initLiveData()

        vm.requestPriceList()
    }

    private fun initView() {
        //轮播banner
        binding.banner.apply {
            val adp = VipBannerAdapter(this@VipBuyActivity)
            adp.setDatas(listOf("1", "2", "3", "4"))
            mAdapter = adp

            addBannerLifecycleObserver(this@VipBuyActivity)
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Keeps the indicator banner in step with the main banner by setting it to one
                    // past the selected position.
                    binding.bannerIndicator.currentItem = position + 1
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })

            setUserInputEnabled(true)
            setAdapter(adp)
        }

        //指示器
        binding.bannerIndicator.apply {
            val adp = MatchOtherIndicatorAdapter(this@VipBuyActivity)
            adp.setDatas(listOf("1", "2", "3", "4"))
            mIndicatorAdapter = adp

            addBannerLifecycleObserver(this@VipBuyActivity)
            setIndicator(CircleIndicator(this@VipBuyActivity))
            setUserInputEnabled(false)
            setAdapter(adp)
        }

        //加载价格
        binding.recyclerPrice.apply {
            priceAdapter = MemberPriceHorAdapter(this@VipBuyActivity)
            // With no item animator, frequent rebinds such as countdown ticks redraw without
            // change animations.
            itemAnimator = null
            adapter = priceAdapter
            layoutManager = LinearLayoutManager(this@VipBuyActivity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(HorPriceItemDecoration())
        }

        // Reuses the adapter created for recyclerPrice, so this block must run after that one.
        // Both lists then show the same data and selection.
        binding.recyclerPrice1.apply {
            itemAnimator = null
            adapter = priceAdapter
            layoutManager = LinearLayoutManager(this@VipBuyActivity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(HorPriceItemDecoration())
        }

        //加载评价
        binding.recyclerEvaluate.apply {
            evaAdapter = UserEvaluateAdapter(this@VipBuyActivity)
            itemAnimator = null
            adapter = evaAdapter
            layoutManager = LinearLayoutManager(this@VipBuyActivity, RecyclerView.HORIZONTAL, false)
        }

        //下划线
        binding.tvBuyAgreement.paint.flags = Paint.UNDERLINE_TEXT_FLAG
    }

    override fun onBackPressed() {
        val temp = mDiscountDialog?.get()
        // While the discount dialog is visible, back does nothing.
        if (temp != null && temp.isShowing) {
            return
        }

        // Until a timestamp has been saved for the current user, back shows the discount offer
        // instead of closing the screen. The timestamp is saved only in the dialog's click
        // listener, so dismissing the dialog without clicking brings it back on the next back
        // press.
        if (!VipBuyCountDown.isCachedBefore()) {
            showConfirmDialog()
        } else {
            super.onBackPressed()
        }
    }

    private fun showConfirmDialog() {
        var temp = mDiscountDialog?.get()
        if (temp != null && temp.isShowing) {
            return
        }

        temp = DiscountDialog()
        // Saving the timestamp here makes later back presses close the screen normally.
        temp.onClickListener = {
            VipBuyCountDown.saveCache()
            vm.requestDiscount()
            BizEventHelper.onCouponClick()
        }

        mDiscountDialog = WeakReference(temp)
        mDiscountDialog?.get()?.show(supportFragmentManager)
    }

    /**
     * Reads priceAdapter, so it depends on initView having run first.
     */
    private fun initListener() = binding.apply {
        layoutTitle.ivBack.setOnClickListener{ onBackPressed() }

        priceAdapter.setSelListener(object : ItemSelectListener {
            override fun onSel(pos: Int) {
                vm.selectPricePos = pos
            }
        })

        // The option starts selected, and its clicks only set it to true. The buy button passes
        // this flag to requestBuy.
        ivZfb.isSelected = true
        ViewUtils.expandTouchView(ivZfb, 15)
        tvZfb.setOnClickListener { ivZfb.isSelected = true }
        ivZfb.setOnClickListener { ivZfb.isSelected = true }

        btnBuy.setOnClickListener {
            BizEventHelper.onMemberClick()
            vm.requestBuy(false, ivZfb.isSelected)
        }

        tvBuyAgreement.setOnClickListener {
            WebComActivity.start(this@VipBuyActivity, "购买协议", "https://cdn.vendor.example/ftp/XXMZYS/mapcat/MemberPurchase.htm")
        }
    }

    private fun initLiveData() {
        vm.discountTimerLD.observe(this) {
            priceAdapter.setTimeTick(it)
        }

        vm.discountAnimLD.observe(this) {
            if (!it.isNullOrEmpty()) {
                priceAdapter.startPriceAnim()
            }
        }

        vm.priceLD.observe(this) {
            // Only the first list of the price response goes to the adapter. A null response
            // passes null on.
            priceAdapter.setDataList(it?.getListByIndex(0))
        }

        vm.errorLD.observe(this) {
            ToastUtils.show(it.message)
            // An error also closes any loading dialog that the failed request left open.
            dismissLoadingDlg()
        }

        vm.loadingLD.observe(this) {
            if (it) {
                showLoadingDlg()
            } else {
                dismissLoadingDlg()
            }
        }

        vm.payOkLD.observe(this) {
            if (!it.isNullOrEmpty()) {
                // Reports whether the discount dialog is showing at the moment payment succeeds.
                BizEventHelper.onMemberDone(DiscountDialog.isShow)
                ToastUtils.show("支付成功")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PayManager.activity = null
    }
}
