package com.raldador.mapcat.net.interceptor

import com.raldador.mapcat.umeng.UMengHelper
import com.raldador.mapcat.utils.ChannelUtil

import okhttp3.Interceptor
import okhttp3.Response

class AdHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        var originalRequest = chain.request()

        val requestBuilder = originalRequest.newBuilder()
        // did and umid carry the same cached value and are empty when nothing is cached. This
        // versionCode is the fixed value "2".
        requestBuilder
            .addHeader("did", UMengHelper.getUMidCache() ?: "")
            .addHeader("umid", UMengHelper.getUMidCache() ?: "")
            .addHeader("versionCode", "2")
            .addHeader("subChannel", ChannelUtil.getChannel())

        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
