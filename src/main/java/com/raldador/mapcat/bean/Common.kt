/*
 * Groups nullable counters, ids and times in a data class with no behavior; shutUp is typed Any?,
 * so it can hold any value.
 */
package com.raldador.mapcat.bean

data class Common(
    var adNumber: Int?,
    var interactUpdateDt: Int?,
    var loginTimes: Int?,
    var lotteryNumber: Int?,
    var maxMessageId: Long?,
    var refreshAccount: Long?,
    var shutUp: Any?,
    var sysDt: Long?
)
