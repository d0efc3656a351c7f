/*
 * Defines the Room table recentcate, whose rows keep a category code, an insert_date text and four
 * category-level fields.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recentcate")
data class RecentCate (
    @ColumnInfo(name="catecode")
    var catecode: String = "",

    @ColumnInfo(name="insert_date")
    var insert_date: String = "",

    @ColumnInfo(name="daecate")
    var daecate: String = "",

    @ColumnInfo(name="jungcate")
    var jungcate: String = "",

    @ColumnInfo(name="socate")
    var socate: String = "",

    @ColumnInfo(name="micate")
    var micate: String = "") {
        /**
         * Declared in the body, so id, enabled and pinned stay out of equals, hashCode, copy and
         * toString. An id of 0 makes Room generate the key.
         */
        @PrimaryKey(autoGenerate = true)
        var id: Int = 0
        /**
         * Without ColumnInfo, Room stores these under their property names.
         */
        var enabled = false
        var pinned = false
}
