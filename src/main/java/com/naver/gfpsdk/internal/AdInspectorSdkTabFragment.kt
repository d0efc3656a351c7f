/*
 * Shows a tab of SDK facts as rows in a ListView: the SDK version, whether the SDK is initialized,
 * whether the latest initialization report was cached, the default publisher and service codes,
 * and the report's initialization sub-events. onCreateView inflates the layout. onViewCreated then
 * attaches the adapter and fills it with rows read from GfpSdk, PublisherCode and InitializeReport
 * at that moment. The fixed rows come first, followed by one row per reported sub-event.
 */
package com.naver.gfpsdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import app.ads.GfpSdk
import app.ads.R
import com.naver.gfpsdk.internal.AdInspectorListViewAdapter.ListItem

internal class AdInspectorSdkTabFragment : Fragment() {

    val adapter = AdInspectorListViewAdapter()
    /**
     * Resolved from the current view on each access, which is in onViewCreated; reading it before
     * the fragment has a view throws on the view!! call.
     */
    private val listView: ListView get() = view!!.findViewById<ListView>(R.id.list_view)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sdk_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView.adapter = adapter
        // The whole row list is assigned at once, so each newly created view shows the SDK state
        // as it is when the view is built.
        adapter.items = buildItems()
    }

    private fun buildItems(): List<ListItem> {
        return listOf(
            ListItem.LabelItem(getString(R.string.sdk_tab_sdk_info)),
            ListItem.KeyValueItem(
                getString(R.string.sdk_tab_sdk_version),
                GfpSdk.sdkProperties.sdkVersion
            ),
            ListItem.LabelItem(getString(R.string.sdk_tab_initialization_info)),
            buildInitializationItem(),
            buildCacheItem(),
            ListItem.KeyValueItem(
                getString(R.string.sdk_tab_publisher),
                PublisherCode.createDefault().publisher
            ),
            ListItem.KeyValueItem(
                getString(R.string.sdk_tab_service),
                PublisherCode.createDefault().service
            ),
            ListItem.LabelItem(getString(R.string.sdk_tab_initialization_events))
        ) + buildEventRows()
    }

    private fun buildInitializationItem(): ListItem.KeyValueItem {
        val isInitialized = GfpSdk.isInitialized
        // Only the value color depends on the state. The text is just "true" or "false", and the
        // color is initialized or not_initialized to match.
        val valueColor = when {
            isInitialized -> R.color.initialized
            else -> R.color.not_initialized
        }
        return ListItem.KeyValueItem(
            key = "Initialized",
            value = isInitialized.toString(),
            valueColorRes = valueColor
        )
    }

    private fun buildCacheItem(): ListItem.KeyValueItem {
        // When createLatest() returns null, this row shows "false", the same as a report that was
        // not cached.
        val isCached = InitializeReport.createLatest()?.cached ?: false
        return ListItem.KeyValueItem(
            key = "Cached",
            value = isCached.toString()
        )
    }

    private fun buildEventRows(): List<ListItem> {
        // createLatest() is called again here, apart from buildCacheItem. A null at any step of
        // the chain yields no event rows.
        val subEvents = InitializeReport.createLatest()?.initializeState?.subEvents?.toList() ?: emptyList()

        return subEvents.map { subEvent ->
            val formattedCreatedAt = subEvent.formattedCreatedAt

            // Result rows carry formatted JSON, and Failed rows carry the error message or
            // "Unknown error". Any other sub-event type gets null and is removed by the filter
            // below. Only these two kinds appear, each titled by its creation time.
            val message = when (subEvent) {
                is InitializeState.Result -> subEvent.formattedJson
                is InitializeState.Failed -> subEvent.errorMessage ?: "Unknown error"
                else -> null
            }
            ListItem.TextFoldableItem(
                text1 = formattedCreatedAt,
                text2 = null,
                more = message
            )
        }.filter { item -> item.more != null }
    }
}
