/*
 * Records a call's start and end in seconds plus a type, and turns it into a JSONObject for
 * storage or a list row for MainAdapterBean.
 */
package com.raldador.mapcat.bean.record

import com.raldador.mapcat.ui.main.bean.MainAdapterBean
import com.raldador.mapcat.utils.TimeUtils

import java.util.UUID

import org.json.JSONObject

data class CallRecordBean(
    var uuid: String = UUID.randomUUID().toString(),
    var type: Int = 0,
    var startTime: Long? = null,
    var endTime: Long? = null,
    var holdStartTime: Int? = null,
    var holdEndedTime: Int? = null,
    var time: Long = System.currentTimeMillis() / 1000
) {
    fun toJSON(): JSONObject {
        return JSONObject().apply {
            put("uuid", uuid)
            put("startTime", startTime)
            put("endTime", endTime)
            put("type", type)
            put("time", time)
        }
    }

    fun toAdapterCallBean(holderType: Int = 3): MainAdapterBean.Call {
        // Duration is end minus start, with a missing side taken as 0; for example, start 100 and
        // end 160 give 60, shown as "通话" plus its MM:SS text.
        val time = (endTime ?: 0) - (startTime ?: 0)
        return MainAdapterBean.Call(
            holderType,
            uuid,
            "通话${TimeUtils.secondsToStrMMSS(time)}",
            time,
            (startTime ?: 0)
        )
    }
}
