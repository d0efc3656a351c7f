package app.best

import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.ResponseMainBestTab
import com.minovo.android.repo.best.BestRepository

/**
 * Loads the best tab by delegating to the best repository.
 */
class BestTabRepositoryImpl(val repository: BestRepository) : BestUseCase {
    /**
     * A null category is passed straight through, and the repository's result is returned
     * unchanged.
     */
    override suspend fun loadBestTab(category: String?, type: String): BaseResult<ResponseMainBestTab> {
        return repository.getBestItems(category, type)
    }
}
