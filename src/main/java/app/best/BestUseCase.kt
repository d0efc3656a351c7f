/*
 * Suspending contract that loads the best tab for a category and type, wrapped in BaseResult.
 */
package app.best

import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.ResponseMainBestTab

interface BestUseCase {
    suspend fun loadBestTab(category: String?, type: String): BaseResult<ResponseMainBestTab>
}
