/*
 * A marker whose view is inflated from a layout resource with no parent each time getView is
 * called. A null context gives a null view. The position and anchor values go straight to the base
 * class.
 */
package com.raldador.module.biz.map.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View

class SimpleMapMarker(
    private val context: Context?,
    private val layoutRes: Int,
    lat: Double?, lng: Double?,
    anchorX: Float = 0.5f, anchorY: Float = 0.5f
) : AbsMapMarkerDetail(lat, lng, anchorX, anchorY) {

    override fun getView(): View? {
        return context?.run {
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(layoutRes, null, false)
        }
    }

}
