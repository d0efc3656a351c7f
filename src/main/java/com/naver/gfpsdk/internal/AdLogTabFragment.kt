/*
 * Shows one stored ad call report as the tabs of an ad inspector, each tab a list of label rows
 * and plain or foldable text rows. The base fragment keeps the report id in its arguments and
 * inflates a layout holding a ListView. In onViewCreated it attaches its adapter, looks the report
 * up by id and fills the adapter with the rows that the subclass's buildSections returns. LogsTab
 * lists request, waterfall, video, event and internal rows. ParamsTab shows SDK settings and the
 * ad params, and MediationTab shows latencies parsed from the report. Shared helpers render maps
 * as indented text with bold keys and render millisecond counts as seconds.
 */
package com.naver.gfpsdk.internal

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import app.ads.GfpResponseInfo
import app.ads.GfpSdk
import app.ads.R
import ads.util.ViewIntentClickHandler
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.internal.AdCallEvent.AdResponseEvent
import com.naver.gfpsdk.internal.AdCallEvent.AdapterEvent
import com.naver.gfpsdk.internal.AdCallEvent.ErrorEvent
import com.naver.gfpsdk.internal.AdCallEvent.MediaFilePlayedEvent
import com.naver.gfpsdk.internal.AdInspectorListViewAdapter.ListItem
import com.naver.gfpsdk.internal.AdInspectorListViewAdapter.ListItem.LabelItem
import com.naver.gfpsdk.internal.AdInspectorListViewAdapter.ListItem.TextFoldableItem
import com.naver.gfpsdk.internal.AdInspectorListViewAdapter.ListItem.TextItem
import com.naver.gfpsdk.internal.InspectorEvent.SubEvent

internal abstract class AdLogTabFragment(reportId: String? = null) : Fragment() {

    companion object {
        /**
         * Spaces per nesting level in toSpannable, so level 2 indents by 8 spaces.
         */
        const val INDENT_UNIT = 4
        private const val ARG_REPORT_ID = "reportId"
    }

    init {
        // Runs at construction and replaces any arguments bundle; a null id is still stored under
        // the key and read back as null.
        arguments = Bundle().apply { putString(ARG_REPORT_ID, reportId) }
    }

    // Kept in the arguments, so it survives when the system recreates the tab with the no-arg constructor.
    val reportId: String? get() = arguments?.getString(ARG_REPORT_ID)

    /**
     * Set only in onViewCreated, from the lookup by reportId; it stays null before that and
     * whenever the lookup finds nothing.
     */
    var report: AdCallReport? = null

    /**
     * Created once per fragment, so it outlives each view and is attached again to every new
     * ListView in onViewCreated.
     */
    val adapter = AdInspectorListViewAdapter()
    /**
     * Only valid while the fragment's view exists: it throws before onCreateView returns a view.
     * Each call looks the list up in the current view.
     */
    val listView: ListView get() = view!!.findViewById<ListView>(R.id.l1)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.L, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe to call listView here because the view passed in has already been set as the
        // fragment's view.
        listView.adapter = adapter

