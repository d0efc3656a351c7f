package push

import com.minovo.android.model.base.BaseResult
import com.minovo.android.vo.ResponseCheckPushExpired

/** Push-consent checks of the logged-in device. */
interface PushUseCase {
    suspend fun checkPushExpired(pd: String): BaseResult<ResponseCheckPushExpired>?
}
