/*
 * Gates two MainActivity handlers behind runtime permissions: coarse and fine location, and phone
 * state. Each WithPermissionCheck function calls its handler at once when every listed permission
 * is already held; otherwise it asks the system using its own request code.
 * onRequestPermissionsResult maps that code back and calls the matching handler only if all
 * results are granted.
 */
@file:JvmName("MainActivityPermissionsDispatcher")

package com.raldador.mapcat.ui

import android.Manifest

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

/**
 * Request codes 1 and 0 must stay distinct, because onRequestPermissionsResult routes results by
 * these codes alone.
 */
private const val REQUEST_ONLOCATIONPERMISSIONRESULT = 1

private val PERMISSION_ONLOCATIONPERMISSIONRESULT =
    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

fun MainActivity.onLocationPermissionResultWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_ONLOCATIONPERMISSIONRESULT)) {
        onLocationPermissionResult()
    } else {
        ActivityCompat.requestPermissions(
            this, PERMISSION_ONLOCATIONPERMISSIONRESULT,
            REQUEST_ONLOCATIONPERMISSIONRESULT
        )
    }
}
private const val REQUEST_ONCALLPERMISSIONRESULT = 0
private val PERMISSION_ONCALLPERMISSIONRESULT = arrayOf(Manifest.permission.READ_PHONE_STATE)

fun MainActivity.onCallPermissionResultWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_ONCALLPERMISSIONRESULT)) {
        onCallPermissionResult()
    } else {
        ActivityCompat.requestPermissions(
            this,
            PERMISSION_ONCALLPERMISSIONRESULT, REQUEST_ONCALLPERMISSIONRESULT
        )
    }
}

/**
 * Needs the activity's grant results for a handler to run after a prompt. Denied results and
 * unknown request codes end with no handler call.
 */
fun MainActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_ONCALLPERMISSIONRESULT -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                onCallPermissionResult()
            }
        }
        REQUEST_ONLOCATIONPERMISSIONRESULT -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                onLocationPermissionResult()
            }
        }
    }
}
