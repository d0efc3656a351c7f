/*
 * Shows a service's name in a CPP list row and opens its landing URL on a tap. bind stores the
 * current item, and the click handler set up once in onCreated reads it.
 */
package viewholder

import app.main.activity.MinovoBaseActivity
import com.minovo.android.util.extension.setThrottleClickListener
import app.binding.ServiceBinding
import app.cpp.item.CppItem
import valbeto.CppItemAdapter

/** A service entry of the CPP "all services" list; a tap opens the service's page. */
class DateCellViewHolder(
    private val binding: ServiceBinding,
    private val activity: MinovoBaseActivity?
) : CppItemAdapter.BaseItemViewHolder(binding) {

    private var item: CppItem.ServiceItem? = null

    override fun onCreated() {
        binding.rootLayout.setThrottleClickListener { item?.let { activity?.loadUrlIfValid(null, it.item.landingUrl, null) } }
    }

    override fun bind(listItem: CppItem) {
        // Any other item kind clears the stored item, so a later tap does nothing instead of
        // opening the previous service.
        val service = listItem as? CppItem.ServiceItem ?: run { item = null; return }
        item = service
        binding.setTitleText(service.item.name)
        binding.executePendingBindings()
    }
}
