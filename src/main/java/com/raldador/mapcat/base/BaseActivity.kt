/*
 * Provides a base activity that subclasses fill by supplying a root view and a setup hook, which
 * onCreate calls in that order after styling the window. It also owns a SoundPool and a Vibrator
 * for click feedback, gated by flags read from Configs, and pauses, resumes or stops the last
 * played stream as the lifecycle moves. WeChat and QQ sign-in go through SocialHelper: a flag set
 * when a login starts lets onNewIntent or onActivityResult forward the reply, and the results are
 * written to Configs. Each instance registers an ExitReceiver for EXIT_ACTION in onCreate and
 * unregisters it in onDestroy. The attached context has its font scale pinned to 1.
 */
package com.raldador.mapcat.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.graphics.Color
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.raldador.mapcat.ui.views.LoadingAlertDialog
import com.raldador.mapcat.utils.Configs
import com.raldador.mapcat.utils.SocialHelper
import com.raldador.mapcat.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException

/**
 * 基activity
 */
abstract class BaseActivity : AppCompatActivity() {

    interface UpdateListener {
        fun ignore()
    }

    /**
     * Set by wxLogin and cleared after the next onNewIntent, so only the first new intent after a
     * WeChat request reaches SocialHelper.
     */
    private var isReqWXLogin = false
    /**
     * Set by qqLogin; while true, every onActivityResult is forwarded to SocialHelper. Only
     * onQQLogin clears it.
     */
    private var isReqQQLogin = false

    private var exitReceiver: ExitReceiver? = null

    private var soundPool: SoundPool? = null
    private var vibrator: Vibrator? = null

    /**
     * ID of a sound in soundPool; while it is null, clickOperate plays no sound.
     */
    var soundId: Int? = null

    // The stream that play() started; pause, resume and stop act on it.
    private var streamId: Int? = null

    /**
     * When overridden to true, content extends into the display cutout on API 28+ and the system
     * bars are hidden whenever the window gains focus.
     */
    protected open val isFullScreen = false

    /**
     * Called once from onCreate, after the window flags are set; the returned view becomes the
     * content view.
     */
    protected abstract fun getContentView(): View

