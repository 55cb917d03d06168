/*
 * Shows the About Us screen with underlined links that open the privacy and user agreements in
 * WebComActivity. It also observes errors from its view model and turns them into toasts.
 */
package com.raldador.mapcat.ui.about

import android.graphics.Paint
import com.raldador.mapcat.base.BaseVMActivity
import com.raldador.mapcat.databinding.ActivityAboutUsBinding
import com.raldador.mapcat.ui.LoginHelper
import com.raldador.mapcat.ui.WebComActivity
import com.raldador.mapcat.utils.ToastUtils

/**
 * 关于我们页面
 */
class AboutUsActivity : BaseVMActivity<ActivityAboutUsBinding, AboutUsVM>() {
    override fun initViews() {
        binding.layoutTitle.titleText.text = "关于我们"
        binding.layoutTitle.ivBack.setOnClickListener { finish() }
        binding.tvPrivacy.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvUser.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvPrivacy.setOnClickListener {
            WebComActivity.start(this, "隐私协议", "https://cdn.company.example/ftp/XXMZYS/mapcat/PrivacyAgreement.html")
        }
        binding.tvUser.setOnClickListener {
            WebComActivity.start(this, "用户协议", "https://cdn.company.example/ftp/XXMZYS/mapcat/userPrivacy.htm")
        }
        initLiveData()
    }

    private fun initLiveData() {
        vm.errorLD.observe(this) {
            // A true result from the special check means that error is handled elsewhere, so no
            // toast is shown for it.
            if (LoginHelper.specialErrorCheck(it.code, it.message)) {
                return@observe
            }
            ToastUtils.show(it.message)
        }
    }
}
