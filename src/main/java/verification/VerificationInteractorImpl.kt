/*
 * Implements verify by passing the version to the repository's getFiles and returning that
 * BaseResult directly.
 */
package verification

import com.minovo.android.model.base.BaseResult
import com.minovo.android.repo.verification.VerificationRepo
import files.FileInfo

class VerificationInteractorImpl(private val repo: VerificationRepo) : VerificationInteractor {
    override suspend fun verify(version: String): BaseResult<FileInfo> = repo.getFiles(version)
}
