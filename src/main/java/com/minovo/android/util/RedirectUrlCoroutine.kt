/*
 * Resolves where a URL finally leads by requesting it with redirects followed, then returns the
 * URL of the last request OkHttp made. Failures are logged through ErrorLogger under one error
 * tag, along with the URL and either the exception message or the HTTP status, and then yield
 * null. Two separate try blocks guarantee that response is assigned before it is read.
 */
package com.minovo.android.util

import android.content.Context
import app.network.api.ApiService
import app.network.interceptor.RedirectInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

suspend fun redirectUrlCoroutine( url:String, context: Context):String?{
    val response:Response<String?>
    try {
        val builder = Retrofit.Builder()
            .baseUrl(Constants2.HTTPS_HOST_URL)

        val clientBuilder = OkHttpClient().newBuilder()
        clientBuilder.followRedirects(true)
        clientBuilder.addInterceptor(RedirectInterceptor())
        clientBuilder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC));
        val scalarsConverterFactory = ScalarsConverterFactory.create()
        val client = clientBuilder
        val retrofit = builder
            .client(client.build())
            .addConverterFactory(scalarsConverterFactory)
            .build()
        val api = retrofit.create(ApiService::class.java)
        // The !! makes a null response throw into the catch, which logs the error and returns
        // null.
        response = api.getHtmlResponse(url)!!
    } catch (e: Exception) {
        e.printStackTrace()
        ErrorLogger.getInstance(context).logError("SHARED_EXTENSION_ERROR_TIMEOUT","WEBURL>"+url +" , ERR>" +e.message)
        return null
    }

    try {
        return if (response.isSuccessful) {
            // The raw response's request is the one that produced the final response, so after
            // redirects it holds the destination rather than the input URL.
            response.raw().request.url.toString()
        } else {
            ErrorLogger.getInstance(context).logError(
                "SHARED_EXTENSION_ERROR_TIMEOUT",
                "WEBURL>" + url + " , ERRCODE>" + response.code()
            )
            null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ErrorLogger.getInstance(context)
            .logError("SHARED_EXTENSION_ERROR_TIMEOUT", "WEBURL>" + url + " , ERR>" + e.message)
    }
    return null
}
