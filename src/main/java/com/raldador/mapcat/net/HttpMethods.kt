/*
 * Holds the network clients, each built by HttpClientCreator once, on first access, under a lock.
 */
package com.raldador.mapcat.net

import com.raldador.mapcat.net.interceptor.HttpInterceptor
import com.raldador.mapcat.net.interceptor.AdHeaderInterceptor
import com.raldador.mapcat.utils.Configs
import com.raldador.mapcat.utils.DebugHelper
import com.raldador.module.base.net.HttpClientCreator

object HttpMethods {

    /**
     * Renames the Java getter to api() so it doesn't clash with getApi() below.
     */
    @get:JvmName("api")
    val api: Api by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HttpClientCreator(
            if (DebugHelper.isDebug()) {
                Configs.API_URL_TEST
            } else {
                Configs.API_URL
            }
        )
            .generate(HttpInterceptor(), Api::class.java)
    }

    /**
     * Same Api interface, but aimed at the ad IP host with ad headers.
     */
    val adIpApi: Api by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HttpClientCreator(Configs.AD_URL_IP)
            .generate(AdHeaderInterceptor(), Api::class.java)
    }

    val adApi: AdApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HttpClientCreator(Configs.AD_URL)
            .generate(AdHeaderInterceptor(), AdApi::class.java)
    }



    fun getApi(): Api {
        return api
    }
}
