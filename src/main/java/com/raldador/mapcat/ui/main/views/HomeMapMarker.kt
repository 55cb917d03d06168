/*
 * Keeps the inflated view for one person's location marker, plus a pulsing circle marker placed
 * under it. The constructor inflates the layout and picks blue or pink backgrounds and a head
 * image. refreshViews stores the position and writes battery, phone-use and state into that view.
 * setBattery is the only step that redraws the SDK marker's icon from the view, so changes show on
 * the map only once setSDKMarker has supplied a marker. addAnimBg reads lat and lng when it is
 * called, so it uses the position from the last refreshViews.
 */
package com.raldador.mapcat.ui.main.views

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.animation.AlphaAnimation
import com.amap.api.maps.model.animation.AnimationSet
import com.amap.api.maps.model.animation.ScaleAnimation
import com.raldador.mapcat.R
import com.raldador.mapcat.databinding.LayoutMapLocationAnimBinding
import com.raldador.mapcat.databinding.LayoutMapLocationBinding
import com.raldador.mapcat.utils.BitmapUtil
import com.raldador.mapcat.utils.TimeUtils
import com.raldador.mapcat.utils.Utils
import kotlinx.coroutines.Job

class HomeMapMarker(val activity: Activity, private val isBlue: Boolean, private val headUrl: String ?= null) {

    companion object{
        const val headSize = 51f
        /**
         * One pulse cycle in milliseconds, shared by the scale and fade so both end together.
         */
        private const val mAnimDuration = 1500L
    }

    /**
     * Main marker whose icon is drawn from binding.root; null until setSDKMarker and again after
     * removeAllSDKMarker.
     */
    private var mSDKMarker: Marker? = null
    /**
     * Pulsing background marker created by addAnimBg.
     */
    private var mSDKAnim0Marker: Marker? = null
    private var mSDKAnim1Marker: Marker? = null

    private var mIsLocating = false
    private var mIsUsingPhone = false
    /**
     * Last parsed battery level; null or unparsable input leaves the previous value.
     */
    private var mBattery: Int? = null

    private lateinit var binding: LayoutMapLocationBinding
    private var mStateStr: String? = null

    /**
     * Centre anchor, so the pulse circle sits on the coordinates.
     */
    val anchorX = 0.5f
    val anchorY = 0.5f

    private var mJob : Job? = null

    /**
     * Last position from refreshViews, read by addAnimMarker; it is 0.0, 0.0 before the first
     * refresh.
     */
    var lat = 0.0
    var lng = 0.0

    init {
        initViews()
    }

    fun initViews(){
        // Inflated with no parent, so the view is only rendered into a marker icon through
        // BitmapDescriptorFactory.fromView.
        binding = LayoutMapLocationBinding.inflate(activity.layoutInflater, null,false)
        if (isBlue){
            binding.llTop.setBackgroundResource(R.drawable.shape_rect_white_border_grey_radius28)
            binding.ivHeadBg.setBackgroundResource(R.drawable.icon_map_head_bg_blue)
        }else{
            binding.llTop.setBackgroundResource(R.drawable.shape_rect_white_border_purple_radius28)
            binding.ivHeadBg.setBackgroundResource(R.drawable.icon_map_head_bg_pink)
        }

        // With a URL, a circular head image with a transparent border is loaded, falling back to
        // defHead. Without one, the blue variant shows otherHead and the other shows defHead.
        if (headUrl != null){
            BitmapUtil.loadCircle(activity, headUrl, borderColor = "#00000000", target = binding.ivHead, defaultRes = BitmapUtil.defHead)
        }else{
            if (isBlue) binding.ivHead.setImageResource(BitmapUtil.otherHead)
            else binding.ivHead.setImageResource(BitmapUtil.defHead)
        }
    }

    @Synchronized
    fun getSDKMarker(): Marker? {
        return mSDKMarker
    }

    @Synchronized
    fun setSDKMarker(marker: Marker?) {
        mSDKMarker = marker
    }

    /**
     * stopTimerParam picks the state text: null hides the top bar, 0 shows the moving text, and a
     * positive number of seconds shows the stay text with TimeUtils.secondsToStrHHMM. A null
     * batteryParam hides the battery group.
     */
    @Synchronized
    fun refreshViews(lat:Double, lng:Double, batteryParam:Int?, stopTimerParam:Int? = null, isUsingPhone: Boolean = false, isLocating:Boolean = true) {
        this.lat = lat
        this.lng = lng
        this.isLocating(isLocating)
        setBattery(batteryParam?.toString())
        isUsingPhone(isUsingPhone)
        if (stopTimerParam == null){
            setState(null)
        }else{
            if (stopTimerParam == 0){
                setState("移动中")
            }else{
                setState("停留" + TimeUtils.secondsToStrHHMM(stopTimerParam.toLong()))
            }
        }
    }

