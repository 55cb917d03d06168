/*
 * Guides the user to the system auto-start setting and records when they say it is on. The
 * button's first tap opens a settings page. On return, onResume relabels the button, so the next
 * tap shows a confirm dialog. Confirming stores the flag that AllPermissionVM reads and closes the
 * screen; denying restores the first label.
 */
package com.raldador.mapcat.ui.allpermission.set.autostart

import android.view.View
import com.raldador.mapcat.base.BaseVMActivity
import com.raldador.mapcat.databinding.ActivityPermissionAutoStartBinding
import com.raldador.mapcat.ui.dialog.CommonTwoBtnDialog
import com.raldador.mapcat.utils.Configs
import com.raldador.mapcat.utils.DeviceUtil
import com.raldador.mapcat.utils.OSUtils
import java.lang.ref.WeakReference

class PermissionAutoStartActivity : BaseVMActivity<ActivityPermissionAutoStartBinding, PermissionAutoStartVM>() {

    /**
     * Used only to tell whether a confirm dialog is already showing; the weak reference does not
     * keep the dialog reachable.
     */
    private var mConfirmDialog: WeakReference<CommonTwoBtnDialog>? = null

    /**
     * Stays true only until the first onResume.
     */
    private var isFirstOpen = true

    override fun initViews() {
        binding.layoutTitle.titleText.text = "自启动"
        binding.layoutTitle.ivBack.setOnClickListener { finish() }
        binding.btn.setOnClickListener {
            // The action is chosen by comparing the label text, so this string must match the ones
            // set in onResume and the deny listener exactly.
            if (binding.btn.text == "去开启") {
                // Huawei and Honor open the general system settings page instead of the auto-start
                // page.
                if (DeviceUtil.isHuaWei() || DeviceUtil.isHonor()) {
                    OSUtils.startSystemSettingPage(this)
                } else {
                    OSUtils.startAutoStartPage(this)
                }
            } else {
                showConfirmDialog()
            }
        }

        when {
            // Shows one vendor's instruction block; unknown vendors fall back to the Vivo block.
            DeviceUtil.isVivo() || DeviceUtil.isIqoo() -> {
                binding.llVivo.visibility = View.VISIBLE
            }

            DeviceUtil.isOppo() || DeviceUtil.isRealme() -> {
                binding.llOppo.visibility = View.VISIBLE
            }

            DeviceUtil.isXiaomi() || DeviceUtil.isRedmi() -> {
                binding.llXiaomi.visibility = View.VISIBLE
            }

            DeviceUtil.isHuaWei() || DeviceUtil.isHonor() -> {
                binding.llHuawei.visibility = View.VISIBLE
            }

            else -> {
                binding.llVivo.visibility = View.VISIBLE
            }
        }
    }

    fun showConfirmDialog() {
        // Ignores repeat taps while a dialog is already visible.
        if (mConfirmDialog?.get()?.isShowing == true) {
            return
        }
        val dialog = CommonTwoBtnDialog()
        dialog.setOnDenyClickListener {
            // Restores the first label so the next tap opens settings again.
            binding.btn.text = "去开启"
        }
        dialog.setOnClickListener {
            // Writes the flag before finishing, so AllPermissionVM sees it on its next refresh.
            Configs.getInstance().encode("permission_auto_start", true)
            finish()
        }
        mConfirmDialog = WeakReference(dialog)
        mConfirmDialog?.get()?.show(supportFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs on first display, so the first call sets the first label; every later
        // resume, such as returning from settings, sets the confirm label.
        binding.btn.text = if (isFirstOpen) {
            "去开启"
        } else {
            "完成设置"
        }
        isFirstOpen = false
    }
}
