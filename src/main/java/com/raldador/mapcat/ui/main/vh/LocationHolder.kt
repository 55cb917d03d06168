/*
 * Binds one location row, with almost everything decided by the row's view type. The view type
 * sets which spacers show, which green background joins the row to its neighbours and which of
 * three styles the inner item gets. A click on the row goes to the VIP callback for the no-VIP
 * type and to the location callback for every other type.
 */
package com.raldador.mapcat.ui.main.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raldador.mapcat.R
import com.raldador.mapcat.databinding.ItemMainPageLocationBinding
import com.raldador.mapcat.ui.main.MainPageAdapter
import com.raldador.mapcat.ui.main.bean.MainAdapterBean

/**
 * One row of the location section. FIRST, MID and BOTTOM join the rows of one section into a
 * single card; the other types are a card of their own.
 */
class LocationHolder(private val viewType: Int, val binding: ItemMainPageLocationBinding) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(data: MainAdapterBean.Location, onLocationClick: (() -> Unit)?, onVipClick: (() -> Unit)?) {
        // A row counts as first unless it is MID or BOTTOM, and as last unless it is MID or FIRST.
        // So FIRST shows only the top spacers, and a standalone type such as NO_DATA is both first
        // and last and gets top and bottom spacing.
        val isFirst = viewType != MainPageAdapter.TYPE_LOCATION_MID && viewType != MainPageAdapter.TYPE_LOCATION_BOTTOM
        val isLast = viewType != MainPageAdapter.TYPE_LOCATION_MID && viewType != MainPageAdapter.TYPE_LOCATION_FIRST
        with(binding) {
            topMargin.visibility = if (isFirst) View.VISIBLE else View.GONE
            viewTopMargin.visibility = if (isFirst) View.VISIBLE else View.GONE
            viewBottomMargin.visibility = if (isLast) View.VISIBLE else View.GONE
            // Only the three joined types get a background with one or both ends left open; every
            // other type gets the full card background.
            clContainer.setBackgroundResource(
                when (viewType) {
                    MainPageAdapter.TYPE_LOCATION_FIRST -> R.drawable.bg_layer_list_common_green_only_top
                    MainPageAdapter.TYPE_LOCATION_MID -> R.drawable.bg_layer_list_common_green_rect
                    MainPageAdapter.TYPE_LOCATION_BOTTOM -> R.drawable.bg_layer_list_common_green_only_bottom
                    else -> R.drawable.bg_layer_list_common_green
                }
            )

            when (viewType) {
                MainPageAdapter.TYPE_LOCATION_NO_VIP -> {
                    itemFirst.setStyleVIP()
                    root.setOnClickListener { onVipClick?.invoke() }
                }
                MainPageAdapter.TYPE_LOCATION_NO_DATA -> {
                    itemFirst.setStyleNoData()
                    root.setOnClickListener { onLocationClick?.invoke() }
                }
                else -> {
                    itemFirst.setStyleNormal()
                    // data is read only in this branch; the NO_VIP and NO_DATA styles ignore it.
                    itemFirst.setData(data)
                    root.setOnClickListener { onLocationClick?.invoke() }
                }
            }
        }
    }
}
