/*
 * A compound row that inflates its layout into itself. It exposes setters for an icon, a black
 * text line, a grey text line and the blur views laid over those texts.
 */
package com.raldador.mapcat.ui.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.raldador.mapcat.databinding.ItemListSimpleViewBinding

class ListSimpleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val mBinding: ItemListSimpleViewBinding = ItemListSimpleViewBinding
        .inflate(LayoutInflater.from(context), this, true)

    fun setIconRes(@DrawableRes resId: Int) {
        mBinding.ivTypeIcon.setImageResource(resId)
    }

    fun setTextBlack(text: String?) {
        // Null and empty input both clear the line to an empty string, and the same applies to the
        // grey line.
        mBinding.tvBlack.text = if (TextUtils.isEmpty(text)) "" else text
    }

    fun setTextGrey(text: String?) {
        mBinding.tvGrey.text = if (TextUtils.isEmpty(text)) "" else text
    }

    fun setBlurVisible(isVisible: Boolean) {
        // Both blur views are toggled together; hiding them uses GONE, so they take no layout
        // space.
        mBinding.blurTvBlack.visibility = if (isVisible) VISIBLE else GONE
        mBinding.blurTvGrey.visibility = if (isVisible) VISIBLE else GONE
    }

}
