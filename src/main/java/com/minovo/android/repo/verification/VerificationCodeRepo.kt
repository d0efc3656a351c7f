/*
 * Suspend integrity check that sends pd, version and an error message and returns a
 * BaseResult-wrapped ResponseIntegrity.
 */
package com.minovo.android.repo.verification

import com.minovo.android.model.base.BaseResult
import com.minovo.android.vo.ResponseIntegrity

interface VerificationCodeRepo {
    suspend fun checkIntegrity(pd: String, version: String, errorMsg: String): BaseResult<ResponseIntegrity>
}
