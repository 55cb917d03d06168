/*
 * Keeps a per-user timestamp of when the discount offer was taken and derives the time left in a
 * 24-hour window from it. Values are stored through Configs under a key built from LoginCache's
 * id.
 */
package com.raldador.mapcat.ui.buy

import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.Configs

object VipBuyCountDown {

    private const val ONE_DAY_MS = 24 * 3600 * 1000L

    /**
     * 获取会员购买界面剩余时间（毫秒），未保存过时返回-1
     */
    val vipBuyLimitSeconds: Long get() {
        //检查存储的时间戳
        try {
            // Despite the name, the result is in milliseconds. For example, a timestamp saved at T
            // and read at T plus one hour gives 86,400,000 minus 3,600,000, which is 82,800,000.
            // After the window ends, the result turns negative.
            val timestamp = getCacheTimestamp()
            if (timestamp > 0) {
                val future = timestamp + ONE_DAY_MS
                return future - System.currentTimeMillis()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return -1
    }

    /**
     * 保存当前时间戳，供下次判定会员购买界面剩余时间
     */
    fun saveCache() {
        val key = getCacheKey()
        val value = System.currentTimeMillis()
        Configs.getInstance().encode(key, value)
    }

    /**
     * 之前是否保存过时间戳
     */
    fun isCachedBefore(): Boolean {
        // The decode default of 0 means that no timestamp has been saved.
        return getCacheTimestamp() != 0L
    }

    /**
     * 获取保存的时间戳
     */
    fun getCacheTimestamp(): Long {
        val key = getCacheKey()
        return Configs.getInstance().decodeLong(key, 0L)
    }

    /**
     * 避免null的情况
     */
    private fun getSafeSecond(second: Int?): Int {
        if (second != null && second >= 0) {
            return second
        }
        return 0
    }

    private fun getCacheKey(): String {
        // Putting the user id in the key gives each account its own timestamp.
        return "vip_buy_remain_seconds_${LoginCache.getId()}"
    }
}
