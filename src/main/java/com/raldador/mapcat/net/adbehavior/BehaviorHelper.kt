/*
 * Thin facade: init starts RaldadorReportApi's network-location lookup; traceId reads its shared
 * value.
 */
package com.raldador.mapcat.net.adbehavior

import com.raldador.mapcat.base.MyApplication

object BehaviorHelper {
    fun init() {
        RaldadorReportApi.networkLocation(MyApplication.appContext)
    }

    val traceId: String?
        get() = RaldadorReportApi.traceId
}
