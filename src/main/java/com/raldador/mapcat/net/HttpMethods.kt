package com.raldador.mapcat.net

import com.raldador.mapcat.net.interceptor.HttpInterceptor
import com.raldador.mapcat.net.interceptor.AdHeaderInterceptor
import com.raldador.mapcat.utils.DebugHelper
import com.raldador.module.base.net.HttpClientCreator

object HttpMethods {

    @get:JvmName("api")
    val api: Api by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HttpClientCreator(
            if (DebugHelper.isDebug()) {
                "http://192.168.3.185:9991/"
            } else {
                "https://gateway.example/"
            }
        )
            .generate(HttpInterceptor(), Api::class.java)
    }

    val adIpApi: Api by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HttpClientCreator("http://203.0.113.10/")
            .generate(AdHeaderInterceptor(), Api::class.java)
    }

    val adApi: AdApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HttpClientCreator("http://log.example")
            .generate(AdHeaderInterceptor(), AdApi::class.java)
    }



    fun getApi(): Api {
        return api
    }
}