        report = AdCallReport.findEvent(reportId)
        // A missing report yields an empty list rather than an error, so the tab simply shows no
        // rows.
        val items = report?.let { buildSections(it) } ?: listOf()
        adapter.items = items
    }


    abstract fun buildSections(report: AdCallReport): List<ListItem>

    /**
     * Renders each entry as "key: value" on its own line, with the indent and "key: " in bold. A
     * non-empty nested map goes on the following lines one level deeper, and an empty one leaves
     * only "key: ". Example: a to 1 and b to (c to 2) gives "a: 1", "b: ", "    c: 2".
     */
    fun <K: Any?, V: Any?> Map<K, V>.toSpannable(indent: Int = 0): Spannable {
        val ssb = SpannableStringBuilder()
        val repeatedIndent = " ".repeat(indent * INDENT_UNIT)

        forEach { (k, v) ->
            val boldStyle = StyleSpan(Typeface.BOLD)
            val start = ssb.length
            ssb.append("$repeatedIndent$k: ")
            // Bolds only the key and separator; text appended later does not join the span because
            // its end is exclusive.
            ssb.setSpan(boldStyle, start, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            when(v) {
                is Map<*, *> -> {
                    if (v.isNotEmpty()) {
                        ssb.appendLine()
                        ssb.append(v.toSpannable(indent + 1))
                    }
                }
                else -> ssb.append("$v")
            }
            ssb.appendLine()
        }
        // trimEnd drops the last newline; nested results are trimmed too, so the caller's
        // appendLine adds exactly one line break between entries.
        return SpannableString.valueOf(ssb.trimEnd())
    }

    fun Long.formatSeconds(): String {
        // Divides as a Double, so 1500 gives "1.5s" and 2000 gives "2.0s".
        val second = this / 1000.0
        return "${second}s"
    }

    class LogsTab(reportId: String? = null) : AdLogTabFragment(reportId) {

        companion object {
            const val MEDIATION_ERROR_TYPE = "MEDIATION_ERROR"
            const val MEDIATION_EMPTY_TYPE = "MEDIATION_EMPTY"
            /**
             * Label for the request row when there is no fill event, no URI or no host in it.
             */
            const val DEFAULT_HOST = "S2S Reqeust"
            /**
             * Event labels longer than this are cut to their first 30 characters plus "...", 33
             * characters in all.
             */
            const val MAX_LABEL_LENGTH = 30
        }

        override fun buildSections(report: AdCallReport): List<ListItem> {
            // Sections come out in this fixed order, and the builders return single items,
            // nullable items or lists, which the flatMap below turns into one flat list.
            return listOf(
                // Summary
                report.buildSummaryRow(),

                // Ad request logs
                LabelItem(getString(R.string.W)),
                report.buildRequestRow(),
                report.buildLogRow(),
                report.buildVideoRow(),
                report.buildNativeRow(),

                // Event logs
                LabelItem(getString(R.string.X)),
                report.buildEventRows(),

                // Internal logs
                LabelItem(getString(R.string.a0)),
                report.buildInternalRows()).flatMap { item ->
                    // Rows are single items or lists of items; anything else (null) is skipped
                    when (item) {
                        is ListItem -> listOf(item)
                        is Iterable<*> -> item.filterIsInstance<ListItem>()
                        else -> emptyList()
                    }
                }
        }

        fun AdCallReport.buildSummaryRow(): TextItem {
            // Summary
            val pairs: Map<String, Any?> = mapOf(
                    "adViewType" to renderedMediator,
                    "adUnitId" to unitId,
                    "providerName" to providerName,
                    "logId" to event.uuid)
            return TextItem(pairs.toSpannable())
        }

        fun AdCallReport.buildRequestRow(): TextFoldableItem {
            // Parses the URI only for its host; any null along the chain falls back to
            // DEFAULT_HOST.
            val label = this.fillEvent?.uri?.toUri()?.host ?: DEFAULT_HOST
            val requestTime = fillEvent?.formattedCreatedAt
            val desc = fillEvent?.uri
            return TextFoldableItem(label, requestTime, desc)
        }

        fun AdCallReport.buildLogRow(): TextFoldableItem {
            return TextFoldableItem(getString(R.string.e0), null, this.waterfallJson)
        }

        /**
         * Null when the report has no view event, and the null is then dropped by buildSections.
         */
        fun AdCallReport.buildVideoRow(): TextFoldableItem? {
            return viewEvent?.let {
                TextFoldableItem(getString(R.string.d0),
                        it.formattedCreatedAt,
                        it.vastUrl)
            }
        }

        /**
         * Null when the report has no error event, and the row is then dropped like the video row.
         */
        fun AdCallReport.buildNativeRow(): TextFoldableItem? {
            return errorEvent?.let {
                TextFoldableItem(getString(R.string.d0),
                        it.formattedCreatedAt,
                        it.vastXmlPreview)
            }
        }

        fun AdCallReport.buildEventRows(): List<TextFoldableItem> {
            return reporterEvents.map { event ->
                val label = event.simpleUrl?.let {
                    if (it.length > MAX_LABEL_LENGTH) "${it.substring(0, MAX_LABEL_LENGTH)}..."
                    else it
                }
                TextFoldableItem(label,
                        event.formattedCreatedAt,
                        event.url)
            }
        }

        fun AdCallReport.buildInternalRows(): List<TextFoldableItem> {
            val networkErrors = mediationErrors
            // The mediator event is listed only for an empty response, and listOfNotNull skips it
            // when it is absent.
            val hasNoResponse = if (isEmptyResponse) listOfNotNull(mediatorEvent) else emptyList()
            val adapterEvents = ArrayList<SubEvent>()
            adReports.forEach { adapterEvents.addAll(it.adapterEvents) }
            // Mediation errors, the empty-response event and every ad report's adapter events are
            // merged so they can be sorted into one timeline.
            val internalEvents = networkErrors + hasNoResponse + adapterEvents

            // sortedBy is stable, so events with equal createdAt keep their merge order; events of
            // any other type map to null and are dropped.
            return internalEvents.sortedBy { it.createdAt }.mapNotNull { event ->
                when (event) {
                    is ErrorEvent -> TextFoldableItem(MEDIATION_ERROR_TYPE, event.formattedCreatedAt, event.toString())
                    is AdResponseEvent -> TextFoldableItem(MEDIATION_EMPTY_TYPE, event.formattedCreatedAt, null)
                    is AdapterEvent<*> -> TextFoldableItem("${event.eventType}", event.formattedCreatedAt, event.describeValue())
                    else -> null
                }
            }
        }

        /**
         * The body is the media file URL for a played-media event, the full toString for an error,
         * and otherwise null, leaving the row without a body.
         */
        fun AdapterEvent<*>.describeValue(): String? {
            return when {
                this is MediaFilePlayedEvent -> mediaFileUrl
                isError -> toString()
                else -> null
            }
        }
    }

    class ParamsTab(reportId: String? = null) : AdLogTabFragment(reportId) {

        override fun buildSections(report: AdCallReport): List<ListItem> {
            // Settings and ad params always appear; the extra-params section is added only when at
            // least one key falls outside AdParam.validKeys.
            return listOf(
                // Global ad configurations
                LabelItem(getString(R.string.Z)),
                TextItem(buildTimeoutConfig()),

                // Ad params
                LabelItem(getString(R.string.V)),
                TextItem(report.filterIncludedParams())) +

                // Extra ad params
                report.filterExtraParams().let { extraParams ->
                    if (extraParams.isEmpty()) emptyList()
                    else listOf(LabelItem(getString(R.string.Y)),
                            TextItem(extraParams))
                }
        }

        /**
         * [AdParam#validKeys]에 해당하는 파라미터만 필터링하여 보여준다.
         */
        fun AdCallReport.filterIncludedParams(): Spannable {
            // Together with filterExtraParams this splits adParams into two disjoint sets, so
            // every param shows in exactly one section.
            return adParams.filterKeys { AdParam.validKeys.contains(it) }.toSpannable()
        }

        /**
         * [AdParam#validKeys]에 해당하지 않는 파라미터만 필터링하여 보여준다.
         */
        fun AdCallReport.filterExtraParams(): Spannable {
            return adParams.filterKeys { !AdParam.validKeys.contains(it) }.toSpannable()
        }

        fun buildTimeoutConfig(): Spannable {
            val sdkProperties = GfpSdk.sdkProperties
            // The timeouts are passed through formatSeconds as milliseconds. A
            // ViewIntentClickHandler is reported as "default", and any other handler as "custom".
            return mapOf(
                    "bannerAdRequestTimeout" to sdkProperties.bannerAdRequestTimeout.formatSeconds(),
                    "videoAdRequestTimeout" to sdkProperties.videoAdRequestTimeout.formatSeconds(),
                    "unifiedAdRequestTimeout" to sdkProperties.unifiedAdRequestTimeout.formatSeconds(),
                    "rewardedAdRequestTimeout" to sdkProperties.rewardedAdRequestTimeout.formatSeconds(),
                    "interstitialAdRequestTimeout" to sdkProperties.interstitialAdRequestTimeout.formatSeconds(),
                    "clickHandler" to if (sdkProperties.clickHandler is ViewIntentClickHandler) "default" else "custom",
                    "muteAudio" to sdkProperties.muteAudio,
                    "theme" to sdkProperties.theme.resolvedTheme.name,
                    "sdkVersion" to sdkProperties.sdkVersion,
                    "phase" to sdkProperties.runMode,
                    "omidPartnerName" to sdkProperties.providerName).toSpannable()
        }
    }

    class MediationTab(reportId: String? = null) : AdLogTabFragment(reportId) {

        override fun buildSections(report: AdCallReport): List<ListItem> {
            // mediation info
            val responseInfo = GfpResponseInfo.parseReport(report)
            return listOf(
                // Summary
                LabelItem(getString(R.string.c0)),
                TextItem(responseInfo.buildSummaryText()),

                // Mediation logs
                LabelItem(getString(R.string.b0)),
            ) + responseInfo.buildLoadRows()
        }

        fun GfpResponseInfo.buildLoadRows(): List<TextItem> {
            // One text row per adapter response, in the order of adapterResponses, with the error
            // shown as its string form or "null".
            return adapterResponses.map { info ->
                mapOf(
                    "adapterName" to info.adapterName,
                    "errorMessage" to info.error,
                    "loadErrorLatency" to info.getLoadErrorLatency().formatSeconds(),
                    "loadLatency" to info.getLoadLatency().formatSeconds())
            }.map {
                TextItem(it.toSpannable())
            }
        }

        fun GfpResponseInfo.buildSummaryText(): Spannable {
            // Latencies are formatted with formatSeconds like the others, while requestId is shown
            // as it is.
            return mapOf(
                    "adCallLatency" to getAdCallLatency().formatSeconds(),
                    "adapterLoadLatency" to getAdapterLoadLatency().formatSeconds(),
                    "requestId" to requestId,
                    "totalLoadLatency" to getTotalLoadLatency().formatSeconds()
            ).toSpannable()
        }
    }
}
