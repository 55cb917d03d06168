/*
 * Dialog that reports a touch-down landing outside its window through the onTouchOutside callback,
 * then still hands the event to the default handling.
 */
package com.raldador.mapcat.base

import android.app.Dialog
import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration

/**
 * Dialog基类
 */
class BaseDialog : Dialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    /**
     * 点击弹窗外部监听器
     */
    var onTouchOutside: (() -> Unit)? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN && isOutOfBounds(context, event)) {
            onTouchOutside?.invoke()
        }
        // Calling super keeps the dialog's normal outside-touch behaviour, such as
        // cancel-on-touch-outside.
        return super.onTouchEvent(event)
    }

    /**
     * 判断点击是否在弹窗外部
     */
    private fun isOutOfBounds(context: Context, event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
        val decorView = window?.decorView
        // The slop widens the bounds. For example, with a slop of 8 and a width of 300, any x from
        // -8 to 308 counts as inside. With no window, the touch is never treated as outside.
        return decorView != null && ((x < -slop) || (y < -slop)
                || (x > (decorView.width + slop))
                || (y > (decorView.height + slop)))
    }


}
