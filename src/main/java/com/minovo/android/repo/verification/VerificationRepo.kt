/*
 * Suspend call fetching FileInfo for an app version, wrapped in BaseResult.
 */
package com.minovo.android.repo.verification

import com.minovo.android.model.base.BaseResult
import files.FileInfo

interface VerificationRepo {
    suspend fun getFiles(version: String): BaseResult<FileInfo>
}
