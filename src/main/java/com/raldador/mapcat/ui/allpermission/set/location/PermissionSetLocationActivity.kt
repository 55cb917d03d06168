/*
 * Guides the user to grant background location and leaves for the success screen once it is held.
 * The button starts the request through the dispatcher extension
 * requestLocationWithPermissionCheck. The system's answer comes back through
 * onRequestPermissionsResult, which forwards it to the dispatcher's two-argument handler. onResume
 * re-checks the permission every time the screen returns to the foreground, for example after a
 * system dialog or settings page. It moves on when the permission is granted, or at once below
 * Android 10.
 */
package com.raldador.mapcat.ui.allpermission.set.location

import android.content.Intent
import android.os.Build
import android.view.View
import com.elvishew.xlog.XLog
import com.raldador.mapcat.R
import com.raldador.mapcat.base.BaseVMActivity
import com.raldador.mapcat.base.MyApplication
import com.raldador.mapcat.databinding.ActivityPermissionSetLocationBinding
import com.raldador.mapcat.utils.DeviceUtil
import com.raldador.mapcat.utils.PermissionUtils
import com.raldador.mapcat.utils.ToastUtils

class PermissionSetLocationActivity : BaseVMActivity<ActivityPermissionSetLocationBinding, PermissionSetLocationVM>() {

    override fun initViews() {
        binding.layoutTitle.titleText.text = "定位权限"
        binding.layoutTitle.ivBack.setOnClickListener { finish() }
        binding.btn.setOnClickListener {
            // Below Android 10 a tap does nothing, since onResume has already left the screen on
            // those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                requestLocationWithPermissionCheck()
            }
        }
        // Huawei/Honor get their own panel. Other brands share the common panel with a brand
        // image, and unlisted brands keep the layout's default image.
        if (DeviceUtil.isHuaWei()||DeviceUtil.isHonor()){
            binding.llCommon.visibility = View.GONE
            binding.llHuawei.visibility = View.VISIBLE
        }else{
            binding.llCommon.visibility = View.VISIBLE
            binding.llHuawei.visibility = View.GONE
            if (DeviceUtil.isVivo() || DeviceUtil.isIqoo()) {
                binding.ivImg.setImageResource(R.drawable.img_per_location_vivo)
            } else if (DeviceUtil.isOppo() || DeviceUtil.isRealme()) {
                binding.ivImg.setImageResource(R.drawable.img_per_location_oppo)
            } else if (DeviceUtil.isXiaomi() || DeviceUtil.isRedmi()) {
                binding.ivImg.setImageResource(R.drawable.img_per_location_xiaomi)
            }


        }



    }

    override fun onResume() {
        super.onResume()
        val hasLocationPermission =
                PermissionUtils.hasPermission(MyApplication.appContext, "android.permission.ACCESS_BACKGROUND_LOCATION")
        XLog.d("ntlntl hasPermission=" + hasLocationPermission)
        // ACCESS_BACKGROUND_LOCATION only exists as a separate permission from Android 10 (Q). On
        // older versions the else branch leaves without checking it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && hasLocationPermission) {
            // 允许权限
            jumpOkPage()
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            jumpOkPage()
        }
    }


    /**
     * Finishing first takes this screen out of the back stack, so Back from the success page does
     * not return here.
     */
    private fun jumpOkPage() {
        finish()
        startActivity(Intent(this, PermissionSetLocationOKActivity::class.java))
    }

    /**
     * The dispatcher calls this when the permission is already held or was just granted; moving to
     * the success page happens in onResume.
     */
    fun requestLocation() {

    }

    /**
     * The dispatcher calls this only when the request was denied and the system will no longer
     * show a rationale.
     */
    fun onBackgroundLocationNeverAskAgain() {
        ToastUtils.show("请手动开启位置权限")
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the two-argument dispatcher extension, which matches its own request
        // code.
        onRequestPermissionsResult(requestCode, grantResults)
    }
}
