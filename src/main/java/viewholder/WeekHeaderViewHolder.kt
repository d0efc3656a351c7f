/*
 * Shows a mall's name in a grid cell and opens its landing URL on a tap. bind stores the current
 * item, and the click handler set up once in onCreated reads it.
 */
package viewholder

import app.main.activity.MinovoBaseActivity
import com.minovo.android.util.extension.setThrottleClickListener
import app.binding.CateShopBinding
import app.cpp.item.CppItem
import valbeto.CppItemAdapter

/** A mall of the CPP popular-mall list; a tap opens the mall's page. */
class WeekHeaderViewHolder(
    private val binding: CateShopBinding,
    private val activity: MinovoBaseActivity?
) : CppItemAdapter.BaseItemViewHolder(binding) {

    private var item: CppItem.ShoppingMallItem? = null

    override fun onCreated() {
        binding.shopLayout.setThrottleClickListener { item?.let { activity?.loadUrlIfValid(null, it.item.landingUrl, null) } }
    }

    override fun bind(listItem: CppItem) {
        // Any other item kind clears the stored item, so a tap then does nothing rather than
        // opening the previous mall.
        val mall = listItem as? CppItem.ShoppingMallItem ?: run { item = null; return }
        item = mall
        binding.setShopName(mall.item.name)
        binding.executePendingBindings()
    }
}
