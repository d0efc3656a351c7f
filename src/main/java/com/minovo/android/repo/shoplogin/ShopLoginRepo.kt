/*
 * Suspend-function contract for stored shopping-mall login records per userMd5: lookup by shop
 * name or code, listing, login-time update, and deletion by shop name.
 */
package com.minovo.android.repo.shoplogin

import app.entity.ShoppingMallLoginInfo

interface ShopLoginRepo {
    suspend fun getLoginInfoByShopName(userMd5: String, shopName: String): ShoppingMallLoginInfo?
    suspend fun getLoginInfoByShopCode(userMd5: String, shopCode: String): ShoppingMallLoginInfo?
    suspend fun getAllData(userMd5: String): List<ShoppingMallLoginInfo>
    suspend fun updateLoginTime(userMd5: String, loginTime: String, shopCode: String)
    suspend fun deleteLoginDataByShopName(userMd5: String, shopName: String): Int
}
