/*
 * Title row holder that shows the date of a DateItem2 as its title. Any other item type only
 * clears the stored item and leaves the shown title as it was.
 */
package alarm.holder

import alarm.adapter.AlarmAdapter
import fentatec.adapter.FentaTecAdapterItem
import app.binding.TitleTextBinding

class ItemHolder(
    private val binding: TitleTextBinding,
) : AlarmAdapter.BaseAlarmHolder(binding) {

    private var selectedItem: FentaTecAdapterItem.DateItem2? = null

    override fun onCreated() {
        // Do Nothing
    }

    override fun bind(item: FentaTecAdapterItem) {
        when (item) {
            is FentaTecAdapterItem.DateItem2 -> {
                selectedItem = item

                binding.title = item.date
            }
            else -> selectedItem = null
        }
    }
}
