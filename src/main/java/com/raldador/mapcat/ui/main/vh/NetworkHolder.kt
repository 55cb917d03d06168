/*
 * Binds one network row from its view type, the VIP flag and one network record. The view type
 * decides the header, the bottom "see more" text and spacing, and which yellow background joins
 * the row to its neighbours. The VIP flag picks the header text, blurs the record for a user
 * without VIP and routes the row click to the network or VIP callback.
 */
package com.raldador.mapcat.ui.main.vh

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raldador.mapcat.R
import com.raldador.mapcat.databinding.ItemMainPageNetworkBinding
import com.raldador.mapcat.ui.main.MainPageAdapter
import com.raldador.mapcat.ui.main.bean.MainAdapterBean

/**
 * One row of the network section, the last section of the list. Laid out like the call rows;
 * the last row also keeps the space at the bottom of the list.
 */
class NetworkHolder(private val viewType: Int, val binding: ItemMainPageNetworkBinding) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(activity: Activity, data: MainAdapterBean.Network, vip: Boolean, onNetworkClick: (() -> Unit)?, onVipClick: (() -> Unit)?) {
        // FIRST and standalone types show the header; BOTTOM and standalone types show the
        // see-more text, the bottom margin and the bottom space.
        val isFirst = viewType != MainPageAdapter.TYPE_NETWORK_MID && viewType != MainPageAdapter.TYPE_NETWORK_BOTTOM
        val isLast = viewType != MainPageAdapter.TYPE_NETWORK_MID && viewType != MainPageAdapter.TYPE_NETWORK_FIRST
        with(binding) {
            groupTop.visibility = if (isFirst) View.VISIBLE else View.GONE
            viewTopMargin.visibility = if (isFirst) View.VISIBLE else View.GONE
            tvTopTip.text = activity.getString(if (vip) R.string.check_other_network_record else R.string.open_vip_check_other_network_record)
            tvClickSeeMore.visibility = if (isLast) View.VISIBLE else View.GONE
            viewBottomMargin.visibility = if (isLast) View.VISIBLE else View.GONE
            bottomSpace.visibility = if (isLast) View.VISIBLE else View.GONE
            clContainer.setBackgroundResource(
                when (viewType) {
                    MainPageAdapter.TYPE_NETWORK_FIRST -> R.drawable.bg_layer_list_common_yellow_only_top
                    MainPageAdapter.TYPE_NETWORK_MID -> R.drawable.bg_layer_list_common_yellow_rect
                    MainPageAdapter.TYPE_NETWORK_BOTTOM -> R.drawable.bg_layer_list_common_yellow_only_bottom
                    else -> R.drawable.bg_layer_list_common_yellow
                }
            )

            // The no-data row shows a fixed placeholder with no time and no blur, whatever data
            // holds.
            if (viewType == MainPageAdapter.TYPE_NETWORK_NO_DATA) {
                itemFirst.setIconRes(R.drawable.icon_wifi)
                itemFirst.setTextBlack("今日暂无网络记录")
                itemFirst.setTextGrey(null)
                itemFirst.setBlurVisible(false)
            } else {
                // Type 2 is shown as mobile data. Any other value is shown as WIFI with the name
                // from msg, or just the "WIFI:" prefix when msg is null.
                if (data.type == 2) {
                    itemFirst.setIconRes(R.drawable.icon_phone_net)
                    itemFirst.setTextBlack("移动网络")
                } else {
                    itemFirst.setIconRes(R.drawable.icon_wifi)
                    itemFirst.setTextBlack("WIFI:" + (data.msg ?: ""))
                }
                itemFirst.setTextGrey(data.time)
                itemFirst.setBlurVisible(!vip)
            }
            // The click target depends only on vip, so even the no-data row sends a user without
            // VIP to the VIP callback.
            root.setOnClickListener {
                if (vip) onNetworkClick?.invoke() else onVipClick?.invoke()
            }
        }
    }
}
