/*
 * Bundles the unlock count, the total screen time, the session list and the per-hour seconds, all
 * derived from one list of screen records.
 */
package com.raldador.mapcat.ui.history

import com.raldador.mapcat.bean.record.ScreenRecordBean

class ScreenUpdate {

    var unLockTimes: Int = 0
    var screenTimes: Long = 0L
    var screenList: List<PhoneUseAdapterBean>? = null
    var hourMap: Map<Int, Long>? = null

    companion object {
        fun parseList(screenRecordList: List<ScreenRecordBean>?): ScreenUpdate {
            val summary = ScreenRecordBean.summaryList(screenRecordList)
            // The unlock count comes from summary index 0 and the screen time from index 2; a
            // missing index becomes 0.
            val unLockTimes = summary.getOrElse(0) { 0 }.toInt()
            val screenTimes = summary.getOrElse(2) { 0L }
            val screenList = PhoneUseAdapterBean.analysisList(screenRecordList)
            // Runs after analysisList because the hour map is built from its sessions, not from
            // the raw records.
            val hourMap = PhoneUseAdapterBean.summaryHourMap(screenList)
            return ScreenUpdate().also {
                it.unLockTimes = unLockTimes
                it.screenTimes = screenTimes
                it.screenList = screenList
                it.hourMap = hourMap
            }
        }
    }
}
