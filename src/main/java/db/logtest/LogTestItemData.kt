/*
 * Room entity for the test_log table; leaving idx at 0 lets Room assign the key, while msg and
 * shopcode carry Gson names and keep their field names as columns.
 */
package db.logtest

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "test_log")
data class LogTestItemData(
    @PrimaryKey(autoGenerate = true)
    var idx: Int = 0,

    @ColumnInfo(name = "insert_time")
    var insert_time: String = "",

    @ColumnInfo(name = "err_cd")
    var err_cd: String = "",

    @SerializedName("msg")
    var msg: String = "",

    @SerializedName("shopcode")
    var shopcode: String = ""
)
