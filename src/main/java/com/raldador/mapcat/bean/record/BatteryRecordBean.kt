/*
 * Holds one battery reading (optional status, percent, random uuid by default) and serializes it
 * to a JSONObject; the time field comes from BaseRecordBean, and a null status leaves its key out.
 */
package com.raldador.mapcat.bean.record

import com.raldador.mapcat.bean.record.base.BaseRecordBean

import java.util.UUID

import org.json.JSONObject

data class BatteryRecordBean (
    var uuid: String = UUID.randomUUID().toString(),
    val status: Int? = null,
    val percent: Int = 0,
): BaseRecordBean() {
    fun toJSON(): JSONObject {
        return JSONObject().apply {
            put("uuid", uuid)
            put("percent", percent)
            put("status", status)
            put("time", time)
        }
    }
}
