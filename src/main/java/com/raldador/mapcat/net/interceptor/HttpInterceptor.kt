/*
 * An OkHttp interceptor that stamps every outgoing request with a fixed set of headers: the
 * current time in milliseconds, app and system identifiers, device id, login type, user id, stored
 * tokens, version info and channel. These are read from LoginCache, Configs, UMengHelper and
 * ChannelUtil each time a request passes through. It then replaces Content-Type, choosing
 * multipart when the body's media type is multipart. It logs every header name with token values
 * masked, and forwards the rebuilt request down the chain. isPlaintext judges whether the start of
 * a buffer looks like text.
 */
package com.raldador.mapcat.net.interceptor

import com.raldador.mapcat.umeng.UMengHelper
import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.ChannelUtil
import com.raldador.mapcat.utils.Configs
import com.raldador.mapcat.utils.SignUtil
import com.raldador.module.base.log.LogUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.EOFException
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

import okio.Buffer

class HttpInterceptor : Interceptor {

    companion object {
        /**
         * 判断缓冲区开头的内容是否为纯文本
         */
        fun isPlaintext(buffer: Buffer): Boolean {
            return try {
                val prefix = Buffer()
                // At most the first 64 bytes are copied into a separate buffer, so the caller's
                // buffer keeps all its bytes for later reading.
                val byteCount = if (buffer.size < 64L) buffer.size else 64L
                buffer.copyTo(prefix, 0, byteCount)
                // At most 16 code points are examined; a 10-byte ASCII body ends the loop after 10
                // reads once prefix is exhausted, and the result is true.
                for (i in 0..15) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint = prefix.readUtf8CodePoint()
                    // Control characters such as NUL mark the data as binary, while tab, newline
                    // and carriage return pass because they count as whitespace.
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                true
            } catch (e: EOFException) {
                false // Truncated UTF-8 sequence.
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var requestBuilder = request.newBuilder()
        val requestBody = request.body
        val hasReqBody = requestBody != null
        // Captured once so that the time header reflects the moment this interceptor ran.
        val currentMillis = System.currentTimeMillis().toString()
        try {
            if (request.method == "GET" || (request.method == "POST" && hasReqBody && requestBody is FormBody)) {
            } else if (request.method == "POST" && hasReqBody && requestBody!!.contentLength() == 0L) {
            } else if (request.method == "POST" && hasReqBody && requestBody!!.contentLength() > 0L) {
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                var charset: Charset? = StandardCharsets.UTF_8
                val contentType = requestBody.contentType()
                if (contentType != null) {
                    charset = contentType.charset(StandardCharsets.UTF_8)
                }
                if (isPlaintext(buffer) && charset != null) {
                    val readString = buffer.readString(charset)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // addHeader appends rather than replaces, so if the incoming request already has any of
        // these names, both values are sent.
        requestBuilder.addHeader("time", currentMillis)
        requestBuilder = requestBuilder.addHeader("appType", "73")
        // Missing ids and tokens become empty strings and missing numbers become 0, or -1 for
        // userId, so every header in this chain is always present.
        requestBuilder = requestBuilder.addHeader("deviceCode", UMengHelper.getUMidCache() ?: "")
            .addHeader("loginType", Configs.instance.decodeInt("loginType", 0).toString())
            .addHeader(
                "userId",
                Configs.instance.decodeInt("userId", -1).toString()
            )
        requestBuilder = requestBuilder.addHeader("token", LoginCache.getToken() ?: "")
        requestBuilder =
            requestBuilder.addHeader(
                "accessToken",
                Configs.instance.decodeString("accessToken") ?: ""
            )
        requestBuilder =
            requestBuilder.addHeader(
                "refreshToken",
                Configs.instance.decodeString("refreshToken") ?: ""
            )
        requestBuilder = requestBuilder.addHeader(
            "version", Configs.instance.decodeString("versionName") ?: ""
        ).addHeader("versionCode", Configs.instance.decodeLong("versionCode", 0L).toString())
            .addHeader("sys", "2")
            .addHeader("channel", ChannelUtil.getChannel())
        val mediaType = requestBody?.contentType()
        val contentType = mediaType?.type
        // True only when a body exists and its top-level media type contains multipart, e.g.
        // multipart/form-data; a request with no body gets the JSON value below.
        val isFormData =
            requestBody != null && mediaType != null && contentType != null && contentType.contains(
                "multipart"
            )
        // header() replaces any Content-Type header already on the builder, unlike the addHeader
        // calls above.
        val newRequest = requestBuilder.header(
            "Content-Type",
            if (isFormData) "multipart/form-data" else "application/json charset=utf-8"
        ).build()
        // Any failure while building the log line is swallowed, so logging never stops the
        // request.
        try {
            var headersString = ""
            // names() yields each distinct name once and headers[name] returns its last value, so
            // a repeated header is logged with one value; the string ends with a trailing &&.
            for (name in newRequest.headers.names()) {
                // 令牌类请求头不输出明文
                val value = if (name == "token" || name == "accessToken" || name == "refreshToken") "***"
                else newRequest.headers[name]
                headersString += "$name=$value&&"
            }
            LogUtil.d("HttpLog", str = headersString)
        } catch (e: Exception) {
        }
        return chain.proceed(newRequest)
    }

    private fun createSign(readString: String, currentMillis: String): String? {
        val paramsType: Type = object : TypeToken<Map<String, String>>() {}.type
        var map: MutableMap<String, String>? = Gson().fromJson(readString, paramsType)
        if (map == null) map = HashMap<String, String>()
        map["time"] = currentMillis
        return SignUtil.getSign(map)
    }
}
