/*
 * Shows both partners' avatars swinging in mirrored directions after a match, and closes itself
 * after about 4.1 seconds. init starts a background timer coroutine and two endless rotation
 * animators, then loads both head images from LoginCache. When the timer fires, it switches to the
 * main thread to stop the animators and dismiss. onDismiss cancels the timer and the animators
 * however the dialog is closed, so neither runs after it.
 */
package com.raldador.mapcat.ui.match

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View

import com.raldador.mapcat.base.BaseDialogFragment
import com.raldador.mapcat.databinding.ActivityMatchSuccessBinding
import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.BitmapUtil
import com.raldador.mapcat.utils.Configs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MatchSuccessDialog : BaseDialogFragment<ActivityMatchSuccessBinding>() {
    /**
     * Kept so cancelAnim can stop them; createAnim sets one of these on each call.
     */
    private var animatorMy: Animator? = null
    private var animatorOther: Animator? = null

    /**
     * Timer job for auto-dismiss; its scope is not tied to the fragment lifecycle, so onDismiss
     * cancels it explicitly.
     */
    private var delayJob: Job? = null

    override fun setListeners() {

    }

    override fun init() {
        delayJob = CoroutineScope(Dispatchers.IO).launch {
            delay(4100L)
            if (isActive) {
                // Animator cancel and dismiss run on the main thread.
                withContext(Dispatchers.Main) {
                    cancelAnim() //取消动画
                    dismiss()
                }
            }
        }
        createAnim(true)
        createAnim(false)

        BitmapUtil.loadCircle(
            context,
            Configs.getImgUrl(LoginCache.loginInfo?.myHeadUrl),
            defaultRes = BitmapUtil.defHead,
            target = binding.ivMy
        )
        // The partner's image falls back to its own default resource, separate from the user's.
        BitmapUtil.loadCircle(
            context,
            Configs.getImgUrl(LoginCache.loginInfo?.otherHeadUrl),
            defaultRes = BitmapUtil.otherHead,
            target = binding.ivOther
        )
    }

    private fun createAnim(isSelf: Boolean) {
        // The user's view swings between -10 and -30 degrees, and the partner's mirrors it between
        // 10 and 30.
        val view = if (isSelf) binding.clMy else binding.clOther
        val animator = ObjectAnimator.ofFloat(
            view,
            "rotation",
            if (isSelf) -10f else 10f,
            if (isSelf) -30f else 30f
        ).apply {
            // One second each way, with REVERSE and INFINITE, gives a two-second back-and-forth
            // cycle until cancelled.
            duration = 1000L
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
        if (isSelf) {
            animatorMy = animator
        } else {
            animatorOther = animator
        }
    }

    /**
     * Skips any animator not yet created; it is called both by the timer and by onDismiss.
     */
    fun cancelAnim() {
        animatorMy?.let {
            it.cancel()
        }
        animatorOther?.let {
            it.cancel()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Closed by hand or by the timer: the timer and the animations end with the dialog.
        delayJob?.cancel()
        cancelAnim()
    }

    override fun getInflate(): (LayoutInflater) -> ActivityMatchSuccessBinding =
        ActivityMatchSuccessBinding::inflate

    override fun onClick(v: View?) {

    }
}
