/*
 * Shows a menu entry's title and subtitle and, on tap, passes its gateUrl to the hosting activity
 * and reports its tracking value. bind stores the current MenuItem2, and the click listener that
 * onCreated attaches once reads it, so a tap acts on the most recently bound row.
 */
package viewholder

import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.extension.setThrottleClickListener
import app.binding.EtcItemBinding
import app.cpp.item.CppItem
import valbeto.CppItemAdapter
import app.home.model.MenuItem2

class AppLinkViewHolder(
    private val binding: EtcItemBinding,
    private val activity: MinovoBaseActivity?
) : CppItemAdapter.BaseItemViewHolder(binding) {

    private var item: MenuItem2? = null

    override fun onCreated() {
        binding.layoutRoot.setThrottleClickListener { view ->
            item?.let { item ->
                activity?.handleMinovoGate(item.gateUrl)
                // Tracking is skipped when trackingValue is null, but the gate call above still
                // runs.
                item.trackingValue?.let { trackingValue ->
                    (activity?.application as? ApplicationMinovo)?.trackSelectContent("cpp_minovo", trackingValue)
                }
            }
        }
    }

    override fun bind(listItem: CppItem) {
        val goodsItem = listItem as? CppItem.CppMenuItem ?: kotlin.run {
            item = null
            return
        }

        item = goodsItem.item

        binding.apply {
            goodsItem.item?.let {
                etcSubtitle = it.subtitle
                etcTitle = it.title
            }
        }
    }
}
