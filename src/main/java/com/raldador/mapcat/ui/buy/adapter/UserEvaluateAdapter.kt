package com.raldador.mapcat.ui.buy.adapter

import android.app.Activity
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.raldador.mapcat.base.BaseAdapter
import com.raldador.mapcat.databinding.ItemVipUserEvaluateBinding

/**
 * Shows a fixed list of reviews. Nothing reassigns evaList after construction, so the count is
 * always six.
 */
class UserEvaluateAdapter(private val activity: Activity) : BaseAdapter<UserEvaluateAdapter.Holder>(activity) {

    private var evaList: List<UserEva> = listOf(
            UserEva("异地恋查岗神器", "小林", "真的太适合异地恋了，预防对方不报备"),
            UserEva("超级好用", "阿青", "适合没有安全感的情侣宝宝们"),
            UserEva("好用到哭", "星星", "查岗届的天花板，我想要的功能都有"),
            UserEva("很棒", "晚风", "可以实时查看对方的定位和轨迹"),
            UserEva("神器", "木木", "他干什么都会收到提醒，接打电话都能立刻知道"),
            UserEva("特别特别喜欢", "lq", "这个软件异地恋必备"),
    )

    /**
     * Because it is an inner class, each entry holds a reference to the adapter.
     */
    inner class UserEva(
        val title: String,
        val name: String,
        val msg: String,
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemVipUserEvaluateBinding.inflate(activity.layoutInflater, parent, false))
    }

    override fun getItemCount(): Int {
        return evaList.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // position indexes evaList directly, and getItemCount keeps it in range.
        val data = evaList[position]
        val r = holder.binding
        r.tvTextTop.text = data.title
        r.tvUser.text = data.name
        r.tvTextBottom.text = data.msg
    }

    inner class Holder(val binding: ItemVipUserEvaluateBinding) : RecyclerView.ViewHolder(binding.root)
}
