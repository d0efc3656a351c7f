/*
 * Shows one alarm card for each AlarmContentData, inflated from the common card layout. Each
 * holder gets the adapter, so it can call formatTimeString. That method turns epoch milliseconds
 * into minute-precision yyyyMMddHHmm text and passes the text, with the same format, to
 * Utils.getTimeCompareOnCurrentTime, whose resultText is returned.
 */
package com.minovo.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.util.Utils
import com.minovo.android.vo.AlarmContentData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The alarm cards of the alarm list; the cards show their date relative to now. */
class MyAlarmAdapter(val context: Context, val items: List<AlarmContentData>) : RecyclerView.Adapter<AlarmCommonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AlarmCommonViewHolder(LayoutInflater.from(context).inflate(R.layout.cell_alarm_common_card, parent, false), context)

    override fun onBindViewHolder(holder: AlarmCommonViewHolder, position: Int) = holder.onBind(items[position], this)

    override fun getItemCount() = items.size

    /** "방금", "n분 전", ... as Utils.getTimeCompareOnCurrentTime words it. */
    fun formatTimeString(time: Long): String {
        // Seconds are dropped, so times within the same minute give the same text.
        val format = SimpleDateFormat("yyyyMMddHHmm", Locale.KOREA)
        return Utils.getTimeCompareOnCurrentTime(format.format(Date(time)), format).resultText
    }
}
