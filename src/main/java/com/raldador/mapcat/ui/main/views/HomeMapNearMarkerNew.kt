/*
 * A map marker that is drawn fully transparent and shows a custom info window instead.
 * afterCreateNew installs a new HomeMapCustomWindow as the whole map's adapter and opens it on the
 * given marker.
 */
package com.raldador.mapcat.ui.main.views

import android.app.Activity
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.raldador.mapcat.ui.main.views.abs.AbsMapMarker

class HomeMapNearMarkerNew(val activity: Activity) : AbsMapMarker(){

    private var customWindow : HomeMapCustomWindow = HomeMapCustomWindow(activity)


    override fun customDraw(marker: Marker) {
        marker.setAlpha(0f)
    }

    override fun afterCreateNew(marker: Marker?, aMap: AMap) {
        customWindow = HomeMapCustomWindow(activity)
        aMap.setInfoWindowAdapter(customWindow)
        marker?.showInfoWindow()
    }

}
