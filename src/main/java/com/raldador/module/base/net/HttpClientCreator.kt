/*
 * Builds a Retrofit implementation of a service interface against the base URL given to the
 * constructor. Each generate call makes a new OkHttpClient whose interceptors run in the order
 * added: the caller's, the optional server override, then body logging through LogUtil, so logs
 * show the rewritten request. Timeouts are in seconds and keep OkHttp's defaults when null.
 */
package com.raldador.module.base.net

import com.raldador.module.base.log.LogUtil
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * HttpClient创建工具
 */
class HttpClientCreator(private val url: String) {
    fun <T> generate(
        interceptor: Interceptor,
        clazz: Class<T>,
        connectTimeout: Long? = null,
        readTimeout: Long? = null,
        writeTimeout: Long? = null
    ): T {
        val builder = OkHttpClient.Builder()
        // Added first, so it sees the request before any server override.
        builder.addInterceptor(interceptor)
        // The "mapcat.server" setting (a base URL such as http://127.0.0.1:8080/) sends every request
        // to that server instead of the host named by url.
        System.getProperty("mapcat.server")?.toHttpUrlOrNull()?.let { server ->
            builder.addInterceptor { chain ->
                val request = chain.request()
                val target = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
                chain.proceed(request.newBuilder().url(target).build())
            }
        }
        val loggingInterceptor = HttpLoggingInterceptor { message -> LogUtil.d("HttpLog", cls = null, str = message) }
        // BODY logs headers and full bodies under tag "HttpLog", subject to LogUtil.LOG.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(loggingInterceptor)
        if (connectTimeout != null) {
            builder.connectTimeout(connectTimeout, TimeUnit.SECONDS)
        }
        if (readTimeout != null) {
            builder.readTimeout(readTimeout, TimeUnit.SECONDS)
        }
        if (writeTimeout != null) {
            builder.writeTimeout(writeTimeout, TimeUnit.SECONDS)
        }
        // Retrofit rejects a base URL whose path does not end in "/".
        return Retrofit.Builder()
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(url)
            .build().create(clazz)
    }

}
