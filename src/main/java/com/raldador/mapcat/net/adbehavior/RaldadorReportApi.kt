/*
 * Sends ad-behavior events and device-identifier lookups to backend endpoints, each on a fresh IO
 * coroutine so callers return at once. The shorter eventReport overloads and eventReport2 all
 * funnel into the six-argument eventReport, which fills a JSON log object with the event fields
 * and posts it through HttpMethods.adApi.uploadLog. networkLocation fetches the network IP, stores
 * it under "netIp" in Configs, and only then calls getAdId, which reads that stored IP back along
 * with other device identifiers. Failures are caught and logged, never rethrown.
 */
package com.raldador.mapcat.net.adbehavior

import android.content.Context
import com.raldador.mapcat.net.HttpMethods
import com.raldador.mapcat.utils.Configs
import com.raldador.module.base.log.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONException

object RaldadorReportApi {
    /**
     * Read through BehaviorHelper.traceId; no method in this object assigns it.
     */
    var traceId: String? = null
    const val ADT_TYPE_V = "v"
    const val ADT_TYPE_B = "b"
    const val ADT_TYPE_F = "f"
    const val ADT_TYPE_I = "i"
    const val ADT_TYPE_S = "s"

    const val ADA_TYPE_O = "o"

    const val ADA_TYPE_R = "r"

    const val ADA_TYPE_C = "c"

    const val ADA_TYPE_E = "e"

    const val ADA_TYPE_D = "d"

    const val ADA_TYPE_F = "f"

    fun eventReport(context: Context, adt: String, ada: String, posId: String, adError: String?) {
        eventReport(context, adt, ada, posId, null, adError)
    }

    fun eventReport(context: Context, adt: String, ada: String, posId: String) {
        eventReport(context, adt, ada, posId, null, null)
    }

    fun eventReport2(context: Context, adt: String, ada: String, posId: String, adInfo: String?) {
        eventReport(context, adt, ada, posId, adInfo, null)
    }

    /**
     * @param context   放置api的context
     * @param adt       adt
     * @param posId     posId
     * @param adError   请求错误时的错误信息
     */
    fun eventReport(
        context: Context,
        adt: String,
        ada: String,
        posId: String,
        adInfo: String?,
        adError: String?
    ) {
        // A new standalone scope per call, so the report is not cancelled with any caller's
        // lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val mJsObject = JsonObjectLog.getInstance(context)
                try {
                    mJsObject.put("ev", "ad")
                    mJsObject.put("adplat", 208)
                    mJsObject.put("adid", posId)
                    mJsObject.put("adt", adt)
                    mJsObject.put("ada", ada)
                    if (adInfo != null) {
                        mJsObject.put("adinfo", adInfo)
                    }
                    if (adError != null) {
                        mJsObject.put("adError", adError)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                LogUtil.d("HttpLog srh", null, "request====$mJsObject")
                val body = RequestBody.create(
                    "application/json".toMediaTypeOrNull(),
                    mJsObject.toString()
                )
                // Any network or HTTP failure lands in the outer catch and is only logged.
                val result = HttpMethods.adApi.uploadLog(body)
                LogUtil.d("report api", null, "success====$result")
            } catch (e: Exception) {
                LogUtil.d("report api", null, "error====$e")
            }
        }
    }

    fun networkLocation(context: Context?) {
        // A null context returns without making any request.
        if (context == null) {
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val result = HttpMethods.adIpApi.networkLocation()
                // On a non-OK result the IP is not stored and getAdId is skipped, yet the success
                // line below still logs.
                if (result.isOk()) {
                    val data = result.info
                    // Must run before getAdId, which reads "netIp" back from Configs.
                    Configs.getInstance().encode("netIp", data?.ip)
                    getAdId(context)
                }
                LogUtil.d("report api", null, "networkLocation success")
            } catch (e: Exception) {
                LogUtil.d("report api", null, "networkLocation error")
            }
        }
    }

    private suspend fun getAdId(context: Context) {
        // Launches its own coroutine, so the call in networkLocation returns immediately and
        // errors in this block never reach networkLocation's catch.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val appKey = context.packageName
                // oaid and netIp fall back to an empty string when nothing is stored.
                val oaid = Configs.getInstance().decodeString("oaid", "")
                val androidId = JsonObjectLog.getAndroidId(context)
                val netIp = Configs.getInstance().getString("netIp", "")
                val userAgent = System.getProperty("http.agent")
                val result = HttpMethods.adIpApi.getAdId(
                    appKey,
                    oaid,
                    "",
                    androidId,
                    netIp,
                    userAgent
                )
                if (result.isOk()) {
                    LogUtil.d("report api", null, "getAdId success")
                } else {
                    LogUtil.d("report api", null, "getAdId error")
                }
            } catch (e: Exception) {
                LogUtil.d("report api", null, "error====$e")
            }
        }
    }
}
