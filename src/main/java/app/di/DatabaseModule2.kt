/*
 * Hilt module in the singleton component that supplies three databases, each built from the
 * application context through its own getDatabase, plus two DAOs taken from those databases. Every
 * provider is @Singleton, so each database type has one instance for the app's lifetime. The DAO
 * providers receive that same instance, which means DAOs injected anywhere work against one shared
 * database.
 */
package app.di

import android.content.Context
import com.minovo.android.db.room.dao.RecentCateDao
import com.minovo.android.db.room.dao.StepCountDao
import com.minovo.android.db.room.database.MinovoDataBase
import com.minovo.android.db.room.database.RecentCategoryDatabase
import com.minovo.android.db.room.database.StepCountDataBase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule2 {
    @Provides
    @Singleton
    fun provideStepCountDatabase(@ApplicationContext context: Context): StepCountDataBase =
        StepCountDataBase.getDatabase(context)

    /**
     * This DAO depends on the provided StepCountDataBase, so Hilt builds or reuses that singleton
     * first.
     */
    @Provides
    @Singleton
    fun provideStepCountDao(dataBase: StepCountDataBase): StepCountDao = dataBase.getStepCountDao()

    /**
     * MinovoDataBase has no DAO provider here, so consumers inject the database itself.
     */
    @Provides
    @Singleton
    fun provideMinovoDataBase(@ApplicationContext context: Context): MinovoDataBase = MinovoDataBase.getDatabase(context)

    @Provides
    @Singleton
    fun provideRecentCategoryDatabase(@ApplicationContext context: Context): RecentCategoryDatabase =
        RecentCategoryDatabase.getDatabase(context)

    @Provides
    @Singleton
    fun provideRecentCategoryDao(dataBase: RecentCategoryDatabase): RecentCateDao = dataBase.getCategoryDao()

}
