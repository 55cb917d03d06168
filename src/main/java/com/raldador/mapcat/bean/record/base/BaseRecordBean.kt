/*
 * Open base record whose only state is a creation time in epoch seconds. It is parcelled as that
 * single long, and CREATOR always rebuilds a plain BaseRecordBean, so fields a subclass adds are
 * not parcelled unless it overrides writeToParcel.
 */
package com.raldador.mapcat.bean.record.base

import android.os.Parcel
import android.os.Parcelable

open class BaseRecordBean(
    var time: Long = System.currentTimeMillis() / 1000
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseRecordBean> = object : Parcelable.Creator<BaseRecordBean> {
            override fun createFromParcel(parcel: Parcel): BaseRecordBean {
                return BaseRecordBean(parcel.readLong())
            }

            override fun newArray(size: Int): Array<BaseRecordBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(time)
    }
}
