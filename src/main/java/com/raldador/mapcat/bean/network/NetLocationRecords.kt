package com.raldador.mapcat.bean.network

import com.raldador.mapcat.bean.record.LocationRecordBean
import com.raldador.mapcat.ui.main.bean.MainAdapterBean
import com.raldador.mapcat.utils.TimeUtils

/**
 * One segment of a day's location points: consecutive points of the same type, in time order.
 * moveType 1 is a stay, 2 a move.
 */
data class NetLocationRecords(
    val moveType: Int,
    val records: List<LocationRecordBean>
) {

    /**
     * A stay keeps only its end point and address, so a row shows one place; a move keeps both
     * ends.
     */
    fun toAdapterBeans(holderType: Int): MainAdapterBean.Location {
        val first = records.firstOrNull()
        val last = records.lastOrNull()
        val seconds = ((last?.time ?: 0L) - (first?.time ?: 0L)).coerceAtLeast(0L)
        val isStay = moveType == 1
        val startAddress = records.firstOrNull { !it.address.isNullOrEmpty() }?.address
        val endAddress = records.lastOrNull { !it.address.isNullOrEmpty() }?.address
        return MainAdapterBean.Location(
            holderType = holderType,
            uuid = first?.uuid,
            moveType = moveType,
            startTime = TimeUtils.format(first?.time, "HH:mm"),
            startAddress = if (isStay) null else startAddress,
            endTime = TimeUtils.format(last?.time, "HH:mm"),
            endAddress = endAddress,
            timeStr = (if (isStay) "停留" else "移动") + durationStr(seconds),
            startLat = if (isStay) null else first?.latitude,
            startLng = if (isStay) null else first?.longitude,
            endLat = last?.latitude,
            endLng = last?.longitude
        )
    }

    private fun durationStr(seconds: Long): String {
        val array = TimeUtils.secondsToArray(seconds)
        return if (array[0] > 0) "${array[0]}小时${array[1]}分" else "${array[1]}分"
    }

    companion object {
        /**
         * A point without a type counts as a stay. Null or empty input returns null.
         */
        fun convertLocations(list: List<LocationRecordBean>?): List<NetLocationRecords>? {
            if (list.isNullOrEmpty()) {
                return null
            }
            val result = ArrayList<NetLocationRecords>()
            var segment = ArrayList<LocationRecordBean>()
            var segmentType = 0
            list.sortedBy { it.time }.forEach {
                val type = if (it.type == 2) 2 else 1
                if (segment.isNotEmpty() && type != segmentType) {
                    result.add(NetLocationRecords(segmentType, segment))
                    segment = ArrayList()
                }
                segmentType = type
                segment.add(it)
            }
            if (segment.isNotEmpty()) {
                result.add(NetLocationRecords(segmentType, segment))
            }
            return result
        }
    }
}
