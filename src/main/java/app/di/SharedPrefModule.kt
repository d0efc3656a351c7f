package app.di

import android.content.Context
import com.minovo.android.util.MinovoPrefs
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SharedPrefModule {


    /**
     * One MinovoPrefs for the whole app, shared by the cookie repository and the push, stepper and
     * token use cases.
     */
    @Provides
    @Singleton
    fun provideSharedPrefManager(
        @ApplicationContext context: Context
    ): MinovoPrefs {
        return MinovoPrefs(context)
    }
}
