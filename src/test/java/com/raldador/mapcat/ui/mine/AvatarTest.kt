package com.raldador.mapcat.ui.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.DialogFragment
import com.raldador.mapcat.AppHost
import com.raldador.mapcat.ui.home
import com.raldador.mapcat.ui.views.AlbumDialog
import com.yalantis.ucrop.UCropActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AvatarTest {
    @Test
    fun cameraCropUpload() {
        home().binding.ivSetting.performClick()
        val mine = AppHost.next() as MineActivity
        mine.binding.ivMyHead.performClick()
        val info = AppHost.next() as MyInfoActivity
        info.binding.ivEditHeadImg.performClick()
        AppHost.idle()
        val dialog = info.supportFragmentManager.fragments.filterIsInstance<AlbumDialog>().single()
        dialog.binding.tvCamera.performClick()
        AppHost.idle()
        val req = shadowOf(info).lastRequestedPermission
        println("perm request ${req?.requestedPermissions?.toList()} ${req?.requestCode}")
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.CAMERA)
        info.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, intArrayOf(0))
        AppHost.idle()
        val camera = shadowOf(AppHost.app).nextStartedActivity
        println("camera $camera ${camera.extras}")
        val uri = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        val bmp = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        AppHost.app.contentResolver.openOutputStream(uri)!!.use { bmp.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null)
        AppHost.idle()
        val crop = AppHost.next()
        println("crop $crop")
        crop as UCropActivity
        val image = crop.findViewById<com.yalantis.ucrop.view.GestureCropImageView>(com.yalantis.ucrop.R.id.image_view_crop)
        AppHost.waitFor { image.drawable != null }
        val btn = crop.findViewById<android.view.View>(com.yalantis.ucrop.R.id.menu_crop)
        println("menu view $btn")
        if (btn != null) btn.performClick() else shadowOf(crop).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop)
        AppHost.waitFor { crop.isFinishing }
        println("result ${shadowOf(crop).resultCode} ${shadowOf(crop).resultIntent} ${shadowOf(crop).resultIntent?.extras}")
        shadowOf(info).receiveResult(crop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        AppHost.settle()
        AppHost.waitFor { AppHost.server.store.users().any { it.image != null } }
        AppHost.waitFor(5000) { false }
    }
}
