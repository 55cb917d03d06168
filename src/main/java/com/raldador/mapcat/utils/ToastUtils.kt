/*
 * Shows short toasts from any thread, using the application context stored by init; until init is
 * called, show does nothing.
 */
package com.raldador.mapcat.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ToastUtils {
    @SuppressLint("StaticFieldLeak")
    private var context: Context? = null

    fun init(context: Context) {
        // Keeping the application context rather than the one passed in means this static field
        // holds no activity.
        this.context = context.applicationContext
    }

    /**
     * Shows a short toast on the main thread. Empty text shows nothing.
     */
    fun show(text: CharSequence?) {
        val ctx = context ?: return
        if (text.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show()
        } else {
            Handler(Looper.getMainLooper()).post { Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show() }
        }
    }
}
