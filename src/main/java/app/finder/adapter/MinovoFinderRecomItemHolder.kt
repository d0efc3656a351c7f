/*
 * Shows one recommended-filter row and keeps its checked state in step with the matching option in
 * the presenter's filter data. bind reads that option's state through getRecomFilterChecked and
 * copies it into both the binding and vo.isSelect. A tap then runs onClick, refreshRecomFilter and
 * toggleRecomFilter in that order. The toggle flips vo.isSelect and writes it into the same option
 * object, which is then passed to addSelect before the affected rows are redrawn. The option
 * objects are shared state, so bind must run first: it sets the tag that onClick reads and syncs
 * vo.isSelect, which the toggle flips.
 */
package app.finder.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.CalendarMonthBinding
import app.listing2.LpListPresenter
import com.minovo.android.views.bravatec.defaulttype.FilterModel
import com.minovo.android.views.bravatec.defaulttype.BravaTecDefaultViewAdapter.FilterHeader
import com.minovo.android.vo.pelvator.ListBravaTecFilterVo
import com.minovo.android.vo.pelvator.ListSpecVo

/**
 * Holds the presenter that supplies filter data and logging, the adapter this row belongs to, and
 * the binding whose root is this holder's itemView and carries title, checked, expanded and
 * visible.
 */
