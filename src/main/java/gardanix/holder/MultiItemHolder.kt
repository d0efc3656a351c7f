/*
 * Shows a row of two cards in the GardaNix list from a TopTypeItem whose item list holds at least
 * two entries. bind copies the titles and image URLs of the first two entries into the binding,
 * and each card's click listener looks up the entry with its own index.
 */
package gardanix.holder

import android.text.Html
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.NewsItemBinding3
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utilk
import com.minovo.android.util.extension.setThrottleClickListener
import gardanix.adapter.ListItem
import gardanix.adapter.model.GardaNixItem
import gardanix.adapter.model.GardaNixItem.TopTypeItem

class MultiItemHolder(
    val binding: NewsItemBinding3,
    val actions: MinovoBaseActivity?,
) : ListItem.ItemViewHolder(binding) {

    private var currentItem: TopTypeItem? = null

    /**
     * Order matters: position 0 is paired with item[0] and position 1 with item[1], both in the
     * click handling and in bind.
     */
    private val cardViews = listOf<ConstraintLayout>(
        binding.layoutItem1,
        binding.layoutItem2
    )

    override fun bind(item: GardaNixItem) {
        when (item) {
            is TopTypeItem -> {
                currentItem = item

                // A null entry or title becomes an empty string. A list with fewer than two
                // entries throws here.
                binding.diffColor = Html.fromHtml(AppUtils.formatHtml(item.item[0]?.title ?: "")).toString()
                binding.colorTitle= item.item[0]?.imageUrl
                binding.title = Html.fromHtml(AppUtils.formatHtml(item.item[1]?.title ?: "")).toString()
                binding.defaultColor = item.item[1]?.imageUrl

        }
            else -> currentItem = null
        }
    }

    override fun setupClicks() {
        // Looks up currentItem when a click happens, not when the listener is attached, so
        // rebinding needs no new listeners.
        cardViews.forEachIndexed { index, view ->
            view.setThrottleClickListener { v ->
                currentItem?.item?.get(index)?.landingUrl?.let {
                    actions?.loadUrlIfValid(null, AppUtils.normalizeUrl(it), null)
                }
                // Logs the row-level fa together with the clicked card's no.
                currentItem?.item?.get(index)?.no?.let {
                    (actions?.application as? ApplicationMinovo)?.trackSelectContentWithSkNo("home_gardanix", currentItem?.fa, it)
                }

            }
        }

    }
}
