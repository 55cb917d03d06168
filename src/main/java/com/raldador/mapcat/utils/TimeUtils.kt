package com.raldador.mapcat.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Times are epoch seconds unless a name says otherwise.
 */
object TimeUtils {

    fun format(time: Long?, pattern: String): String? {
        if (time == null) return null
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time * 1000))
    }

    /**
     * 90 gives "01:30".
     */
    fun secondsToStrMMSS(sec: Long): String {
        val s = sec.coerceAtLeast(0)
        return String.format(Locale.getDefault(), "%02d:%02d", s / 60, s % 60)
    }

    /**
     * 3900 gives "01:05".
     */
    fun secondsToStrHHMM(sec: Long): String {
        val s = sec.coerceAtLeast(0)
        return String.format(Locale.getDefault(), "%02d:%02d", s / 3600, s % 3600 / 60)
    }

    /**
     * [hours, minutes, seconds]
     */
    fun secondsToArray(sec: Long): IntArray {
        return intArrayOf((sec / 3600).toInt(), (sec % 3600 / 60).toInt(), (sec % 60).toInt())
    }

    /**
     * Local midnight of the day of time.
     */
    fun getTodayZeroSeconds(time: Long?): Long? {
        if (time == null) return null
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time * 1000
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis / 1000
    }

    /**
     * The date of today plus days, e.g. -2 gives the day before yesterday as "MM-dd".
     */
    fun getDateAfterDays(days: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, days)
        return SimpleDateFormat("MM-dd", Locale.getDefault()).format(calendar.time)
    }

    /**
     * Re-formats a server date such as "2026-12-15 10:00:00"; text it cannot read comes back as it was.
     */
    fun formatStr(date: String, pattern: String): String {
        return try {
            SimpleDateFormat(pattern, Locale.getDefault())
                .format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date)!!)
        } catch (e: Exception) {
            date
        }
    }

    /**
     * Milliseconds as "HH:mm:ss".
     */
    fun formatMilliSecondsHHMMSS(ms: Long): String {
        val s = (ms / 1000).coerceAtLeast(0)
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
    }
}
