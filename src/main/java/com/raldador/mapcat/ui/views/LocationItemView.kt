/*
 * Location row with three mutually exclusive states: normal content, a VIP prompt and a no-data
 * notice. Each setStyle method shows one container and hides the other two with GONE. setData
 * fills only the normal content from a MainAdapterBean.Location. It picks an icon by moveType,
 * shows the start group only when both start time and address exist, and turns null texts into
 * empty strings.
 */
package com.raldador.mapcat.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.raldador.mapcat.R
import com.raldador.mapcat.databinding.ItemLocationBinding
import com.raldador.mapcat.ui.main.bean.MainAdapterBean

class LocationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mBinding: ItemLocationBinding = ItemLocationBinding
        .inflate(LayoutInflater.from(context), this, true)

    fun setStyleVIP() {
        mBinding.clContainer.visibility = GONE
        mBinding.clVipContainer.visibility = VISIBLE
        mBinding.clNoDataContainer.visibility = GONE
    }

    fun setStyleNoData() {
        mBinding.clContainer.visibility = GONE
        mBinding.clVipContainer.visibility = GONE
        mBinding.clNoDataContainer.visibility = VISIBLE
    }

    fun setStyleNormal() {
        mBinding.clContainer.visibility = VISIBLE
        mBinding.clVipContainer.visibility = GONE
        mBinding.clNoDataContainer.visibility = GONE
    }

    fun setData(bean: MainAdapterBean.Location) {
        // moveType 1 and 2 select the "here" and "moving" icons. Any other value hides the icon
        // with INVISIBLE, which keeps its space in the layout.
        when (bean.moveType) {
            1 -> {
                mBinding.ivTypeIcon.setImageResource(R.drawable.icon_location_here)
                mBinding.ivTypeIcon.visibility = VISIBLE
            }
            2 -> {
                mBinding.ivTypeIcon.setImageResource(R.drawable.icon_location_moving)
                mBinding.ivTypeIcon.visibility = VISIBLE
            }
            else -> {
                mBinding.ivTypeIcon.visibility = INVISIBLE
            }
        }

        // Example: a start time with an empty start address hides the group, though the start
        // texts are still assigned below.
        if (!bean.startTime.isNullOrEmpty() && !bean.startAddress.isNullOrEmpty()) {
            mBinding.groupStart.visibility = VISIBLE
        } else {
            mBinding.groupStart.visibility = INVISIBLE
        }

        mBinding.tvDesc.text = bean.timeStr ?: ""
        mBinding.tvEndTime.text = bean.endTime ?: ""
        mBinding.tvEndLocation.text = bean.endAddress ?: ""

        mBinding.tvStartTime.text = bean.startTime ?: ""
        mBinding.tvStartLocation.text = bean.startAddress ?: ""
    }
}
