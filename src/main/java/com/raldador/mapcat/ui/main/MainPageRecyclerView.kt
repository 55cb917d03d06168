/*
 * A RecyclerView that slides itself, or a separate target view, between an expanded and a
 * collapsed top margin in response to vertical drags. An item-touch listener watches each drag.
 * When the list is at its first row, an upward drag animates the margin to mTopMarginTop and a
 * downward drag animates it to mBottomMarginTop, and the gesture is consumed; otherwise the list
 * scrolls as usual. doAnimation moves the margin over 200 ms, reports progress to the animate
 * listener, and sets isAnimating so that moves during a slide are swallowed. Expanding happens
 * only when LoginCache.hasMatched() is true; otherwise the no-match listener fires instead.
 */
package com.raldador.mapcat.ui.main

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.ScreenUtil
import com.raldador.mapcat.utils.Utils

class MainPageRecyclerView @JvmOverloads constructor(
    context: Context, attrs : AttributeSet ? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {


    /**
     * Margin when expanded. It defaults to 105 dp, and setTopMargin can replace it.
     */
    private var mTopMarginTop = Utils.dp2px(105F)

    private var mAnimateListener : ((Float) -> Unit)? = null
    private var mNoMatchListener : (() -> Unit)? = null

    /**
     * When null, this view's own layout params are read and animated.
     */
    private var targetAnimView : View? = null

    /**
     * Margin when collapsed. This fixed starting value holds until setTopItemHeight or
     * setBottomMarginTop replaces it.
     */
    private var mBottomMarginTop = 1800

    /**
     * 通过点击或者手势向下、向上时的动画效果
     */
    fun setAnimateListener(listener : ((Float) -> Unit)? = null) {
        mAnimateListener = listener
    }


    /**
     * 设置view的动画效果
     */
    fun setTargetAnimView(view : View?) {
        targetAnimView = view
    }

    fun setNoMatchListener(listener : (() -> Unit)? = null) {
        mNoMatchListener = listener
    }


    fun setTopMargin(top : Int) {
        mTopMarginTop = top
    }

    init {
        addOnItemTouchListener(object : OnItemTouchListener {
            // Y of the ACTION_DOWN. Every delta is measured from it, not from the previous move.
            var lastY = 0F
            // Direction of the current drag, fixed by the first move that differs from lastY and
            // cleared on DOWN and UP. For example, down at y=500 and a first move at y=480 give
            // delat=20, so isUp stays true for the rest of the gesture.
            var isUp : Boolean? = null
            override fun onInterceptTouchEvent(rv : RecyclerView, e : MotionEvent) : Boolean {
                val locationY = e.y
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastY = locationY
                        isUp = null
                    }

                    MotionEvent.ACTION_UP   -> {
                        isUp = null
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Returning true while a slide runs sends the rest of the gesture to this
                        // listener's empty onTouchEvent, so those moves are dropped.
                        if (isAnimating == true) {
                            return true
                        }
                        val delat = lastY - locationY
                        if (isUp == null && delat != 0f) {
                            isUp = delat > 0f
                        }
                        Log.i("TAG", "ntlntl delat=$delat isUp=$isUp")
                        // On a downward drag, the gesture is taken only when the list is at its
                        // first row and the margin is not yet the collapsed value.
                        if (isUp == false) {
                            // Already fully collapsed, so the list scrolls normally.
                            if (isTopNow() && getRecyclerMarginTop() != mBottomMarginTop) {
                                Log.i("TAG", "ntlntl down 2 ")
                                toBottomAnim()
                                return true
                            } else {
                                Log.i("TAG", "ntlntl down 1 ")
                                return false
                            }
                        } else if (isUp == true) {
                            if (isTopNow()) {
                                return if (getRecyclerMarginTop() == mTopMarginTop) {
                                    false
                                } else {
                                    Log.i("TAG", "ntlntl up 1 ")
                                    toTopAnim()
                                    true
                                }
                            } else {
                                Log.i("TAG", "ntlntl up 2 ")
                                return false
                            }
                        }
                    }
                }
                return false
            }

            override fun onTouchEvent(rv : RecyclerView, e : MotionEvent) {

            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept : Boolean) {

            }

        })
    }


    /**
     * Null before any animation, then true while one runs. Only the value true blocks moves.
     */
    private var isAnimating : Boolean? = null


    /**
     * True when the list cannot scroll up any further, that is, when its first row is fully shown.
     */
    private fun isTopNow() : Boolean {
        return !canScrollVertically(-1)
    }

    private fun bottomNow() : Boolean {
        return !canScrollVertically(1)
    }

    /**
     * Lets callers report a gesture detected elsewhere. Only upward gestures act, and only at the
     * list top when the view is not already expanded.
     */
    fun doAnimWhenGesture(isUp : Boolean) {
        if (isUp) {
            if (isTopNow()) {
                if (getRecyclerMarginTop() == mTopMarginTop) {
                    return
                } else {
                    toTopAnim()
                }
            }
        }
    }

    /**
     * Reads the top margin from targetAnimView if one is set, and from this view otherwise. The
     * params must be MarginLayoutParams or the cast throws.
     */
    private fun getRecyclerMarginTop() : Int {
        val marginLayoutParams =
            (if (targetAnimView == null) this.layoutParams else targetAnimView!!.layoutParams) as MarginLayoutParams
        return marginLayoutParams.topMargin
    }

    /**
     * 需要监听 top 的item高度，如果高度变化了就要动态的设置到margin top里面
     */
    fun setTopItemHeight(topHeight : Int) {
        // The margin is ScreenUtil.getScreenHeightAndStateBar() minus topHeight, so 2000 and 400
        // give 1600. It moves this view rather than targetAnimView, and it also becomes the new
        // collapse target.
        val newMargin = ScreenUtil.getScreenHeightAndStateBar() - topHeight
        val layoutParams = layoutParams
        if (layoutParams is MarginLayoutParams) {
            layoutParams.topMargin = newMargin
            // Reassigning layoutParams makes the view request a layout with the new margin.
            this.layoutParams = layoutParams
        }

        mBottomMarginTop = newMargin
    }

    fun setBottomMarginTop(marginTop : Int) {
        mBottomMarginTop = marginTop
    }

    /**
     * isReverse flips the reported fraction. During a collapse the listener sees values fall from
     * 1 to 0, and during an expand they rise from 0 to 1.
     */
    private fun doAnimation(start : Int, end : Int, isReverse : Boolean) {
        val targetView = targetAnimView ?: this
        val ofInt = ValueAnimator.ofInt(start, end)
        ofInt.duration = 200
        ofInt.addUpdateListener { a ->
            val height = a.animatedValue as Int
            // Each frame writes the animated value into topMargin and reassigns the params.
            // Animating from 1600 to 300, the margin is 950 at half the duration.
            val marginLayoutParams = targetView.layoutParams as MarginLayoutParams
            marginLayoutParams.topMargin = height
            targetView.layoutParams = marginLayoutParams
            mAnimateListener?.invoke(
                if (isReverse) 1.0f - a.animatedFraction
                else a.animatedFraction
            )
        }
        ofInt.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation : Animator) {
                isAnimating = true
            }

            override fun onAnimationEnd(animation : Animator) {
                isAnimating = false
            }

            override fun onAnimationCancel(animation : Animator) {
                isAnimating = false
            }

            override fun onAnimationRepeat(animation : Animator) {

            }
        })
        ofInt.start()
    }

    private fun toBottomAnim() {
        doAnimation(getRecyclerMarginTop(), mBottomMarginTop, true)
    }

    /**
     * Expanding requires a match. Without one the margin stays where it is and only
     * mNoMatchListener is called, or nothing happens if that listener is null.
     */
    private fun toTopAnim() {
        if (LoginCache.hasMatched()) {
            doAnimation(getRecyclerMarginTop(), mTopMarginTop, false)
        } else {
            mNoMatchListener?.invoke()
        }
    }

}
