package com.raldador.mapcat.ui.feedback

import com.raldador.mapcat.base.BaseVMActivity
import com.raldador.mapcat.databinding.ActivityFeedbackBinding
import com.raldador.mapcat.utils.ToastUtils

/**
 * 意见反馈页面
 */
class FeedbackActivity : BaseVMActivity<ActivityFeedbackBinding, FeedbackVM>() {

    override fun initViews() {
        binding.layoutTitle.titleText.text = "意见反馈"
        binding.layoutTitle.ivBack.setOnClickListener { finish() }

        binding.submitText.setOnClickListener {
            val content = binding.contentEdit.text.toString().trim()
            // Empty feedback is refused before any request.
            if (content.isEmpty()) {
                ToastUtils.show("请输入反馈内容")
                return@setOnClickListener
            }
            vm.submitFeedback(content, binding.phoneEdit.text.toString().trim())
        }
        initLiveData()
    }

    private fun initLiveData() {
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

        vm.successLD.observe(this) {
            // successLD starts as null; only a real success shows the toast and closes the page.
            if (it != null) {
                ToastUtils.show(it)
                finish()
            }
        }
    }
}
