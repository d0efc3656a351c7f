/*
 * Renders the sort tab row of the exhibition list. bind passes the item's type to the binding as
 * the selected tab, and each of the three title views reports a fixed action through the listener.
 * Animated layout changes on the row start off and are switched with clearTransition and
 * enableTransition.
 */
package app.viewholder2

import android.animation.LayoutTransition
import app.binding.ExhibitionTabBinding
import app.exhibition.ExhibitionAdapter.BaseViewHolder
import com.minovo.android.act.main.mainFragment.exhibition.viewmodel.ExhibitionFragmentViewModel.ExhibitionItemAction
import com.minovo.android.util.extension.setThrottleClickListener
import exhibition.adapter.model.ExhibitionDataItem

class ExhibitionTitleViewHolder(
    private val binding: ExhibitionTabBinding,
    private val listener : ((ExhibitionItemAction) -> Unit)?,
) : BaseViewHolder(binding) {

    override fun bind(item: ExhibitionDataItem) {
        // Non-sort items are ignored, so the previous selection stays shown.
        if(item !is ExhibitionDataItem.ExhibitionDataSortItem) return
        binding.selectedItem = item.type
    }

    override fun onCreated() {
        binding.titleText1.setThrottleClickListener {
            listener?.invoke(ExhibitionItemAction.ALL)
        }
        binding.titleText2.setThrottleClickListener {
            listener?.invoke(ExhibitionItemAction.EXHIBITION)
        }
        binding.titleText3.setThrottleClickListener {
            listener?.invoke(ExhibitionItemAction.SHOPPING_GUIDE)
        }
        // The row begins with no layout animation until enableTransition is called.
        binding.itemLayout.layoutTransition = null
    }

    fun clearTransition(){
        binding.itemLayout.layoutTransition = null
    }

    fun enableTransition(){
        // A new LayoutTransition is created only when none is set, so repeated calls keep the
        // existing instance.
        if(binding.itemLayout.layoutTransition == null){
            binding.itemLayout.layoutTransition = LayoutTransition()
        }
    }
}
