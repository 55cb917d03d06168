/*
 * Renders a person's map pin as a view: a head image on a blue or pink background, an optional
 * state label, a battery gauge and a phone-use icon. initViews inflates the layout, refreshViews
 * and the setters fill it, and customDraw turns the current view into the marker's bitmap icon.
 */
package com.raldador.mapcat.ui.main.views

import android.app.Activity
import android.view.View
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Marker
import com.raldador.mapcat.R
import com.raldador.mapcat.databinding.LayoutMapLocationBinding
import com.raldador.mapcat.ui.main.views.abs.AbsMapMarker
import com.raldador.mapcat.utils.BitmapUtil
import com.raldador.mapcat.utils.TimeUtils
import com.raldador.mapcat.utils.Utils

class HomeSingleMarker(val activity: Activity, private val isBlue: Boolean, private val headUrl: String? = null) : AbsMapMarker() {
    private lateinit var binding: LayoutMapLocationBinding
    /**
     * Last battery value that parsed as an integer; a null or non-numeric input leaves it
     * unchanged.
     */
    private var mBattery: Int? = null
    private var mStateStr: String? = null
    private var mIsLocating = false
    private var mIsUsingPhone = false

    init {
        initViews()
    }

    /**
     * @param lat 纬度
     */
    @Synchronized
    fun refreshViews(lat: Double, lng: Double, battery: Int?, stopSeconds: Int? = null, isUsingPhone: Boolean = false, isLocating: Boolean = true) {
        // Starts from a newly inflated view, so nothing from the previous refresh carries over and
        // every value below must be set again.
        initViews()

        setLatLng(lat, lng)
        this.isLocating(isLocating)
        setBattery(battery?.toString())
        this.isUsingPhone(isUsingPhone)
        // Null stopSeconds hides the label, zero shows the moving text, and any other value shows
        // the stay text with the duration from TimeUtils.secondsToStrHHMM.
        when (stopSeconds) {
            null -> {
                setState(null)
            }
            0 -> {
                setState("移动中")
            }
            else -> {
                setState("停留" + TimeUtils.secondsToStrHHMM(stopSeconds.toLong()))
            }
        }
    }

    fun isLocating(locate: Boolean) {
        mIsLocating = locate
    }

    fun isUsingPhone(isUsingPhone: Boolean) {
        mIsUsingPhone = isUsingPhone

        binding.ivIconPhoneUse.visibility = if (isUsingPhone) View.VISIBLE else View.GONE
    }

    fun setBattery(battery: String?) {
        try {
            if (battery == null) {
                binding.llBattery.visibility = View.INVISIBLE
            } else {
                // A string that is not an integer throws here, and the empty catch leaves the
                // battery views as they were.
                val bat = battery.toInt()
                binding.llBattery.visibility = if (bat > 0) View.VISIBLE else View.INVISIBLE
                this.mBattery = bat
                binding.tvBattery.text = if (bat >= 0) "${bat}%" else "未知"
                var lp = binding.ivBatteryRemain.layoutParams
                // The fill width scales a 9dp bar by the percentage, so 50 gives half of that
                // width in pixels, truncated to an Int.
                lp.width = ((Utils.dp2px(9f) * bat) / 100f).toInt()
                binding.ivBatteryRemain.layoutParams = lp
            }
        } catch (e: Exception) {
        }
    }

    fun setState(state: String?) {
        mStateStr = state
        val invisible = state.isNullOrEmpty()
        if (!invisible) {
            binding.llTop.visibility = View.VISIBLE
            binding.tvState.text = state
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so the rendered icon has the
            // same layout with or without a state.
            binding.llTop.visibility = View.INVISIBLE
        }
    }

    fun initViews() {
        binding = LayoutMapLocationBinding.inflate(activity.layoutInflater, null, false)

        binding.llTop.setBackgroundResource(if (isBlue) R.drawable.shape_rect_white_border_grey_radius28 else R.drawable.shape_rect_white_border_purple_radius28)
        binding.ivHeadBg.setBackgroundResource(if (isBlue) R.drawable.icon_map_head_bg_blue else R.drawable.icon_map_head_bg_pink)
        if (headUrl != null) {
            BitmapUtil.loadCircle(activity, headUrl, borderColor = "#00000000", target = binding.ivHead, defaultRes = BitmapUtil.defHead)
        } else {
            // Without a URL the blue style falls back to BitmapUtil.otherHead and the other style
            // to BitmapUtil.defHead.
            if (isBlue)
                binding.ivHead.setImageResource(BitmapUtil.otherHead)
            else
                binding.ivHead.setImageResource(BitmapUtil.defHead)
        }
    }

    override fun customDraw(marker: Marker) {
        // Snapshots binding.root as it is at this moment, so view changes only reach the map after
        // this runs again.
        marker.setIcon(BitmapDescriptorFactory.fromView(binding.root))
    }
}
