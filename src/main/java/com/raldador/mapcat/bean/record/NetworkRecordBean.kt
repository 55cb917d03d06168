/*
 * Holds one network record (a random uuid, a type, a wifi name and a creation time in epoch
 * seconds) and turns it into either a JSONObject or a MainAdapterBean.Network row.
 */
package com.raldador.mapcat.bean.record

import com.raldador.mapcat.ui.main.bean.MainAdapterBean
import com.raldador.mapcat.utils.TimeUtils
import java.util.UUID
import org.json.JSONObject

data class NetworkRecordBean(
    var uuid: String = UUID.randomUUID().toString(),
    val type: Int? = 0,
    val wifiName: String? = null,
    var time: Long = System.currentTimeMillis() / 1000
) {

    fun toJSON(): JSONObject {
        val jsonObj = JSONObject()
        jsonObj.put("uuid", this.uuid)
        // A null type is written as -1 here, while toAdapterNetworkBean turns it into 0.
        jsonObj.put("type", this.type ?: -1)
        jsonObj.put("time", this.time)
        jsonObj.put("wifiName", this.wifiName)
        return jsonObj
    }

    fun toAdapterNetworkBean(holderType: Int = 4): MainAdapterBean.Network {
        // The row uses holderType 4 by default, shows the time as HH:mm and replaces a null
        // wifiName with an empty string.
        return MainAdapterBean.Network(holderType, uuid, type ?: 0, wifiName ?: "", TimeUtils.format(time = time, pattern = "HH:mm").toString())
    }
}
