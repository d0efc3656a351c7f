/*
 * Compares an old and a new mixed list of filter rows for DiffUtil. Two rows count as the same
 * item when their hash codes match. Their contents match when every field that the row's type
 * compares is equal. Rows of different classes never have the same content, and rows of any class
 * not listed here always do.
 */
package com.minovo.android.views.bravatec.defaulttype

import androidx.recyclerview.widget.DiffUtil
import com.minovo.android.vo.pelvator.ListBravaTecFilterVo
import com.minovo.android.vo.pelvator.ListSpecVo

class BravaTecDefaultDiffCallback(
    val oldList: List<Any>,
    val newList: List<Any>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val item1 = oldList[oldItemPosition]
        val item2 = newList[newItemPosition]
        return when {
            // This check runs first so that each later branch can cast item2 to item1's class
            // without a ClassCastException.
            item1::class != item2::class -> false
            item1 is BravaTecDefaultViewAdapter.FilterMore ->
                item1.title == (item2 as BravaTecDefaultViewAdapter.FilterMore).title
            item1 is BravaTecDefaultViewAdapter.FilterHeader ->
                item1.title == (item2 as BravaTecDefaultViewAdapter.FilterHeader).title &&
                        item1.selected == item2.selected &&
                        item1.subtitle == item2.subtitle
            // For a filter group, a change in isVisible alone counts as a content change, so
            // expanding or collapsing the group is reported as a change to that row.
            item1 is ListBravaTecFilterVo ->
                item1.isVisible == (item2 as ListBravaTecFilterVo).isVisible &&
                        item1.title == item2.title &&
                        item1.subtitle == item2.subtitle &&
                        item1.specviewOrderIndex == item2.specviewOrderIndex
            item1 is ListSpecVo.ShopValue ->
                item1.isChecked == (item2 as ListSpecVo.ShopValue).isChecked &&
                        item1.shop_img == item2.shop_img &&
                        item1.shop_code == item2.shop_code &&
                        item1.shop_name == item2.shop_name
            item1 is ListSpecVo.CodeValue ->
                item1.code == (item2 as ListSpecVo.CodeValue).code &&
                        item1.isCodevalueSelected == item2.isCodevalueSelected &&
                        item1.name == item2.name
            item1 is ListSpecVo.CardValue ->
                item1.code == (item2 as ListSpecVo.CardValue).code &&
                        item1.isChecked == item2.isChecked &&
                        item1.name == item2.name
            item1 is ListSpecVo.Custom.SpecMenuVo ->
                item1.isSelected == (item2 as ListSpecVo.Custom.SpecMenuVo).isSelected &&
                        item1.strGroupName == item2.strGroupName &&
                        item1.strGpsno == item2.strGpsno
            else -> true
        }
    }

    /**
     * Identity rests only on hashCode, so two distinct rows with equal hashes are matched as one
     * item. Whether an edited row is seen as changed or as removed and re-added depends on how its
     * type computes hashCode.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val item1 = oldList[oldItemPosition]
        val item2 = newList[newItemPosition]
        // hashCode가 같으면 같은 항목으로 판단
        return item1.hashCode() == item2.hashCode()
    }
}
