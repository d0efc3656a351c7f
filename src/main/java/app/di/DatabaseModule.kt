/*
 * Exposes CategoryController to the graph as an app-wide singleton. The instance comes from
 * CategoryController.getInstance with the application context, not from a constructor.
 */
package app.di

import android.content.Context
import category.CategoryController
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideLocalDatabase(
        @ApplicationContext context: Context
    ): CategoryController {
        return CategoryController.getInstance(context)
    }
}
