/*
 * Hilt module that produces an OkHttpClient.Builder configured with an ordered interceptor array
 * and a single timeout from AppConfig. provideInterceptors builds the array from three qualified
 * interceptors, which Hilt resolves through the qualifier-annotated providers below.
 * provideOkHttpBuilder then adds them in array order. No provider is scoped, so every injection
 * gets a fresh builder and fresh interceptor instances.
 */
package app.di

import android.content.Context
import app.config.AppConfig
import app.network.interceptor.UrlRewriteInterceptor
import app.network.interceptor.UserAgentInterceptor
import app.network2.LoggingInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@InstallIn(SingletonComponent::class)
@Module
object OkHttpModule {

    /**
     * This returns a builder rather than a client, so callers can still change settings before
     * build().
     */
    @Provides
    fun provideOkHttpBuilder(
        interceptors: Array<Interceptor>,
        config: AppConfig
    ): OkHttpClient.Builder {
        val okhttpClientBuilder = OkHttpClient.Builder()
        // Application interceptors run in the order they were added: the first in the array sees
        // the request first and the response last.
        interceptors.forEach {
            okhttpClientBuilder.addInterceptor(it)
        }
        // Connect, write and read all use the same value. For example, 10000 ms lets each phase
        // take up to 10 seconds.
        okhttpClientBuilder.connectTimeout(
            config.timeoutMillis(),
            TimeUnit.MILLISECONDS
        )
        okhttpClientBuilder.writeTimeout(
            config.timeoutMillis(),
            TimeUnit.MILLISECONDS
        )
        okhttpClientBuilder.readTimeout(
            config.timeoutMillis(),
            TimeUnit.MILLISECONDS
        )
        return okhttpClientBuilder
    }

    @Provides
    fun provideInterceptors(
        networkConfig: AppConfig,
        @NetworkQualifiers.CurlLoggingQualifier cUrlLoggingInterceptor: Interceptor,
        @NetworkQualifiers.ReplaceHttpQualifier replaceHttpInterceptor: Interceptor,
        @NetworkQualifiers.UserAgentReplaceQualifier userAgentReplaceInterceptor: Interceptor
    ): Array<Interceptor> {
        return mutableListOf<Interceptor>().run {
            // When enabled, logging is added first. It therefore sees each request before the URL
            // rewrite and user-agent interceptors change it.
            if (networkConfig.isCurlLoggingEnabled()) {
                add(cUrlLoggingInterceptor)
            }
            // These two are always added, and the URL rewrite runs before the user-agent
            // interceptor.
            add(replaceHttpInterceptor)
            add(userAgentReplaceInterceptor)
            this
        }.toTypedArray()
    }

    @NetworkQualifiers.UserAgentReplaceQualifier
    @Provides
    fun provideUserAgentReplaceInterceptor(@ApplicationContext context: Context): Interceptor {
        return UserAgentInterceptor(context)
    }

    @NetworkQualifiers.ReplaceHttpQualifier
    @Provides
    fun provideReplaceHttpInterceptor(): Interceptor {
        return UrlRewriteInterceptor()
    }

    @NetworkQualifiers.CurlLoggingQualifier
    @Provides
    fun provideCurlLoggingInterceptor(): Interceptor {
        return LoggingInterceptor()
    }
}
