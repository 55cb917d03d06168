/*
 * Shows two circular head images that keep rocking back and forth while a red heart repeatedly
 * floats up, grows and fades. The two rocking animators and the heart's AnimatorSet are all
 * started from the constructor and kept in fields so that cancelAnim can stop them when the view
 * is detached. Head images come from the cached login info through Configs.getImgUrl, with
 * BitmapUtil default images passed as defaultRes.
 */
package com.raldador.mapcat.ui.main.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.raldador.mapcat.R
import com.raldador.mapcat.databinding.LayoutMapLocationTogetherBinding
import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.BitmapUtil
import com.raldador.mapcat.utils.Configs
import com.raldador.mapcat.utils.Utils

class MapTogetherView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val mBinding: LayoutMapLocationTogetherBinding
    private var animatorMy: Animator? = null
    private var animatorOther: Animator? = null
    private var animSet: AnimatorSet? = null

    init {
        mBinding = LayoutMapLocationTogetherBinding.inflate(LayoutInflater.from(context), this, true)
        setBackgroundResource(R.color.transparent)

        createAnim(true)
        createAnim(false)

        startHeartAnim()

        BitmapUtil.loadCircle(context, Configs.getImgUrl(LoginCache.loginInfo?.myHeadUrl), target = mBinding.ivMy, defaultRes = BitmapUtil.defHead)
        BitmapUtil.loadCircle(context, Configs.getImgUrl(LoginCache.loginInfo?.otherHeadUrl), target = mBinding.ivOther, defaultRes = BitmapUtil.otherHead)
    }

    private fun createAnim(isSelf: Boolean) {
        // Own head swings between -10 and -30 degrees and the other between 10 and 30; with
        // REVERSE and INFINITE each leg takes 2000 ms and the swing never ends by itself.
        var anim = ObjectAnimator.ofFloat(if (isSelf) mBinding.clMy else mBinding.clOther, "rotation", if (isSelf) -10f else 10f, if (isSelf) -30f else 30f)
        anim.duration = 2000
        anim.repeatMode = ObjectAnimator.REVERSE
        anim.repeatCount = ObjectAnimator.INFINITE
        anim.start()

        if (isSelf) {
            animatorMy = anim
        } else {
            animatorOther = anim
        }
    }

    private fun startHeartAnim() {
        // The negative distance makes translationY lift the heart 80dp over the 1000 ms run while
        // it scales to five times its size and fades to transparent.
        var distance = Utils.dp2px(-80f).toFloat()
        var animTransY = ObjectAnimator.ofFloat(mBinding.ivRedHeart, "translationY", 0f, distance)
        var animScaleX = ObjectAnimator.ofFloat(mBinding.ivRedHeart, "scaleX", 1f, 5f)
        var animScaleY = ObjectAnimator.ofFloat(mBinding.ivRedHeart, "scaleY", 1f, 5f)
        var animAlpha = ObjectAnimator.ofFloat(mBinding.ivRedHeart, "alpha", 1f, 0f)

        var animSet = AnimatorSet()
        animSet.playTogether(animTransY, animScaleX, animScaleY, animAlpha)
        animSet.duration=1000
        animSet.interpolator = LinearInterpolator()
        animSet.addListener(object : Animator.AnimatorListener {
            // Android calls onAnimationCancel before onAnimationEnd when an animator is cancelled,
            // so this flag is set in time to block the restart.
            private var canceled = false

            override fun onAnimationRepeat(animation: Animator) {
            }

            // AnimatorSet has no repeat count, so restarting it here loops the heart animation,
            // until cancelAnim ends it.
            override fun onAnimationEnd(animation: Animator) {
                if (!canceled) animSet.start()
            }

            override fun onAnimationCancel(animation: Animator) {
                canceled = true
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        animSet.start()
        // The local set shadows this field; storing it here is what lets cancelAnim reach the
        // heart loop.
        this.animSet = animSet
    }

    private fun cancelAnim() {
        animatorMy?.cancel()
        animatorOther?.cancel()
        animSet?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Cancelling all three stops the rocking and keeps the heart listener from restarting its
        // set after the view is detached.
        cancelAnim()
    }

}
