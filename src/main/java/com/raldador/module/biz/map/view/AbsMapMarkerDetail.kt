/*
 * Describes a marker: nullable position, anchor defaulting to centre, and its view.
 */
package com.raldador.module.biz.map.view

import android.view.View

abstract class AbsMapMarkerDetail(val lat: Double?, val lng: Double?, val anchorX: Float = 0.5f, val anchorY: Float = 0.5f) {
    abstract fun getView(): View?
}
