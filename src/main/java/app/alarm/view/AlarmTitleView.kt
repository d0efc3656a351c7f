package app.alarm.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.minovo.android.R
import com.minovo.android.model.response.ResponseAlarmTitle

/**
 * Tab label of one alarm box: its title, with the new-alarm icon while the box has unread toasts.
 */
class AlarmTitleView(context: Context) : FrameLayout(context) {

    var data: ResponseAlarmTitle? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.alarm_menu_item, this, true)
    }

    fun bindAlarmData(data: ResponseAlarmTitle): AlarmTitleView {
        this.data = data
        findViewById<TextView>(R.id.alarmMenuName).text = data.nTitle
        findViewById<ImageView>(R.id.alarmMenuIcon).visibility = if (data.toastCnt > 0) View.VISIBLE else View.GONE
        return this
    }
}
