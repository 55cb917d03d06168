/*
 * Demo screen that hosts a MapView, turns on the location layer and, 2 s after creation, animates
 * the camera to a fixed point and drops two spinning markers there. The delayed steps run on a
 * main-thread Handler, and onDestroy clears that handler before destroying the map. Each lifecycle
 * callback is forwarded to the MapView.
 */
package com.raldador.module.biz.map

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.animation.Animation
import com.amap.api.maps.model.animation.RotateAnimation

class TestMapActivity : AppCompatActivity() {
    var aMap: AMap? = null
    var mMapView: MapView? = null
    // Runs the delayed map steps; onDestroy drops those still waiting.
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_test_map)

        mMapView = findViewById(R.id.map)
        // The MapView gets onCreate and the saved state before its map is read below.
        mMapView?.onCreate(savedInstanceState)

        // A new activity instance starts with aMap null, so this branch is taken on every
        // creation.
        if (aMap == null) {
            aMap = mMapView?.map
        }
        aMap?.showIndoorMap(true)

        locationBlue()
        moveTargetPosition()
    }

    /**
     * 延时将地图移动到指定位置并添加旋转的标记
     */
    private fun moveTargetPosition() {
        handler.postDelayed({
            // The target is shown at zoom 18, tilt 30 and bearing 0.
            val cardPos = CameraPosition(LatLng(39.97729, 116.337), 18f, 30f, 0f)
            val cu = CameraUpdateFactory.newCameraPosition(cardPos)
            aMap?.animateCamera(cu)
            // Both markers sit on the same point, one turning +180 and the other -180, so they
            // spin in opposite directions.
            addMarkerIcon(180f)
            addMarkerIcon(-180f)
        }, 2000L)
    }

    /**
     * Adds a marker at the fixed point and animates it from its current angle to that angle plus
     * the given one; for example, a start of 0 with an angle of 180 turns it from 0 to 180 over
     * 3000 ms.
     */
    private fun addMarkerIcon(angle: Float) {
        var latLng = LatLng(39.97729, 116.337)
        val option = MarkerOptions()
        option.position(latLng)
        option.title("title")
        option.draggable(false)
        option.snippet("DefaultMarker")

        val marker = aMap?.addMarker(option)!!

        /** 角度偏移 + 动画 */
        val rotate: Float = marker.rotateAngle
        val animation: Animation = RotateAnimation(
            rotate,
            marker.rotateAngle + angle,
            0.0f, 0f, 0f
        )
        animation.setDuration(3000)
        animation.interpolator = LinearInterpolator()
        marker.setAnimation(animation)
        marker.startAnimation()

        /** 延时移除标记 */
        handler.postDelayed({
            // This runs 5000 ms after the marker is added, so it rests at its final angle for
            // about 2 s after the 3000 ms spin.
            marker.remove()
        }, 5000L)
    }

    /***
     * 定位蓝点
     */
    fun locationBlue() {
        val myLocationStyle = MyLocationStyle()
        /**
         * 设置定位蓝点类型
         */
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
        // The location layer updates every 2000 ms.
        myLocationStyle.interval(2000)

        // The location icon is hidden, but the location layer is still enabled below.
        myLocationStyle.showMyLocation(false)
        Log.i("TAG", "ntlntl locationBlue: aMap=$aMap")
        aMap?.myLocationStyle = myLocationStyle
        aMap?.isMyLocationEnabled = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending camera moves and marker removals are dropped before the map is destroyed, so
        // none of them runs on a destroyed map.
        handler.removeCallbacksAndMessages(null)
        mMapView?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mMapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView?.onSaveInstanceState(outState)
    }
}
