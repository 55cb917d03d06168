package com.raldador.mapcat.net

import com.raldador.mapcat.bean.HttpResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The log host's endpoint.
 */
interface AdApi {
    @POST("log/upload")
    suspend fun uploadLog(@Body body: RequestBody): HttpResult<Any?>
}
