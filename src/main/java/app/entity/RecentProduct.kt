/*
 * Room row in table recent for a viewed product, with column names set explicitly through
 * ColumnInfo.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * code has no default, so every construction must pass it.
 */
@Entity(tableName = "recent")
data class RecentProduct(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    @ColumnInfo(name = "name") val name: String? = "",
    @ColumnInfo(name = "code") val code: String?,
    @ColumnInfo(name = "imgurl") val imgUrl: String? = "",
    @ColumnInfo(name = "url") val url: String? = "",
    @ColumnInfo(name = "adult") val adult: String? = null
)
