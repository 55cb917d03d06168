/*
 * Supplies the map's info window view: getInfoWindow builds one MapTogetherView for the activity
 * on first use and returns that same instance for every marker, while getInfoContents always
 * returns null.
 */
package com.raldador.mapcat.ui.main.views

import android.app.Activity
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.raldador.mapcat.databinding.LayoutMapLocationTogetherBinding

class HomeMapCustomWindow(val activity: Activity) : AMap.InfoWindowAdapter {

    var binding : LayoutMapLocationTogetherBinding?= null
    private var mapTogetherView: MapTogetherView ?= null

    override fun getInfoWindow(marker: Marker?): View? {
        if (mapTogetherView == null)
            mapTogetherView = MapTogetherView(activity)
        return mapTogetherView
    }

    override fun getInfoContents(maker: Marker?): View? {
        return null
    }

}
