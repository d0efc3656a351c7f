/*
 * Answers push-expiry checks by handing pd straight to the push repository and returning its
 * result unchanged, null included.
 */
package push

import com.minovo.android.model.base.BaseResult
import com.minovo.android.repo.push.PushRepository
import com.minovo.android.util.MinovoPrefs
import com.minovo.android.vo.ResponseCheckPushExpired

class PushUseCaseImpl(private val repo: PushRepository, private val sharedPrefManager: MinovoPrefs) : PushUseCase {
    override suspend fun checkPushExpired(pd: String): BaseResult<ResponseCheckPushExpired>? = repo.checkPushExpired(pd)
}
