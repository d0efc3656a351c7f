/*
 * Implements AuthUseCase by handing each call, with its arguments unchanged, to the supplied
 * AuthRepository. Each method is a suspend function that returns the repository's BaseResult as it
 * is, with no mapping, caching or error handling added here.
 */
package app.auth

import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.ResponseCheckLogin
import com.minovo.android.model.response.ResponseLifeStyle
import com.minovo.android.model.response.ResponseRetrieveLifeInfo
import com.minovo.android.repo.auth.AuthRepository

/**
 * authRepo is a public val, so holders of this delegate can also reach the repository directly and
 * not only through the interface methods.
 */
class AuthRepoDelegate(val authRepo: AuthRepository) : AuthUseCase {


    override suspend fun getLifeStyle(
        mallCnfmId: String
        , mallUserId: String
        , mallScKey: String
    ): BaseResult<ResponseLifeStyle> =
        authRepo.getLifeStyle(mallCnfmId, mallUserId, mallScKey)


    override suspend fun checkLogin(
        mallCnfmId: String, mallUserId: String, sabangnetCode: String
    ): BaseResult<ResponseCheckLogin> =
        authRepo.checkLogin(mallCnfmId, mallUserId, sabangnetCode)


    override suspend fun getLifeInfo(
        lifeKind: String,
        lifeName: String
    ): BaseResult<ResponseRetrieveLifeInfo> =
        authRepo.getLifeInfo(lifeKind, lifeName)

    override suspend fun getSessionValue(s: String): BaseResult<String> =
        authRepo.getSessionValue(s)


    override suspend fun requestAuthCode(
        userName: String,
        bday: String,
        userCi: String,
        mobileNo: String
    ): BaseResult<String> = authRepo.requestAuthCode(userName, bday, userCi, mobileNo)
}
