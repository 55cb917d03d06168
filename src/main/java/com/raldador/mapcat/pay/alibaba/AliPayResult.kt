package com.raldador.mapcat.pay.alibaba

/**
 * The result map of PayTask.payV2: "resultStatus", "result" and "memo". Status "9000" means the
 * payment succeeded.
 */
class AliPayResult(map: Map<String, String>?) {

    val resultStatus: String? = map?.get("resultStatus")

    val result: String? = map?.get("result")

    val memo: String? = map?.get("memo")

    val isSuccess: Boolean
        get() = resultStatus == "9000"
}
