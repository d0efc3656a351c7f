/*
 * Declares one suspending integrity check returning a BaseResult of ResponseIntegrity.
 */
package verification

import com.minovo.android.model.base.BaseResult
import com.minovo.android.vo.ResponseIntegrity

/** App integrity check. */
interface VerificationCodeInteractor {
    suspend fun verifyIntegrity(pd: String, version: String, errorMsg: String): BaseResult<ResponseIntegrity>
}
