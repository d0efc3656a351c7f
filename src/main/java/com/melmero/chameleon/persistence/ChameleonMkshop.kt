/*
 * Holds two Retrofit clients with separate base URLs, both built once when the single instance is
 * created. mAPI sends mall data with a GET that carries every value as a query parameter. mCertAPI
 * posts requests for shop counts, shop searches and certificate user records. Every endpoint
 * returns a cold RxJava 2 Observable of the raw HTTP response.
 */
package com.melmero.chameleon.persistence

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import com.melmero.chameleon.model.CertUserInfo

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.converter.gson.GsonConverterFactory

class ChameleonMkshop private constructor() {

    interface API {
        @GET("mksSetMallData.sops")
        fun mksSetMallData(
          @Query("tier") tier: String,
          @Query("key") key: String,
          @Query("userUid") userUid: String,
          @Query("shopCode") shopCode: String,
          @Query("first") first: String,
          @Query("authKey") authKey: String,
        ): Observable<Response<ResponseBody>>
    }

    private val HOST = "https://parcelapi.shopping-portal.example/sops/"
    private val CERT_HOST = "https://cocen-api.parcel-service.example/"

    private val mRetrofit =
        retrofit2.Retrofit.Builder().baseUrl(HOST).addConverterFactory(GsonConverterFactory.create())
          .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()

    /**
     * mAPI and mCertAPI are independent, and paths in each interface resolve only against their
     * own client's base URL.
     */
    var mAPI: API = mRetrofit.create(API::class.java)

    private val mCertRetrofit =
        retrofit2.Retrofit.Builder().baseUrl(CERT_HOST).addConverterFactory(GsonConverterFactory.create())
          .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()

    var mCertAPI: CertAPI = mCertRetrofit.create(CertAPI::class.java)

    companion object {
        @Volatile
        private var mInstance: ChameleonMkshop? = null

        fun getInstance(): ChameleonMkshop? {
            // Locks on ChameleonAPI's class object, so this creation shares a monitor with
            // ChameleonAPI.getInstance and the two cannot run at the same time.
            synchronized(ChameleonAPI::class.java) {
                if (mInstance == null) {
                    mInstance = ChameleonMkshop()
                }
                return mInstance
            }
        }
    }

    /**
     * These endpoints send POST requests, yet tier, key and search still travel as query
     * parameters; only certUser sends a Gson-serialised body.
     */
    interface CertAPI {
      @POST("totalCount")
      fun getTotalCount(
        @Query("tier") tier: String,
        @Query("key") key: String
      ): Observable<Response<ResponseBody>>

      @POST("searchShop")
      fun getSearchList(
        @Query("tier") tier: String,
        @Query("key") key: String,
        @Query("search") search: String
        ): Observable<Response<ResponseBody>>

      @POST("cert_user")
      fun certUser(
        @Body data: CertUserInfo
      ): Observable<Response<ResponseBody>>
    }
}
