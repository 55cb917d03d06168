/*
 * Holds one screen record (a random uuid, a nullable status and a time in epoch seconds), parcels
 * it and writes it as JSON. The companion's summaryList walks a list of these records to count
 * unlocks and add up in-use seconds. Status 1 opens a session and status 0 closes it. Other status
 * values are ignored.
 */
package com.raldador.mapcat.bean.record

import android.os.Parcel
import android.os.Parcelable
import com.raldador.mapcat.utils.TimeUtils
import java.util.UUID
import org.json.JSONObject

data class ScreenRecordBean(
    var uuid: String = UUID.randomUUID().toString(),
    val status: Int? = null,
    var time: Long = System.currentTimeMillis() / 1000
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScreenRecordBean> = object : Parcelable.Creator<ScreenRecordBean> {
            override fun createFromParcel(parcel: Parcel): ScreenRecordBean {
                // The fields are read in the same order writeToParcel writes them. The first int
                // is a presence flag, so the status int is read only when the flag is non-zero.
                return ScreenRecordBean(
                    parcel.readString()!!,
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<ScreenRecordBean?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Records are walked in reverse order.
         * @return [LongArray] [0]:unlock_count,[1]:time of the first record,[2]:used_time
         */
        fun summaryList(list:List<ScreenRecordBean>?):LongArray {
            // A null or empty list gives zero unlocks, -1 as the first time and zero seconds used.
            if (list.isNullOrEmpty()) {
                return longArrayOf(0,-1,0)
            } else {
                var firstTime = -1L
                // firstTime is taken from the list's first element, which is the last one the
                // reversed walk reaches.
                list.firstOrNull()?.run {
                    firstTime = this.time
                }
                var unlockCount = 0L
                var usedTime = 0L
                var firstStatusTime:Long? = null
                var offStatusTime:Long? = null
                list.reversed().forEachIndexed { index, it ->
                    val time = it.time
                    when(it.status) {
                        1 -> {
                            unlockCount++
                            firstStatusTime = time //上一个开屏时间
                            // The newest record is an on: that session is still going, so it
                            // counts from this on time until now, at most to the end of its day.
                            if (index == list.size - 1) {
                                val now = System.currentTimeMillis()/1000
                                val dayEnd = TimeUtils.getTodayZeroSeconds(time)!! + 86400
                                usedTime+=(now.coerceAtMost(dayEnd)-time).toInt().coerceAtLeast(0)
                            }
                        }
                        0->{
                            offStatusTime = time
                            // Index 0 of the reversed walk is the list's last element. An off
                            // record there has no on before it, so it counts from the start of its
                            // day. For example, an off at 08:00 adds 28800 seconds, kept within
                            // 0..86400.
                            if (index == 0) {
                                TimeUtils.getTodayZeroSeconds(offStatusTime)?.let {
                                    val inUseTime = (offStatusTime!! - it).coerceIn(0, 86400)
                                    usedTime += inUseTime
                                }
                            } else {
                                // An off that follows an on adds the gap, clamped at zero. For
                                // example, an on at 1000 and an off at 1600 add 600. Both times
                                // are then cleared, so a second off with no new on adds nothing.
                                if (firstStatusTime!=null) {
                                    try {
                                        usedTime += ((offStatusTime!!-firstStatusTime!!).toInt().coerceAtLeast(0))
                                    } catch (e:Exception) {
                                    }
                                    firstStatusTime = null
                                    offStatusTime = null
                                }
                            }
                        }
                    }
                }
                // The order is unlock count, first time, then used seconds, as the KDoc above
                // states.
                return longArrayOf(unlockCount, firstTime,usedTime)
            }
        }
    }

    fun toJSON():JSONObject {
        val jsonObj = JSONObject()
        jsonObj.put("uuid",this.uuid)
        // A null status is written as -1 in JSON.
        jsonObj.put("status",this.status?:-1)
        jsonObj.put("time",this.time)
        return jsonObj
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        // A flag int is written before the status so that a null status survives the parcel round
        // trip. This order must stay in step with createFromParcel.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeLong(time)
    }
}
