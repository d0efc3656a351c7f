/*
 * Declares the Retrofit endpoints of one login and result backend, and exposes them through a
 * single process-wide instance that is created lazily. Callers get the instance from getInstance
 * and then call methods on mAPI. Each call returns a cold RxJava 2 Observable, so no request is
 * sent until something subscribes. The Retrofit client is built once at construction and uses Gson
 * to serialise request bodies and parse typed responses.
 */
package com.melmero.chameleon.persistence

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import com.google.gson.JsonObject
import com.melmero.chameleon.model.ServerLoginRuleInfo
import com.melmero.chameleon.model.ServerUserInfoMaster
import com.melmero.chameleon.model.UserInfo
import com.melmero.chameleon.model.UserInfoMaster

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.converter.gson.GsonConverterFactory

class ChameleonAPI private constructor() {

  /**
   * Endpoints typed Response<ResponseBody> emit the HTTP status and the raw, unparsed body, so
   * non-2xx replies arrive as values rather than errors. addUserMaster instead has Gson parse the
   * body into ServerUserInfoMaster.
   */
  interface API {
    @POST("sendResult")
    fun sendResult(
      @Query("shopCode") shopCode: String,
      @Query("userId") userId: String,
      @Query("status") status: String,
      @Query("app_type") appType: String,
      @Body gzip: JsonObject,
    ): Observable<Response<ResponseBody>>

    @POST("crawlerResult")
    fun crawlerResult(
      @Query("shopCode") shopCode: String,
      @Query("userId") userId: String,
      @Query("status") status: String,
      @Query("app_type") appType: String,
      @Body gzip: JsonObject,
    ): Observable<Response<ResponseBody>>

    @GET("getLoginRule")
    fun getLoginRule(
      @Query("appVersion") appVersion: String,
      @Query("osVersion") osVersion: String,
      @Query("os") os: String,
      @Query("shopCode") shopCode: String,
    ): Observable<Response<ResponseBody>>

    /**
     * Uses the same path as the overload above, with one extra version query parameter.
     */
    @GET("getLoginRule")
    fun getLoginRule(
      @Query("appVersion") appVersion: String,
      @Query("osVersion") osVersion: String,
      @Query("os") os: String,
      @Query("shopCode") shopCode: String,
      @Query("version") version: String,
    ): Observable<Response<ResponseBody>>

    @POST("addUser")
    fun addUser(
        @Body data: UserInfo
    ): Observable<Response<ResponseBody>>

    @POST("addUser/master")
    fun addUserMaster(
        @Body data: UserInfoMaster
    ): Observable<ServerUserInfoMaster>

    @POST("addLoginRule")
    fun addLoginRule(
        @Body data: ServerLoginRuleInfo
    ): Observable<Response<ResponseBody>>
  }

  private val HOST = "https://sd-login.parcel-service.example/"

  private val mRetrofit =
    retrofit2.Retrofit.Builder().baseUrl(HOST).addConverterFactory(GsonConverterFactory.create())
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()

  /**
   * Built from mRetrofit, so it must be declared after it, because Kotlin initialises properties
   * in declaration order.
   */
  var mAPI: API = mRetrofit.create(API::class.java)

  companion object {
    @Volatile
    private var mInstance: ChameleonAPI? = null

    fun getInstance(): ChameleonAPI? {
      // The lock makes the null check and the creation atomic, so concurrent first callers share
      // one instance; the lock is taken on every call, not only the first.
      synchronized(ChameleonAPI::class.java) {
        if (mInstance == null) {
          mInstance = ChameleonAPI()
        }
        return mInstance
      }
    }
  }
}
