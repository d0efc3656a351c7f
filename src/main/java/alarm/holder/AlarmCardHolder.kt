/*
 * Row holder for a single alarm card. bind remembers the SubItem it shows and hands it to the
 * layout's data binding, and a throttled click on the card passes that item's AlarmData to the
 * callback given at construction.
 */
package alarm.holder

import alarm.adapter.AlarmAdapter
import fentatec.adapter.FentaTecAdapterItem
import android.view.View
import app.binding.AlarmItemBinding2
import com.minovo.android.model.response.AlarmData
import com.minovo.android.util.extension.setThrottleClickListener

class AlarmCardHolder(
    private val binding: AlarmItemBinding2,
    private val onClickListener: (AlarmData) -> Unit,
) : AlarmAdapter.BaseAlarmHolder(binding) {

    private var selectedItem: FentaTecAdapterItem.SubItem? = null

    /**
     * Does nothing if the last bound item was not a SubItem, because bind clears selectedItem in
     * that case.
     */
    private fun onCardClick(v: View) {
        selectedItem?.let { item ->
            onClickListener(item.item)
        }
    }

    override fun onCreated() {
        binding.layoutAlarm.setThrottleClickListener { onCardClick(it) }
    }

    override fun bind(item: FentaTecAdapterItem) {
        when (item) {
            is FentaTecAdapterItem.SubItem -> {
                selectedItem = item
                binding.data = item
            }
            else -> selectedItem = null
        }
    }
}
