/*
 * Describes one price option whose money amounts are kept as strings, and derives whole-number
 * display strings from them.
 */
package com.raldador.mapcat.bean

data class MemberPrice(val description: String,
                  val falseMoney: String,
                  val id: String,
                  val isUse: Boolean,
                  val name: String,
                  val ranking: Int,
                  val trueMoney: String,
                  val type: Int,
                  val updateDt: Any,
                  val vipGroup: Int,
                  val vipType: Int,
                  val moneyByDay: Float = 0f // 每天多少钱
) {
    /**
     * Keeps the text before the first dot, so "19.90" becomes "19"; a string with no dot comes
     * back unchanged.
     */
    val trueMoneyStr: String get() {
        return try {
            trueMoney.substringBefore(".")
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Applies the same truncation to falseMoney.
     */
    val falseMoneyStr: String get() {
        return try {
            falseMoney.substringBefore(".")
        } catch (e: Exception) {
            ""
        }
    }
}
