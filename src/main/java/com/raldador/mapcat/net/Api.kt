package com.raldador.mapcat.net

import com.raldador.mapcat.bean.Config
import com.raldador.mapcat.bean.HttpResult
import com.raldador.mapcat.bean.Location
import com.raldador.mapcat.bean.LoginInfo
import com.raldador.mapcat.bean.MemberCreateOrder
import com.raldador.mapcat.bean.MemberListResult
import com.raldador.mapcat.bean.MemberOrderQuery
import com.raldador.mapcat.bean.User
import com.raldador.mapcat.bean.network.NetSummary
import com.raldador.mapcat.bean.record.CallRecordBean
import com.raldador.mapcat.bean.record.LocationRecordBean
import com.raldador.mapcat.bean.record.NetworkRecordBean
import com.raldador.mapcat.bean.record.ScreenRecordBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The server's endpoints. Day lists are index 0 = today, 1 = yesterday, ... 6.
 */
interface Api {
    @POST("api/user/loginV2")
    suspend fun loginV2(@Body body: RequestBody): HttpResult<LoginInfo>

    @POST("api/user/loginV2Account")
    suspend fun loginV2Account(
        @Query("account") account: String,
        @Query("password") password: String,
        @Body body: RequestBody
    ): HttpResult<LoginInfo>

    @POST("api/user/refreshToken")
    suspend fun refreshToken(): HttpResult<LoginInfo>

    @GET("api/user/info")
    suspend fun userInfo(): HttpResult<LoginInfo>

    @POST("api/user/updateDeviceToken")
    suspend fun updateDeviceToken(@Body body: RequestBody): HttpResult<Any?>

    @GET("api/config")
    suspend fun getConfig(): HttpResult<Config>

    @POST("api/member/createOrder")
    suspend fun createOrder(@Body body: RequestBody): HttpResult<MemberCreateOrder>

    @POST("api/member/price")
    suspend fun getMemberPrice(@Body body: RequestBody): HttpResult<MemberListResult>

    @POST("api/member/queryOrder")
    suspend fun queryOrder(@Body body: RequestBody): HttpResult<MemberOrderQuery>

    @POST("api/user/unMatch")
    suspend fun unMatch(): HttpResult<Any?>

    @POST("api/user/logoff")
    suspend fun logoff(): HttpResult<Any?>

    @GET("api/location/history")
    suspend fun queryLocationHistory(): HttpResult<List<List<LocationRecordBean>>>

    @GET("api/location/myHistory")
    suspend fun queryMyLocationHistory(): HttpResult<List<List<LocationRecordBean>>>

    @Multipart
    @POST("api/file/upload")
    suspend fun uploadFile(@Part file: MultipartBody.Part): HttpResult<String>

    @GET("api/user/matchCode")
    suspend fun getMatchCode(): HttpResult<User>

    @POST("api/user/match")
    suspend fun userMatch(@Body body: RequestBody): HttpResult<Any?>

    @POST("api/user/setting")
    suspend fun userSetting(@Body body: RequestBody): HttpResult<Any?>

    @POST("api/user/locationSetting")
    suspend fun sendLocationSetting(@Body body: RequestBody): HttpResult<Any?>

    @GET("api/summary")
    suspend fun querySummary(): HttpResult<NetSummary>

    @GET("api/record/screenHistory")
    suspend fun queryScreenHistory(): HttpResult<List<List<ScreenRecordBean>>>

    @GET("api/record/callHistory")
    suspend fun queryCallHistory(): HttpResult<List<List<CallRecordBean>>>

    @GET("api/record/networkHistory")
    suspend fun queryNetworkHistory(): HttpResult<List<List<NetworkRecordBean>>>

    @POST("api/feedback")
    suspend fun feedback(@Body body: RequestBody): HttpResult<Any?>

    @GET("ip/location")
    suspend fun networkLocation(): HttpResult<Location>

    @GET("ad/id")
    suspend fun getAdId(
        @Query("appKey") appKey: String,
        @Query("oaid") oaid: String?,
        @Query("imei") imei: String,
        @Query("androidId") androidId: String?,
        @Query("ip") ip: String?,
        @Query("ua") userAgent: String?
    ): HttpResult<Any?>
}
