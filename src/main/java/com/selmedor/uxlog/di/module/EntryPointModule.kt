package com.selmedor.uxlog.di.module

import com.selmedor.uxlog.domain.usecase.SendUxlogUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

object EntryPointModule {
    /** UxlogRequestManager 는 Hilt 주입 대상이 아니므로 EntryPoint 로 UseCase 를 얻음 */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface UxLogEntryPoint {
        val sendUxLogUseCase: SendUxlogUseCase
    }
}
