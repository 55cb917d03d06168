/*
 * Account security screen with two actions: signing out after confirming in a dialog, or opening
 * AccountCancelActivity in its cancel mode. Confirming the dialog clears the login cache and then
 * starts LoginActivity.
 */
package com.raldador.mapcat.ui.account

import com.raldador.mapcat.base.BaseVMActivity
import com.raldador.mapcat.databinding.ActivityAccountSafeBinding
import com.raldador.mapcat.ui.LoginActivity
import com.raldador.mapcat.ui.account.cancel.AccountCancelActivity
import com.raldador.mapcat.ui.dialog.CommonDialog
import com.raldador.mapcat.user.LoginCache
import java.lang.ref.WeakReference

class AccountSafeActivity : BaseVMActivity<ActivityAccountSafeBinding, AccountSafeVM>() {

    /**
     * Held weakly so this activity does not keep a dismissed dialog alive. Once the dialog is
     * collected, get() returns null and the next tap builds a new one.
     */
    private var mDialog: WeakReference<CommonDialog>? = null

    override fun initViews() {
        binding.layoutTitle.titleText.text = "账号安全"
        binding.layoutTitle.ivBack.setOnClickListener { finish() }

        binding.bgQuitLogin.setOnClickListener {
            showQuitDialog()

        }
        binding.bgCancelAccount.setOnClickListener {
            AccountCancelActivity.start(this, AccountCancelActivity.TYPE_CANCEL)
        }
    }

    private fun showQuitDialog() {
        // Repeated taps while the dialog is showing do not stack a second dialog.
        if (mDialog?.get()?.isShowing == true) {
            return
        }
        mDialog = WeakReference(CommonDialog(msg = "确定要退出登录吗？", onPositiveClick = {
            LoginCache.logout()
            LoginActivity.start(this, false)
        }))
        mDialog?.get()?.show(supportFragmentManager)
    }
}
