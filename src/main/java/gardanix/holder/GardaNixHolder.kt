/*
 * Shows a section title row in the GardaNix list. bind stores the current TitleItem, and the click
 * listener, set up once, reads it at click time to open its landing URL and log a selection event.
 */
package gardanix.holder

import android.text.Html
import app.binding.MoreLayoutBinding
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.extension.setThrottleClickListener
import gardanix.adapter.ListItem
import gardanix.adapter.model.GardaNixItem
import gardanix.adapter.model.GardaNixItem.TitleItem

class GardaNixHolder(
    val binding: MoreLayoutBinding,
    val actions: MinovoBaseActivity?,
) : ListItem.ItemViewHolder(binding) {

    /**
     * Shared between bind and the click listener; recycling rebinds it, so clicks always act on
     * the latest item.
     */
    private var currentItem: TitleItem? = null

    override fun bind(item: GardaNixItem) {
        when (item) {
            is TitleItem -> {
                currentItem = item

                // Strips HTML markup, so the binding receives plain text.
                binding.title = Html.fromHtml(item.title).toString()
                binding.lastFlag = item.isShowMoreButton
                binding.healthFlag = item.isShowBottomLine

            }
            else -> currentItem = null
        }
    }

    override fun setupClicks() {
        binding.layoutMore.setThrottleClickListener { view ->
            currentItem?.landingUrl?.let {
                actions?.handleFreetokenUrl(it)
            }
            // Tracking runs independently of navigation and only when fa is present.
            currentItem?.fa?.let {
                (actions?.application as? ApplicationMinovo)?.trackSelectContentWithName("home_gardanix", it, "")
            }
        }

    }
}
