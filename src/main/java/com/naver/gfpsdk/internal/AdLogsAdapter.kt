/*
 * Feeds a list of ad call reports into a list view, one recycled row per report, and tracks which
 * report is selected by event id. Replacing the reports or changing the selection calls
 * notifyDataSetChanged, so rows rebind and the highlight moves. Clicking a row sets the adapter's
 * selection, then starts the ad log detail screen with that event id. While nothing has been
 * picked, the id given at construction acts as the selection, and getLogText serializes whichever
 * report matches it.
 */
package com.naver.gfpsdk.internal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.naver.ads.ui.NasFrameLayout
import com.naver.gfpsdk.internal.inspector.ui.adlogs.GfpAdInspectorAdLogActivity
import app.ads.R
import widget.ResourceProvider

internal class AdLogsAdapter(private val defaultEventId: String? = null) : BaseAdapter() {
    var reports: List<AdCallReport> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var selectedId: String? = null
        set(value) {
            // Only a real change notifies the list, so selecting the same row again does not
            // rebind every row.
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * The constructor id is used only while selectedId is null; with defaultEventId "a" and no
     * selection, the row whose eventId is "a" is highlighted.
     */
    val effectiveSelectedId: String?
        get() = selectedId ?: defaultEventId

    fun bindView(adLogView: AdLogView, position: Int) {
        val report = reports[position]
        adLogView.bind(report)
        adLogView.setHighlighted(report.eventId == effectiveSelectedId)
    }

    /**
     * Returns -1 when no report matches or the list is empty, and getLogText then gets null from
     * getOrNull.
     */
    fun indexOfSelected(): Int = reports.indexOfFirst { it.eventId == effectiveSelectedId }

    /** The selected report as indented JSON, or null when none is selected. */
    fun getLogText(): String? = reports.getOrNull(indexOfSelected())?.toJson()?.toString(2)

    override fun getCount(): Int = reports.size

    override fun getItem(position: Int): AdCallReport = reports[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the recycled row when it is an AdLogView, otherwise builds a new one; bindView
        // overwrites every field and the highlight either way.
        val adLogView = convertView as? AdLogView ?: AdLogView(parent.context)
        bindView(adLogView, position)
        return adLogView
    }

    inner class AdLogView(context: Context) : NasFrameLayout(context), ResourceProvider {
        val adViewTypeTextView: TextView by lazy { findViewById(R.id.ad_log_ad_view_type) }
        val providerNameTextView: TextView by lazy { findViewById(R.id.ad_log_provider_name) }
        val unitIdTextView: TextView by lazy { findViewById(R.id.ad_log_unit_id) }
        val createdAtTextView: TextView by lazy { findViewById(R.id.ad_log_created_at) }
        val stateTextView: TextView by lazy { findViewById(R.id.ad_log_state) }

        var report: AdCallReport? = null

        init {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            LayoutInflater.from(context).inflate(R.layout.inspector_ad_log_item, this, true)
            setOnClickListener(::handleClick)
        }

        private fun handleClick(view: View?) {
            openDetail()
        }

        fun openDetail() {
            // Setting the selection here notifies the adapter before the detail screen starts; a
            // row that was never bound has a null report, so the selection becomes null and no
            // screen starts.
            selectedId = report?.eventId
            selectedId?.let {
                GfpAdInspectorAdLogActivity.start(context, it)
            }
        }

        fun bind(report: AdCallReport) {
            adViewTypeTextView.text = report.renderedMediator?.toString().orEmpty()
            providerNameTextView.text = report.providerName
            unitIdTextView.text = report.unitId
            createdAtTextView.text = report.createdAt()
            // getString and getColor resolve resource ids through ResourceProvider
            StateColors.colorsFor(report.state).let { (d, c) ->
                stateTextView.text = getString(d)
                stateTextView.setTextColor(getColor(c))
            }
            // Stored so that a later click on this row opens the report shown.
            this.report = report
        }

        fun setHighlighted(highlighted: Boolean) {
            setBackgroundColor(
                getColor(if (highlighted) R.color.ad_log_selected_background else R.color.ad_log_background)
            )
        }
    }

    object StateColors {
        val filledColors = R.string.ad_state_filled to R.color.ad_state_filled_color
        val noFillColors = R.string.ad_state_no_fill to R.color.ad_state_no_fill_color
        val cachedColors = R.string.ad_state_cached to R.color.ad_state_cached_color
        val emptyColors = R.string.ad_state_empty to R.color.ad_state_empty_color

        /**
         * Returns a (label string id, color id) pair, which bind unpacks into d and c.
         */
        fun colorsFor(state: AdCallReport.AdState): Pair<Int, Int> {
            return when (state) {
                AdCallReport.AdState.FILLED -> filledColors
                AdCallReport.AdState.NO_FILL -> noFillColors
                AdCallReport.AdState.CACHED -> cachedColors
                AdCallReport.AdState.EMPTY -> emptyColors
            }
        }
    }
}
