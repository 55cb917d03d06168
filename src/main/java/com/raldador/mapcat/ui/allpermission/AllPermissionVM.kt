/*
 * Tracks whether the location, auto-start, no-sleep and lock-background settings are on, and
 * whether the set this device needs is complete. refreshViews runs four checks. Each check posts
 * its own result to a LiveData and returns it, and the combined result goes to allOpenLD. Location
 * comes from PermissionUtils; the other three are stored flags in Configs.
 */
package com.raldador.mapcat.ui.allpermission

import android.Manifest
import androidx.lifecycle.MutableLiveData
import com.raldador.mapcat.base.BaseViewModel
import com.raldador.mapcat.utils.Configs
import com.raldador.mapcat.utils.DeviceUtil
import com.raldador.mapcat.utils.PermissionUtils

class AllPermissionVM : BaseViewModel() {

    val locPermissionList = listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Each LiveData starts at false, so observers see "off" until refreshViews posts real values.
     */
    val locationIsOpenLD: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val autoStartIsOpenLD: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val denySleepIsOpenLD: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val lockBackIsOpenLD: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /**
     * True only when every setting required for the current device vendor is on.
     */
    val allOpenLD: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * All four checks run before the vendor branch, so each per-item LiveData is updated even when
     * that item does not count. Example: on a Huawei device with location and auto-start on but
     * no-sleep off, allOpenLD gets true. postValue delivers on the main thread later, so observers
     * may see the values after this returns.
     */
    fun refreshViews() {
        val locationIsOpen = checkLocationPermission()
        val autorStartIsOpen = checkAutoStartPermission()
        val disableSleepIsOpen = checkDisableSleepPermission()
        val backLockStopIsOpen = checkLockBackgroundPermission()

        // Oppo and Realme ignore the no-sleep flag.
        if (DeviceUtil.isOppo() || DeviceUtil.isRealme()) {
            if (locationIsOpen && autorStartIsOpen && backLockStopIsOpen) {
                allOpenLD.postValue(true)
            } else {
                allOpenLD.postValue(false)
            }
        } else if (DeviceUtil.isHuaWei() || DeviceUtil.isHonor()) {
            // Huawei and Honor need only location and auto-start.
            if (locationIsOpen && autorStartIsOpen) {
                allOpenLD.postValue(true)
            } else {
                allOpenLD.postValue(false)
            }
        } else {
            // Any other vendor needs all four.
            if (locationIsOpen && autorStartIsOpen && disableSleepIsOpen && backLockStopIsOpen) {
                allOpenLD.postValue(true)
            } else {
                allOpenLD.postValue(false)
            }
        }
    }

    private fun checkLocationPermission(): Boolean {
        val isOpen = PermissionUtils.hasLocationAndBackground()
        locationIsOpenLD.postValue(isOpen)
        return isOpen
    }

    private fun checkAutoStartPermission(): Boolean {
        // Defaults to false. PermissionAutoStartActivity sets it to true when the user confirms.
        val isOpen = Configs.getInstance().decodeBool("permission_auto_start", false)
        autoStartIsOpenLD.postValue(isOpen)
        return isOpen
    }

    private fun checkDisableSleepPermission(): Boolean {
        val isOpen = Configs.getInstance().decodeBool("permission_disable_sleep", false)
        denySleepIsOpenLD.postValue(isOpen)
        return isOpen
    }

    private fun checkLockBackgroundPermission(): Boolean {
        val isOpen = Configs.getInstance().decodeBool("permission_lock_background", false)
        lockBackIsOpenLD.postValue(isOpen)
        return isOpen
    }
}
