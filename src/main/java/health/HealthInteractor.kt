package health

import com.minovo.android.model.base.BaseResult
import com.minovo.android.vo.ResponseHealthData
import com.minovo.android.vo.ResponseHealthTab

/** Health tab calls; HealthRepoDelegate forwards them to HealthRepository. */
interface HealthInteractor {
    suspend fun getHealthData(url: String): BaseResult<ResponseHealthData>
    suspend fun getHealthTab(url: String): BaseResult<ResponseHealthTab>
}
