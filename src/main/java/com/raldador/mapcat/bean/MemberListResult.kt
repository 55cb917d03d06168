/*
 * Groups three nullable price lists, reached by a numeric index instead of their backtick names.
 */
package com.raldador.mapcat.bean

data class MemberListResult(val `0`: List<MemberPrice>?,
                       val `1`: List<MemberPrice>?,
                       val `2`: List<MemberPrice>?) {
    /**
     * An index outside 0..2, a null list or an out-of-range subIndex all yield null rather than
     * throwing.
     */
    fun getPriceBean(index: Int, subIndex: Int): MemberPrice? {
        return try {
            getListByIndex(index)?.get(subIndex)
        } catch (e: Exception) {
            null
        }
    }

    fun getListByIndex(index: Int): List<MemberPrice>? {
        return when (index) {
            0 -> `0`
            1 -> `1`
            2 -> `2`
            else -> null
        }
    }
}
