package com.raldador.mapcat.ui.buy.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.raldador.mapcat.base.BaseAdapter
import com.raldador.mapcat.bean.MemberPrice
import com.raldador.mapcat.databinding.ItemMemberPriceHorBinding
import com.raldador.mapcat.databinding.ItemMemberPriceHorSelBinding

/**
 * The selected card uses its own layout (view type 1), so a selection change rebinds the whole
 * list to swap holder types.
 */
class MemberPriceHorAdapter(private val activity: Activity) : BaseAdapter<ViewHolder>(activity) {
    private var priceList: List<MemberPrice>? = null
    private var timeTickStr: String? = null
    /**
     * The discount card starts out selected.
     */
    private var selIndex = DiscountIndex
    private var selectListener: ItemSelectListener? = null

    private var hasShowDiscountAnim = false

    companion object {
        /**
         * The countdown and the price animation only ever target this index.
         */
        const val DiscountIndex = 2 //折扣的位置索引
    }

    fun setTimeTick(str: String?) {
        timeTickStr = str
        // The payload refreshes just the countdown views. The text is also stored so that a later
        // full bind shows the same value.
        notifyItemChanged(DiscountIndex, PartUpdate(PartUpdate.TYPE_COUNT_DOWN, str))
    }

    fun startPriceAnim() {
        // The flag is set before notifying, so a later full bind shows the true price instead of
        // the false one again.
        hasShowDiscountAnim = true
        notifyItemChanged(DiscountIndex, PartUpdate(PartUpdate.TYPE_ANIM))
    }

    fun setDataList(list: List<MemberPrice>?) {
        // New data resets the flag, so the discount card shows falseMoneyStr until startPriceAnim
        // is called.
        hasShowDiscountAnim = false
        priceList = list
        notifyDataSetChanged()
    }

    fun setSelListener(listener: ItemSelectListener) {
        selectListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder
        when (viewType) {
            1 -> {
                holder = SelHolder(ItemMemberPriceHorSelBinding.inflate(activity.layoutInflater, parent, false))
            }
            else -> {
                holder = Holder(ItemMemberPriceHorBinding.inflate(activity.layoutInflater, parent, false))
            }
        }
        return holder
    }

    /**
     * payloads 为空时完整绑定，否则只局部刷新折扣项的倒计时或价格动画
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // With no list nothing is bound. get throws if position is past the end of the list.
            val p = priceList?.get(position) ?: return
            payloads.forEach { payload ->
                if (payload !is PartUpdate)
                    // This return exits the whole method, not just this iteration, so any
                    // remaining payloads are skipped.
                    return
                if (position != DiscountIndex)
                    return

                when (payload.type) {
                    PartUpdate.TYPE_ANIM -> {
                        if (holder is SelHolder) {
                            val r = holder.binding
                            // The animation runs only when both strings parse as whole numbers.
                            // For example, "19.9" gives null and the text stays as it is.
                            val s = p.falseMoneyStr.toIntOrNull()
                            val e = p.trueMoneyStr.toIntOrNull()
                            if (s != null && e != null) {
                                r.tvAnimPrice.setAnimationDuration(1000).countAnimation(s, e)
                            }
                        }
                    }
                    PartUpdate.TYPE_COUNT_DOWN -> {
                        val countDown = payload.countDown
                        // Here an empty string hides the countdown, while a full bind hides it
                        // only for null.
                        val hasCountDown = !TextUtils.isEmpty(countDown)
                        if (holder is Holder) {
                            val r = holder.binding
                            if (hasCountDown) {
                                r.ivCountDown.visibility = View.VISIBLE
                                r.tvCountDown.visibility = View.VISIBLE
                                r.tvCountDown.text = "限时 $countDown"
                            } else {
                                r.ivCountDown.visibility = View.INVISIBLE
                                r.tvCountDown.visibility = View.INVISIBLE
                                r.tvCountDown.text = ""
                            }
                        }
                        if (holder is SelHolder) {
                            val r = holder.binding
                            if (hasCountDown) {
                                r.ivCountDown.visibility = View.VISIBLE
                                r.tvCountDown.visibility = View.VISIBLE
                                r.tvCountDown.text = "限时 $countDown"
                            } else {
                                r.ivCountDown.visibility = View.INVISIBLE
                                r.tvCountDown.visibility = View.INVISIBLE
                                r.tvCountDown.text = ""
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        // The click listeners below capture this index and compare it with selIndex.
        val i = vh.adapterPosition
        val p = priceList?.get(i) ?: return
        if (vh is Holder) {
            val r = vh.binding
            r.tvPrice.text = p.trueMoneyStr
            r.tvTypeName.text = p.name.replace("连续", "")
            r.tvDesc.text = p.description
            r.clContainer.setOnClickListener {
                // Tapping the already selected card does nothing.
                if (i != selIndex) {
                    selIndex = i
                    selectListener?.onSel(i)
                    // getItemViewType depends on selIndex, so both the old and the new card must
                    // change holder type.
                    notifyDataSetChanged()
                }
            }
            if (i == DiscountIndex && timeTickStr != null) {
                r.ivCountDown.visibility = View.VISIBLE
                r.tvCountDown.visibility = View.VISIBLE
                r.tvCountDown.text = "限时 $timeTickStr"
            } else {
                r.ivCountDown.visibility = View.INVISIBLE
                r.tvCountDown.visibility = View.INVISIBLE
                r.tvCountDown.text = ""
            }
        } else if (vh is SelHolder) {
            val r = vh.binding
            // The discount card shows the false price until the animation starts, so the count
            // animation begins from the value already on screen.
            r.tvAnimPrice.text = if (i != DiscountIndex || hasShowDiscountAnim) {
                p.trueMoneyStr
            } else {
                p.falseMoneyStr
            }
            // The original-price line is driven by falseMoney, not falseMoneyStr. When falseMoney
            // is empty the line is blank.
            if (TextUtils.isEmpty(p.falseMoney)) {
                r.tvOriginPrice.text = ""
            } else {
                r.tvOriginPrice.text = "原价:￥${p.falseMoney}"
            }
            r.tvTypeName.text = p.name.replace("连续", "")
            r.tvDesc.text = p.description
            if (i == DiscountIndex && timeTickStr != null) {
                r.ivCountDown.visibility = View.VISIBLE
                r.tvCountDown.visibility = View.VISIBLE
                r.tvCountDown.text = "限时 $timeTickStr"
            } else {
                r.ivCountDown.visibility = View.INVISIBLE
                r.tvCountDown.visibility = View.INVISIBLE
                r.tvCountDown.text = ""
            }
            r.clContainer.setOnClickListener {
                if (i != selIndex) {
                    selIndex = i
                    selectListener?.onSel(i)
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return priceList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Only the selected position gets type 1.
        return if (selIndex == position) 1 else 0
    }

    inner class Holder(val binding: ItemMemberPriceHorBinding) : ViewHolder(binding.root)

    inner class SelHolder(val binding: ItemMemberPriceHorSelBinding) : ViewHolder(binding.root)

}
