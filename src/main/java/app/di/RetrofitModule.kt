/*
 * Builds the single Retrofit instance from an injected OkHttpClient.Builder and the base URL in
 * AppConfig, converting bodies with Gson.
 */
package app.di

import app.config.AppConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RetrofitModule {

    @Provides
    @Singleton
    fun provideRetrofit(builder: OkHttpClient.Builder, config: AppConfig): Retrofit {
        // Retrofit.Builder rejects a base URL whose path does not end in a slash.
        return Retrofit.Builder()
            .client(builder.build())
            .baseUrl(config.url())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
