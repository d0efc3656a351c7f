/*
 * Downloads the body at baseUrl as a plain string using a one-off Retrofit client with the scalars
 * converter. Any given headers are added through an interceptor. The function returns null when
 * the URL is null or the request throws, and it logs the failure.
 */
package com.minovo.android.util

import app.network.api.ApiService
import app.network.interceptor.AddHeaderInterceptor
import com.minovo.android.AppLog
import com.minovo.android.vo.Header
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

suspend fun htmlFetchCoroutine(baseUrl:String?, headerList:List<Header>?):String?{
    try {
        baseUrl ?: return null
        val builder = OkHttpClient().newBuilder()
        builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
        // The header interceptor is attached only for a non-null, non-empty list, so an empty list
        // sends the request without extra headers.
        headerList?.let { list ->
            if(list.isNotEmpty())
                builder.addInterceptor(AddHeaderInterceptor(list))
        }

        val serverAPI = Retrofit.Builder()
            .baseUrl(Utilk.normalizeBaseUrl(baseUrl))
            .client(builder.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(ApiService::class.java)
        // The same URL serves twice: it is normalized into the base URL and also passed to the
        // request itself.
        return serverAPI.getHtmlString(baseUrl)
    } catch (e: Exception) {
        AppLog.log("getHtml error");
        e.printStackTrace()
    }
    return null
}
