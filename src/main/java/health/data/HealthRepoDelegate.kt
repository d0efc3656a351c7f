/*
 * Implements HealthInteractor by forwarding each call to HealthRepository with the same URL and
 * returning its BaseResult unchanged, with no caching, mapping or error handling of its own.
 */
package health.data

import com.minovo.android.model.base.BaseResult
import com.minovo.android.repo.health.HealthRepository
import com.minovo.android.vo.ResponseHealthData
import com.minovo.android.vo.ResponseHealthTab
import health.HealthInteractor

class HealthRepoDelegate(private val healthRepo: HealthRepository) : HealthInteractor {
    override suspend fun getHealthData(url: String): BaseResult<ResponseHealthData> {
        return healthRepo.getHealthData(url)
    }
    override suspend fun getHealthTab(url: String): BaseResult<ResponseHealthTab> {
        return healthRepo.getHealthTab(url)
    }
}
