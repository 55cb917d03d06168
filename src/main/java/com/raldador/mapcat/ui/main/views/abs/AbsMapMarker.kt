/*
 * Wraps one AMap marker for a point that is only displayed. Callers store coordinates with
 * setLatLng and then call drawOnMap, which builds the marker through addNew when there is none or
 * it was removed, runs afterCreateNew after each build, and then sets position, no dragging and a
 * centred anchor before passing the marker to the subclass customDraw. removeMarker clears the
 * marker, so the next drawOnMap builds a new one.
 */
package com.raldador.mapcat.ui.main.views.abs

import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions

/**
 * 地图标注： 一个纯显示的标注物体
 * 首次使用这个标注物体之前，必须调用 setLatLng() 来设置其经纬度，除此之外，可以自行调用 removeMarker() 来移除
 */
abstract class AbsMapMarker {
    // 这个标注物体在地图上对应的Marker
    private var maker: Marker? = null

    // 标注物体的锚点
    val anchorX = 0.50f
    /**
     * The 0.5 fractions put the centre of the icon on the coordinate.
     */
    val anchorY = 0.50f

    // 需要显示的点，对应的经纬度
    protected var mLat: Double? = null
    protected var mLng: Double? = null

    fun getMarker(): Marker? {
        return maker
    }

    fun getLat(): Double? {
        return mLat
    }

    fun getLng(): Double? {
        return mLng
    }

    /**
     * This only stores the values, so the marker moves on the next drawOnMap call; if either value
     * is null, that call changes nothing on the map.
     */
    fun setLatLng(lat: Double?, lng: Double?) {
        mLat = lat
        mLng = lng
    }

    /**
     * 移除并且回收资源
     */
    fun removeMarker() {
        maker?.remove()
        // Setting the field to null makes the next drawOnMap create a new marker.
        maker = null
    }

    fun drawOnMap(aMap: AMap?) {
        if (aMap == null) {
            return
        }
        // 如果Marker没有被显示过(包括从地图上移除掉了的情况)，先显示 Marker图标控件
        if (maker == null || (maker?.isRemoved == true)) {
            // addNew returns null when a coordinate is missing, so afterCreateNew can receive a
            // null marker.
            maker = addNew(aMap)
            // Marker创建完成后回调
            afterCreateNew(maker, aMap)
        }
        val lat = mLat
        val lng = mLng
        if (lat == null || lng == null) {
            return
        }
        val mk = maker ?: return
        // 可用，重新设置位置信息
        mk.setPosition(LatLng(lat, lng))
        // 不允许拖动
        mk.setDraggable(false)
        // 设置锚点
        mk.setAnchor(anchorX, anchorY)
        // 自定义显示效果
        customDraw(mk)
    }

    /**
     * 第一次创建Marker控件时回调
     * @param marker
     */
    protected open fun afterCreateNew(marker: Marker?, aMap: AMap) {}

    /**
     * 重新绘制
     * @param marker
     */
    abstract fun customDraw(marker: Marker)

    /**
     * 往地图上添加一个全新的Marker
     */
    fun addNew(aMap: AMap?): Marker? {
        val lat = mLat
        val lng = mLng
        // All three values must be non-null, or no marker is added and null is returned.
        if (lat != null && lng != null && aMap != null) {
            val latLngPoint = LatLng(lat, lng)
            // 往地图上添加marker
            val marker = aMap.addMarker(
                MarkerOptions()
                    .position(latLngPoint)
                    .draggable(false)
            )
            marker.setAnchor(anchorX, anchorY)
            return marker
        }
        return null
    }
}
