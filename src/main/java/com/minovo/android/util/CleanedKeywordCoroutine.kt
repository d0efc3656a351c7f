/*
 * Asks the server for a cleaned form of a search keyword and returns the response's goValue. Each
 * call builds a fresh Retrofit client. The request carries the app version and a key read from
 * preferences. A missing context, an empty result or any thrown exception yields null.
 */
package com.minovo.android.util

import android.content.Context
import app.network.api.ApiService
import app.network.interceptor.UrlRewriteInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal suspend fun cleanedKeywordCoroutine(context: Context?, originKeyword:String): String?{
    try {
        context ?: return null
        val versionName = AppUtils.getAppVersion(context)
        val key = AppUtils.getUserData(MinovoPrefs.getInstance(context), context)

        // A new OkHttp client and Retrofit instance are built on every call, and nothing is cached
        // between calls.
        val builder =  OkHttpClient().newBuilder()
        builder.addInterceptor(UrlRewriteInterceptor())
        builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC));
        val gsonConverterFactory =
            GsonConverterFactory.create();
        val serverAPI = Retrofit.Builder()
            .baseUrl(Constants2.HTTPS_HOST_URL)
            .client(builder.build())
            .addConverterFactory(gsonConverterFactory)
            .build()
            .create(ApiService::class.java)

        val keywordResponse =
            serverAPI.getCleanedKeyword(originKeyword, versionName, key)
        // The !! turns a null response into an exception, which the catch below turns into a null
        // return.
        val goValue:String = keywordResponse!!.goValue
        // An empty goValue counts as failure, so callers only ever see null or a non-empty string.
        if (goValue.isEmpty()) return null
        return goValue
    } catch (e: Exception) {
        e.printStackTrace();
    }
    return null
}
