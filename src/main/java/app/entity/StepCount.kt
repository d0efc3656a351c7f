/*
 * Room row for one step count reading; toString packs id, date, steps, goal and offset into one
 * string.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.minovo.android.util.DateUtils

@Entity(tableName = "step_count")
data class StepCount(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var stepCount: Int = 0,
    var dateTime: String? = "",
    var deviceId: String? = "",
    var deviceName: String? = "",
    var offset: Int = -2,
    var goal: Int = 0
) {
    override fun toString(): String {
        // A full yyyyMMddHH value is shortened to MMddHH for display
        val date = if (dateTime != null && dateTime?.length == 10) {
            // dateTime is a mutable property, so it cannot be smart-cast and needs the elvis
            // fallback.
            DateUtils.convertDateFormat(dateTime ?: "", "yyyyMMddHH", "MMddHH")
        } else {
            // Null or other-length values pass unchanged; null prints as the text null.
            dateTime
        }
        return "($id:$date:$stepCount:$goal:$offset)"
    }
}
