/*
 * Holds the ad display settings, writes them to a Parcel, and works out whether to show ads and
 * how long the splash screens wait. The Parcel constructor reads values in the same order that
 * writeToParcel writes them. A null wait time is written as -1 and read back as -1, not null; the
 * getters treat it as not positive and use their defaults.
 */
package com.raldador.mapcat.bean

import android.os.Parcel
import android.os.Parcelable
import com.raldador.mapcat.utils.Configs

data class AdManager(
    var versions: ArrayList<String>? = null,
    var channels: ArrayList<String>? = null,
    var isAppHotNew: Boolean? = false,
    var isAppHotInterval: Int?,
    var coldWaitSeconds: Int?,
    var splashWaitShowSeconds: Int?
) : Parcelable {
    /**
     * The reads must follow writeToParcel field for field. A null isAppHotNew is written as 0, so
     * it comes back as false.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readInt() == 1,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(versions)
        parcel.writeStringList(channels)
        parcel.writeInt(if (isAppHotNew == true) 1 else 0)
        parcel.writeInt(isAppHotInterval ?: -1)
        parcel.writeInt(coldWaitSeconds ?: -1)
        parcel.writeInt(splashWaitShowSeconds ?: -1)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<AdManager> {
        override fun createFromParcel(parcel: Parcel): AdManager {
            return AdManager(parcel)
        }

        override fun newArray(size: Int): Array<AdManager?> {
            return arrayOfNulls(size)
        }
    }

    fun isShowAd(): Boolean {
        val versionName = Configs.getInstance().decodeString("versionName");
        val channel = Configs.getInstance().decodeString("channel");
        // Returns false only when both lists are non-empty and contain the stored version name and
        // channel. For example, versions ["1.2"] and channels ["x"] with stored 1.2 and x give
        // false; a null or empty list gives true.
        if (!versions.isNullOrEmpty() && !channels.isNullOrEmpty()) {
            return !(versions!!.contains(versionName) && channels!!.contains(channel))
        }
        return true
    }

    /**
     * 冷启动
     *  coldWaitSeconds  默认10秒
     */
    fun getColdSplashTime(): Int {
        // A value of 0 or -1 falls through to the 10-second default.
        if (coldWaitSeconds != null && coldWaitSeconds!! > 0) {
            return coldWaitSeconds!!
        }
        return 10;
    }

    /**
     * 热启动
     * coldWaitSeconds（冷启动）  splashWaitShowSeconds（热启动）  有一个没配置，就默认5秒
     */
    fun getSplashWaitShowTime(): Int {
        // Returns 5 if either value is null or not positive (the parcel's -1 stands for null).
        if (splashWaitShowSeconds == null || (coldWaitSeconds ?: 0) <= 0 || splashWaitShowSeconds!! <= 0) {
            return 5;
        }
        return splashWaitShowSeconds!!
    }
}
