/*
 * Declares the Retrofit endpoint that fetches the shop code list as a JsonElement, and builds the
 * service behind it. create combines Cons.DEPART_URL, Gson conversion and RxJava2 call adapting
 * with an OkHttp client from getHttpClient. That client runs the logging interceptor and then
 * HttpInterceptor, a retry step, on every call.
 */
package com.minovo.android.shoppingcloud.service

import android.util.Log

import com.minovo.android.util.Cons
import com.google.gson.JsonElement

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

interface ParcelAPIService {

    /**
     * The leading slash makes the path resolve from the host root of DEPART_URL, replacing any
     * path that base URL carries.
     */
    @GET("/mobilefirst/http/json/shopCodeList.json")
    fun getShopCodeInfo(): Observable<JsonElement>

    companion object Factory {

        // Builds a new Retrofit instance and a new OkHttp client on every call.
        fun create(): ParcelAPIService {
            var retorfit: Retrofit = Retrofit.Builder()
                .baseUrl(Cons.DEPART_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(getHttpClient())
                .build()
            return retorfit.create(ParcelAPIService::class.java)
        }

        fun getHttpClient(): OkHttpClient {
            // The logger is added before HttpInterceptor, so it sees one request and only the
            // final response left after the retries.
            var client = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(getLoggerInterceptor())
                .addInterceptor(HttpInterceptor())
                .followRedirects(true)
                .followSslRedirects(true)
                .build()

            return client
        }

        fun getLoggerInterceptor(): HttpLoggingInterceptor {
            var loggerInterceptor = HttpLoggingInterceptor()
            // The check is case-sensitive. On a dev target the second assignment overrides the
            // first, leaving HEADERS; elsewhere the interceptor keeps its default level NONE.
            if (Cons.SERVER_TARGET.contains("dev",ignoreCase = false)) {
                loggerInterceptor.level = HttpLoggingInterceptor.Level.BODY
                loggerInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
            }
            return loggerInterceptor
        }

        class HttpInterceptor : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                var request = chain.request()
                // The first send happens before the loop. While count is below 3, the loop sends
                // the request again only if the response did not succeed.
                var response = chain.proceed(request)
                Log.e(javaClass.toString(), "-- request" + request)
                var isSuccess = response.isSuccessful
                var count = 0
                // 요청마다 새로 세는 count 기준으로 최대 3번까지 재요청
                while (!isSuccess && count < 3) {
                    try {
                        // The earlier response is closed before proceed is called again on the
                        // same chain.
                        response.close()
                        response = chain.proceed(request)
                        isSuccess = response.isSuccessful
                    } catch (ex: Exception) {
                    } finally {
                        // The attempt is counted in finally, so an attempt that throws also uses
                        // up a retry. If every attempt fails, the request goes out four times in
                        // total.
                        count++
                    }
                }

                return response
            }
        }

    }
}