class MinovoFinderRecomItemHolder(
    var presenter: LpListPresenter,
    var adapter: BravaTecFilterAdapter,
    val binding: CalendarMonthBinding
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {



    /**
     * vo.type picks the filter group to search, and the result is the selected flag of the first
     * entry in that group whose key matches. Types not listed, a missing group, data of another
     * class or no matching entry all leave the default in place.
     */
    fun getRecomFilterChecked(vo: ListSpecVo.RecomFilterVo): Boolean? {
        // Starts as false, so every case without a match reads as unchecked.
        var isSelect: Boolean? = false
        when (vo.type) {
            "b" -> {
                val codeValueVo: ListBravaTecFilterVo? = presenter.view.findFilter("BRAND")
                if (codeValueVo != null) {
                    // The safe cast gives null when data is not an ArrayList, which ends the
                    // chain. filterIsInstance skips entries of other classes, and firstOrNull
                    // means only the first entry with a duplicate code counts.
                    val list = codeValueVo.data as? ArrayList<*>
                    list?.filterIsInstance<ListSpecVo.CodeValue>()?.firstOrNull { it.code == vo.code }?.let {
                        isSelect = it.isCodevalueSelected
                    }
                }
            }
            "d" -> {
                val codeValueVo: ListBravaTecFilterVo? = presenter.view.findFilter("DISCOUNT")
                if (codeValueVo != null) {
                    val list = codeValueVo.data as? ArrayList<*>
                    list?.filterIsInstance<ListSpecVo.CodeValue>()?.firstOrNull { it.code == vo.code }?.let {
                        isSelect = it.isCodevalueSelected
                    }
                }
            }
            "c" -> {
                val codeValueVo: ListBravaTecFilterVo? = presenter.view.findFilter("BBSSCORE")
                if (codeValueVo != null) {
                    val list = codeValueVo.data as? ArrayList<*>
                    list?.filterIsInstance<ListSpecVo.CodeValue>()?.firstOrNull { it.code == vo.code }?.let {
                        isSelect = it.isCodevalueSelected
                    }
                }
            }
            "f" -> {
                val codeValueVo: ListBravaTecFilterVo? = presenter.view.findFilter("FACTORY")
                if (codeValueVo != null) {
                    val list = codeValueVo.data as? ArrayList<*>
                    list?.filterIsInstance<ListSpecVo.CodeValue>()?.firstOrNull { it.code == vo.code }?.let {
                        isSelect = it.isCodevalueSelected
                    }
                }
            }
            "s" -> {
                // CUSTOM data is a ListSpecVo.Custom, not a list. Entries are matched on
                // strSpecNo, and null menus are skipped.
                val customVo: ListBravaTecFilterVo? = presenter.view.findFilter("CUSTOM")
                if (customVo != null) {
                    (customVo.data as? ListSpecVo.Custom)?.specMenuList?.let {
                        it.firstOrNull { menu -> menu != null && menu.strSpecNo == vo.code }?.let {
                            isSelect = it.isSelected
                        }
                    }

                }
            }
            "k" -> {
                val inSearchVo: ListBravaTecFilterVo? = presenter.view.findFilter("INSEARCH")


                if (inSearchVo != null) {
                    val t = inSearchVo.data

                    // Any non-empty keyword marks this row checked, even a keyword that differs
                    // from vo.code.
                    if (t is FilterModel.InSearchKeyword) {
                        // Only read: the keyword is set by a tap, in toggleRecomFilter.
                        isSelect = t.inSearchKeyword.isNotEmpty()
                    }

                }
            }
            "mp" -> {
                val codeValueVo: ListBravaTecFilterVo? = presenter.view.findFilter("MONTH")
                if (codeValueVo != null) {
                    val list = codeValueVo.data as? ArrayList<*>
                    // Matches the entry's code against vo.type, not vo.code, so the MONTH entry
                    // whose code is "mp" is the one read.
                    list?.filterIsInstance<ListSpecVo.CodeValue>()?.firstOrNull { it.code == vo.type }?.let {
                        isSelect = it.isCodevalueSelected
                    }
                }
            }
            "be" -> {
                val benefitsVo: ListBravaTecFilterVo? = presenter.view.findFilter("BENEFITS")
                if (benefitsVo != null) {
                    val list = benefitsVo.data as? ArrayList<*>
                    // Benefit entries are matched on benefitsCode, and their state is read from
                    // isChecked.
                    list?.filterIsInstance<ListSpecVo.BenefitsValue>()?.firstOrNull { it.benefitsCode == vo.code }?.let {
                        isSelect = it.isChecked
                    }
                }
            }
            "sh" -> {
                val shopVo: ListBravaTecFilterVo? = presenter.view.findFilter("SHOP")
                if (shopVo != null) {
                    val list = shopVo.data as? ArrayList<*>
                    // Shop entries are matched on shop_code.
                    list?.filterIsInstance<ListSpecVo.ShopValue>()?.firstOrNull { it.shop_code == vo.code }?.let {
                        isSelect = it.isChecked
                    }
                }
            }
            "card" -> {
                val cardVo: ListBravaTecFilterVo? = presenter.view.findFilter("CARD")
                if (cardVo != null) {
                    val list = cardVo.data as? ArrayList<*>
                    list?.filterIsInstance<ListSpecVo.CardValue>()?.firstOrNull { it.code == vo.code }?.let {
                        isSelect = it.isChecked
                    }
                }
            }
            "rental", "delivery" -> {
                // These two types read from presenter.deliveryData rather than findFilter. An item
                // matches when its appendParamData contains vo.code, and break keeps the first
                // match.
                val filterIterator: Iterator<FilterModel.FilterItem> = presenter.deliveryData.items.iterator()
                while (filterIterator.hasNext()) {
                    val filterItem: FilterModel.FilterItem = filterIterator.next()
                    if (filterItem.appendParamData.contains(vo.code)) {
                        isSelect = filterItem.isChecked
                        break
                    }
                }
            }
        }
        return isSelect
    }

    /**
     * The tag lets onClick recover this vo when the row is tapped. Resetting each field here
     * matters because recycled holders keep old binding values.
     */
    fun bind(vo: ListSpecVo.RecomFilterVo) {
        binding.root.tag =  vo
        binding.root.setOnClickListener(this)
        binding.title = vo.name
        // Writing the state back into vo.isSelect lets the next toggle flip from the option's real
        // state rather than a stale one.
        getRecomFilterChecked(vo)?.let {
            binding.checked = it
            vo.isSelect = it
        }
        binding.expanded = false
            // visible is set only for the "mp" type; bind leaves it untouched for other types.
            if(vo.type=="mp"){
                binding.visible = true
            }
    }

    /**
     * Toggles first, then acts only when both a category key and a changed option object exist.
     * For example, type "b" with no BRAND group makes the toggle return null, so nothing is added
     * and no row is notified.
     */
    fun refreshRecomFilter(vo: ListSpecVo.RecomFilterVo) {
        val category = presenter.toCategoryKey(vo.type)
        val codeValueVo: Any? = toggleRecomFilter(vo)

        if (codeValueVo != null && category != null) {
            presenter.view.addSelect(codeValueVo)
            // Redraws the option bar after the change has been handed to addSelect.
            presenter.activity.bravaTecView.optionBar?.refreshOptionList()
            val smartfilterAdapter = presenter.activity?.bravaTecView?.adapter ?: return

            // Finds the header row in the filter view's adapter whose categoryKey equals the
            // category of this vo.type.
            val header: FilterHeader? = presenter.activity?.bravaTecView?.adapter?.items?.firstOrNull { item ->
                item is FilterHeader && item.vo?.categoryKey == category
            } as? FilterHeader

            header?.let {
                val startIndex: Int = smartfilterAdapter.items.indexOf(it)
                // With the header's selected flag set, the rows from the header through the next
                // FilterHeader are refreshed; otherwise only the header row is.
                if (it.selected) {
                    // Picks the first FilterHeader positioned after this one. For a header at 4
                    // and the next at 9, finalIndex is 9 and changeCount is 6, so rows 4 through 9
                    // are refreshed, the next header included.
                    var finalIndex = smartfilterAdapter.items.indexOfFirst { item ->
                        item is FilterHeader && smartfilterAdapter.items.indexOf(item) > startIndex
                    }

                    // With no later header, the range runs to the last row. For a header at 4 in
                    // 12 items, finalIndex is 11 and changeCount is 8.
                    if (finalIndex == -1) {
                        finalIndex = smartfilterAdapter.items.size - 1
                    }

                    val changeCount: Int = finalIndex - startIndex + 1

                    // Notifies only when the range fits the list. With the figures above, 4 + 6 =
                    // 10 and 4 + 8 = 12, both within a size of 12.
                    if (startIndex != -1 && finalIndex != -1 && startIndex + changeCount <= smartfilterAdapter.items.size) {
                        smartfilterAdapter.notifyItemRangeChanged(startIndex, changeCount)
                    }
                } else {
                    presenter.activity.bravaTecView.adapter.notifyItemChanged(startIndex)
                }
            }
        }
    }


    /**
     * Despite its name, isSelect holds the matched option object, or null when none matches, and
     * the caller passes that object to addSelect. Each branch uses the same lookup as
     * getRecomFilterChecked, flips vo.isSelect and copies it onto the option.
     */
    fun toggleRecomFilter(vo: ListSpecVo.RecomFilterVo): Any? {
        var isSelect: Any? = null
        when (vo.type) {
            "b" -> {
                val codeValueVo: ListBravaTecFilterVo? = presenter.view.findFilter("BRAND")
                if (codeValueVo != null) {
                    val list = codeValueVo.data as? ArrayList<*>
                    list?.filterIsInstance<ListSpecVo.CodeValue>()?.firstOrNull { it.code == vo.code }?.let {
                        isSelect = it
                        // The flip starts from vo.isSelect, so it is correct only if bind has
                        // already synced that flag with the option.
                        vo.isSelect = !vo.isSelect
                        it.isCodevalueSelected = vo.isSelect
                    }
                }
            }
            "d" -> {
                val codeValueVo: ListBravaTecFilterVo? = presenter.view.findFilter("DISCOUNT")
                if (codeValueVo != null) {
                    val list = codeValueVo.data as? ArrayList<*>
                    list?.filterIsInstance<ListSpecVo.CodeValue>()?.firstOrNull { it.code == vo.code }?.let {
                        isSelect = it
                        vo.isSelect = !vo.isSelect
                        it.isCodevalueSelected = vo.isSelect
                    }
                }
            }
            "c" -> {
                val codeValueVo: ListBravaTecFilterVo? = presenter.view.findFilter("BBSSCORE")
                if (codeValueVo != null) {
                    val list = codeValueVo.data as? ArrayList<*>
                    list?.filterIsInstance<ListSpecVo.CodeValue>()?.firstOrNull { it.code == vo.code }?.let {
                        isSelect = it
                        vo.isSelect = !vo.isSelect
                        it.isCodevalueSelected = vo.isSelect
                    }
                }
            }
            "f" -> {
                val codeValueVo: ListBravaTecFilterVo? = presenter.view.findFilter("FACTORY")
                if (codeValueVo != null) {
                    val list = codeValueVo.data as? ArrayList<*>
                    list?.filterIsInstance<ListSpecVo.CodeValue>()?.firstOrNull { it.code == vo.code }?.let {
                        isSelect = it
                        vo.isSelect = !vo.isSelect
                        it.isCodevalueSelected = vo.isSelect
                    }
                }
            }
            "s" -> {
                val customVo: ListBravaTecFilterVo? = presenter.view.findFilter("CUSTOM")
                if (customVo != null) {
                    (customVo.data as? ListSpecVo.Custom)?.specMenuList?.let {
                        it.firstOrNull { menu -> menu != null && menu.strSpecNo == vo.code }?.let {
                            isSelect = it
                            vo.isSelect = !vo.isSelect
                            it.isSelected = vo.isSelect
                        }
                    }

                }
            }
            "k" -> {
                val inSearchVo: ListBravaTecFilterVo? = presenter.view.findFilter("INSEARCH")
                if (inSearchVo != null) {
                    val it = inSearchVo.data
                    if(it is FilterModel.InSearchKeyword){
                        (it as? FilterModel.InSearchKeyword)?.apply {
                            // Sets the keyword to vo.code without flipping vo.isSelect. Repeated
                            // taps write the same keyword, and this branch never clears it.
                            inSearchKeyword = vo.code
                            isSelect = this

                        }
                    }
                }
            }
            "mp" -> {
                val codeValueVo: ListBravaTecFilterVo? = presenter.view.findFilter("MONTH")
                if (codeValueVo != null) {
                    val list = codeValueVo.data as? ArrayList<*>
                    list?.filterIsInstance<ListSpecVo.CodeValue>()?.firstOrNull { it.code == vo.type }?.let {
                        isSelect = it
                        vo.isSelect = !vo.isSelect
                        it.isCodevalueSelected = vo.isSelect
                        // Logs only when the item becomes selected; deselecting sends nothing.
                        if(vo.isSelect){
                            presenter.sendContentLog("filter","detail_recommend_lowest_30days")
                        }
                    }
                }
            }
            "be" -> {
                val codeValueVo: ListBravaTecFilterVo? = presenter.view.findFilter("BENEFITS")
                if (codeValueVo != null) {
                    val list = codeValueVo.data as? ArrayList<*>
                    list?.filterIsInstance<ListSpecVo.BenefitsValue>()?.firstOrNull { it.benefitsCode == vo.code }?.let {
                        isSelect = it
                        vo.isSelect = !vo.isSelect
                        // Only benefit codes "99" and "4" are logged on select. The checked flag
                        // is written after logging, so the log call sees the option's old
                        // isChecked.
                        if(vo.isSelect){
                            when(it.benefitsCode){
                                "99" ->presenter.sendContentLog("filter","detail_recommend_todayDepartue")
                                "4" ->presenter.sendContentLog("filter","detail_recommend_wowprice")
                            }
                        }
                        it.isChecked = vo.isSelect
                    }
                }
            }
            "sh" -> {
                val shopVo: ListBravaTecFilterVo? = presenter.view.findFilter("SHOP")
                if (shopVo != null) {
                    val list = shopVo.data as? ArrayList<*>
                    list?.filterIsInstance<ListSpecVo.ShopValue>()?.firstOrNull { it.shop_code == vo.code }?.let {
                        isSelect = it
                        vo.isSelect = !vo.isSelect
                        it.isChecked = vo.isSelect
                    }
                }
            }
            "card" -> {
                val cardVo: ListBravaTecFilterVo? = presenter.view.findFilter("CARD")
                if (cardVo != null) {
                    val list = cardVo.data as? ArrayList<*>
                    list?.filterIsInstance<ListSpecVo.CardValue>()?.firstOrNull { it.code == vo.code }?.let {
                        isSelect = it
                        vo.isSelect = !vo.isSelect
                        it.isChecked = vo.isSelect
                        // Card selection logs one fixed event for every card code.
                        if(vo.isSelect){
                            presenter.sendContentLog("filter","detail_recommend_cardall")
                        }
                    }
                }
            }
            "rental", "delivery" -> {
                val filterIterator: Iterator<FilterModel.FilterItem> = presenter.deliveryData.items.iterator()
                while (filterIterator.hasNext()) {
                    val filterItem: FilterModel.FilterItem = filterIterator.next()
                    // Uses the same containment match and first-match break as in
                    // getRecomFilterChecked, and returns the FilterItem itself.
                    if (filterItem.appendParamData.contains(vo.code)) {
                        isSelect = filterItem
                        vo.isSelect = !vo.isSelect
                        filterItem.isChecked = vo.isSelect
                        break
                    }
                }
            }
        }
        return isSelect
    }
    override fun onClick(v: View?) {
        v?.run {
            // Reads the vo from itemView, which is binding.root, so it is the same tag that bind
            // set. A tag of another type makes this cast throw.
            val itemVo = itemView.tag as ListSpecVo.RecomFilterVo

            refreshRecomFilter(itemVo)
            // Rebinds every row of this adapter, so each row re-reads its checked state through
            // bind after the toggle.
            adapter.notifyDataSetChanged()
        }
    }




}