    /**
     * Runs right after the content view is set, so subclasses can reach their views here.
     */
    protected abstract fun initCreate()

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (isReqWXLogin) {
            SocialHelper.onNewIntent(this, intent) { onWXLogin(it) }
            isReqWXLogin = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 26 only, a translucent or floating activity has its requested orientation
        // cleared. This must happen before super.onCreate so the change is already in place when
        // the base class runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                fixOrientation()
            }
        }

        super.onCreate(savedInstanceState)

        if (isFullScreen && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }

        makeStatusBarTransparent()

        // Allows up to 3 sounds to play at once on the music stream.
        soundPool = SoundPool(3, AudioManager.STREAM_MUSIC, 100)
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator

        setContentView(getContentView())
        initCreate()

        // Registered with LocalBroadcastManager, so only broadcasts from inside this app reach it.
        exitReceiver = ExitReceiver(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction(EXIT_ACTION)
        LocalBroadcastManager.getInstance(this).registerReceiver(exitReceiver!!, intentFilter)
    }

    /**
     *  点击时播放音效并震动。
     */
    fun clickOperate() {
        val showInteractSound = Configs.getInstance().decodeBool("showInteractSound", true)
        if (showInteractSound) {
            // Each play overwrites streamId, so the lifecycle methods act only on the most recent
            // click sound.
            soundId?.let { streamId = soundPool?.play(it, 1f, 1f, 1, 0, 1f) }
        }

        val showVibrate = Configs.getInstance().decodeBool("showVibrate", false)
        if (showVibrate) {
            // API 26+ uses a one-shot effect of 100 ms at amplitude 100 (range 1 to 255); older
            // versions use the duration-only call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val effect = VibrationEffect.createOneShot(100L, 100)
                vibrator?.vibrate(effect)
            } else {
                vibrator?.vibrate(100L)
            }
        }
    }

    protected fun wxLogin() {
        SocialHelper.initWechat(this, "YOUR_WECHAT_APP_ID", javaClass.name)
        // The flag is set after init so that the WeChat reply, which arrives through onNewIntent,
        // is routed to onWXLogin.
        isReqWXLogin = true
    }

    protected fun qqLogin() {
        SocialHelper.initQQ(this, "YOUR_QQ_APP_ID") { accessToken, openId ->
            onQQLogin(accessToken, openId)
        }
        isReqQQLogin = true
    }

    protected open fun onWXLogin(code: String) {
        // Subclasses that override this and still want the code stored must call super.
        Configs.getInstance().encode("code", code)
    }

    protected open fun onQQLogin(token: String, openId: String) {
        try {
            Configs.getInstance().encode("QQAccessToken", token)
            Configs.getInstance().encode("openID", openId)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Clearing the flag stops later activity results from being forwarded to SocialHelper.
        isReqQQLogin = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (isReqQQLogin) {
            SocialHelper.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Only the text is shown, as a toast through ToastUtils.
     */
    fun showSnackBar(toastType: Int, text: String, positionList: ArrayList<Int>?) {
        ToastUtils.show(text)
    }

    private fun showNormalSnackBar(snackText: String, positionList: ArrayList<Int>) {
    }

    private fun showWarningSnackBar(snackText: String, positionList: ArrayList<Int>) {
    }

    fun finishActivity() {
        finish()
    }

    /**
     *  关闭所有界面
     */
    fun finishAllActivity() {
        // Reaches every BaseActivity whose ExitReceiver is still registered, that is, each one
        // between onCreate and onDestroy.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent().setAction(EXIT_ACTION))
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplied each time focus returns. IMMERSIVE_STICKY lets a swipe show the bars briefly
        // before they hide again.
        if (isFullScreen && hasFocus) {
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    /**
     * Lays content out under a transparent status bar. Subclasses that place views at the top need
     * to add their own status-bar padding.
     */
    open fun makeStatusBarTransparent() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        var option = window.decorView.systemUiVisibility
        option = option or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN//活动布局显示在状态栏上
        option = option or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        // Adds the light-status-bar flag on top of the earlier flags, which asks for dark
        // status-bar icons.
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * Reads the framework's internal Window styleable array through reflection, then calls the
     * hidden ActivityInfo.isTranslucentOrFloating on it. Any failure is logged and yields false,
     * and in that case the orientation is left as declared.
     */
    private fun isTranslucentOrFloating(): Boolean {
        var result = false
        try {
            val styleableRes = Class.forName("com.android.internal.R\$styleable")
                .getField("Window").get(null) as IntArray
            val ta = obtainStyledAttributes(styleableRes)
            val m = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
            m.isAccessible = true
            result = m.invoke(null, ta) as Boolean
            m.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Overwrites the orientation in the activity's private ActivityInfo. It returns true on
     * success, but onCreate ignores the result.
     */
    private fun fixOrientation(): Boolean {
        try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val o = field.get(this) as ActivityInfo
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 延迟关闭当前Activity。
     * @param ms 延迟时间（毫秒）。
     */
    protected fun delayFinish(ms: Long = 500) {
        CoroutineScope(Dispatchers.IO).launch {
            delay(ms)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resuming in both onStart and onResume means a paused stream restarts once the activity
        // is back in front.
        streamId?.let { soundPool?.resume(it) }
    }

    override fun onStart() {
        super.onStart()
        streamId?.let { soundPool?.resume(it) }
    }

    override fun onPause() {
        super.onPause()
        streamId?.let { soundPool?.pause(it) }
    }

    override fun onStop() {
        super.onStop()
        // streamId keeps its value after the stop, so onStart and onResume still pass it to
        // resume.
        streamId?.let { soundPool?.stop(it) }
    }

    private var loadingDialog: LoadingAlertDialog? = null

    /**
     *  显示loading弹窗
     */
    protected fun showLoadingDlg() {
        // Dismissing first means repeated calls reuse the single lazily created dialog rather than
        // stacking new ones.
        dismissLoadingDlg()
        if (loadingDialog == null) {
            loadingDialog = LoadingAlertDialog(this)
        }
        loadingDialog?.show()
    }

    /**
     *  隐藏loading弹窗
     */
    protected fun dismissLoadingDlg() {
        loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (exitReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(exitReceiver!!)
        }
        // The pool is not used after this point.
        soundPool?.release()
    }

    private fun getConfigurationContext(newBase: Context?): Context? {
        var configuration = newBase?.resources?.configuration
        configuration?.let {
            // A font scale of 1 keeps the text size fixed regardless of the system font-size
            // setting.
            it.fontScale = 1f
        }
        configuration?.let { return newBase?.createConfigurationContext(it) }
        // Reached when newBase or its resources are null, so the base context is attached as null.
        return null
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(getConfigurationContext(newBase))
    }

    companion object {
        const val EXIT_ACTION = "action.exit"
        const val TOAST_TYPE_NORMAL = 1
        const val TOAST_TYPE_WARNING = 0
    }

}
