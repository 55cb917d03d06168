package com.raldador.mapcat.ui.views

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Reports the vertical direction of a gesture once per gesture, after it passes the touch slop and
 * moves more vertically than horizontally. It never intercepts, so the list still scrolls.
 */
abstract class RecyclerTouchDirectionListener : RecyclerView.OnItemTouchListener {

    private var downX = 0f
    private var downY = 0f
    private var isReported = false

    abstract fun onMoveDirection(isUp: Boolean)

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                isReported = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (!isReported) {
                    val dx = e.x - downX
                    val dy = downY - e.y
                    if (abs(dy) > ViewConfiguration.get(rv.context).scaledTouchSlop && abs(dy) > abs(dx)) {
                        isReported = true
                        onMoveDirection(dy > 0)
                    }
                }
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }
}
