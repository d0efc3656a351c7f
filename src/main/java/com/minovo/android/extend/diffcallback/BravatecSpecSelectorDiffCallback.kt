package com.minovo.android.extend.diffcallback

import androidx.recyclerview.widget.DiffUtil
import com.minovo.android.vo.pelvator.ListSpecVo

/** Diff of the LP spec selector chips: a chip is its data type; it changes with its title or selected state. */
class BravatecSpecSelectorDiffCallback(
    private val oldList: List<ListSpecVo.SpecSelector>,
    private val newList: List<ListSpecVo.SpecSelector>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].strDataType == newList[newItemPosition].strDataType

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val o = oldList[oldItemPosition]
        val n = newList[newItemPosition]
        return o.title == n.title && o.selectTitle == n.selectTitle && o.isSubmitSelected == n.isSubmitSelected
    }
}
