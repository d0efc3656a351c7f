/*
 * Declares one suspending version check returning a BaseResult of FileInfo.
 */
package verification

import com.minovo.android.model.base.BaseResult
import files.FileInfo

/** App version check (checkFiles.jsp). */
interface VerificationInteractor {
    suspend fun verify(version: String): BaseResult<FileInfo>
}
