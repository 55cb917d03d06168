/*
 * Lets the user turn push messages on or off. Each toggle of the switch is sent to the view model,
 * and any error it reports is shown as a toast.
 */
package com.raldador.mapcat.ui.push

import com.raldador.mapcat.base.BaseVMActivity
import com.raldador.mapcat.databinding.ActivityPushSetBinding
import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.ToastUtils

class PushSetActivity : BaseVMActivity<ActivityPushSetBinding, PushSetVM>() {

    override fun initViews() {
        binding.layoutTitle.titleText.text = "消息设置"
        binding.layoutTitle.ivBack.setOnClickListener { finish() }

        // The switch is set before its listener is attached, so showing the cached value does not
        // send a save request.
        binding.pushSwitch.isChecked = LoginCache.isPushOpen()
        binding.pushSwitch.setOnCheckedChangeListener { _, isChecked ->
            vm.requestSavePushSetting(isChecked)
        }
        vm.errorLD.observe(this) { ToastUtils.show(it.message) }
    }

}
