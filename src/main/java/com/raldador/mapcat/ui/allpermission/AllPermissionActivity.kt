/*
 * Shows the permission setup steps (location, auto start, deny sleep, background lock) with a
 * state text and a guide group for each. Guide groups are revealed in order: each step's guide is
 * made visible only when the earlier steps report true. onResume asks the view model to refresh,
 * and the LiveData observers then apply the values. Each observer reads the other LiveData values
 * at the moment it runs, so the result depends on which values the view model has already set.
 * Back presses are ignored, so the skip and all-open buttons are the only exits.
 */
package com.raldador.mapcat.ui.allpermission

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.View.OnClickListener

import com.raldador.mapcat.base.BaseVMActivity
import com.raldador.mapcat.biz.receiver.LocationReceiver
import com.raldador.mapcat.databinding.ActivityAllPermissionBinding
import com.raldador.mapcat.ui.allpermission.set.autostart.PermissionAutoStartActivity
import com.raldador.mapcat.ui.allpermission.set.bglock.PermissionBgLockActivity
import com.raldador.mapcat.ui.allpermission.set.location.PermissionSetLocationActivity
import com.raldador.mapcat.ui.allpermission.set.sleep.PermissionDenySleepActivity
import com.raldador.mapcat.utils.DeviceUtil
import com.raldador.mapcat.utils.PermissionUtils

class AllPermissionActivity : BaseVMActivity<ActivityAllPermissionBinding, AllPermissionVM>() {


    override fun initViews() {

        if (DeviceUtil.isOppo() || DeviceUtil.isRealme()) {
            binding.groupSleep.visibility = View.GONE
            binding.groupSleepBar.visibility = View.GONE
            // With the sleep step hidden, the lock step is renumbered so the visible steps stay
            // consecutive.
            binding.tvStepLock.text = "3"
        }

        // Both the sleep and lock steps are hidden here. The matching observers below skip these
        // devices, so the groups are never made visible again.
        if (DeviceUtil.isHuaWei() || DeviceUtil.isHonor()) {
            binding.groupSleep.visibility = View.GONE
            binding.groupSleepBar.visibility = View.GONE

            binding.groupLock.visibility = View.GONE
            binding.groupLockBar.visibility = View.GONE
        }

        initLiveData()
        initListener()

    }


    private fun initListener() {

        // Both buttons only finish, because onBackPressed is emptied below.
        binding.tvSkip.setOnClickListener {
            finish()
        }

        binding.btnAllOpen.setOnClickListener {
            finish()
        }

        // One listener is shared by the plain and highlighted location views, so both behave the
        // same.
        val onLocationClick = OnClickListener {
            val isCheck = PermissionUtils.hasPermissions(
                this, listOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
            // isCheck is the first missing permission, null when both are held. A missing one sends
            // the tap to the runtime permission request; with both held the background location
            // page opens.
            if (isCheck.isNullOrEmpty()) {
                startActivity(Intent(this, PermissionSetLocationActivity::class.java))
            } else {
                // On grant, the dispatcher only starts location through
                // onLocationPermissionResult. The background location page opens on the next tap,
                // once both permissions are held.
                onLocationPermissionResultWithPermissionCheck()
            }
        }

        binding.bgLocation.setOnClickListener(onLocationClick)
        binding.bgLocationHighlight.setOnClickListener(onLocationClick)

        binding.bgAutoStart.setOnClickListener {
            startActivity(Intent(this, PermissionAutoStartActivity::class.java))
        }
        binding.bgAutoStartHighlight.setOnClickListener {
            startActivity(Intent(this, PermissionAutoStartActivity::class.java))
        }

        binding.bgSleep.setOnClickListener {
            startActivity(Intent(this, PermissionDenySleepActivity::class.java))
        }
        binding.bgSleepHighlight.setOnClickListener {
            startActivity(Intent(this, PermissionDenySleepActivity::class.java))
        }

        binding.bgLock.setOnClickListener {
            startActivity(Intent(this, PermissionBgLockActivity::class.java))
        }
        binding.bgLockHighlight.setOnClickListener {
            startActivity(Intent(this, PermissionBgLockActivity::class.java))
        }

    }

    private fun initLiveData() {
        // Location gates every later step, so this observer alone both hides and shows its group.
        vm.locationIsOpenLD.observe(this) {
            if (it) {
                binding.groupLocation.visibility = View.GONE
                binding.tvLocationState.text = "已开启"
            } else {
                binding.groupLocation.visibility = View.VISIBLE
                binding.tvLocationState.text = "未开启"
            }
        }

        vm.autoStartIsOpenLD.observe(this) {
            // A null location value counts as not open, because it is compared with true.
            val isLocation = vm.locationIsOpenLD.value
            if (it) {
                binding.groupAutoStart.visibility = View.GONE
                binding.tvAutoStartState.text = "已开启"
            } else {
                // When location is not open, the group keeps whatever visibility it already had.
                if(isLocation == true){
                    binding.groupAutoStart.visibility = View.VISIBLE
                }
                binding.tvAutoStartState.text = "未开启"
            }
        }

        vm.denySleepIsOpenLD.observe(this) {

            // These are the same devices that initViews stripped of the sleep step, so their sleep
            // group stays gone.
            if (!DeviceUtil.isOppo() &&
                !DeviceUtil.isRealme() &&
                !DeviceUtil.isHuaWei() &&
                !DeviceUtil.isHonor()
            ) {

                val isLocation = vm.locationIsOpenLD.value
                val isAutoStart = vm.autoStartIsOpenLD.value

                if (it) {
                    binding.groupSleep.visibility = View.GONE
                    binding.tvSleepState.text = "已开启"
                } else {
                    if(isLocation == true && isAutoStart == true){
                        binding.groupSleep.visibility = View.VISIBLE
                    }
                    binding.tvSleepState.text = "未开启"
                }
            }
        }

        vm.lockBackIsOpenLD.observe(this) {

            // These devices never show the lock step. The other two device kinds have no sleep
            // step, so it is treated as done for them.
            if (!DeviceUtil.isHuaWei() && !DeviceUtil.isHonor()) {
                var isOppo = DeviceUtil.isOppo() || DeviceUtil.isRealme()
                val isLocation = vm.locationIsOpenLD.value
                val isAutoStart = vm.autoStartIsOpenLD.value
                val isDenySleep = isOppo || (vm.denySleepIsOpenLD.value == true) //欧泡是true,其它判断是否有关闭休眠

                if (it) {
                    binding.groupLock.visibility = View.GONE
                    binding.tvLockState.text = "已开启"
                } else {
                    // Example: location true, auto start true, deny sleep still null on a device
                    // that keeps the sleep step. isDenySleep is false, so the lock guide is not
                    // shown yet.
                    if(isLocation == true && isAutoStart == true && isDenySleep){
                        binding.groupLock.visibility = View.VISIBLE
                    }
                    binding.tvLockState.text = "未开启"
                }
            }
        }


        vm.allOpenLD.observe(this) {
            binding.btnAllOpen.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()

        // Refreshing on each resume re-reads the states after the user returns from a settings
        // page.
        vm.refreshViews()

    }

    /**
     * Reached only when both location permissions are held or were just granted. The location
     * client is built here when home could not start it for want of the permission.
     */
    fun onLocationPermissionResult() {
        LocationReceiver.startLocation(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // With two arguments, this call resolves to the dispatcher's extension rather than
        // recursing into this override.
        this.onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * The empty body without super keeps the back key from closing the screen.
     */
    override fun onBackPressed() {
    }
}
