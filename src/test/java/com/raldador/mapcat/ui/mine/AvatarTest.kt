/*
 * Takes the user from the mine page to my info and through changing the avatar. The path runs
 * through the album dialog, the system permission request (which the test answers itself), the
 * photo app's intent and a real crop screen. It ends with the upload, whose stored image is
 * checked in the stub server's store. Native graphics and a fixed screen size let the crop screen
 * load bitmaps and let the head view be drawn and its pixels read. One test covers a camera photo
 * with my info recreated meanwhile, the other an album photo whose upload meets an expired
 * session.
 */
package com.raldador.mapcat.ui.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import com.raldador.mapcat.AppHost
import com.raldador.mapcat.ui.Home.me
import com.raldador.mapcat.ui.Home.mine
import com.raldador.mapcat.ui.Home.store
import com.raldador.mapcat.ui.Home.waitForToast
import com.raldador.mapcat.ui.views.AlbumDialog
import com.raldador.mapcat.ui.views.PermissionDialog
import com.raldador.mapcat.user.LoginCache
import com.yalantis.ucrop.R
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.view.GestureCropImageView
import java.io.File
import java.util.Random
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** My info and the avatar change: photo (camera or album) → system permission → real uCrop screen → upload → head. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AvatarTest {
    @After
    fun closeScreens() = AppHost.closeAll()

    private val app get() = AppHost.app

    /** FileProvider keeps its roots in a static; each test's app is a new process with its own folders. */
    @Before
    fun newProcess() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    private fun myInfo(): MyInfoActivity {
        mine().binding.ivMyHead.performClick()
        return AppHost.next() as MyInfoActivity
    }

    /** Opens the album dialog and taps one of its choices. */
    private fun tapChoice(info: MyInfoActivity, tap: (AlbumDialog) -> View) {
        info.binding.ivEditHeadImg.performClick()
        AppHost.idle()
        tap(info.supportFragmentManager.fragments.filterIsInstance<AlbumDialog>().single()).performClick()
    }

    /** Taps a choice of the album dialog; the test plays the system's permission dialog (allow); returns the photo app's intent. */
    private fun choose(info: MyInfoActivity, permission: String, action: String, tap: (AlbumDialog) -> View): Intent {
        tapChoice(info, tap)
        // The click must have asked for exactly this one permission. The test then grants it and
        // feeds back code 0, which is PERMISSION_GRANTED.
        val request = shadowOf(info).lastRequestedPermission
        assertEquals(listOf(permission), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(permission)
        info.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        AppHost.next()
        // Gives the last intent AppHost recorded leaving the app with the wanted action. last()
        // throws if there is none.
        return AppHost.outside.last { it.action == action }
    }

    /** A noisy photo (it compresses badly) with a blue middle. */
    private fun photo(): Bitmap = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).apply {
        // The seed 1 gives the same noise on every run, and the OR with 0xFF000000 makes every
        // pixel opaque.
        val random = Random(1)
        setPixels(IntArray(width * height) { random.nextInt() or 0xFF000000.toInt() }, 0, width, 0, 0, width, height)
        // The blue block covers x 360 to 839 and y 270 to 629: the middle 480 by 360 of the 1200
        // by 900 photo, so a centred crop still shows blue.
        for (x in 360 until 840) for (y in 270 until 630) setPixel(x, y, Color.BLUE)
    }

    /**
     * Noise compresses badly, so JPEG at quality 95 gives a large file, which the size check in
     * the camera test relies on.
     */
    private fun write(uri: Uri) = app.contentResolver.openOutputStream(uri)!!.use { photo().compress(Bitmap.CompressFormat.JPEG, 95, it) }

    /** The user crops on the crop screen; its result goes back to my info. Returns the crop's output file. */
    private fun crop(info: MyInfoActivity): File {
        val crop = AppHost.next() as UCropActivity
        // Waits until the crop view has loaded the photo before pressing the crop button.
        AppHost.waitFor { crop.findViewById<GestureCropImageView>(R.id.image_view_crop).drawable != null }
        crop.findViewById<View>(R.id.menu_crop).performClick()
        AppHost.waitFor { crop.isFinishing }
        // Hands the crop screen's result to my info, as the system would when the crop screen
        // closes.
        shadowOf(info).receiveResult(crop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        AppHost.settle()
        return File(UCrop.getOutput(shadowOf(crop).resultIntent)!!.path!!)
    }

    /**
     * Draws the view into a bitmap of its own size and reads the pixel at its centre.
     */
    private fun middle(view: View): Int = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        .also { view.draw(Canvas(it)) }.getPixel(view.width / 2, view.height / 2)

    @Test
    fun cameraPhotoIsCroppedCompressedUploadedAndShown() {
        var info = myInfo()
        assertEquals(LoginCache.getId(), info.binding.tvId.text.toString())
        assertEquals("游客登录", info.binding.tvLoginType.text.toString())
        assertEquals("V1.0", info.binding.tvVersion.text.toString())

        val camera = choose(info, Manifest.permission.CAMERA, MediaStore.ACTION_IMAGE_CAPTURE) { it.binding.tvCamera }
        write(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)
        // the system recreated my info while the camera was in front
        info = AppHost.stack.last().recreate().get() as MyInfoActivity
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null)
        val cropped = crop(info)

        AppHost.waitFor { store.user(me)!!.image != null }
        val image = store.image(store.user(me)!!.image!!)!!
        // The crop is over 50,000 bytes while the stored image is at most 50,000, so the app
        // compressed it before upload. The next check ties the upload to the single .jpg in the
        // cache folder.
        assertTrue(cropped.length() > 50_000 && image.size <= 50_000)
        assertEquals(image.size.toLong(), File(app.cacheDir.listFiles()!!.single { it.name.endsWith(".jpg") }.path).length())
        // Blue above 200 and red below 60 at the head's centre mean the cropped blue middle is
        // shown.
        AppHost.waitFor { Color.blue(middle(info.binding.ivHead)) > 200 && Color.red(middle(info.binding.ivHead)) < 60 }
    }

    @Test
    fun albumPhotoIsCroppedAndARefusedUploadIsShown() {
        val info = myInfo()
        val gallery = choose(info, Manifest.permission.READ_MEDIA_IMAGES, Intent.ACTION_GET_CONTENT) { it.binding.tvAlbum }
        // Writes the photo through the app's own file provider into the cache folder and returns
        // it as the album's pick.
        val picked = FileProvider.getUriForFile(app, "com.raldador.mapcat.fileprovider", File(app.cacheDir, "picked.jpg"))
        write(picked)
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(picked))
        // Expiring the session before the crop makes the upload that follows it refused.
        store.expireSessions(me)
        crop(info)
        waitForToast("登录已过期，请重新登录")
        assertNull(store.user(me)!!.image)

        // the images permission is held now: no explanation shows
        tapChoice(info) { it.binding.tvAlbum }
        AppHost.idle()
        // No permission dialog may be present after the second album tap.
        assertEquals(emptyList<Any>(), info.supportFragmentManager.fragments.filterIsInstance<PermissionDialog>())
    }
}
