/*
 * Binds a list of network records to rows, with a tip row always at position 0 followed by one row
 * per record. setData swaps in the whole list and redraws. Each record row shows an icon and a
 * name picked by the record's type, plus its time text.
 */
package com.raldador.mapcat.ui.history

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldador.mapcat.R
import com.raldador.mapcat.base.BaseAdapter
import com.raldador.mapcat.databinding.ItemBackgroundUseTipBinding
import com.raldador.mapcat.databinding.ItemNetworkRecordBinding
import com.raldador.mapcat.ui.main.bean.MainAdapterBean

class HistoryNetworkAdapter(val context: Activity) :
    BaseAdapter<RecyclerView.ViewHolder>(context) {

    private var dataList: List<MainAdapterBean.Network>? = null
    fun setData(data: List<MainAdapterBean.Network>?) {
        dataList = data
        notifyDataSetChanged()
    }

    /**
     * A null or empty list still yields one row, the tip.
     */
    override fun getItemCount(): Int {
        return (dataList?.size ?: 0) + 1//+1顶部提示
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The tip row binds nothing and shows its layout as inflated.
        if (holder is HolderBackgroundUseTip) {

        } else if (holder is Holder) {
            val binding = holder.binding
            binding.run {
                // line0 is hidden only on the first record row, position 1.
                line0.visibility = if (position == 1) View.GONE else View.VISIBLE
                // Positions are shifted by one for the tip row, and a missing record leaves the
                // row's views as they were.
                val itemData = dataList?.getOrNull(position - 1)
                if (itemData == null) {
                    return
                }
                // Type 1 with msg Home reads WIFI:Home, and a null msg gives WIFI:. Any type other
                // than 1 or 2 sets the icon to white and clears the name.
                when (itemData.type) {
                    1 -> {
                        //wifi
                        ivTypeIcon.setImageResource(R.drawable.icon_wifi)
                        tvNetName.text = "WIFI:" + (itemData.msg ?: "")
                    }
                    2 -> {
                        //移动网络
                        ivTypeIcon.setImageResource(R.drawable.icon_phone_net)
                        tvNetName.text = "移动网络"
                    }
                    else -> {
                        ivTypeIcon.setImageResource(R.color.white)
                        tvNetName.text = ""
                    }
                }
                tvTime.text = itemData.time ?: ""
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = ItemBackgroundUseTipBinding.inflate(
                context.layoutInflater,
                parent, false
            )
            HolderBackgroundUseTip(binding)
        } else {
            val binding = ItemNetworkRecordBinding.inflate(
                context.layoutInflater,
                parent, false
            )
            Holder(binding)
        }
    }

    /**
     * Each position is its own view type, so position 0 gets the tip layout and every other
     * position the record layout. RecyclerView pools holders by view type, so a holder is only
     * reused at the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class Holder(val binding: ItemNetworkRecordBinding) :
        RecyclerView.ViewHolder(binding.root)

    class HolderBackgroundUseTip(val binding: ItemBackgroundUseTipBinding) :
        RecyclerView.ViewHolder(binding.root)

}
