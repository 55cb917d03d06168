/*
 * Immutable record of an order's timestamps, amount, payment status and user; equality compares
 * all eleven fields.
 */
package com.raldador.mapcat.bean

data class MemberCreateOrder(
    val createDt: String,
    val goodsId: Int,
    val id: String,
    val money: Double,
    val payDt: Any,
    val payId: Int,
    val payStatus: Int,
    val payText: String,
    val type: Int,
    val updateDt: String,
    val userId: Int
)
