/*
 * Turns raw screen records into unlock-to-lock sessions and spreads those sessions over the hours
 * of a day. analysisList pairs each lock with the earliest unlock since the previous lock and
 * keeps the input's newest-first order. summaryHourMap relies on that order, since it takes the
 * day from the first item and treats the last item as the oldest.
 */
package com.raldador.mapcat.ui.history

import com.raldador.mapcat.bean.record.ScreenRecordBean
import com.raldador.mapcat.utils.TimeUtils

/**
 * unLockTime is null for a session whose lock came with no unlock before it; lockTime is null
 * while the session is still open.
 */
data class PhoneUseAdapterBean(val unLockTime: Long?, val lockTime: Long? = null) {

    companion object {

        fun analysisList(list: List<ScreenRecordBean>?): List<PhoneUseAdapterBean>? {
            if (list.isNullOrEmpty()) {
                return null
            }

            val resultList = ArrayList<PhoneUseAdapterBean>()
            var cacheStartTime: Long? = null

            // Walks from oldest to newest. Example: records given newest-first as unlock 300, lock
            // 200, unlock 100 give sessions (100, 200) and then (300, open), returned as (300,
            // open), (100, 200).
            list.reversed().forEachIndexed { index, recordBean ->
                val d = recordBean.time
                when (recordBean.status) {
                    1 -> {
                        // A repeated unlock keeps the first start time.
                        if (cacheStartTime == null) {
                            cacheStartTime = d
                        }

                        // When the newest record is an unlock, that session is still going and
                        // has no lock time yet.
                        if (index == list.lastIndex) {
                            resultList.add(PhoneUseAdapterBean(cacheStartTime))
                        }
                    }
                    // A lock with no cached start yields a session with a null unlock time; any
                    // other status is ignored.
                    0 -> {
                        resultList.add(PhoneUseAdapterBean(cacheStartTime, d))
                        cacheStartTime = null
                    }
                }
            }

            return resultList.reversed()
        }

        /**
         * Returns seconds of use for keys 0 through 23, all zero for an empty list or when the day
         * start can't be found.
         */
        fun summaryHourMap(list: List<PhoneUseAdapterBean>?): Map<Int, Long> {
            val resultMap = mapOf(
                0 to 0L, 1 to 0L, 2 to 0L, 3 to 0L, 4 to 0L,
                5 to 0L, 6 to 0L, 7 to 0L, 8 to 0L, 9 to 0L,
                10 to 0L, 11 to 0L, 12 to 0L, 13 to 0L, 14 to 0L,
                15 to 0L, 16 to 0L, 17 to 0L, 18 to 0L, 19 to 0L,
                20 to 0L, 21 to 0L, 22 to 0L, 23 to 0L
            ).toMutableMap()
            if (list.isNullOrEmpty()) {
                return resultMap
            }

            val time = list[0].unLockTime ?: list[0].lockTime
            val todayStartTime = TimeUtils.getTodayZeroSeconds(time) ?: return resultMap
            // Holds the start of each hour in seconds, e.g. hour 3 is midnight + 10800, and at
            // index 24 the day's end.
            val timeArray = LongArray(25) {
                todayStartTime + it * 60 * 60
            }

            for (pos in list.indices.reversed()) {
                val item = list[pos]
                var start: Long? = item.unLockTime
                var end: Long? = item.lockTime

                // Only the oldest session gets a missing start counted from midnight and a missing
                // end counted to the day's end; any other session with a null side adds nothing.
                if (pos == list.lastIndex) {
                    start = start ?: timeArray[0]
                }

                if (pos == list.lastIndex) {
                    end = end ?: timeArray[timeArray.lastIndex]
                }

                if (start != null && end != null) {
                    var findStartHour: Int? = null
                    // The start hour is the latest boundary not after start, and the end hour is
                    // the earliest boundary not before end; a session before midnight or past
                    // index 24 finds none and is skipped.
                    loop@ for (i in timeArray.indices.reversed()) {
                        val itemTime = timeArray[i]
                        if (itemTime <= start) {
                            findStartHour = i
                            break@loop
                        }
                    }

                    var findEndHour: Int? = null
                    loop@ for (i in timeArray.indices) {
                        val itemTime = timeArray[i]
                        if (itemTime >= end) {
                            findEndHour = i
                            break@loop
                        }
                    }

                    if (findStartHour != null && findEndHour != null && !(findStartHour > findEndHour)) {
                        for (hour in findStartHour..findEndHour) {
                            val hourStart = timeArray[hour]
                            // Example: 00:50 to 01:15 spans hours 0 to 2, adding 600 seconds to
                            // hour 0 and 900 to hour 1; hour 2 clips to a negative range and is
                            // skipped.
                            val hourEnd = timeArray.getOrNull(hour + 1) ?: hourStart
                            val validStart = start.coerceAtLeast(hourStart)
                            val validEnd = end.coerceAtMost(hourEnd)

                            val secondRange = validEnd - validStart
                            if (secondRange < 0) {
                                continue
                            }

                            // Hour 24 has no key, so its zero-length slot is never stored.
                            val map = resultMap[hour]
                            if (map != null) {
                                resultMap[hour] = map + secondRange
                            }
                        }
                    }
                }
            }
            return resultMap
        }

    }
}
