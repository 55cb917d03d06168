package com.raldador.mapcat.ui.buy.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldador.mapcat.R
import com.raldador.mapcat.databinding.ItemVipBannerBinding
import com.youth.banner.adapter.BannerAdapter

/**
 * The VIP benefits banner. Page content comes from the arrays below by position; the data strings
 * only set the page count.
 */
class VipBannerAdapter(val context: Activity) :
    BannerAdapter<String, VipBannerAdapter.ViewHolder>(null) {

    private val imgArray = intArrayOf(
        R.drawable.img_vip_buy_banner0,
        R.drawable.img_vip_buy_banner1,
        R.drawable.img_vip_buy_banner2,
        R.drawable.img_vip_buy_banner3,
    )
    private val titleArray = arrayOf("实时定位", "足迹回看", "手机报告", "通话记录")
    private val descArray = arrayOf("随时查看TA的位置", "查看TA近7天的行动轨迹", "了解TA的手机使用情况", "查看TA的通话和网络记录")

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemVipBannerBinding.inflate(
            context.layoutInflater,
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindView(holder: ViewHolder, data: String?, position: Int, size: Int) {
        with(holder.binding) {
            ivImg.setImageResource(
                if (position in 0..imgArray.lastIndex) imgArray[position] else imgArray[0]
            )
            tvTitle0.text = if (position in 0..titleArray.lastIndex) titleArray[position] else ""
            tvTitle1.text = if (position in 0..descArray.lastIndex) descArray[position] else ""
        }
    }

    inner class ViewHolder(val binding: ItemVipBannerBinding) : RecyclerView.ViewHolder(binding.root)
}