    @Synchronized
    fun removeAllSDKMarker(){
        // Each reference is cleared after removal, so later safe calls on these fields do nothing.
        mJob?.cancel()
        mSDKMarker?.remove()
        mSDKAnim0Marker?.remove()
        mSDKAnim1Marker?.remove()

        mSDKMarker = null
        mSDKAnim0Marker = null
        mSDKAnim1Marker = null
    }

    fun getRootView(): View{
        return binding.root
    }

    fun isLocating(isLocating: Boolean) {
        mIsLocating = isLocating
    }

    fun isUsingPhone(isUsingPhone:Boolean){
        mIsUsingPhone = isUsingPhone
        binding.ivIconPhoneUse.visibility = if (isUsingPhone) View.VISIBLE else View.GONE
    }

    fun setBattery(batteryStrParam: String?) {
        // Parsing text with toInt throws on non-numeric input. The catch drops it, so the view
        // keeps its old values.
        try {
            if (batteryStrParam == null){
                binding.llBattery.visibility = View.INVISIBLE
                return
            }
            var battery = batteryStrParam.toInt()
            // Only a positive level shows the battery group. For 0 or a negative level the group
            // stays invisible, though its text is still set.
            binding.llBattery.visibility =
                if (battery > 0) View.VISIBLE else View.INVISIBLE
            mBattery = battery
            if (battery < 0) {
                binding.tvBattery.text = "未知"
            } else {
                binding.tvBattery.text = "$battery%"
            }
            val params = binding.ivBatteryRemain.layoutParams
            // The fill bar is the percentage of dp2px(9f). For example, 50 gives half of it,
            // truncated by toInt.
            params.width = (Utils.dp2px(9f) * battery / 100f).toInt()

            binding.ivBatteryRemain.layoutParams = params
        } catch (e: Exception) {
        }

        // This sits outside the try, so the icon is redrawn even for null or unparsable input.
        mSDKMarker?.setIcon(BitmapDescriptorFactory.fromView(binding.root))
    }

    fun setState(stateStr: String?) {
        mStateStr = stateStr
        // Null or empty text hides the top bar with INVISIBLE, which keeps its space in the
        // layout.
        if (!stateStr.isNullOrEmpty()) {
            binding.llTop.visibility =  View.VISIBLE
            binding.tvState.text = stateStr
        } else {
            binding.llTop.visibility = View.INVISIBLE
        }
    }

    fun addAnimBg(aMap:AMap?) {
        // Stores null when aMap is null.
        mSDKAnim0Marker = addAnimMarker(aMap)
    }

    @Synchronized
    private fun addAnimMarker(aMap: AMap?): Marker? {
        if (aMap == null) return null
        val marker: Marker
        val options = MarkerOptions()
        options.position(LatLng(lat,lng))
        options.draggable(false)
        marker = aMap.addMarker(options)
        val binding = LayoutMapLocationAnimBinding.inflate(activity.layoutInflater, null,false)
        if (isBlue){
            binding.viewAnim.setBackgroundResource(R.drawable.shape_oval_blue_3fd)
        }else{
            binding.viewAnim.setBackgroundResource(R.drawable.shape_oval_pink_ff8)
        }
        marker.setIcon(BitmapDescriptorFactory.fromView(binding.root))
        // A centred anchor keeps the growing circle centred on the position.
        marker.setAnchor(anchorX, anchorY)
        //创建缩放动画。
        val scaleAnimation = ScaleAnimation(
            0F,
            5F,
            0F,
            5F
        )
        // Over each 1500 ms cycle the circle scales from 0 to 5 times while its alpha drops from 1
        // to 0. INFINITE with RESTART jumps back to small and opaque each time, giving a repeating
        // ripple.
        scaleAnimation.duration = mAnimDuration
        scaleAnimation.repeatCount = Animation.INFINITE
        scaleAnimation.repeatMode = Animation.RESTART

        //创建渐变动画。
        val alphaAnimation = AlphaAnimation(1F, 0F)
        alphaAnimation.duration = mAnimDuration
        alphaAnimation.repeatCount = Animation.INFINITE
        alphaAnimation.repeatMode = Animation.RESTART

        //创建动画集合。
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(scaleAnimation)
        //设置动画集合的渐变动画。
        animationSet.addAnimation(alphaAnimation)
        marker.setAnimation(animationSet)
        marker.startAnimation()
        return marker
    }

}
