/*
 * Dialog that reports a coupon view through BizEventHelper when initialised and sets the shared
 * isShow flag. Tapping btnUse dismisses it, then runs onClickListener if one is set.
 */
package com.raldador.mapcat.ui.buy

import android.view.LayoutInflater
import android.view.View
import com.raldador.mapcat.base.BaseDialogFragment
import com.raldador.mapcat.databinding.DialogBuyVipDiscountBinding
import com.raldador.mapcat.event.BizEventHelper

class DiscountDialog : BaseDialogFragment<DialogBuyVipDiscountBinding>() {
    var title: String? = null

    var onClickListener: (() -> Unit)? = null

    override fun init() {
        initViews()
    }

    private fun initViews() {
        isShow = true
        BizEventHelper.onCouponView()
        binding.btnUse.setOnClickListener {
            this.dismiss()
            onClickListener?.invoke()
        }
    }

    override fun getInflate(): (LayoutInflater) -> DialogBuyVipDiscountBinding = DialogBuyVipDiscountBinding::inflate

    override fun onClick(v: View?) {
    }

    override fun setListeners() {
    }

    companion object {
        /**
         * Lives on the companion, so it is shared by all instances; initViews sets it true and
         * nothing here clears it.
         */
        var isShow = false
    }
}
