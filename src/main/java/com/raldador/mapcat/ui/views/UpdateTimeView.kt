/*
 * Shows a label reading "更新于: " plus an optional time string, inflating its own binding into this
 * ConstraintLayout and showing only the prefix until setUpdateTime receives text.
 */
package com.raldador.mapcat.ui.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.raldador.mapcat.databinding.ViewUpdateTimeBinding

class UpdateTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0) : ConstraintLayout(context, attrs, defStyleAttrs) {

    private val mBinding: ViewUpdateTimeBinding =
        ViewUpdateTimeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setUpdateTime()
    }

    /**
     * Null and empty input both leave just the prefix, so passing "" clears a shown time; "10:30"
     * gives "更新于: 10:30".
     */
    fun setUpdateTime(str: String? = null) {
        if (TextUtils.isEmpty(str)) {
            mBinding.tvUpdateTime.text = "更新于: "
        } else {
            mBinding.tvUpdateTime.text = "更新于: $str"
        }
    }
}
