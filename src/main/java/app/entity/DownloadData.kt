/*
 * Defines the Room table download, whose rows hold a file name, a token, a version and user fields
 * such as id, cookie, social login values, nickname and name.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Property names differ from several column names, so SQL queries must use the column names, such
 * as desc for token. fileName and token have no defaults, so every construction must pass them,
 * null included.
 */
@Entity(tableName = "download")
data class DownloadData (

    @PrimaryKey(autoGenerate = true)
    var id:Int? = null,

    @ColumnInfo(name = "filename")
    val fileName: String?,

    @ColumnInfo(name = "desc")
    val token: String?,

    @ColumnInfo(name = "version")
    val version: String?= "0",

    @ColumnInfo(name = "userid")
    val userId: String?= "",

    @ColumnInfo(name = "DDWx2")
    val loginCookie: String?= "",

    @ColumnInfo(name = "stempstringt121")
    val socialLoginType: String? = "",

    @ColumnInfo(name = "tempstring111")
    val socialLoginId: String? = "",

    @ColumnInfo(name = "tempstring5443")
    val nickName: String? = "",

    @ColumnInfo(name = "tempboolean2232")
    val socialLoginCertificate: Int? = 0,

    @ColumnInfo(name = "tempboolean311")
    val userMd5: String? = "",

    @ColumnInfo(name = "crealname" ,defaultValue = "")
    val userName: String? = ""

)
