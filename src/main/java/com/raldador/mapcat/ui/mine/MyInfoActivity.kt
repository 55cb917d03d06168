/*
 * Shows the account details page and lets the user replace their avatar. Tapping the edit icon
 * opens AlbumDialog, and choosing album or camera asks for the permission through
 * PermissionsDispatcher while an explanation dialog is shown if any permission is missing. The
 * picked or captured image comes back in onActivityResult and goes to UCrop for a square crop of
 * at most 500 by 500. The crop output path is then handed to MyInfoVM.uploadHeadPic. When
 * headIconLD later posts a non-empty value, the avatar is reloaded from LoginCache, and errorLD
 * messages are shown as toasts.
 */
package com.raldador.mapcat.ui.mine

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.raldador.mapcat.base.BaseVMActivity
import com.raldador.mapcat.databinding.ActivityMyInfoBinding
import com.raldador.mapcat.ui.views.AlbumDialog
import com.raldador.mapcat.ui.views.PermissionDialog
import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.BitmapUtil
import com.raldador.mapcat.utils.Configs
import com.raldador.mapcat.utils.FileUtil
import com.raldador.mapcat.utils.ToastUtils
import com.raldador.mapcat.utils.ViewUtils
import com.yalantis.ucrop.UCrop
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions
import java.io.File
import java.lang.ref.WeakReference

@RuntimePermissions
class MyInfoActivity : BaseVMActivity<ActivityMyInfoBinding, MyInfoVM>() {

    //图片保存路径
    private lateinit var photoUri: Uri
    companion object {
        //相册自定义请求码
        private const val REQUEST_CODE_ALBUM = 1001
        //拍照自定义请求码
        private const val REQUEST_CODE_CAMERA = 1002
    }
    /**
     * Weak references keep a dismissed dialog from being held by the activity; they are only read
     * to avoid showing a second copy while one is on screen.
     */
    private var mAlbumDialog: WeakReference<AlbumDialog>? = null
    private var permissionTopDialog: WeakReference<PermissionDialog>? = null

