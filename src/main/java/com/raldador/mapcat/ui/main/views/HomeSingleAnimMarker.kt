/*
 * A map marker whose icon is a coloured circle that pulses by growing and fading forever.
 * customDraw leaves the marker unchanged. afterCreateNew inflates the circle view, coloured blue
 * or pink by isBlue, renders it as the marker's icon and starts the animation. Each afterCreateNew
 * call inflates a new view, so binding refers to the latest one.
 */
package com.raldador.mapcat.ui.main.views

import android.app.Activity
import android.view.animation.Animation
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.animation.AlphaAnimation
import com.amap.api.maps.model.animation.AnimationSet
import com.amap.api.maps.model.animation.ScaleAnimation
import com.raldador.mapcat.R
import com.raldador.mapcat.databinding.LayoutMapLocationAnimBinding
import com.raldador.mapcat.ui.main.views.abs.AbsMapMarker

class HomeSingleAnimMarker(val activity: Activity, private val isBlue: Boolean) : AbsMapMarker(){

    /**
     * Null until initViews runs from afterCreateNew.
     */
    private var binding: LayoutMapLocationAnimBinding? =null
    private val mAnimDuration = 1500L

    private fun initViews(){
        binding = LayoutMapLocationAnimBinding.inflate(activity.layoutInflater, null,false)
        if (isBlue){
            binding?.viewAnim?.setBackgroundResource(R.drawable.shape_oval_blue_3fd)
        }else{
            binding?.viewAnim?.setBackgroundResource(R.drawable.shape_oval_pink_ff8)
        }
    }

    override fun customDraw(marker: Marker) {
    }

    override fun afterCreateNew(marker: Marker?, aMap: AMap) {
        initViews()
        // A null marker skips the icon and the animation, but the view is still inflated.
        marker?.let {
            it.setIcon(BitmapDescriptorFactory.fromView(binding?.root))
            //创建缩放动画。
            val scaleAnimation = ScaleAnimation(
                0F,
                5F,
                0F,
                5F
            )
            // Each 1500 ms cycle scales the circle from 0 to 5 times while its alpha goes from 1
            // to 0. INFINITE with RESTART restarts the cycle from the beginning each time.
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
            it.setAnimation(animationSet)
            it.startAnimation()
        }
    }

}
