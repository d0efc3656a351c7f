package com.minovo.android.usecase.token

import android.content.Context
import app.provider.DownloadData
import com.minovo.android.repo.auth.AuthRepository
import com.minovo.android.repo.cookie.CookieRepository
import com.minovo.android.repo.token.TokenDbRepo
import com.minovo.android.util.MinovoPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The stored login (Room download table through TokenDbRepo), the app cookies that go with it and
 * the saved auto-login id in MinovoPrefs.
 */
class TokenUseCaseImpl(
    private val repo: TokenDbRepo,
    private val authRepo: AuthRepository,
    private val cookieRepo: CookieRepository,
    private val sharedPrefManager: MinovoPrefs,
    val context: Context
) : TokenRepository {

    override suspend fun getUserData(isAuto: Boolean): DownloadData? = repo.getToken()

    /** Stores the login, then sets the app cookies for it. */
    override suspend fun saveUserData(userData: DownloadData) {
        repo.insertToken(userData)
        cookieRepo.getLoginCookie()
    }

    /** Deletes the stored login and the cookies of the session. */
    override suspend fun clearUserData() {
        repo.deleteToken()
        cookieRepo.getSessionCookie()
    }

    /** Logged in means a stored token longer than one character. */
    override suspend fun isLoggedIn(): Boolean = (repo.getToken()?.token?.length ?: 0) > 1

    override suspend fun checkLogin(): Boolean = isLoggedIn() && !isUpperIdLogout(null)

    /** Saves the auto-login id (encrypted). */
    override suspend fun updateUserId(userId: String) {
        sharedPrefManager.setEncryptedId(userId)
    }

    override suspend fun saveCredentials(userId: String?, password: String?) {
        if (!userId.isNullOrEmpty()) sharedPrefManager.setEncryptedId(userId)
    }

    override suspend fun setAutoLogin(isAuto: Boolean) {
        sharedPrefManager.putBoolean(KEY_AUTO_LOGIN, isAuto)
    }

    override suspend fun getRetryCount(): Int = sharedPrefManager.getIntOr(KEY_RETRY_COUNT, 0)

    /**
     * A stored id with an upper-case letter is logged out: only lower-case ids may stay logged in,
     * so the id is saved again in lower case for the next login and the login is deleted.
     */
    override suspend fun isUpperIdLogout(userData: DownloadData?): Boolean {
        val userId = (userData ?: repo.getToken())?.userId ?: return false
        if (userId.none { it.isUpperCase() }) return false
        sharedPrefManager.setEncryptedId(userId.lowercase())
        clearUserData()
        return true
    }

    /** Hands the stored login, or why there is none, to f on the main thread. */
    override suspend fun withUserData(f: (DownloadData?, String?, String?) -> Unit) {
        val userData = try {
            repo.getToken()
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { GetUserDataResourceErrorCallback(f, this@TokenUseCaseImpl).run() }
            return
        }
        val upperIdLogout = userData != null && isUpperIdLogout(userData)
        withContext(Dispatchers.Main) {
            when {
                userData == null -> GetUserDataEmptyCallback(f).run()
                upperIdLogout -> GetUserDataErrorMessageCallback(f).run()
                else -> GetUserDataTokenCallback(f, userData).run()
            }
        }
    }

    private companion object {
        const val KEY_AUTO_LOGIN = "auto_login"
        const val KEY_RETRY_COUNT = "login_retry_count"
    }
}
