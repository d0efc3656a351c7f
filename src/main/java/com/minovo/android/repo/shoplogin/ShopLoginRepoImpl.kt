/*
 * Looks up, lists, updates and deletes a user's saved shopping-mall login records through the DAO,
 * always scoped by the user hash. Each method catches any exception, prints it, and returns null,
 * an empty list, 0 or nothing, so callers never see a database error.
 */
package com.minovo.android.repo.shoplogin

import app.entity.ShoppingMallLoginInfo
import com.minovo.android.db.room.dao.ShoppingMallLoginInfoDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ShopLoginRepoImpl(
    private val dao: ShoppingMallLoginInfoDao,
    private val dispatcher: CoroutineDispatcher
) : ShopLoginRepo {

    /**
     * Returns null both when no record matches and when the query throws.
     */
    override suspend fun getLoginInfoByShopName(userMd5: String, shopName: String): ShoppingMallLoginInfo? {
        return withContext(dispatcher) {
            try {
                dao.findLoginInfoByShopName(userMd5 = userMd5, shopName = shopName)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    override suspend fun getLoginInfoByShopCode(userMd5: String, shopCode: String): ShoppingMallLoginInfo? {
        return withContext(dispatcher) {
            try {
                dao.findLoginInfoByShopCode(userMd5 = userMd5, shopCode = shopCode)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    override suspend fun getAllData(userMd5: String): List<ShoppingMallLoginInfo> {
        return withContext(dispatcher) {
            try {
                dao.getLoginInfoList(userMd5 = userMd5)
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }
    }

    /**
     * Unlike the other methods, this runs the DAO call on the caller's coroutine context, not the
     * injected dispatcher.
     */
    override suspend fun updateLoginTime(userMd5: String, loginTime: String, shopCode: String) {
        try {
            dao.updateLoginTime(loginTime = loginTime, userMd5 = userMd5, shopCode = shopCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override suspend fun deleteLoginDataByShopName(userMd5: String, shopName: String): Int {
        return withContext(dispatcher) {
            try {
                // Arguments are passed by position, so their order must follow the DAO method's
                // parameter order.
                dao.deleteLoginInfoByShop(shopName,userMd5)
            } catch (e: Exception) {
                e.printStackTrace()
                // A failure returns 0, which callers cannot tell apart from deleting no rows.
                0
            }
        }
    }
}
