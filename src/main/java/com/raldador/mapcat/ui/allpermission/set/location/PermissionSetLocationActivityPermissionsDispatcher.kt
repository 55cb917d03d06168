/*
 * Runs the background-location request for PermissionSetLocationActivity using the
 * permissions.dispatcher helpers. The check function calls requestLocation directly if the
 * permission is already held; otherwise it asks the system with request code 6. The result handler
 * reacts only to that code. It calls requestLocation on grant, or
 * onBackgroundLocationNeverAskAgain on a denial without rationale.
 */
@file:JvmName("PermissionSetLocationActivityPermissionsDispatcher")

package com.raldador.mapcat.ui.allpermission.set.location

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private val PERMISSION_REQUESTLOCATION =
        arrayOf("android.permission.ACCESS_BACKGROUND_LOCATION")
/**
 * The request and the result handler must use the same code; results with any other code are
 * ignored by the when.
 */
private const val REQUEST_REQUESTLOCATION = 6

/**
 * Extension for [PermissionSetLocationActivity].
 */
fun PermissionSetLocationActivity.requestLocationWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_REQUESTLOCATION)) {
        requestLocation() // 原来的方法
    } else {
        ActivityCompat.requestPermissions(
                this, PERMISSION_REQUESTLOCATION,
                REQUEST_REQUESTLOCATION
        )
    }
}

/**
 * Extension for [PermissionSetLocationActivity].
 */
fun PermissionSetLocationActivity.onRequestPermissionsResult(
        requestCode: Int,
        grantResults: IntArray
) {
    when (requestCode) {
        REQUEST_REQUESTLOCATION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                requestLocation() // 对应的接着要执行的方法（申请权限之后要做的）
            } else {
                // A denial for which a rationale could still be shown ends here silently; only
                // "don't ask again" triggers the toast.
                if (!PermissionUtils
                                .shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTLOCATION)) {
                    onBackgroundLocationNeverAskAgain() // 用户勾选了不再询问 对应的方法
                }
            }
        }
    }
}
