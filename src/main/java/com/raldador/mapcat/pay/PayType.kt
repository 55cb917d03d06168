/*
 * Payment channels, each carrying the string code sent to the server as the order type.
 */
package com.raldador.mapcat.pay

enum class PayType(val value: String) {
    WE_CHAT("0"),   // 微信
    ALIBABA("1"),   // 支付宝
}
