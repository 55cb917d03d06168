/*
 * Bundles an AdManager and a LoginConfig so the pair can be passed in a Parcel. Each is written as
 * a nested Parcelable and read back in the same order, using its own class's loader.
 */
package com.raldador.mapcat.bean

import android.os.Parcel
import android.os.Parcelable

data class Config(
    var adManager: AdManager? = null,
    var loginConfig: LoginConfig? = null
) : Parcelable {
    /**
     * Swapping these two reads would misread the data written by writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(AdManager::class.java.classLoader),
        parcel.readParcelable(LoginConfig::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(adManager, flags)
        parcel.writeParcelable(loginConfig, flags)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :Parcelable.Creator<Config> {
        override fun createFromParcel(parcel: Parcel): Config {
            return Config(parcel)
        }

        override fun newArray(size: Int): Array<Config?> {
            return arrayOfNulls(size)
        }
    }
}
