/*
 * Reads and writes the distribution channel under the MMKV key "channel". A missing or empty value
 * reads as "empty", and each check compares the stored value case-sensitively with one lowercase
 * name.
 */
package com.raldador.mapcat.utils

import android.text.TextUtils

object ChannelUtil {

    fun getChannel(): String {
        val channel = Configs.getInstance().decodeString("channel")
        return if (TextUtils.isEmpty(channel)) "empty" else channel!!
    }

    fun saveChannel(channel: String?) {
        Configs.getInstance().encode("channel", channel)
    }

    fun isXiaoMi(): Boolean {
        return "xiaomi" == getChannel()
    }

    fun isHuawei(): Boolean {
        return "huawei" == getChannel()
    }

    fun isViVO(): Boolean {
        return "vivo" == getChannel()
    }

    fun isIqOO(): Boolean {
        return "iqoo" == getChannel()
    }
}
