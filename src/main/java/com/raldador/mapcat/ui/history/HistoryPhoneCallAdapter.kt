/*
 * Binds call records to rows, with a tip row at position 0 followed by one row per call. setData
 * replaces the list and redraws. Each call row shows the start time and the duration as whole
 * minutes plus leftover seconds.
 */
package com.raldador.mapcat.ui.history

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldador.mapcat.base.BaseAdapter
import com.raldador.mapcat.databinding.ItemBackgroundUseTipBinding
import com.raldador.mapcat.databinding.ItemCallRecordBinding
import com.raldador.mapcat.ui.main.bean.MainAdapterBean
import com.raldador.mapcat.utils.TimeUtils
import kotlin.math.max

class HistoryPhoneCallAdapter(val context: Activity) :
    BaseAdapter<RecyclerView.ViewHolder>(context) {

    private var dataList: List<MainAdapterBean.Call>? = null
    fun setData(data: List<MainAdapterBean.Call>?) {
        dataList = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A null or empty list still gives one row, the tip.
        return (dataList?.size ?: 0) + 1//+1顶部提示
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HolderBackgroundUseTip) {

        } else if (holder is Holder) {
            val binding = holder.binding
            binding.run {
                // Record rows read index position - 1, and a null item leaves the row unchanged.
                val item = dataList?.getOrNull(position - 1)
                if (item != null) {
                    tvTime.text = TimeUtils.format(time = item.startTime, pattern = "HH:mm")

                    // The first three entries of secondsToArray are taken as hours, minutes and
                    // seconds, and each is raised to at least 0. Hours are then folded into
                    // minutes, so 1, 5 and 30 show as 65 minutes and 30 seconds.
                    val ls = TimeUtils.secondsToArray(item.time)
                    val hour = max(ls[0], 0)
                    val minus = max(ls[1], 0)
                    val seconds = max(ls[2], 0)
                    val min = minus + hour * 60
                    // When both hours and minutes are zero, the minutes group is hidden, so only
                    // seconds show; a row bound again later shows it again.
                    if (hour <= 0 && minus <= 0) {
                        groupMin.visibility = View.GONE
                    } else {
                        tvMinus.text = min.toString()
                        groupMin.visibility = View.VISIBLE
                    }
                    tvMinus.text = min.toString()
                    tvSeconds.text = seconds.toString()
                    // This later assignment replaces the HH:mm text set above, so rows show the
                    // start time with seconds.
                    tvTime.text = TimeUtils.format(time = item.startTime, pattern = "HH:mm:ss")
                }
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
            val binding = ItemCallRecordBinding.inflate(
                context.layoutInflater,
                parent, false
            )
            Holder(binding)
        }
    }

    /**
     * Position doubles as view type, so only position 0 gets the tip layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class Holder(val binding: ItemCallRecordBinding) :
        RecyclerView.ViewHolder(binding.root)

    class HolderBackgroundUseTip(val binding: ItemBackgroundUseTipBinding) :
        RecyclerView.ViewHolder(binding.root)

}
