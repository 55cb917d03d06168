package com.raldador.mapcat.ui.views

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.raldador.mapcat.utils.Utils

/**
 * A clickable span whose drawing uses the given colour, underline and fake-bold flags. It converts
 * a text size from dp only when one is supplied. onClick does nothing, and the class is open so
 * subclasses can override it.
 */
open class MyClickSpan(
    private val colorId: Int,
    private val isUnderline: Boolean,
    private val isBold: Boolean = true,
    private val textSize: Float? = null,
) : ClickableSpan() {
    override fun onClick(widget: View) {

    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = colorId
        if (textSize != null) ds.textSize = Utils.dp2px(textSize).toFloat()
        ds.isUnderlineText = isUnderline
        ds.isFakeBoldText = isBold
    }

}
