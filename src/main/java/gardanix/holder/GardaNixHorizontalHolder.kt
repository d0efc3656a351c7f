/*
 * Hosts a horizontal RecyclerView that shows the hot clips of a HotClipListItem. Its inner
 * ListItem adapter is created once, on first access, with the same listener. initView attaches
 * that adapter to the binding, and bind replaces its contents.
 */
package gardanix.holder

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerListBinding4
import app.main.activity.MinovoBaseActivity
import gardanix.adapter.ListItem
import gardanix.adapter.model.GardaNixAdapterDataFactory
import gardanix.adapter.model.GardaNixItem

class GardaNixHorizontalHolder(
    val binding: RecyclerListBinding4,
    val listener: MinovoBaseActivity?) : ListItem.ItemViewHolder(binding) {


    // adapter
    private val menuAdapterLazy = lazy { createAdapter}
    val adapter :ListItem
    get() = menuAdapterLazy.value

    override fun initView() {
        binding.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
    }

    override fun bind(item: GardaNixItem) {
       // Other item types leave the previously shown clips in place.
       if(item !is GardaNixItem.HotClipListItem) return

        adapter.replaceItems(GardaNixAdapterDataFactory.createHotClipItems(item.item))
        binding.executePendingBindings()
    }

    companion object{
       private val GardaNixHorizontalHolder.createAdapter : ListItem
        get() = ListItem(listener)
    }
}
