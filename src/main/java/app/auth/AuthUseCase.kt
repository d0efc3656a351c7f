/*
 * Every call suspends and wraps its answer in BaseResult, so callers check the result before they
 * read the value. getSessionValue and requestAuthCode yield a plain String rather than a response
 * model.
 */
package app.auth

import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.ResponseCheckLogin
import com.minovo.android.model.response.ResponseLifeStyle
import com.minovo.android.model.response.ResponseRetrieveLifeInfo

/** Login and member-info calls; AuthRepoDelegate forwards them to AuthRepository. */
interface AuthUseCase {
    suspend fun getLifeStyle(mallCnfmId: String, mallUserId: String, mallScKey: String): BaseResult<ResponseLifeStyle>
    suspend fun checkLogin(mallCnfmId: String, mallUserId: String, sabangnetCode: String): BaseResult<ResponseCheckLogin>
    suspend fun getLifeInfo(lifeKind: String, lifeName: String): BaseResult<ResponseRetrieveLifeInfo>
    suspend fun getSessionValue(s: String): BaseResult<String>
    suspend fun requestAuthCode(userName: String, bday: String, userCi: String, mobileNo: String): BaseResult<String>
}
