package com.melmero.chameleon.persistence

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import com.melmero.chameleon.model.CertUserInfo

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.converter.gson.GsonConverterFactory

class ChameleonMkshop private constructor() {

    interface API {
        @f_2("mksSetMallData.sops")
        fun mksSetMallData(
          @t_2("tier") tier: String,
          @t_2("key") key: String,
          @t_2("userUid") userUid: String,
          @t_2("shopCode") shopCode: String,
          @t_2("first") first: String,
          @t_2("authKey") authKey: String,
        ): Observable<Response<ResponseBody>>
    }

    private val HOST = "http://parcelapi.shopping-portal.example/sops/"
    private val CERT_HOST = "https://cocen-api.parcel-service.example/"

    private val mRetrofit =
        retrofit2.Retrofit.Builder().baseUrl(HOST).addConverterFactory(GsonConverterFactory.create())
          .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()

    var mAPI: API = mRetrofit.create(API::class.java)

    private val mCertRetrofit =
        retrofit2.Retrofit.Builder().baseUrl(CERT_HOST).addConverterFactory(GsonConverterFactory.create())
          .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()

    var mCertAPI: CertAPI = mCertRetrofit.create(CertAPI::class.java)

    companion object {
        @Volatile
        private var mInstance: ChameleonMkshop? = null

        fun getInstance(): ChameleonMkshop? {
            synchronized(ChameleonAPI::class.java) {
                if (mInstance == null) {
                    mInstance = ChameleonMkshop()
                }
                return mInstance
            }
        }
    }

    interface CertAPI {
      @o_2("totalCount")
      fun getTotalCount(
        @t_2("tier") tier: String,
        @t_2("key") key: String
      ): Observable<Response<ResponseBody>>

      @o_2("searchShop")
      fun getSearchList(
        @t_2("tier") tier: String,
        @t_2("key") key: String,
        @t_2("search") search: String
        ): Observable<Response<ResponseBody>>

      @o_2("cert_user")
      fun certUser(
        @a_2 data: CertUserInfo
      ): Observable<Response<ResponseBody>>
    }
}
