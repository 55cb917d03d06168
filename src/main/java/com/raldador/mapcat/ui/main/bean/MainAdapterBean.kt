package com.raldador.mapcat.ui.main.bean

import android.os.Parcel
import android.os.Parcelable
import com.raldador.mapcat.bean.OtherScreenLocation
import com.raldador.mapcat.bean.record.ScreenRecordBean

/**
 * Rows of the home list. holderType is one of the TYPE_ values of MainPageAdapter, and each type
 * comes with its own row class.
 */
object MainAdapterBean {

    abstract class Base {
        abstract val holderType: Int
        abstract val uuid: String?
    }

    /**
     * Partner's live state; null while unmatched.
     */
    data class Top(
        override val holderType: Int,
        override val uuid: String?,
        val screenLocation: OtherScreenLocation? = null
    ) : Base()

    data class Invite(
        override val holderType: Int,
        override val uuid: String?
    ) : Base()

    /**
     * moveType: 1 stay, 2 move. Times are "HH:mm".
     */
    data class Location(
        override val holderType: Int,
        override val uuid: String?,
        val moveType: Int? = null,
        val startTime: String? = null,
        val startAddress: String? = null,
        val endTime: String? = null,
        val endAddress: String? = null,
        val timeStr: String? = null,
        val startLat: Double? = null,
        val startLng: Double? = null,
        val endLat: Double? = null,
        val endLng: Double? = null
    ) : Base(), Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {
                override fun createFromParcel(parcel: Parcel): Location {
                    // Reads follow the writeToParcel order.
                    return Location(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readValue(Int::class.javaObjectType.classLoader) as Int?,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readValue(Double::class.javaObjectType.classLoader) as Double?,
                        parcel.readValue(Double::class.javaObjectType.classLoader) as Double?,
                        parcel.readValue(Double::class.javaObjectType.classLoader) as Double?,
                        parcel.readValue(Double::class.javaObjectType.classLoader) as Double?
                    )
                }

                override fun newArray(size: Int): Array<Location?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(holderType)
            parcel.writeString(uuid)
            parcel.writeValue(moveType)
            parcel.writeString(startTime)
            parcel.writeString(startAddress)
            parcel.writeString(endTime)
            parcel.writeString(endAddress)
            parcel.writeString(timeStr)
            parcel.writeValue(startLat)
            parcel.writeValue(startLng)
            parcel.writeValue(endLat)
            parcel.writeValue(endLng)
        }
    }

    /**
     * Today's screen records, newest first.
     */
    data class Screen(
        override val holderType: Int,
        override val uuid: String?,
        val screenList: List<ScreenRecordBean>? = null
    ) : Base()

    /**
     * time is the call's length in seconds, startTime its start in epoch seconds.
     */
    data class Call(
        override val holderType: Int,
        override val uuid: String?,
        val msg: String?,
        val time: Long,
        val startTime: Long
    ) : Base(), Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Call> = object : Parcelable.Creator<Call> {
                override fun createFromParcel(parcel: Parcel): Call {
                    return Call(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readLong(),
                        parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<Call?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(holderType)
            parcel.writeString(uuid)
            parcel.writeString(msg)
            parcel.writeLong(time)
            parcel.writeLong(startTime)
        }
    }

    /**
     * type: 1 wifi, 2 mobile. msg is the wifi name, time is "HH:mm".
     */
    data class Network(
        override val holderType: Int,
        override val uuid: String?,
        val type: Int,
        val msg: String?,
        val time: String?
    ) : Base(), Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Network> = object : Parcelable.Creator<Network> {
                override fun createFromParcel(parcel: Parcel): Network {
                    return Network(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Network?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(holderType)
            parcel.writeString(uuid)
            parcel.writeInt(type)
            parcel.writeString(msg)
            parcel.writeString(time)
        }
    }
}
