/*
 * Room DAO for the idpwd table, whose rows are found by site name or shop code together with a
 * user id. addShoppingMallLoginInfo does a lookup and then an insert or an update in one
 * transaction, so writing through it keeps one row per site and user pair. The remaining queries
 * list a user's rows, set the login time, or delete rows.
 */
package com.minovo.android.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.entity.ShoppingMallLoginInfo

@Dao
public interface ShoppingMallLoginInfoDao {
  // Inserts a new row, or updates the existing row for the same site and user
  @Transaction
  public suspend fun addShoppingMallLoginInfo(`data`: ShoppingMallLoginInfo) {
    // A null siteName or userId is looked up as an empty string, so such entries match rows stored
    // with empty values.
    val exist = findLoginInfoByShopName(data.siteName ?: "", data.userId ?: "")
    if(exist == null) {
        insertLoginInfo(data)
    } else {
        // Copying the found id makes the update target the existing row instead of a new one.
        data.id = exist.id
        updateLoginInfo(data)
    }

  }

  @Query("SELECT * FROM idpwd WHERE userid = :userMd5")
  public suspend fun getLoginInfoList(userMd5: String): List<ShoppingMallLoginInfo>

  @Query("SELECT * FROM idpwd WHERE sitename = :shopName and userid = :userMd5 LIMIT 1")
  public suspend fun findLoginInfoByShopName(shopName: String, userMd5: String): ShoppingMallLoginInfo?

  @Query("SELECT * FROM idpwd WHERE shopcode = :shopCode and userid = :userMd5 LIMIT 1")
  public suspend fun findLoginInfoByShopCode(shopCode: String, userMd5: String): ShoppingMallLoginInfo?

  @Insert(onConflict = 1)
  public suspend fun insertLoginInfo(`data`: ShoppingMallLoginInfo): Long

  @Update(onConflict = 1)
  public suspend fun updateLoginInfo(`data`: ShoppingMallLoginInfo): Int

  @Query("UPDATE idpwd SET logintime = :loginTime WHERE userid = :userMd5 and shopcode = :shopCode")
  public suspend fun updateLoginTime(
    loginTime: String,
    userMd5: String,
    shopCode: String,
  )

  @Query("DELETE FROM idpwd WHERE sitename = :shopName and userid = :userMd5")
  public suspend fun deleteLoginInfoByShop(shopName: String, userMd5: String): Int

  @Query("DELETE FROM idpwd")
  public suspend fun deleteAllLoginInfo(): Int
}
