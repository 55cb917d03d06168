/*
 * Gates three MyInfoActivity actions behind runtime permissions: opening the album, opening the
 * album with the media-images permission, and opening the system camera. Each WithPermissionCheck
 * function runs its action at once when the permission is already held. Otherwise it asks the
 * system using its own request code. The activity must pass its permission result to
 * onRequestPermissionsResult, which matches that code and runs the action only if the grants check
 * out.
 */
@file:JvmName("MyInfoActivityPermissionsDispatcher")

package com.raldador.mapcat.ui.mine

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Request codes 3, 4 and 5 must stay distinct, because onRequestPermissionsResult uses the code
 * alone to pick which action to resume.
 */
private const val REQUEST_OPENALBUM = 3

private val PERMISSION_OPENALBUM = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

fun MyInfoActivity.openAlbumWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_OPENALBUM)) {
        openAlbum()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_OPENALBUM, REQUEST_OPENALBUM)
    }
}

private const val REQUEST_OPENALBUMAPI33 = 4

private val PERMISSION_OPENALBUMAPI33 = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)

fun MyInfoActivity.openAlbumApi33WithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_OPENALBUMAPI33)) {
        openAlbumApi33()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_OPENALBUMAPI33, REQUEST_OPENALBUMAPI33)
    }
}

private const val REQUEST_OPENSYSCAMERA = 5

private val PERMISSION_OPENSYSCAMERA = arrayOf(Manifest.permission.CAMERA)

fun MyInfoActivity.openSysCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_OPENSYSCAMERA)) {
        openSysCamera()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_OPENSYSCAMERA, REQUEST_OPENSYSCAMERA)
    }
}

/**
 * A denied grant or an unknown request code falls through and does nothing, so the action is
 * simply not run.
 */
fun MyInfoActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_OPENALBUM -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openAlbum()
            }
        }
        REQUEST_OPENALBUMAPI33 -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openAlbumApi33()
            }
        }
        REQUEST_OPENSYSCAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openSysCamera()
            }
        }
    }
}
