/*
 * Lists seven days, oldest first, with today at index 6. One item is selected at a time. A click
 * repaints the old and the new selection and passes the index to the callback.
 */
package com.raldador.mapcat.ui.location.history

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldador.mapcat.base.BaseAdapter
import com.raldador.mapcat.databinding.ItemDayTextBinding
import com.raldador.mapcat.utils.TimeUtils

class DaysAdapter(val context: Activity, private val itemClick: (Int) -> Unit) : BaseAdapter<DaysAdapter.Holder>(context) {
    /**
     * Selection starts on today.
     */
    private var mIndexSel = IndexToday

    companion object {
        const val IndexToday = 6
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        with(holder.binding) {
            val text = when (position) {
                IndexToday -> "今天"
                5 -> "昨天"
                else -> {
                    // Position p is p − 6 days from today. Position 0, for example, asks for the
                    // date six days back.
                    TimeUtils.getDateAfterDays(position - IndexToday)
                }
            }
            tvDay.text = text
            tvDaySel.text = text
            // INVISIBLE, unlike GONE, keeps the hidden view's space in the layout.
            if (isSelected(position)) {
                groupSel.visibility = View.VISIBLE
                tvDay.visibility = View.INVISIBLE
            } else {
                groupSel.visibility = View.INVISIBLE
                tvDay.visibility = View.VISIBLE
            }
            root.setOnClickListener {
                // The old index is notified before mIndexSel is overwritten, so both items rebind.
                // adapterPosition is read at click time because the holder may have been rebound
                // since this bind.
                notifyItemChanged(mIndexSel)
                notifyItemChanged(holder.adapterPosition)
                mIndexSel = holder.adapterPosition
                itemClick.invoke(holder.adapterPosition)
            }
        }
    }

    private fun isSelected(position: Int): Boolean {
        return position == mIndexSel
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemDayTextBinding.inflate(context.layoutInflater, parent, false))
    }

    /**
     * Fixed at seven so the last index equals IndexToday.
     */
    override fun getItemCount() = 7

    inner class Holder(val binding: ItemDayTextBinding) : RecyclerView.ViewHolder(binding.root)
}
