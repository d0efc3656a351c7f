/*
 * Binds a RecommendServiceItem's colours, image and name to a tile. On tap, it asks the hosting
 * activity to load the item's ladingUrl and then reports the item's faString under a category
 * chosen by isHealth. The click listener is attached once in onCreated and reads the item stored
 * by the latest bind. A mismatched type clears that item, so taps do nothing.
 */
package viewholder

import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.extension.setThrottleClickListener
import app.binding.ShopItemBinding
import app.cpp.item.CppItem
import valbeto.CppItemAdapter

class HealthLinkViewHolder(
    private val binding: ShopItemBinding,
    private val activity: MinovoBaseActivity?
) : CppItemAdapter.BaseItemViewHolder(binding) {

    private var item: CppItem.RecommendServiceItem? = null

    override fun onCreated() {
        // Nothing happens if no item is bound or activity is null, and the tracking call also
        // needs the application to be an ApplicationMinovo.
        binding.layoutRoot.setThrottleClickListener { view ->
            item?.let {
                // The service URL is loaded first. The tracking category is "cpp_healthy" for
                // health items and "cpp_minovo" otherwise.
                activity?.loadUrlIfValid(null, it.item.ladingUrl, null)
                (activity?.application as? ApplicationMinovo)?.trackSelectContent(
                    if (it.isHealth) {
                        "cpp_healthy"
                    } else {
                        "cpp_minovo"
                    },
                    it.item.faString
                )
            }
        }
    }

    override fun bind(listItem: CppItem) {
        val servieItem = listItem as? CppItem.RecommendServiceItem ?: kotlin.run {
            item = null
            return
        }

        item = servieItem

        binding.apply {
            category = servieItem.item.backgroundColor
            selected = servieItem.isFirstLine
            imageUrl = servieItem.item.img
            price = servieItem.item.nameColor
            name = servieItem.item.name
        }
    }
}
