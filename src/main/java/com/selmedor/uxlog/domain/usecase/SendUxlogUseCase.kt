package com.selmedor.uxlog.domain.usecase

import com.selmedor.uxlog.data.repository.BaseRepository
import com.selmedor.uxlog.domain.model.UxlogRequestModel
import com.selmedor.uxlog.util.UxLogger
import com.selmedor.uxlog.util.api.ApiResult
import kotlin.coroutines.cancellation.CancellationException

import javax.inject.Inject

class SendUxlogUseCase @Inject constructor(
    private val baseRepository: BaseRepository
) {
    /**
     * Returns failures as GenericError values, so callers need not catch exceptions. Coroutine
     * cancellation is rethrown, not wrapped.
     */
    suspend operator fun invoke(model: UxlogRequestModel): ApiResult<String> {
        return try {
            when (val value = baseRepository.sendUxlog(model)) {
                is ApiResult.Success -> ApiResult.Success(value.body)
                is ApiResult.GenericError -> ApiResult.GenericError(value.code, value.errorInfo)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other Exception is logged, then wrapped with a null code and its text as errorInfo.
            UxLogger.e(e.toString())
            ApiResult.GenericError(null, e.toString())
        }
    }
}
