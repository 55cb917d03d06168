/*
 * Guides the user through turning off battery optimization. While the button shows its first
 * label, it opens the system battery-optimization settings. Once onResume swaps the label, a tap
 * opens a two-button dialog instead. Confirming stores true under "permission_disable_sleep" and
 * finishes; denying restores the first label.
 */
package com.raldador.mapcat.ui.allpermission.set.sleep

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.raldador.mapcat.base.BaseVMActivity
import com.raldador.mapcat.databinding.ActivityPermissionDenySleepBinding
import com.raldador.mapcat.ui.dialog.CommonTwoBtnDialog
import com.raldador.mapcat.utils.Configs
import com.raldador.mapcat.utils.DeviceUtil
import java.lang.ref.WeakReference

class PermissionDenySleepActivity : BaseVMActivity<ActivityPermissionDenySleepBinding, PermissionDenySleepVM>() {

    private var mConfirmDialog: WeakReference<CommonTwoBtnDialog>? = null

    override fun initViews() {
        binding.layoutTitle.titleText.text = "防休眠"
        binding.layoutTitle.ivBack.setOnClickListener { this.finish() }
        binding.btn.setOnClickListener {
            if (binding.btn.text == "去开启") {
                startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
            } else {
                showConfirmDialog()
            }
        }

        // Only the isXiaomi/isRedmi branch shows llXiaomi; every other device, including
        // isVivo/isIqoo, gets llVivo.
        if (DeviceUtil.isVivo() || DeviceUtil.isIqoo()) {
            binding.llVivo.visibility = View.VISIBLE
        } else if (DeviceUtil.isXiaomi() || DeviceUtil.isRedmi()) {
            binding.llXiaomi.visibility = View.VISIBLE
        } else {
            binding.llVivo.visibility = View.VISIBLE
        }
    }

    fun showConfirmDialog() {
        // Returns early while a previous dialog is still referenced and showing, so repeated taps
        // don't stack dialogs.
        if (mConfirmDialog != null && mConfirmDialog!!.get() != null && mConfirmDialog!!.get()!!.isShowing) {
            return
        }
        var dialog = CommonTwoBtnDialog().apply {
            this.setOnDenyClickListener {
                this@PermissionDenySleepActivity.binding.btn.text = "去开启"
            }
            this.setOnClickListener {
                //完成
                Configs.getInstance().encode("permission_disable_sleep", true)

                finish()
            }
        }
        mConfirmDialog = WeakReference(dialog)
        mConfirmDialog?.get()?.show(supportFragmentManager)
    }

    private var isFirstOpen = true
    override fun onResume() {
        super.onResume()
        // The first onResume follows creation, so the button starts with the settings label; every
        // later resume, such as coming back from settings, shows the confirm label.
        binding.btn.text = if (isFirstOpen) "去开启" else "完成设置"
        isFirstOpen = false
    }
}
