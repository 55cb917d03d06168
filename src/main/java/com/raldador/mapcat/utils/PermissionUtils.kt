/*
 * Checks runtime permissions with ContextCompat. Single checks return whether one permission is
 * granted, and batch checks return the first permission that is missing. The location check
 * combines both, covering foreground location and, from Android Q, background location.
 */
package com.raldador.mapcat.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.raldador.mapcat.base.MyApplication

object PermissionUtils {

    /**
     * 检查权限
     * @param permission 需要检查的权限
     */
    fun hasPermission(context: Context?, permission: String): Boolean {
        if (context == null) return false
        val result = ContextCompat.checkSelfPermission(context, permission)
        return result == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 批量检查权限
     * @param permissionList 需要检查的权限集合
     * @return 第一个未授予的权限，全部已授予时为 null
     */
    fun hasPermissions(context: Context?, permissionList: List<String>): String? {
        // Without a context the first entry counts as missing, which throws
        // IndexOutOfBoundsException for an empty list.
        if (context == null) return permissionList[0]
        permissionList.forEach {
            if (!hasPermission(context, it)) {
                return it
            }
        }
        return null
    }

    fun hasLocationAndBackground(): Boolean {
        //判断精准定位权限
        val list = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // A missing permission name always has non-zero length, so if either of the two is missing
        // the method returns false.
        if ((hasPermissions(MyApplication.getAppContext(), list)?.length ?: 0) > 0) {
            return false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return hasPermission(
                MyApplication.getAppContext(),
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        }
        // Below Android Q background location is not a separate permission, so the two foreground
        // grants suffice.
        return true
    }
}
