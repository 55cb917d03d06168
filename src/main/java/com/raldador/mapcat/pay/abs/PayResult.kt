/*
 * Maps payment result codes to display messages: 1 for success, the -1x codes for WeChat and the
 * -2x codes for the ALI_ entries.
 */
package com.raldador.mapcat.pay.abs

enum class PayResult(val code: Int, val msg: String) {
    SUCCESS(1, "支付成功"),
    WX_ERROR(-10, "支付失败"),
    WX_CANCEL(-11, "支付取消"),
    WX_NO_APP(-12, "未安装微信"),

    ALI_ERROR(-20, "支付失败"),
    ALI_CANCEL(-21, "支付取消"),
    ALI_NO_APP(-22, "未安装支付宝"),
    ;

    companion object {
        /**
         * Returns the message of the first entry with the given code, or msg when none matches;
         * getMsgByCode(-11) gives WX_CANCEL's text.
         */
        fun getMsgByCode(code: Int, msg: String = ""): String = PayResult.values().find { it.code == code }?.msg ?: msg
    }
}
