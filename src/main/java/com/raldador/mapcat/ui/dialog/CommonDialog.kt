package com.raldador.mapcat.ui.dialog

import android.view.LayoutInflater
import android.view.View
import com.raldador.mapcat.base.BaseDialogFragment
import com.raldador.mapcat.databinding.DialogCommonBinding

/**
 * One-button confirm dialog. onPositiveClick runs after the dialog is dismissed.
 */
class CommonDialog(
    private val msg: String,
    private val onPositiveClick: (() -> Unit)? = null,
) : BaseDialogFragment<DialogCommonBinding>() {

    override fun getInflate(): (LayoutInflater) -> DialogCommonBinding = DialogCommonBinding::inflate

    override fun init() {
        binding.tvTitle.text = msg
        binding.btn.text = "确定"
    }

    override fun setListeners() {
        binding.btn.setOnClickListener {
            dismiss()
            onPositiveClick?.invoke()
        }
        binding.ivClose.setOnClickListener { dismiss() }
    }

    override fun onClick(v: View) {
    }
}
