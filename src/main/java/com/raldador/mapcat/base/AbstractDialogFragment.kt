/*
 * A generic base for dialog fragments that inflate a view binding through a lambda the caller
 * supplies, collect window and behaviour settings through chainable setters, and apply those
 * settings once the view exists. onCreateDialog builds a BaseDialog with the chosen theme, and
 * onCreateView inflates the binding and runs onBinding. onViewCreated then creates the sound pool
 * and vibrator, calls the subclass's init and setListeners, and pushes the cancel, key and window
 * settings onto the dialog. Every show and showNow overload leads to showAllowingStateLoss, which
 * resets private DialogFragment fields by reflection and commits with state loss allowed, and
 * dismiss likewise allows state loss.
 */
package com.raldador.mapcat.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import com.raldador.mapcat.R

abstract class AbstractDialogFragment<B : ViewBinding> : DialogFragment(), View.OnClickListener {
    /**
     * Must be assigned before the fragment's view is created, because onCreateView calls it
     * unconditionally and an unassigned lateinit throws there; isBindingInflaterInitialized lets
     * callers check first.
     */
    lateinit var bindingInflate: (LayoutInflater) -> B

    fun isBindingInflaterInitialized(): Boolean = ::bindingInflate.isInitialized

    var onBinding: ((B) -> Unit)? = null

    /**
     * The callback runs each time a view is created, with the fresh binding and before init, and
     * the setter returns this so settings can be chained.
     */
    fun onBinding(onBinding: (B) -> Unit): AbstractDialogFragment<B> {
        this.onBinding = onBinding
        return this
    }

    /**
     * Assigned in onCreateView, so reading it earlier throws; isBindingInitialized guards against
     * that.
     */
    lateinit var binding: B

    fun isBindingInitialized(): Boolean = ::binding.isInitialized

    /**
     * Read once in onCreateDialog, so a new theme only takes effect if it is set before the dialog
     * is created.
     */
    var themeResId = R.style.BaseDialogStyle

    fun setThemeResId(themeResId: Int): AbstractDialogFragment<B> {
        this.themeResId = themeResId
        return this
    }

    /**
     * This and the window fields below are copied into the window attributes in onViewCreated, so
     * changes after that point are not applied to the visible dialog.
     */
    var gravity = Gravity.CENTER

    fun setGravity(gravity: Int): AbstractDialogFragment<B> {
        this.gravity = gravity
        return this
    }

    var dimAmount = 0.5F

    fun setDimAmount(dimAmount: Float): AbstractDialogFragment<B> {
        this.dimAmount = dimAmount
        return this
    }

    var windowAnimations = R.style.dialog_anim_center_scale

    fun setWindowAnimations(windowAnimations: Int): AbstractDialogFragment<B> {
        this.windowAnimations = windowAnimations
        return this
    }

    var width: Int = WindowManager.LayoutParams.MATCH_PARENT

    fun setWidth(width: Int): AbstractDialogFragment<B> {
        this.width = width
        return this
    }

    var height: Int = WindowManager.LayoutParams.WRAP_CONTENT

    fun setHeight(height: Int): AbstractDialogFragment<B> {
        this.height = height
        return this
    }

