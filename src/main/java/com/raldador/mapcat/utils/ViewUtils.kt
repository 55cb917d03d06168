/*
 * Collects Android view helpers: extensions that briefly disable a view after a click, show or
 * hide the soft keyboard, pad a view by the status-bar height, draw a view into a bitmap and
 * enlarge its touch area through the parent's TouchDelegate. Plain functions read the status-bar
 * height from the framework dimension resource and measure the full display.
 * getBottomKeyboardHeight builds on getRealScreenSize, and paddingTopByStatusBar on
 * getStatusBarHeight.
 */
package com.raldador.mapcat.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.Display
import android.view.TouchDelegate
import android.view.View
import android.view.inputmethod.InputMethodManager

object ViewUtils {

    /**
     * 点击过后暂时禁用
     * @param delayMillis 延迟毫秒数
     */
    fun View.delay(delayMillis: Long = 1000) {
        // The re-enable is queued before disabling. With the default 1000 the view takes input
        // again about one second later, and repeated calls re-enable it when the earliest queued
        // one fires.
        postDelayed({ isEnabled = true }, delayMillis)
        isEnabled = false
    }

    fun View.showKeyboard(): Boolean {
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is requested first so the input method targets this view; the result of
        // showSoftInput is returned as is.
        requestFocus()
        return imm.showSoftInput(this, 0)
    }

    fun View.hideKeyboard() {
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Skips the hide call when the input method is not active.
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    fun getStatusBarHeight(context: Context): Int {
        var height = 0
        val resourceId: Int =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the resource is absent, so the height stays 0.
        if (resourceId > 0) {
            height = context.resources.getDimensionPixelSize(resourceId)
        }
        return height
    }

    fun getRealScreenSize(activity: Activity): IntArray {
        val screenSize = IntArray(2)
        val display: Display = activity.windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        // On any failure the array stays {0, 0}.
        try {
            val c = Class.forName("android.view.Display")
            val method = c.getMethod("getRealMetrics", DisplayMetrics::class.java)
            method.invoke(display, displayMetrics)
            screenSize[0] = displayMetrics.widthPixels
            screenSize[1] = displayMetrics.heightPixels
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return screenSize
    }

    fun getBottomKeyboardHeight(activity: Activity): Int {
        val realHeight: Int = getRealScreenSize(activity)[1]
        val dm = DisplayMetrics()
        val display = activity.windowManager.defaultDisplay
        display.getMetrics(dm)
        val displayHeight = dm.heightPixels
        // Real height minus usable height, e.g. 2400 - 2280 = 120; a failed real lookup gives a
        // negative value.
        return realHeight - displayHeight
    }


    /**
     * 设置当前View向下偏移状态栏高度
     */
    fun View.paddingTopByStatusBar() {
        // Replaces all four paddings, so left, right and bottom become 0.
        setPadding(0, getStatusBarHeight(context), 0, 0)
    }

    /**
     * 给View生成Bitmap对象
     */
    fun View.createBitmap(): Bitmap {
        // Bitmap.createBitmap throws for a zero width or height, so call this after layout.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        draw(canvas)
        return bitmap
    }

    /**
     * Both functions would otherwise compile to the same JVM signature (View, int); this name
     * keeps them apart.
     */
    @JvmName("expandTouchViewOf")
    fun expandTouchView(view: View, expandSize: Int) = view.expandTouchView(expandSize)

    fun View.expandTouchView(expandSize: Int) {
        try {
            val thisView = this
            val parent = thisView.parent
            if (null != parent) {
                val parentView = parent as? View
                // Posting defers reading the hit rect until the parent runs the task; nothing
                // happens when the parent is not a View.
                parentView?.post {
                    try {
                        val rect = Rect()
                        thisView.getHitRect(rect)
                        // With expandSize 20, a hit rect (100,100,140,140) in parent coordinates
                        // becomes (80,80,160,160).
                        rect.left -= expandSize
                        rect.top -= expandSize
                        rect.right += expandSize
                        rect.bottom += expandSize
                        // A parent holds one delegate, so a later call for a sibling replaces this
                        // one.
                        parentView.touchDelegate = TouchDelegate(rect, thisView)
                    } catch (e: Exception) {
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

}
