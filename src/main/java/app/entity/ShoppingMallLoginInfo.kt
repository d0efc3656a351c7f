/*
 * Room row in table idpwd holding a site's login id and password strings plus shop, SNS type, user
 * and login time columns.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every column but id lacks a default, so callers pass all seven.
 */
@Entity(tableName = "idpwd")
data class ShoppingMallLoginInfo(
    @PrimaryKey(autoGenerate = true) var id: Int? = null,
    @ColumnInfo(name = "sitename") val siteName: String?,
    @ColumnInfo(name = "idstr") val idStr: String?,
    @ColumnInfo(name = "pwdstr") val pwdStr: String?,
    @ColumnInfo(name = "shopcode") val shopCode: String?,
    @ColumnInfo(name = "snstype") val snsType: String?,
    @ColumnInfo(name = "userid") val userId: String?,
    @ColumnInfo(name = "logintime") val loginTime: String?
)
