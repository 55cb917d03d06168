/*
 * Builds each introduction page from fixed image, title and description arrays, indexed by the
 * page position. The banner data strings are never read. A position past the end of any array
 * falls back to the first image and empty text.
 */
package com.raldador.mapcat.ui.introduce

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldador.mapcat.R
import com.raldador.mapcat.databinding.ItemIntroduceBinding
import com.youth.banner.adapter.BannerAdapter

class IntroduceAdapter(val context: Activity) :
    BannerAdapter<String, IntroduceAdapter.ViewHolder>(null) {

    /**
     * Each of the three arrays has four entries, one per page set by IntroduceActivity. Grow them
     * together with its data list.
     */
    private val imgArray = intArrayOf(
        R.drawable.img_introduce_0,
        R.drawable.img_introduce_1,
        R.drawable.img_introduce_2,
        R.drawable.img_introduce_3,
    )
    private val titleArray = arrayOf("实时定位", "足迹回看", "手机报告", "自动提醒")
    private val descArray = arrayOf("不在后台也能精准定位到TA", "轻松查看Ta的全天行动轨迹", "TA的屏幕、网络使用情况一应俱全", "对方达到离开任意地方立刻得知")

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemIntroduceBinding.inflate(
            context.layoutInflater,
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindView(holder: ViewHolder, data: String?, position: Int, size: Int) {
        with(holder.binding) {
            // For example, a fifth page at position 4 would show img_introduce_0 with a blank
            // title and a blank description.
            ivBgPic.setImageResource(
                if (position in 0..imgArray.lastIndex) imgArray[position] else imgArray[0]
            )
            tvTitle0.text = if (position in 0..titleArray.lastIndex) titleArray[position] else ""
            tvTitle1.text = if (position in 0..descArray.lastIndex) descArray[position] else ""
        }
    }

    /**
     * Keeps the inflated binding so onBindView can reach the item views.
     */
    inner class ViewHolder(val binding: ItemIntroduceBinding) : RecyclerView.ViewHolder(binding.root)
}
