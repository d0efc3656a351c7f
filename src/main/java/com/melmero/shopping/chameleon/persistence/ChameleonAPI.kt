/*
 * Exposes one lazily created Retrofit client for the login-rule and result-reporting service,
 * using Gson conversion and RxJava2 call adapters. Callers read ChameleonAPI.instance and call
 * methods on its mAPI. Each method returns a cold Observable that sends its request only when
 * subscribed. Most endpoints return the raw Response<ResponseBody>, so the caller checks the
 * status and parses the body. addUserMaster instead has Gson decode the body into
 * ServerUserInfoMaster.
 */
package com.melmero.shopping.chameleon.persistence

import com.google.gson.JsonObject
import com.melmero.shopping.chameleon.model.ServerLoginRuleInfo
import com.melmero.shopping.chameleon.model.ServerUserInfoMaster
import com.melmero.shopping.chameleon.model.UserInfo
import com.melmero.shopping.chameleon.model.UserInfoMaster
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class ChameleonAPI private constructor() {
    private val HOST: String = "https://login-service.example/"

    /**
     * The base URL ends in a slash, so each relative endpoint path in API is appended to it
     * instead of replacing its path.
     */
    private val mRetrofit: Retrofit = Retrofit.Builder()
            .baseUrl(HOST)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    /**
     * Retrofit builds this implementation from the annotations in API. It must come after
     * mRetrofit because property initializers run in declaration order.
     */
    var mAPI: API = mRetrofit.create(API::class.java)

    interface API {
        @GET("getLoginRule")
        fun getLoginRule(
                @Query("appVersion") appVersion: String,
                @Query("osVersion") osVersion: String,
                @Query("os") os: String,
                @Query("shopCode") shopCode: String,
        ): Observable<Response<ResponseBody>>

        // The query values go into the URL, and Gson serializes the JsonObject as the request
        // body. sendResult takes the same arguments and differs only in its path.
        @POST("crawlerResult")
        fun crawlerResult(
                @Query("shopCode") shopCode: String,
                @Query("userId") userId: String,
                @Query("status") status: String,
                @Query("app_type") appType: String,
                @Body gzip: JsonObject,
        ): Observable<Response<ResponseBody>>

        @POST("sendResult")
        fun sendResult(
                @Query("shopCode") shopCode: String,
                @Query("userId") userId: String,
                @Query("status") status: String,
                @Query("app_type") appType: String,
                @Body gzip: JsonObject,
        ): Observable<Response<ResponseBody>>

        @POST("addUser")
        fun addUser(@Body data: UserInfo): Observable<Response<ResponseBody>>

        // This overload adds a version query parameter and hits the same path as the first
        // getLoginRule.
        @GET("getLoginRule")
        fun getLoginRule(
                @Query("appVersion") appVersion: String,
                @Query("osVersion") osVersion: String,
                @Query("os") os: String,
                @Query("shopCode") shopCode: String,
                @Query("version") version: String,
        ): Observable<Response<ResponseBody>>

        @POST("addUser/master")
        fun addUserMaster(@Body data: UserInfoMaster): Observable<ServerUserInfoMaster>

        @POST("addLoginRule")
        fun addLoginRule(@Body data: ServerLoginRuleInfo): Observable<Response<ResponseBody>>

    }

    companion object {
        @Volatile private var mInstance: ChameleonAPI? = null

        /**
         * Every read takes the class lock, so the first caller builds the client and every later
         * caller on any thread gets that same object.
         */
        val instance: ChameleonAPI
            get() {
                synchronized(ChameleonAPI::class.java) {
                    if (mInstance == null) {
                        mInstance = ChameleonAPI()
                    }

                    return mInstance!!
                }
            }
    }
}
