/*
 * Binds the single top card from the partner's live state in data.screenLocation. A null state
 * means no partner is matched, and every field then falls back to a placeholder. The location
 * switch button shows only when the caller asks for it, and its click goes to the given callback.
 */
package com.raldador.mapcat.ui.main.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raldador.mapcat.R
import com.raldador.mapcat.databinding.ItemMainPageTopBinding
import com.raldador.mapcat.ui.main.bean.MainAdapterBean

/**
 * The partner's live state: battery, network, phone in use and place. Every field is set on each
 * bind, so a recycled row keeps nothing from earlier data.
 */
class TopHolder(val binding: ItemMainPageTopBinding) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(data: MainAdapterBean.Top, isLocationShow: Boolean, click: (() -> Unit)?) {
        val other = data.screenLocation
        with(binding) {
            btnLocationSwitch.visibility = if (isLocationShow) View.VISIBLE else View.GONE
            btnLocationSwitch.setOnClickListener { click?.invoke() }

            tvTopTip.text = if (other == null) "还未匹配TA" else "${other.name ?: "TA"}的实时状态"

            // percent is -1 when unknown.
            if (other == null || other.percent < 0) {
                ivBattery.setImageResource(R.drawable.icon_battery_empty)
                tvBattery.text = "--"
            } else {
                ivBattery.setImageResource(R.drawable.icon_battery)
                tvBattery.text = "${other.percent}%"
            }

            // Type 1 is Wi-Fi, named by wifiName or plain WIFI when that is empty, and 2 is
            // mobile. A null partner or any other value shows the Wi-Fi icon with "--".
            when (other?.type) {
                1 -> {
                    ivWifi.setImageResource(R.drawable.icon_wifi)
                    tvWifi.text = if (other.wifiName.isNullOrEmpty()) "WIFI" else other.wifiName
                }
                2 -> {
                    ivWifi.setImageResource(R.drawable.icon_phone_net)
                    tvWifi.text = "移动网络"
                }
                else -> {
                    ivWifi.setImageResource(R.drawable.icon_wifi)
                    tvWifi.text = "--"
                }
            }

            // Only playing == true counts as in use. False or null shows the lock icon, with "--"
            // instead of "not in use" when no partner is matched.
            if (other?.playing == true) {
                ivPhone.setImageResource(R.drawable.icon_phone_use)
                tvPhone.text = "使用中"
            } else {
                ivPhone.setImageResource(R.drawable.icon_phone_lock)
                tvPhone.text = if (other == null) "--" else "未使用"
            }

            tvLocation.text = if (other?.aoiName.isNullOrEmpty()) "--" else other?.aoiName
        }
    }
}
