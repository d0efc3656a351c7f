/*
 * Scopes every shop-login read, update and delete to the current user by reading the stored token
 * and passing its userIdMd5 to the repository. With no token, each method returns an empty list,
 * null or 0, or does nothing. The two record lookups can also return the record with idStr and
 * pwdStr decrypted using the "pri.der" key.
 */
package com.minovo.android.usecase.shoplogin

import app.entity.ShoppingMallLoginInfo
import com.minovo.android.repo.shoplogin.ShopLoginRepo
import com.minovo.android.repo.token.TokenDbRepo
import com.minovo.android.util.RSAManager

class ShopLoginUseCaseImpl(private val repo: ShopLoginRepo, private val tokenRepo: TokenDbRepo, private val rsaManager2: RSAManager) : ShopLoginDataSource {

    override suspend fun getAllShops(): List<ShoppingMallLoginInfo> {
        // A missing token gives an empty list, not null.
        return tokenRepo.getToken()?.let { repo.getAllData(it.userIdMd5)} ?: listOf()
    }

    override suspend fun getDataByShopCode(shopCode: String, isDecrypt: Boolean): ShoppingMallLoginInfo?  {
        return tokenRepo.getToken()?.let {
            val data = repo.getLoginInfoByShopCode(it.userIdMd5, shopCode)
            // Decrypts only when a record was found and isDecrypt is true; otherwise the record,
            // or null, is returned unchanged.
            if(data != null && isDecrypt) data.copy( idStr =  rsaManager2.decrypt("pri.der",data.idStr) , pwdStr = rsaManager2.decrypt("pri.der",data.pwdStr))
                else data
        }
    }

    override suspend fun getShopInfo(loginTime: String, shopCode: String) {
        // Writes loginTime for the record matching shopCode; with no token nothing is written.
        tokenRepo.getToken()?.let { repo.updateLoginTime(it.userIdMd5,loginTime, shopCode)}
    }

    override suspend fun getShopCount( shopName: String): Int {
        // Returns the count from the repository's delete by shop name, or 0 when there is no
        // token.
        return tokenRepo.getToken()?.let {repo.deleteLoginDataByShopName(it.userIdMd5, shopName)} ?: 0
    }

    override suspend fun getShopName(shopCode: String): String? {
        // Returns the found record's loginTime; null if there is no token or no matching record.
        return tokenRepo.getToken()?.let { repo.getLoginInfoByShopCode(it.userIdMd5, shopCode)} ?.loginTime
    }

    override suspend fun getDataByShopName(shopName: String, isDecrypt: Boolean): ShoppingMallLoginInfo?  {
        return tokenRepo.getToken()?.let {
            val data = repo.getLoginInfoByShopName(it.userIdMd5, shopName)
            // Same decryption rule as getDataByShopCode, but the record is matched by shop name.
            if(data != null && isDecrypt) data.copy( idStr =  rsaManager2.decrypt("pri.der",data.idStr) , pwdStr = rsaManager2.decrypt("pri.der",data.pwdStr))
            else data
        }
    }
}
