package com.raldador.mapcat.bean.network

import com.raldador.mapcat.bean.OtherScreenLocation
import com.raldador.mapcat.bean.record.CallRecordBean
import com.raldador.mapcat.bean.record.LocationRecordBean
import com.raldador.mapcat.bean.record.NetworkRecordBean
import com.raldador.mapcat.bean.record.ScreenRecordBean

/**
 * The matched partner's live state and today's records; screenLocation is null while unmatched.
 * Times are epoch seconds, screens come newest first.
 */
data class NetSummary(
    var screenLocation: OtherScreenLocation? = null,
    var locations: List<LocationRecordBean>? = null,
    var screens: List<ScreenRecordBean>? = null,
    var calls: List<CallRecordBean>? = null,
    var networks: List<NetworkRecordBean>? = null
)
