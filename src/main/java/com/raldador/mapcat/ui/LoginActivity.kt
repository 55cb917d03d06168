package com.raldador.mapcat.ui

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.raldador.mapcat.R
import com.raldador.mapcat.base.BaseVMActivity
import com.raldador.mapcat.databinding.ActivityLoginBinding
import com.raldador.mapcat.ui.views.AccountDialog
import com.raldador.mapcat.ui.views.MyClickSpan
import com.raldador.mapcat.utils.ToastUtils

/**
 * 登录页面：微信、QQ、账号密码登录，以及暂不登录。
 * The manifest declares it singleTop, so the WeChat reply reaches BaseActivity.onNewIntent.
 */
class LoginActivity : BaseVMActivity<ActivityLoginBinding, LoginVM>() {

    companion object {
        /**
         * @param flag every caller passes false; its meaning is not stated and nothing depends on it.
         * @param isShowNoLogin whether "暂不登录" is offered.
         */
        fun start(context: Context, flag: Boolean, isShowNoLogin: Boolean = true) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("isShowNoLogin", isShowNoLogin)
            context.startActivity(intent)
        }
    }

    private var isShowNoLogin = true

    override fun initIntent() {
        super.initIntent()
        intent?.let {
            isShowNoLogin = it.getBooleanExtra("isShowNoLogin", true)
        }
    }

    override fun initViews() {
        binding.btnWx.setOnClickListener { wxLogin() }
        binding.btnQq.setOnClickListener { qqLogin() }
        binding.tvAccountLogin.setOnClickListener {
            AccountDialog { account, password ->
                vm.reqAccountLogin(account, password)
            }.show(supportFragmentManager)
        }

        binding.tvNoLogin.visibility = if (isShowNoLogin) View.VISIBLE else View.GONE
        binding.tvNoLogin.setOnClickListener { finish() }

        initPrivacyText()
        initLiveData()
    }

    override fun onWXLogin(code: String) {
        super.onWXLogin(code)
        // 1: 微信登录
        vm.reqLogin(1)
    }

    override fun onQQLogin(token: String, openId: String) {
        super.onQQLogin(token, openId)
        // 2: QQ 登录
        vm.reqLogin(2)
    }

    private fun initPrivacyText() {
        val builder = SpannableStringBuilder("登录即表示同意")
        builder.append(
            "《用户协议》",
            object : MyClickSpan(ContextCompat.getColor(this, R.color.blue_3fd), true) {
                override fun onClick(widget: View) {
                    super.onClick(widget)
                    WebComActivity.start(this@LoginActivity, "用户协议", "https://cdn.vendor.example/docs/userPrivacy.htm")
                }
            },
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        builder.append("和")
        builder.append(
            "《隐私协议》",
            object : MyClickSpan(ContextCompat.getColor(this, R.color.blue_3fd), true) {
                override fun onClick(widget: View) {
                    super.onClick(widget)
                    WebComActivity.start(this@LoginActivity, "隐私协议", "https://cdn.vendor.example/docs/PrivacyAgreement.html")
                }
            },
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        // Without LinkMovementMethod the clickable spans never receive taps.
        binding.privacyText.movementMethod = LinkMovementMethod.getInstance()
        binding.privacyText.text = builder
    }

    private fun initLiveData() {
        // LoginVM has already saved the login when loginLD is posted.
        vm.loginLD.observe(this) {
            finish()
        }

        vm.errorLD.observe(this) {
            ToastUtils.show(it.message)
        }

        vm.loadingLD.observe(this) {
            if (it) {
                showLoadingDlg()
            } else {
                dismissLoadingDlg()
            }
        }
    }
}
