/*
 * Shows up to six menu titles in fixed binding fields and turns a tap on any of six text views
 * into tracking, URL navigation and a callback. initView wires each view to its position in
 * menuViews. bind keeps the MenuItem, and onItemClick indexes that item's list by the same
 * position. The callback receives the index and the item's section type, so the caller can react
 * beyond opening a link.
 */
package gardanix.holder

import android.view.View
import android.widget.TextView
import app.binding.MenuItemBinding
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.act.main.mainFragment.gardanix.viewmodel.GardaNixFragmentViewModel
import com.minovo.android.util.Utilk
import com.minovo.android.util.extension.setThrottleClickListener
import gardanix.adapter.ListItem
import gardanix.adapter.model.GardaNixItem

class GardaNixMenuHolder(
    val binding: MenuItemBinding,
    val listener: MinovoBaseActivity?
    ,val menuClickListener: ((Int,GardaNixFragmentViewModel.SectionType) -> Unit)? = null
) : ListItem.ItemViewHolder(binding){

    private var menu: GardaNixItem.MenuItem? = null
    /**
     * Order matters: a view's position in this list is the index passed to onItemClick and looked
     * up in the bound item list, so textMenu1 maps to entry 0.
     */
    private val menuViews: List<TextView> = listOf(
        binding.textMenu1,
        binding.textMenu2,
        binding.textMenu3,
        binding.textMenu4,
        binding.textMenu5,
        binding.textMenu6
    )


    override fun initView() {
        menuViews.forEachIndexed {
                i,menu -> menu.setThrottleClickListener { onItemClick(i,it) }
        }
    }

    override fun bind(item: GardaNixItem) {
        if(item is GardaNixItem.MenuItem){
            menu = item
            menu?.let {
                // The when skips entries past index 5. With fewer than six entries, or a null
                // list, the remaining fields keep their earlier values.
                it.item?.forEachIndexed {
                        i,menuItem ->
                    when(i){
                        0 -> binding.title = menuItem.title
                        1 -> binding.description = menuItem.title
                        2 -> binding.firstText = menuItem.title
                        3 -> binding.secondText = menuItem.title
                        4 -> binding.thirdText = menuItem.title
                        5 -> binding.fourthText = menuItem.title
                    }
                }
                binding.titleColorRes = it.selectedPosition
                binding.backgroundRes = it.topMargin
            }
        }else{
            menu = null
        }
    }

    companion object{
        /**
         * i is used directly as an index into the bound item list. A click whose i has no entry in
         * that list does nothing.
         */
        fun GardaNixMenuHolder.onItemClick(
            i: Int,
            v: View?) {
            menu?.let {
                if (i !in it.item.indices) return
                (listener?.application as? ApplicationMinovo)?.trackSelectContentWithName("home_gardanix", it.fa,"")
                it.item[i].link?.let { url ->
                    listener?.loadUrlIfValid(null, com.minovo.android.util.AppUtils.normalizeUrl(url), null)
                }
                // Runs after any link load, and also when the entry has no link.
                menuClickListener?.invoke(i, it.type)
            }
        }
    }

}