    /**
     * photoUri is assigned in openSysCamera and kept in the saved state, so the camera branch has
     * it even when the activity was recreated while the camera was in front.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A failed crop is reported; cancelled or other failed results are ignored.
        if (resultCode == UCrop.RESULT_ERROR) ToastUtils.show("图片剪裁失败${UCrop.getError(data!!)!!.message}")
        // Results chain here: an album or camera result starts UCrop through doCrop, and UCrop's
        // own result returns under UCrop.REQUEST_CROP, which ends the chain with the upload.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                UCrop.REQUEST_CROP -> {
                    // The cropped output Uri is turned into a file path by FileUtil before the
                    // upload.
                    val upPath = FileUtil.getRealPathFromUri(this, UCrop.getOutput(data!!)!!)
                    vm.uploadHeadPic(upPath)
                }
                // A null data Uri from the album makes doCrop return without cropping.
                REQUEST_CODE_ALBUM -> doCrop(data?.data)
                REQUEST_CODE_CAMERA -> doCrop(photoUri)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized check is needed because reading an unset lateinit property throws, and
        // before the camera is first used there is nothing to save.
        if (::photoUri.isInitialized) outState.putParcelable("photoUri", photoUri)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getParcelable<Uri>("photoUri")?.let { photoUri = it }
    }

    private fun doCrop(sourceUri: Uri?) {
        if (sourceUri == null) return
        // The destination is a new timestamped file, so each crop writes its own file rather than
        // replacing the source.
        UCrop.of(sourceUri, getDestinationUri())
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(500, 500)
            .start(this)
    }

    override fun initViews() {
        ViewUtils.expandTouchView(binding.ivBack, 10)
        binding.ivBack.setOnClickListener { finish() }
        binding.tvId.text = LoginCache.getId()
        binding.ivEditHeadImg.setOnClickListener { showAlbumDialog() }
        // The login type is checked as WeChat first, then QQ, and anything else is labelled as
        // guest login.
        binding.tvLoginType.text = if (LoginCache.isWXLogin()) "微信登录" else if (LoginCache.isQQLogin()) "QQ登录" else "游客登录"
        // The version name is read from Configs under the key versionName, not from the package
        // info.
        binding.tvVersion.text = "V${Configs.instance.decodeString("versionName")}"
        BitmapUtil.loadCircle(this, Configs.getImgUrl(LoginCache.loginInfo?.myHeadUrl), target = binding.ivHead, defaultRes = BitmapUtil.defHead)
        // Apart from the null or empty check, the posted value is not used; the avatar is reloaded
        // from LoginCache.loginInfo.myHeadUrl, so it only changes if LoginCache holds the new URL
        // by then.
        vm.headIconLD.observe(this) {
            if (it == null || it.isEmpty()) return@observe
            BitmapUtil.loadCircle(this, Configs.getImgUrl(LoginCache.loginInfo?.myHeadUrl), target = binding.ivHead, defaultRes = BitmapUtil.defHead)
        }
        vm.errorLD.observe(this) { ToastUtils.show(it.message) }
    }


    private fun showAlbumDialog() {
        // Returns early while a dialog from an earlier tap is still showing, so repeated taps
        // don't stack dialogs.
        val isShown = mAlbumDialog?.get()?.isShowing == true
        if (isShown) return
        val dialog = AlbumDialog(this)
        // The permission check starts first and the explanation dialog follows. Because
        // showPermissionDialog returns when every listed permission is granted, the explanation
        // appears only alongside a system prompt. On API 33 and above READ_MEDIA_IMAGES is
        // checked, on older versions READ_EXTERNAL_STORAGE.
        dialog.onAlbumClick = {
            if (Build.VERSION.SDK_INT >= 33) openAlbumApi33WithPermissionCheck() else openAlbumWithPermissionCheck()
            showPermissionDialog(arrayOf(if (Build.VERSION.SDK_INT >= 33) READ_MEDIA_IMAGES else READ_EXTERNAL_STORAGE))
        }
        dialog.onCameraClick = {
            openSysCameraWithPermissionCheck()
            showPermissionDialog(arrayOf(CAMERA))
        }
        mAlbumDialog = WeakReference(dialog)
        mAlbumDialog?.get()?.show(supportFragmentManager)
    }


    /**
     * 打开相册
     */
    @NeedsPermission(READ_EXTERNAL_STORAGE)
    fun openAlbumApi33() {
        val intent = Intent("android.intent.action.GET_CONTENT", null)
        intent.setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            "image/*"
        )
        startActivityForResult(intent, REQUEST_CODE_ALBUM)
    }

    /**
     * 打开相册
     */
    @NeedsPermission(READ_EXTERNAL_STORAGE)
    fun openAlbum() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, REQUEST_CODE_ALBUM)
    }

    @NeedsPermission(CAMERA)
    fun openSysCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE) // "android.media.action.IMAGE_CAPTURE"
        // photoUri starts as a file Uri. On API 24 (N) and above, its path is wrapped by
        // FileProvider under the authority packageName plus .fileprovider into a content Uri the
        // camera app can write to. Below N, a new destination Uri is made instead.
        photoUri = getDestinationUri()
        photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //需要FileProvider适配
            FileProvider.getUriForFile(
                this,
                packageName + ".fileprovider",
                File(photoUri.path!!)
            )
        } else {
            getDestinationUri()
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri) //系统拍照intent加入裁剪图片保存地址的键值对
        startActivityForResult(intent, REQUEST_CODE_CAMERA)
    }

    //系统拍照根据图片路径获得Uri
    private fun getDestinationUri(): Uri {
        // A call at time value 12345 gives the name fr_crop_12345.jpg, so calls in different
        // milliseconds get different files.
        val fileName = String.format("fr_crop_%s.jpg", System.currentTimeMillis())
        // getExternalFilesDir with DIRECTORY_PICTURES is the app's own external folder, which is
        // removed together with the app.
        val outputFile = File(
            getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            fileName
        )
        return Uri.fromFile(outputFile)
    }

    private fun showPermissionDialog(permissionArray: Array<String>) {
        // The explanation is shown only if at least one permission is not granted; the loop stops
        // at the first missing one.
        var isNeedPermission = false
        for (permission in permissionArray) {
            if (ContextCompat.checkSelfPermission(this, permission)
                != PackageManager.PERMISSION_GRANTED) {
                isNeedPermission = true
                break
            }
        }
        if (!isNeedPermission) return

        if (permissionTopDialog?.get()?.isShowing == true) return
        val dialog = PermissionDialog()
        val bundle = Bundle()
        // The same explanation text is used whether the album or the camera permission is missing.
        bundle.putString("content", "读写外部存储及相机权限使用说明：\n用于拍照、设置头像、保存图片等场景")
        dialog.arguments = bundle
        permissionTopDialog = WeakReference(dialog)
        permissionTopDialog?.get()?.show(supportFragmentManager)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The two-argument call hands the result to PermissionsDispatcher, which runs the waiting
        // open method if the permission was granted; the explanation dialog is dismissed in any
        // case.
        onRequestPermissionsResult(requestCode, grantResults)
        permissionTopDialog?.get()?.dismiss()
    }
}
