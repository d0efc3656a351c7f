/*
 * Hilt module that builds the singleton Retrofit service for uxlog from a Gson converter,
 * SafeApiCallAdapterFactory and an OkHttp client with 15-second timeouts.
 * provideBaseUxlogUrlService calls the other provider functions directly, so the Retrofit instance
 * holds its own converter and client, separate from the ones Hilt hands out for injection.
 */
package com.selmedor.uxlog.di.module

import com.selmedor.uxlog.UxlogRequestManager
import com.selmedor.uxlog.data.remote.BaseUxlogService
import com.selmedor.uxlog.util.api.SafeApiCallAdapterFactory
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
internal object NetworkModule {
    /**
     * The value is in seconds and is used for connect, read and write alike.
     */
    private const val TIMEOUT = 15L

    @Singleton
    @Provides
    fun provideBaseUxlogUrlService(): BaseUxlogService {
        // baseUrl is read once, when the singleton is first built. Retrofit rejects a base URL
        // that does not end in '/', and the endpoint path starts with '/', so any path in baseUrl
        // is dropped.
        return Retrofit.Builder()
                .baseUrl(UxlogRequestManager.baseUrl)
                .addConverterFactory(provideGsonConverterFactory())
                .addCallAdapterFactory(SafeApiCallAdapterFactory())
                .client(provideHttpClient())
                .build()
                .create(BaseUxlogService::class.java)
    }

    @Singleton
    @Provides
    fun provideGsonConverterFactory(): GsonConverterFactory {
        // Dates are read and written as yyyy-MM-dd HH:mm:ss, and lenient mode lets Gson accept
        // loosely formed JSON.
        return GsonConverterFactory.create(
                GsonBuilder()
                        .setDateFormat("yyyy-MM-dd HH:mm:ss")
                        .setLenient()
                        .create()
        )
    }

    @Singleton
    @Provides
    fun provideHttpClient(): OkHttpClient {

        return OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build()
    }
}
