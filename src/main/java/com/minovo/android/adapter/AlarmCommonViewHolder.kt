package com.minovo.android.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.minovo.android.R
import com.minovo.android.vo.AlarmContentData
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * Binds one alarm card's title, message, relative date and r_yn icon.
 */
class AlarmCommonViewHolder(itemView: View, var context: Context) : RecyclerView.ViewHolder(itemView) {

    var alarm_card_title: TextView
    var alarm_card_date: TextView

    var alarm_content_text: TextView
    var alarm_card_icon:ImageView


    init {

        alarm_card_title = itemView.findViewById(R.id.alarm_card_title)
        alarm_card_date = itemView.findViewById(R.id.alarm_card_date)

        alarm_content_text = itemView.findViewById(R.id.alarm_content_text)
        alarm_card_icon = itemView.findViewById(R.id.alarm_card_icon)

    }

    fun onBind(vo: AlarmContentData,myAlarmAdapter: MyAlarmAdapter) {
        // Title and contents are shown on separate lines of one view.
        alarm_content_text.setText(vo.m_title + "\n" + vo.m_contents)

        if (vo.frw_dt!=null && vo.frw_dt.length > 0) {
            try {
                // kk is the 1–24 hour, so 24 means midnight. Parsing uses the default time zone.
                val date = SimpleDateFormat("yyyy/MM/dd kk:mm:ss").parse(vo.frw_dt)
                val longtime = date.time
                alarm_card_date.setText(
                    myAlarmAdapter.formatTimeString(longtime)
                )
            } catch (e: ParseException) {
                // On a parse failure the date view keeps whatever text it had.
                e.printStackTrace()
            }
        } else {
            // Cleared so a recycled card never shows another item's date.
            alarm_card_date.setText("")
        }

        alarm_card_title.setText(vo.n_title)

        // The icon is visible only when r_yn is "N". Empty or any other value hides it.
        if(vo.r_yn.equals("")) {
            alarm_card_icon.visibility =View.GONE
        }else{
            if(vo.r_yn.equals("N")) {
                alarm_card_icon.visibility =View.VISIBLE
            }else {
                alarm_card_icon.visibility =View.GONE
            }
        }

    }

}
