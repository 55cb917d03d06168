/*
 * Guides the user to lock the app in the background on their phone and records that they confirmed
 * it. initViews shows one brand-specific instruction panel: Vivo/iQOO, Xiaomi/Redmi or
 * Oppo/Realme. The button opens a two-button dialog. Its confirm handler stores
 * "permission_lock_background" = true in Configs and closes the screen.
 */
package com.raldador.mapcat.ui.allpermission.set.bglock

import android.view.View
import com.raldador.mapcat.base.BaseVMActivity
import com.raldador.mapcat.databinding.ActivityPermissionBgLockBinding
import com.raldador.mapcat.ui.dialog.CommonTwoBtnDialog
import com.raldador.mapcat.utils.Configs
import com.raldador.mapcat.utils.DeviceUtil
import java.lang.ref.WeakReference

class PermissionBgLockActivity : BaseVMActivity<ActivityPermissionBgLockBinding, PermissionBgLockVM>() {

    /**
     * Held weakly; showConfirmDialog checks it so repeated taps do not stack a second dialog while
     * one is showing.
     */
    private var mConfirmDialog : WeakReference<CommonTwoBtnDialog>? =null
    override fun initViews() {
        binding.layoutTitle.titleText.text = "锁后台"
        binding.layoutTitle.ivBack.setOnClickListener { finish() }
        binding.btn.setOnClickListener { showConfirmDialog() }

        if (DeviceUtil.isVivo() || DeviceUtil.isIqoo()){
            binding.llVivo.visibility = View.VISIBLE
        }else if (DeviceUtil.isXiaomi() || DeviceUtil.isRedmi()){
            binding.llXiaomi.visibility = View.VISIBLE
        }else if (DeviceUtil.isOppo() || DeviceUtil.isRealme()){
            binding.llOppo.visibility = View.VISIBLE
        }else{
            // Brands not listed above fall back to the Vivo instructions.
            binding.llVivo.visibility = View.VISIBLE
        }

    }

    fun showConfirmDialog() {
        // If the reference is empty or its dialog was closed, a fresh dialog is built below.
        if (mConfirmDialog?.get() != null && mConfirmDialog!!.get()!!.isShowing) return
        mConfirmDialog = WeakReference(CommonTwoBtnDialog())
        mConfirmDialog?.get()?.setOnClickListener { // 确定
            Configs.getInstance().encode("permission_lock_background", true)
            finish()
        }
        mConfirmDialog?.get()?.show(supportFragmentManager)
    }
}
