package com.raldador.mapcat.ui.main.vh

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raldador.mapcat.R
import com.raldador.mapcat.databinding.ItemMainPageCallRecordBinding
import com.raldador.mapcat.ui.main.MainPageAdapter
import com.raldador.mapcat.ui.main.bean.MainAdapterBean
import com.raldador.mapcat.utils.TimeUtils

/**
 * One row of the call section. The first row carries the section title, the last one the "see
 * more" text; a non-VIP user sees the record blurred and a tap leads to VIP.
 */
class CallRecordHolder(private val viewType: Int, val binding: ItemMainPageCallRecordBinding) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(activity: Activity, data: MainAdapterBean.Call, vip: Boolean, onCallClick: (() -> Unit)?, onVipClick: (() -> Unit)?) {
        val isFirst = viewType != MainPageAdapter.TYPE_CALL_RECORD_MID && viewType != MainPageAdapter.TYPE_CALL_RECORD_BOTTOM
        val isLast = viewType != MainPageAdapter.TYPE_CALL_RECORD_MID && viewType != MainPageAdapter.TYPE_CALL_RECORD_FIRST
        with(binding) {
            groupTop.visibility = if (isFirst) View.VISIBLE else View.GONE
            viewTopMargin.visibility = if (isFirst) View.VISIBLE else View.GONE
            tvTopTip.text = activity.getString(if (vip) R.string.check_other_call_record else R.string.open_vip_check_other_call_record)
            tvClickSeeMore.visibility = if (isLast) View.VISIBLE else View.GONE
            viewBottomMargin.visibility = if (isLast) View.VISIBLE else View.GONE
            clContainer.setBackgroundResource(
                when (viewType) {
                    MainPageAdapter.TYPE_CALL_RECORD_FIRST -> R.drawable.bg_layer_list_common_pink_only_top
                    MainPageAdapter.TYPE_CALL_RECORD_MID -> R.drawable.bg_layer_list_common_pink_rect
                    MainPageAdapter.TYPE_CALL_RECORD_BOTTOM -> R.drawable.bg_layer_list_common_pink_only_bottom
                    else -> R.drawable.bg_layer_list_common_pink
                }
            )

            itemFirst.setIconRes(R.drawable.icon_phone_call_record)
            if (viewType == MainPageAdapter.TYPE_CALL_RECORD_NO_DATA) {
                itemFirst.setTextBlack("今日暂无通话记录")
                itemFirst.setTextGrey(null)
                itemFirst.setBlurVisible(false)
            } else {
                itemFirst.setTextBlack(data.msg)
                itemFirst.setTextGrey(TimeUtils.format(data.startTime, "HH:mm"))
                itemFirst.setBlurVisible(!vip)
            }
            root.setOnClickListener {
                if (vip) onCallClick?.invoke() else onVipClick?.invoke()
            }
        }
    }
}
