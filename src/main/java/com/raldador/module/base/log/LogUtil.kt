/*
 * Writes messages through android.util.Log at debug, error and info level, all gated by the shared
 * LOG switch. Each picks its tag the same way, then splits long messages into chunks written one
 * by one, every chunk prefixed with " -->: ".
 */
package com.raldador.module.base.log

import android.util.Log

object LogUtil {
    private const val TAG = "xdmc"

    /**
     * Setting this false silences all three methods, including HTTP logging routed here.
     */
    var LOG:Boolean = true;
    fun d(label: String? = null, cls: Class<*>? = null, str: String?) {
        if (!LOG) return
        // A non-empty label wins, then the class's simple name, then TAG.
        val tag = if (label.isNullOrEmpty()) {
            cls?.simpleName ?: TAG
        } else {
            label
        }
        // Tag "HttpLog" gives 1994, so a 4000-character message logs as 1994, 1994 and 12
        // characters.
        var len = 2001 - tag.length;
        var str = str
        while ((str?.length ?: 0) > len) {
            Log.d(tag, " -->: ${str?.substring(0, len)}")
            str = str?.substring(len)
        }
        // The last piece is always written, so a null message logs the text "null".
        Log.d(tag, " -->: $str")
    }

    fun e(label: String? = null, cls: Class<*>? = null, str: String?) {
        if (!LOG) return
        val tag = if (label.isNullOrEmpty()) {
            cls?.simpleName ?: TAG
        } else {
            label
        }
        var len = 2001 - tag.length;
        var str = str
        while ((str?.length ?: 0) > len) {
            Log.e(tag, " -->: ${str?.substring(0, len)}")
            str = str?.substring(len)
        }
        Log.e(tag, " -->: $str")
    }

    fun i(label: String? = null, cls: Class<*>? = null, str: String?) {
        if (!LOG) return
        val tag = if (label.isNullOrEmpty()) {
            cls?.simpleName ?: TAG
        } else {
            label
        }
        var len = 2001 - tag.length;
        var str = str
        while ((str?.length ?: 0) > len) {
            Log.i(tag, " -->: ${str?.substring(0, len)}")
            str = str?.substring(len)
        }
        Log.i(tag, " -->: $str")
    }
}
