/*
 * Provides one RSAManager for the app, built on the application context. UseCaseModule passes it
 * to ShopLoginUseCaseImpl.
 */
package app.di

import android.content.Context
import com.minovo.android.util.RSAManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RsaManagerModule {

    @Provides
    @Singleton
    fun provideRsaManager(
        @ApplicationContext context: Context
    ): RSAManager {
        return RSAManager(context)
    }
}
