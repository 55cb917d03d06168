package com.raldador.mapcat.utils

import android.content.res.Resources

object ScreenUtil {
    /**
     * The full screen height in px, status bar included.
     */
    fun getScreenHeightAndStateBar(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }
}
