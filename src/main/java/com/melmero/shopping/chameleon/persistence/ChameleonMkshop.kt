/*
 * Keeps two Retrofit clients behind one lazily created singleton. mAPI talks to the mall-data host
 * and mCertAPI to the certificate host, and both use Gson conversion and RxJava2 adapters. Callers
 * read ChameleonMkshop.instance and pick the interface for the host they need. Every call returns
 * a cold Observable of the raw Response, so the subscriber handles the HTTP status and the body
 * parsing.
 */
package com.melmero.shopping.chameleon.persistence

import com.melmero.shopping.chameleon.model.CertUserInfo
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.http.Query

class ChameleonMkshop private constructor() {
    private val HOST: String = "https://mall-data.example/sops/"
    private val CERT_HOST: String = "https://cert-api.example/"

    /**
     * HOST has a path segment and ends in a slash, so mksSetMallData.sops resolves beneath that
     * segment. A leading slash on an endpoint path would drop the segment.
     */
    private val mRetrofit: Retrofit = Retrofit.Builder()
            .baseUrl(HOST)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    var mAPI: API = mRetrofit.create(API::class.java)

    private val mCertRetrofit: Retrofit = Retrofit.Builder()
            .baseUrl(CERT_HOST)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    var mCertAPI: CertAPI = mCertRetrofit.create(CertAPI::class.java)

    interface API {
        @GET("mksSetMallData.sops")
        fun mksSetMallData(
                @Query("tier") tier: String,
                @Query("key") key: String,
                @Query("userUid") userUid: String,
                @Query("shopCode") shopCode: String,
                @Query("first") first: String,
                @Query("authKey") authKey: String
        ): Observable<Response<ResponseBody>>
    }

    interface CertAPI {
        @POST("cert_user")
        fun certUser(@Body data: CertUserInfo): Observable<Response<ResponseBody>>

        /**
         * This is declared as POST, but it sends tier and key only as URL query parameters, with
         * no body.
         */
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
    }

    companion object {
        @Volatile private var mInstance: ChameleonMkshop? = null

        val instance: ChameleonMkshop
            get() {
                // This locks on ChameleonAPI's class object, the same monitor that
                // ChameleonAPI.instance uses, so the first creation of either singleton never
                // overlaps the other.
                synchronized(ChameleonAPI::class.java) {
                    if (mInstance == null) {
                        mInstance = ChameleonMkshop()
                    }

                    return mInstance!!
                }
            }
    }
}
