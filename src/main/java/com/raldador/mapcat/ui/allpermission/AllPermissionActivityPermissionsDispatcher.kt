/*
 * Runs onLocationPermissionResult only once both location permissions are held. It runs at once if
 * they are already granted. Otherwise it asks for them under request code 0 and runs from the
 * result callback when every grant succeeds.
 */
package com.raldador.mapcat.ui.allpermission

import android.Manifest

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

private const val REQUEST_ONLOCATIONPERMISSIONRESULT = 0

private val PERMISSION_ONLOCATIONPERMISSIONRESULT = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

fun AllPermissionActivity.onLocationPermissionResultWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_ONLOCATIONPERMISSIONRESULT)) {
        onLocationPermissionResult()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_ONLOCATIONPERMISSIONRESULT, REQUEST_ONLOCATIONPERMISSIONRESULT)
    }
}

fun AllPermissionActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_ONLOCATIONPERMISSIONRESULT -> {
            // A denial, or any other request code, does nothing.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                onLocationPermissionResult()
            }
        }
        else -> {
        }
    }
}
