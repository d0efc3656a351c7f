/*
 * Hilt module that binds BaseRepository to a singleton BaseRepositoryImpl built around the
 * BaseUxlogService that NetworkModule provides.
 */
package com.selmedor.uxlog.di.module

import com.selmedor.uxlog.data.remote.BaseUxlogService
import com.selmedor.uxlog.data.remote.RemoteDataSource
import com.selmedor.uxlog.data.repository.BaseRepository
import com.selmedor.uxlog.data.repository.BaseRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal object RepositoryModule {

    /**
     * RemoteDataSource is created here rather than injected, so its only instance lives inside
     * this singleton repository.
     */
    @Singleton
    @Provides
    fun provideBaseRepository(baseUxlogService: BaseUxlogService) : BaseRepository =
        BaseRepositoryImpl(
            RemoteDataSource(baseUxlogService)
        )
}
