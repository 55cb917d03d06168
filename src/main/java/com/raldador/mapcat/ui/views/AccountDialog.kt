/*
 * Collects an account and password and hands both to the constructor callback. The button checks
 * the account first, then the password, and shows a toast for the first empty one. Only when both
 * are non-empty does the dialog close and pass the two strings on.
 */
package com.raldador.mapcat.ui.views

import android.view.LayoutInflater
import android.view.View

import com.raldador.mapcat.base.BaseDialogFragment
import com.raldador.mapcat.databinding.DialogAccountBinding
import com.raldador.mapcat.utils.ToastUtils

class AccountDialog(private val clickListener: (account: String, password: String) -> Unit) :
    BaseDialogFragment<DialogAccountBinding>() {
    override fun getInflate(): (LayoutInflater) -> DialogAccountBinding = DialogAccountBinding::inflate

    override fun init() {
        binding.btn.setOnClickListener {
            val account = binding.etAccount.text.toString()
            val password = binding.etPassword.text.toString()
            when {
                account.isEmpty() -> {
                    ToastUtils.show("账号不能为空")
                    return@setOnClickListener
                }
                password.isEmpty() -> {
                    ToastUtils.show("密码不能为空")
                    return@setOnClickListener
                }
            }
            // The dialog is dismissed before the callback runs, so the listener always sees it
            // already closing.
            dismiss()
            clickListener.invoke(account, password)
        }
    }

    override fun onClick(v: View) {

    }

    override fun setListeners() {
    }


}
