/*
 * Shows a confirm page that either cancels the account or removes the current match, chosen by an
 * Int extra passed to start. initIntent copies the extra into the view model. initViews fills the
 * texts for that type. Submit opens a confirm dialog whose positive click runs the view model's
 * request. A success message is toasted and closes the page, while an error is only toasted.
 */
package com.raldador.mapcat.ui.account.cancel

import android.content.Context
import android.content.Intent
import com.raldador.mapcat.R
import com.raldador.mapcat.base.BaseVMActivity
import com.raldador.mapcat.databinding.ActivityAccountCancelBinding
import com.raldador.mapcat.ui.dialog.CommonDialog
import com.raldador.mapcat.utils.ToastUtils
import java.lang.ref.WeakReference

class AccountCancelActivity : BaseVMActivity<ActivityAccountCancelBinding, AccountCancelVM>() {
    companion object {
        const val TYPE_CANCEL: Int = 1     // 1：注销账号
        const val TYPE_UN_MATCH: Int = 2   //2：解除匹配

        fun start(context: Context?, type: Int) {
            // A null context makes start return without opening anything.
            context ?: return
            val intent = Intent(context, AccountCancelActivity::class.java)
            intent.putExtra("pageType", type)
            context.startActivity(intent)
        }
    }

    /**
     * Held weakly so a dismissed dialog is not kept alive; it only serves to check whether one is
     * already showing.
     */
    private var mDialog: WeakReference<CommonDialog>? = null

    override fun initIntent() {
        super.initIntent()
        intent?.let {
            // A missing extra falls back to TYPE_CANCEL, replacing the view model's own
            // TYPE_UN_MATCH default.
            vm.pageType = it.getIntExtra("pageType", TYPE_CANCEL)
        }
    }

    private fun showDialog() {
        /**
         * 已经弹窗提示先不处理
         */
        if (mDialog?.get()?.isShowing == true) {
            return
        }
        var text = ""
        if (vm.pageType ==TYPE_CANCEL) {
            text = "确定要注销账号吗？"
        } else if (vm.pageType == TYPE_UN_MATCH) {
            text = "确定要解除匹配吗？"
        }
        mDialog = WeakReference(CommonDialog(text, onPositiveClick = {
            vm.doRequestByType()
        }))
        mDialog?.get()?.show(supportFragmentManager)
    }

    override fun initViews() {
        // Reads vm.pageType, so the type must already be copied from the intent; an unknown type
        // leaves the layout's default texts.
        when (vm.pageType) {
            TYPE_CANCEL -> {
                binding.layoutTitle.titleText.text = "注销账号"
                binding.tvTitle.text= getText(R.string.account_cancel_tip)
                binding.tvMsg.text= getText(R.string.account_cancel_msg)
                binding.btnSubmit.text= getText(R.string.confirm_cancel)
            }
            TYPE_UN_MATCH -> {
                binding.layoutTitle.titleText.text =  "解除匹配"
                binding.tvTitle.text= getText(R.string.account_un_match_tip)
                binding.tvMsg.text= getText(R.string.account_un_match_msg)
                binding.btnSubmit.text= getText(R.string.confirm_un_match)
            }
        }

        binding.layoutTitle.ivBack.setOnClickListener {
            finish()
        }
        binding.btnSubmit.setOnClickListener {
            showDialog()
        }

        vm.errorLD.observe(this) {
            ToastUtils.show(it.message)
        }

        vm.successLD.observe(this) {
            // successLD starts as null and LiveData delivers its current value to a new observer,
            // so this check skips that first delivery.
            if (it != null) {
                ToastUtils.show(it)
                finish()
            }
        }
    }
}
