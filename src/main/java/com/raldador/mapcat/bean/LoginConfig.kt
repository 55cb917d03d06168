/*
 * A Parcelable holder for one flag, written as a single byte (1 or 0) and read back as true for
 * any non-zero byte.
 */
package com.raldador.mapcat.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LoginConfig(
    var isSocialLogin:Boolean = false
) :Parcelable{
    /**
     * Reads must mirror writeToParcel field for field and in the same order.
     */
    constructor(parcel: Parcel) : this(parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isSocialLogin) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginConfig> {
        override fun createFromParcel(parcel: Parcel): LoginConfig {
            return LoginConfig(parcel)
        }

        override fun newArray(size: Int): Array<LoginConfig?> {
            return arrayOfNulls(size)
        }
    }

}
