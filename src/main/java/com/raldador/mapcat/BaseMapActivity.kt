/*
 * Base activity that hosts an AMap MapView supplied by the subclass through findMap. It forwards
 * the create, resume, pause and destroy lifecycle calls to that view. It turns map clicks and
 * touch-up events into overridable hooks, and offers helpers for the camera, markers and a track
 * polyline. On each resume the map type follows the satellite setting in MapSetCache.
 */
package com.raldador.mapcat

import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.raldador.mapcat.base.BaseVMActivity
import com.raldador.mapcat.bean.record.LocationRecordBean
import com.raldador.mapcat.cache.MapSetCache
import com.raldador.mapcat.ui.main.views.abs.AbsMapMarker
import com.raldador.mapcat.utils.Utils
import com.raldador.module.biz.map.view.AbsMapMarkerDetail

abstract class BaseMapActivity<VB : ViewBinding, VM : ViewModel> : BaseVMActivity<VB, VM>() {

    abstract fun findMap(): MapView

    /**
     * Lazy, so findMap runs on first access inside onCreate, not at construction.
     */
    private val mapView by lazy { findMap() }

    private val aMap by lazy { mapView?.map }

    protected open fun initMapParams(): MapParam? = null

    private var mMapParam: MapParam? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 地图
        mapView?.onCreate(savedInstanceState)

        // Clicks reach onMapClick as plain coordinates; the hook does nothing unless overridden.
        aMap?.setOnMapClickListener {
            onMapClick(it.latitude, it.longitude)
        }

        // Only ACTION_UP reaches a hook; every other touch action is ignored.
        aMap?.setOnMapTouchListener {
            when (it.action) {
                MotionEvent.ACTION_UP -> onMapTouchUp()
                else -> {}
            }
        }

        mMapParam = initMapParams()

        // 北京
        mapCameraTo(39.9042, 116.4074, 12f)
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
        val isMapSatellite = MapSetCache.isMapSatellite()
        val type = if (isMapSatellite) {
            AMap.MAP_TYPE_SATELLITE
        } else {
            AMap.MAP_TYPE_NORMAL
        }

        // The type is set only when it differs, so an unchanged setting is not reapplied on each
        // resume.
        if (aMap?.mapType != type) {
            aMap?.mapType = type
        }
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }

    protected open fun onMapClick(lat: Double, lng: Double) {

    }

    protected open fun onMapTouchUp() {

    }

    protected fun mapCameraTo(lat: Double, lng: Double, level: Float = 18f) {
        val latLng = LatLng(lat, lng)
        // Tilt is fixed at 30 degrees and bearing at 0; only the target and zoom (default 18)
        // vary.
        val cp = CameraPosition(latLng, level, 30f, 0f)
        val cuf = CameraUpdateFactory.newCameraPosition(cp)
        aMap?.animateCamera(cuf)
    }

    protected fun addAbsMarker(marker: AbsMapMarker, isCameraTo: Boolean = false) {
        marker.drawOnMap(aMap)
        // A marker missing either coordinate is still drawn, but the camera stays put.
        if (isCameraTo && marker.getLat() != null && marker.getLng() != null) {
            mapCameraTo(marker.getLat()!!, marker.getLng()!!)
        }
    }

    /**
     * Returns the new Marker, or null when a coordinate is missing or the map is unavailable.
     */
    protected fun addMapSingleMarker(marker: AbsMapMarkerDetail): Marker? {
        if (marker.lat != null && marker.lng != null) {
            val markerOptions = MarkerOptions().position(LatLng(marker.lat!!, marker.lng!!))
            markerOptions.draggable(false)
            aMap?.addMarker(markerOptions)?.run {
                setAnchor(marker.anchorX, marker.anchorY)
                setIcon(BitmapDescriptorFactory.fromView(marker.getView()))
                return this
            }
        }
        return null
    }


    /**
     * 画轨迹
     */
    protected fun addMapPolyLine(
        posRecordList: List<LocationRecordBean>?,
        lineWidth: Float = 1f,
        color: String = "#4B8531"
    ) {
        if (posRecordList.isNullOrEmpty()) {
            return
        }

        // Records without latitude or longitude are dropped, so three records with one missing
        // longitude give a two-point line.
        val latLngList = posRecordList.mapNotNull { bean ->
            val lat = bean.latitude
            val lng = bean.longitude

            if (lat != null && lng != null) LatLng(lat, lng) else null
        }

        // Returns when every record lacked a coordinate, so no empty polyline is added.
        if (latLngList.isEmpty()) {
            return
        }

        // Width is in dp and converted to pixels; color must be a string Color.parseColor accepts,
        // such as the default "#4B8531".
        val polylineOptions = PolylineOptions()
            .addAll(latLngList)
            .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
            .width(Utils.dp2px(lineWidth).toFloat())// 设置画笔的宽度
            .color(Color.parseColor(color))// 画笔的颜色
        aMap?.addPolyline(polylineOptions)
    }

    /**
     * Removes everything drawn on the map, including markers and polylines added here.
     */
    protected fun mapClear() {
        aMap?.clear()
    }
}
