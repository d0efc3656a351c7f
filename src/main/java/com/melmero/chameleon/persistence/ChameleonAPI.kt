package com.melmero.chameleon.persistence

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import com.google.gson.JsonObject
import com.melmero.chameleon.model.ServerLoginRuleInfo
import com.melmero.chameleon.model.ServerUserInfoMaster
import com.melmero.chameleon.model.UserInfo
import com.melmero.chameleon.model.UserInfoMaster

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.converter.gson.GsonConverterFactory

class ChameleonAPI private constructor() {

  interface API {
    @o_2("sendResult")
    fun sendResult(
      @t_2("shopCode") shopCode: String,
      @t_2("userId") userId: String,
      @t_2("status") status: String,
      @t_2("app_type") appType: String,
      @a_2 gzip: JsonObject,
    ): Observable<Response<ResponseBody>>

    @o_2("crawlerResult")
    fun crawlerResult(
      @t_2("shopCode") shopCode: String,
      @t_2("userId") userId: String,
      @t_2("status") status: String,
      @t_2("app_type") appType: String,
      @a_2 gzip: JsonObject,
    ): Observable<Response<ResponseBody>>

    @f_2("getLoginRule")
    fun getLoginRule(
      @t_2("appVersion") appVersion: String,
      @t_2("osVersion") osVersion: String,
      @t_2("os") os: String,
      @t_2("shopCode") shopCode: String,
    ): Observable<Response<ResponseBody>>

    @f_2("getLoginRule")
    fun getLoginRule(
      @t_2("appVersion") appVersion: String,
      @t_2("osVersion") osVersion: String,
      @t_2("os") os: String,
      @t_2("shopCode") shopCode: String,
      @t_2("version") version: String,
    ): Observable<Response<ResponseBody>>

    @o_2("addUser")
    fun addUser(
        @a_2 data: UserInfo
    ): Observable<Response<ResponseBody>>

    @o_2("addUser/master")
    fun addUserMaster(
        @a_2 data: UserInfoMaster
    ): Observable<ServerUserInfoMaster>

    @o_2("addLoginRule")
    fun addLoginRule(
        @a_2 data: ServerLoginRuleInfo
    ): Observable<Response<ResponseBody>>
  }

  private val HOST = "https://sd-login.parcel-service.example/"

  private val mRetrofit =
    retrofit2.Retrofit.Builder().baseUrl(HOST).addConverterFactory(GsonConverterFactory.create())
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()

  var mAPI: API = mRetrofit.create(API::class.java)

  companion object {
    @Volatile
    private var mInstance: ChameleonAPI? = null

    fun getInstance(): ChameleonAPI? {
      synchronized(ChameleonAPI::class.java) {
        if (mInstance == null) {
          mInstance = ChameleonAPI()
        }
        return mInstance
      }
    }
  }
}
