package com.raldador.mapcat.ui.dialog

import android.view.LayoutInflater
import android.view.View
import com.raldador.mapcat.base.BaseDialogFragment
import com.raldador.mapcat.databinding.DialogCommonTwoBtnBinding

/**
 * Asks whether the user finished a setting. btnOk runs the listener set by setOnClickListener,
 * btnDeny the one set by setOnDenyClickListener; both dismiss first.
 */
class CommonTwoBtnDialog : BaseDialogFragment<DialogCommonTwoBtnBinding>() {

    private var okListener: (() -> Unit)? = null
    private var denyListener: (() -> Unit)? = null

    fun setOnClickListener(l: () -> Unit) {
        okListener = l
    }

    fun setOnDenyClickListener(l: () -> Unit) {
        denyListener = l
    }

    override fun getInflate(): (LayoutInflater) -> DialogCommonTwoBtnBinding = DialogCommonTwoBtnBinding::inflate

    override fun init() {
        binding.tvTitle.text = "是否已完成设置？"
        binding.btnOk.text = "已完成"
        binding.btnDeny.text = "未完成"
    }

    override fun setListeners() {
        binding.btnOk.setOnClickListener {
            dismiss()
            okListener?.invoke()
        }
        binding.btnDeny.setOnClickListener {
            dismiss()
            denyListener?.invoke()
        }
        binding.ivClose.setOnClickListener { dismiss() }
    }

    override fun onClick(v: View) {
    }
}
