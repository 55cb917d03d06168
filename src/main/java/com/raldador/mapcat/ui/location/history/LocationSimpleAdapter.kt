/*
 * Binds a list of location entries to rows that show a movement icon, an end time and address, and
 * an optional start time and address block. setDataList swaps the whole list and redraws every
 * row, while onCreateViewHolder and onBindViewHolder inflate and fill one row at a time.
 */
package com.raldador.mapcat.ui.location.history

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldador.mapcat.base.BaseAdapter
import com.raldador.mapcat.databinding.ItemLocation1Binding
import com.raldador.mapcat.ui.main.bean.MainAdapterBean

class LocationSimpleAdapter(val context: Activity) : BaseAdapter<LocationSimpleAdapter.Holder>(context) {

    private var mDataList: List<MainAdapterBean.Location>? = null

    fun setDataList(list: List<MainAdapterBean.Location>?) {
        mDataList = list
        // The whole list is replaced, so every row is redrawn, not only the changed ones.
        notifyDataSetChanged()
    }

    inner class Holder(val binding: ItemLocation1Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding
        val data = mDataList?.get(position)
        if (data != null) {
            // Rows are recycled, so each branch sets visibility again; INVISIBLE keeps the icon's
            // space so text stays aligned when moveType is neither 1 nor 2.
            when (data.moveType) {
                1 -> {
                    binding.ivTypeIcon.setImageResource(com.raldador.mapcat.R.drawable.icon_location_here)
                    binding.ivTypeIcon.visibility = View.VISIBLE
                }

                2 -> {
                    binding.ivTypeIcon.setImageResource(com.raldador.mapcat.R.drawable.icon_location_moving)
                    binding.ivTypeIcon.visibility = View.VISIBLE
                }

                else -> {
                    binding.ivTypeIcon.visibility = View.INVISIBLE
                }
            }

            //显示 starttime 和 startLocation
            if (!TextUtils.isEmpty(data.startTime) && !TextUtils.isEmpty(data.startAddress)) {
                binding.groupBottom.visibility = View.VISIBLE
            } else {
                binding.groupBottom.visibility = View.GONE
            }

            // Null fields become empty text so a recycled row never keeps a previous item's text.
            binding.tvDesc.text = data.timeStr ?: ""
            binding.tvEndTime.text = data.endTime ?: ""
            binding.tvEndLocation.text = data.endAddress ?: ""

            binding.tvStartTime.text = data.startTime ?: ""
            binding.tvStartLocation.text = data.startAddress ?: ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemLocation1Binding.inflate(context.layoutInflater, parent, false)
        return Holder(binding)
    }

    /**
     * A null list gives zero rows, so onBindViewHolder is not reached before setDataList supplies
     * data.
     */
    override fun getItemCount(): Int = mDataList?.size ?: 0
}
