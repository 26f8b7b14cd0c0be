/*
 * Declares the app's HTTP endpoints as a Retrofit interface: device registration, IP lookup, two
 * image uploads for background removal, and sending a purchase transaction. Each call returns a
 * Deferred of a Response, so the caller awaits it and checks the status itself, and HTTP errors do
 * not throw.
 */
package app.network.utils

import com.google.gson.JsonObject
import ixvelio.app.valvotec.network.model.IpInfoModel
import ixvelio.app.valvotec.network.model.RemoveBackgroundResponse
import ixvelio.app.valvotec.network.model.RmbgResponse
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface CallRequest {

    @FormUrlEncoded
    @POST("device/register")
    fun registerDevice(
        @Field("device_id") deviceId: String?,
        @Field("push_token") pushToken: String,
        @Field("app_id") appId: String,
        @Field("channel") channel: String,
        @Field("os_version") osVersion: String,
        @Field("app_version") appVersion: String,
        @Field("device_model") deviceModel: String,
        @Field("country") country: String,
        @Field("referrer") referrer: String,
        @Field("from_play_store") fromPlayStore: Boolean,
    ): Deferred<Response<JsonObject>>

    @GET("ipinfo")
    fun getIpInfo(): Deferred<Response<IpInfoModel>>

    @Multipart
    @POST("remove-background/upload")
    fun upload(@Part image: MultipartBody.Part): Deferred<Response<RmbgResponse>>

    @Multipart
    @POST("remove-background")
    fun removeBackground(@Part image: MultipartBody.Part): Deferred<Response<RemoveBackgroundResponse>>

    @FormUrlEncoded
    @POST("transaction/send")
    fun send(
        @Field("device_id") deviceId: String?,
        @Field("platform") platform: String,
        @Field("product_id") productId: String,
        @Field("country") country: String,
        @Field("signature_time") signatureTime: Long,
        @Field("device_model") deviceModel: String,
        @Field("os_version") osVersion: String,
        @Field("app_version") appVersion: String,
        @Field("plan_type") planType: Int,
        @Field("signature") signature: String,
    ): Deferred<Response<JsonObject>>
}
