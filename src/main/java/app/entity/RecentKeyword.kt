/*
 * Room row for a recent search entry; only keyword is non-nullable.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null no lets Room generate the key on insert.
 */
@Entity(tableName = "recent_search_table")
data class RecentKeyword(
    @PrimaryKey(autoGenerate = true) val no: Int? = null,
    val keyword: String = "",
    val type: String? = "",
    val cte: String? = "",
    val date: String? = "",
    val img: String? = "",
    val url: String? = "",
    val subtitle: String? = ""
)
