/*
 * Implements the integrity check by passing pd, version and errorMsg unchanged, in order, to the
 * repository's checkIntegrity and returning its result directly.
 */
package verification

import com.minovo.android.model.base.BaseResult
import com.minovo.android.repo.verification.VerificationCodeRepo
import com.minovo.android.vo.ResponseIntegrity

class VerificationCodeInteractorImpl(private val repo: VerificationCodeRepo) : VerificationCodeInteractor {
    override suspend fun verifyIntegrity(pd: String, version: String, errorMsg: String): BaseResult<ResponseIntegrity> =
        repo.checkIntegrity(pd, version, errorMsg)
}
