package com.raldador.mapcat.ui.main.vh

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.raldador.mapcat.R
import com.raldador.mapcat.bean.record.ScreenRecordBean
import com.raldador.mapcat.databinding.ItemMainPagePhoneUseBinding
import com.raldador.mapcat.ui.main.bean.MainAdapterBean
import com.raldador.mapcat.utils.TimeUtils

/**
 * Today's phone use of the partner: time used (also as a ring over the 24 hours of the day),
 * unlock count and the last lock time.
 */
class PhoneUseHolder(val binding: ItemMainPagePhoneUseBinding) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(activity: Activity, vip: Boolean, data: MainAdapterBean.Screen, onScreenClick: (() -> Unit)?, onVipClick: (() -> Unit)?) {
        // [0] unlock count, [2] seconds used.
        val summary = ScreenRecordBean.summaryList(data.screenList)
        val usedSeconds = summary[2]
        val used = TimeUtils.secondsToArray(usedSeconds)
        // Records are newest first, so the first lock found is the last one.
        val lastLockTime = data.screenList?.firstOrNull { it.status == 0 }?.time
        with(binding) {
            tvTopTip.text = activity.getString(if (vip) R.string.check_other_phone_use else R.string.open_vip_check_other_phone_use)
            tvScreen.text = if (used[0] > 0) "${used[0]}小时${used[1]}分" else "${used[1]}分钟"
            pieChart.setPercentage(usedSeconds * 100f / 86400)
            tvLockNum.text = "${summary[0]}次"
            tvLockTime.text = if (lastLockTime == null) "--" else TimeUtils.format(lastLockTime, "HH:mm")
            root.setOnClickListener {
                if (vip) onScreenClick?.invoke() else onVipClick?.invoke()
            }
        }
    }
}