    var canceledOnTouchOutside: Boolean = true

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): AbstractDialogFragment<B> {
        this.canceledOnTouchOutside = canceledOnTouchOutside
        return this
    }

    /**
     * Only reached through the hook that onViewCreated installs on a BaseDialog.
     */
    var onTouchOutside: (() -> Unit)? = null

    fun setOnTouchOutside(onTouchOutside: () -> Unit): AbstractDialogFragment<B> {
        this.onTouchOutside = onTouchOutside
        return this
    }

    //是否可返回取消
    var dialogCancelable = true

    fun setDialogCancelable(cancelable: Boolean): AbstractDialogFragment<B> {
        this.dialogCancelable = cancelable
        return this
    }

    var onCancel: ((dialog: DialogInterface) -> Unit)? = null

    fun setOnCancel(onCancel: (dialog: DialogInterface) -> Unit): AbstractDialogFragment<B> {
        this.onCancel = onCancel
        return this
    }

    var onDismiss: ((dialog: DialogInterface) -> Unit)? = null

    fun setOnDismiss(onDismiss: (dialog: DialogInterface) -> Unit): AbstractDialogFragment<B> {
        this.onDismiss = onDismiss
        return this
    }

    /**
     * 按下的询问
     *  @return 返回`true` 捕获按键，而不是执行它通常的行动.
     * 如果你想关闭对话框，` false ` ，返回` true `拦截了返回键
     */
    var onKey: ((dialog: DialogInterface, keyCode: Int, event: KeyEvent) -> Boolean)? = null

    /**
     * When onKey is null the listener returns false, so keys keep the dialog's default handling,
     * including back-press cancelling.
     */
    fun setOnKey(onKey: (dialog: DialogInterface, keyCode: Int, event: KeyEvent) -> Boolean): AbstractDialogFragment<B> {
        this.onKey = onKey
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BaseDialog(requireContext(), themeResId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = bindingInflate(inflater)
        onBinding?.invoke(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new pool is created each time a view is created, and it is released only in onDestroy.
        mSoundPool = SoundPool(3, AudioManager.STREAM_MUSIC, 100)
        mVibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Subclass setup runs after the binding exists but before the dialog and window settings
        // below are applied.
        init()
        setListeners()

        dialog?.apply {
            setCanceledOnTouchOutside(canceledOnTouchOutside)
            if (this is BaseDialog) {
                // The lambda reads the fragment property each time it fires, so setOnTouchOutside
                // still takes effect after the view is created.
                this.onTouchOutside = { this@AbstractDialogFragment.onTouchOutside?.invoke() }
            }
            setCancelable(dialogCancelable)
            setOnKeyListener { dialog, keyCode, event ->
                onKey?.invoke(dialog, keyCode, event) ?: false
            }
            window?.apply {
                // Lays content out behind the status bar; together with the cleared translucent
                // flag and the transparent status bar colour, the dialog can draw edge to edge.
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                )
                statusBarColor = Color.TRANSPARENT
                // The edited params are assigned back, because the window only applies layout
                // parameters when they are set.
                attributes = attributes?.apply {
                    this.gravity = this@AbstractDialogFragment.gravity
                    this.windowAnimations = this@AbstractDialogFragment.windowAnimations
                    this.width = this@AbstractDialogFragment.width
                    this.height = this@AbstractDialogFragment.height
                    // Cutout modes exist only from API 28, so older devices keep their default.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    }
                    dimAmount = this@AbstractDialogFragment.dimAmount
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        //释放SoundPool资源
        mSoundPool?.release()
    }

    //***********************************声音播放相关***********************************

    private var mSoundPool: SoundPool? = null
    private var mVibrator: Vibrator? = null

    //点击震动一百毫秒
    fun clickOperate() {
        // From API 26 a one-shot effect of 100 ms at amplitude 100 (range 1–255) is used; older
        // devices fall back to the deprecated millisecond call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibe = VibrationEffect.createOneShot(100, 100)
            mVibrator?.vibrate(vibe)
        } else {
            @Suppress("DEPRECATION")
            mVibrator?.vibrate(100)
        }
    }

    protected abstract fun init()
    protected abstract fun setListeners()


    /**
     * Both properties throw, as their underlying calls do, when the fragment is not attached.
     */
    val requireContext: Context
        get() = requireContext()

    val requireActivity: FragmentActivity
        get() = requireActivity()

    /**
     * Shows with a null tag.
     */
    open fun show(manager: FragmentManager) {
        showAllowingStateLoss(manager)
    }

    open fun showNow(manager: FragmentManager) {
        showAllowingStateLoss(manager, isNow = true)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        showAllowingStateLoss(manager, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        showAllowingStateLoss(manager, tag, true)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return showAllowingStateLoss(transaction, tag)
    }

    open fun showNow(transaction: FragmentTransaction, tag: String?): Int {
        return showAllowingStateLoss(transaction, tag, true)
    }

    /**
     * Dismissing with state loss allowed keeps this from throwing after the host has saved its
     * state.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    /**
     * The framework handling runs first, then the optional caller callback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancel?.invoke(dialog)
    }

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    val fragment: AbstractDialogFragment<B>
        get() = this

    /**
     * 通过反射重置DialogFragment内部状态，再以允许状态丢失的方式提交显示
     */
    open fun showAllowingStateLoss(
        manager: FragmentManager,
        tag: String? = null,
        isNow: Boolean = false
    ) {
        //这里最好使用isAdded 判断
        if (!isAdded) {
            // When the fragment is already added, nothing happens, so repeated show calls do not
            // add it twice. Setting mDismissed to false and mShownByMe to true reproduces what
            // DialogFragment.show records, so a later dismiss behaves as if the dialog was shown
            // normally. getDeclaredField throws NoSuchFieldException if a field name is absent.
            val dismissField = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissField.isAccessible = true
            dismissField[this] = false
            val mShownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMeField.isAccessible = true
            mShownByMeField[this] = true
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(fragment, tag)
            // commitNow runs the transaction synchronously, so the dialog is attached on return,
            // while commit only schedules it.
            if (isNow) {
                ft.commitNowAllowingStateLoss()
            } else {
                ft.commitAllowingStateLoss()
            }
        }
    }

    open fun showAllowingStateLoss(
        transaction: FragmentTransaction,
        tag: String? = null,
        isNow: Boolean = false
    ): Int {
        // ret stays 0 when the fragment is already added or when committing now, since
        // commitNowAllowingStateLoss returns nothing.
        var ret = 0
        //这里最好使用isAdded 判断
        if (!isAdded) {
            val mDismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissedField.isAccessible = true
            mDismissedField[this] = false

            val mShownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMeField.isAccessible = true
            mShownByMeField[this] = true

            // Unlike the FragmentManager overload, this one also resets mViewDestroyed.
            val mViewDestroyedField = DialogFragment::class.java.getDeclaredField("mViewDestroyed")
            mViewDestroyedField.isAccessible = true
            mViewDestroyedField[this] = false
            transaction.add(fragment, tag)
            if (isNow) {
                transaction.commitNowAllowingStateLoss()
            } else {
                ret = transaction.commitAllowingStateLoss()
            }
            // Stores the commit result as the back stack id, the way
            // DialogFragment.show(transaction, tag) does. commit returns a negative number when
            // the transaction was not added to the back stack, for example when addToBackStack was
            // never called.
            val mBackStackIdField = DialogFragment::class.java.getDeclaredField("mBackStackId")
            mBackStackIdField.isAccessible = true
            mBackStackIdField[this] = ret
        }
        return ret
    }
}
