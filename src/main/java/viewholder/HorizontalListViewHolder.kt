/*
 * Shows a RecentlyViewedListItem's RecentCate entries as wrapping rows in a nested list, driven by
 * a second CppItemAdapter that reports taps through onItemClick. The layout manager is built with
 * the holder and attached in onCreated, and bind replaces the adapter's contents with at most
 * recent_category_max_count entries.
 */
package viewholder

import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.binding.AdapterListBinding2
import app.cpp.item.CppItem
import app.entity.RecentCate
import valbeto.CppItemAdapter

class HorizontalListViewHolder(
    private val host: MinovoBaseActivity?,
    private val binding: AdapterListBinding2,
    private val onItemClick: ((RecentCate) -> Unit)? = null
) : CppItemAdapter.BaseItemViewHolder(binding) {

    private val adapter by lazy {
        CppItemAdapter(host, onItemEvent = onItemClick)
    }

    private val layoutManager =
        FlexboxLayoutManager(appContext).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }

    override fun onCreated() {
        binding.recyclerView.layoutManager = layoutManager
        binding.adapter = adapter
    }

    override fun bind(listItem: CppItem) {
        // A non-matching item returns without touching the adapter, so the entries shown before
        // stay visible.
        val recentItem = listItem as? CppItem.RecentlyViewedListItem ?: return

        adapter.apply {
            val launcherCount =
                appContext.resources.getInteger(R.integer.recent_category_max_count)

            // With 12 entries and a limit of 8, only the first 8 are shown; a negative limit makes
            // take throw.
            val items = recentItem.item.take(launcherCount)

            add(items, replace = true)
        }
    }
}
