/*
 * Builds one shared Retrofit client for a crawling service: it fetches crawling info, posts
 * collected mall data and sends an app log. Every request passes through an OkHttp interceptor
 * that adds JSON headers, and connect, read and write each time out after two minutes. Callers get
 * the instance through getInstance and then call methods on api. Each method returns an RxJava
 * Single of the raw response, so callers subscribe and read the body themselves.
 */
package com.melmero.fourth.crawler.data.api

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.melmero.fourth.crawler.data.model.SetCrawlingEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class GetSetMallAPI private constructor() {
    /**
     * Base URL for the annotated relative paths; Retrofit needs the trailing slash so
     * "crawlingInfo.sops" resolves inside the sops directory.
     */
    private var HOST = "https://parcelapi-v4.shop-service.example/sops/"

    private val retrofit: Retrofit
    internal val api: API

    interface API {
        /**
         * The caller supplies the whole URL, and Retrofit uses it in place of a path built from
         * HOST.
         */
        @GET
        fun getCrawlingInfo(@Url param: String): Single<retrofit2.Response<ResponseBody>>

        /**
         * Resolved against HOST; each argument is added as a query parameter under its annotation
         * name.
         */
        @GET("crawlingInfo.sops")
        fun getCrawlingInfo(@Query("authKey") authKey: String,
                            @Query("shopCode") shopCode: String,
                            @Query("userUid") userUid : String,
                            @Query("osDivide") osDivide: String,
                            @Query("libVersion") version: String ) : Single<retrofit2.Response<ResponseBody>>

        /**
         * Gson serializes the SetCrawlingEntity into the request body, and the declared header is
         * added to this request.
         */
        @Headers("content-encoding: gzip")
        @POST
        fun setCrawlingInfo(@Url url: String, @Body setMall: SetCrawlingEntity): Single<retrofit2.Response<ResponseBody>>

        @Headers("content-encoding: gzip")
        @POST("setMallData.sops")
        fun setCrawlingInfo(@Query("shopCode") shopCode: String,
                            @Query("authKey") authKey: String,
                            @Query("userUid") userUid: String,
                            @Query("serviceKey") serviceKey: String,
                            @Query("authtype") authType: String,
                            @Query("authVersion") authVersion: String,
                            @Query("orderDetailUrlCount") orderDetailUrlCount: String,
                            @Query("osDivide") osDivide: String,
                            @Query("userId") userId: String,
                            @Body setMall: SetCrawlingEntity): Single<retrofit2.Response<ResponseBody>>


        /**
         * Sends three query parameters and returns the response body without parsing it.
         */
        @GET("appLog.sops")
        fun appLog(@Query("serviceKey") serviceKey: String,
                   @Query("shopCode") shopCode: String,
                   @Query("userId") userId : String): Single<retrofit2.Response<ResponseBody>>
    }


    init {

        // Adds the JSON content headers to every request
        val builder = OkHttpClient.Builder().addInterceptor { chain ->
            val original: Request = chain.request()
            // newBuilder keeps the original URL, method and body; addHeader appends and does not
            // replace a header of the same name.
            val request: Request = original.newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Accept", "application/hal+json")
                    .build()
            // Passes the changed request on down the chain and returns its response.
            chain.proceed(request)
        }
                .connectTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)

        val client = builder.build()

        retrofit = Retrofit.Builder()
                .client(client)
                .baseUrl(HOST)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

        // Retrofit builds an implementation of API from its annotations, once for each
        // GetSetMallAPI instance.
        api = retrofit.create(API::class.java)


    }


    companion object {

        /**
         * Volatile makes the assignment made inside the lock visible to threads that read the
         * field afterwards.
         */
        @Volatile private var mInstance: GetSetMallAPI? = null

        fun getInstance(): GetSetMallAPI? {
            // Locking on the class object lets only one thread build the instance, and every later
            // call returns that same object.
            synchronized(GetSetMallAPI::class.java) {
                if (mInstance == null) {
                    mInstance = GetSetMallAPI()
                }
                return mInstance
            }
        }
    }
}
