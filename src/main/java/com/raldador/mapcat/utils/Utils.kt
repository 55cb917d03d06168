/*
 * Converts dp to whole pixels with the system density, rounding half up: 10 dp at density 2.75 is
 * 27.5, and adding 0.5 gives 28.
 */
package com.raldador.mapcat.utils

import android.content.res.Resources

object Utils {
    fun dp2px(dp: Float): Int {
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
}
