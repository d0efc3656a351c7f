/*
 * Parses a token JSON string into user data, saves it through the repository, then passes it with
 * callBack to the token manager; a missing token or an exception reports null instead.
 */
package com.minovo.android.manager

import app.provider.DownloadData
import com.minovo.android.browser.ExtendedTokenResponse
import com.minovo.android.model.response.ResponseRetrieveLifeInfo
import com.minovo.android.util.DateUtils
import com.google.gson.GsonBuilder
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetUserDataContinuation (val jsonString: String, val tokenManager: TokenManager, val callBack: (ResponseRetrieveLifeInfo?) -> Unit) {
    private val tokenRepository get() = tokenManager.tokenRepository
    /**
     * Must be called from a coroutine; the null paths switch to Dispatchers.Main before calling
     * back.
     */
    suspend fun run() {
        val gson = GsonBuilder().serializeNulls().create()
        try {
            val nTokenInfo = gson.fromJson(jsonString, ExtendedTokenResponse::class.java)
            // A null parse result, such as from empty JSON, or an empty resultToken ends the flow
            // with null.
            if(nTokenInfo == null || nTokenInfo.resultToken.isNullOrEmpty()) {
                withContext(Dispatchers.Main){callBack(null)}
                return
            }
            val userData = DownloadData().apply {
                token            = nTokenInfo.resultToken
                version          = DateUtils.getFutureTimestamp().toLong()
                userId            = nTokenInfo.userid
                nickname          = URLDecoder.decode(nTokenInfo.nickname, "UTF-8")
                cId              = nTokenInfo.resultId
                socialLoginId = nTokenInfo.userid
                socialLoginType = nTokenInfo.snsType
                // Any snsType other than "N" or "K", including null, gives 1; for example, "N"
                // gives 0.
                socialLoginCertify = if(nTokenInfo.snsType != "N" && nTokenInfo.snsType != "K") 1 else 0
                userIdMd5 = ""
                realName = ""
            }
            tokenRepository.saveUserData(userData)
            tokenManager.applyUserData(userData, callBack)
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main){callBack(null)}
        }
    }
}
