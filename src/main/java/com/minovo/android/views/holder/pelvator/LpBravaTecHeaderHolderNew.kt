/*
 * Binds the list header row that shows the sort title, the total count, the benefit labels and the
 * filter chips, all read from an LpListPresenter. It also opens the filter panel on the host
 * LpActivity or SrpActivity. bind copies presenter state into the cached fields and the binding
 * variables, then restores the filter bar's horizontal scroll from presenter.currentPage once
 * layout is done. In the other direction, the scroll listener set in init writes each scroll
 * offset back into presenter.currentPage. Taps on the card and shop chips go through the companion
 * handlers, which mark the filter selected, send a log event and call showBravaTecFilter.
 */
package com.minovo.android.views.holder.pelvator

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.AppLog
import com.minovo.android.act.main.LpActivity
import com.minovo.android.act.main.SrpActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.views.bravatec.defaulttype.FilterModel
import com.minovo.android.views.bravatec.defaulttype.BravaTecDefaultViewAdapter
import com.minovo.android.vo.pelvator.ListGoodsCntVo
import com.minovo.android.vo.pelvator.ListBravaTecFilterVo
import com.minovo.android.vo.pelvator.ListSpecVo
import com.minovo.android.vo.pelvator.LpSelect
import com.minovo.android.vo.pelvator.SortSelectCellVo
import app.binding.SortFilterBinding2
import app.listing2.LpListPresenter

class LpBravaTecHeaderHolderNew(
    var presenter: LpListPresenter?,
    var binding: SortFilterBinding2
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Snapshots of presenter state taken by bind; each bind overwrites them, and they keep their
     * old values when bind gets a null presenter.
     */
    var goodsCntVo: ListGoodsCntVo? = null
    var sortSelectCellVo: SortSelectCellVo? = null
    var unitText: String? = null
    var specVo: ListSpecVo? = null
    var selectList: ArrayList<LpSelect>? = null
    var filterItems: ArrayList<FilterModel.FilterItem>? = null
    /**
     * Set at the end of bind from a local of the same name: the size of arrMainSelect plus the
     * number of checked delivery filter items.
     */
    var selectCount = 0
    /**
     * Passed to presenter.onListScrolled on every scroll of the filter bar.
     */
    var isHeaderExpanded: Boolean = false
    /**
     * Toggles the tapped item's checked state with argument 2 and then records it as a selection;
     * does nothing while presenter is null.
     */
    var filterListener: BravaTecDefaultViewAdapter.OnItemClickListener =
        object : BravaTecDefaultViewAdapter.OnItemClickListener {
            override fun onItemClick(data: Any, position: Int) {
                presenter?.let {
                    it.drawBravaTecDefaultPresenter.toggleChecked(data, 2)
                    it.drawBravaTecDefaultPresenter.addSelect(data)
                }
            }
        }

    /**
     * Registered once per holder rather than in bind, so rebinding a recycled holder does not
     * stack scroll listeners.
     */
    init {
        binding.scrollView.setOnScrollChangeListener { view, i, i1, i2, i3 ->
            onScrollChanged(this@LpBravaTecHeaderHolderNew, view, i, i1, i2, i3)
        }
    }

    fun bind(presenter: LpListPresenter?, expanded: Boolean = false){

        this.isHeaderExpanded = expanded
        binding.tabVisible = expanded

        // With a null presenter, only tabVisible and the click listeners are set; the binding
        // keeps whatever it showed before.
        if(presenter !=null){

            binding.sortType = presenter

            goodsCntVo = presenter.goodsCnt
            goodsCntVo?.apply {
                binding.subtitleText = AppUtils.formatNumber(this.totalCnt.toString())
            }

            unitText = presenter.cateTitle

            sortSelectCellVo = presenter.sortCell
            sortSelectCellVo?.apply {
                // For apikey 9 the title comes from cateTitle, with "당" appended unless it is
                // already present: "100g" becomes "100g당", while "100g당" stays as it is; a null
                // cateTitle leaves the title untouched.
                if(this.apikey != 9) {
                    binding.titleText = AppUtils.toDisplayText(this.text)
                }
                else {
                    unitText?.let {
                        if (it.indexOf("당") != -1)
                            binding.titleText = unitText
                        else
                            binding.titleText = unitText + "당"
                    }
                }
            }


            // The card fee row is hidden only when limit equals 2.
            binding.cardFeeVisible = presenter.limit != 2


            specVo = presenter.listSpec

            specVo?.apply {

                binding.countVisible                = isShopFilterShown()
                binding.deliveryFeeVisible          = isDeliveryDisplay()
                binding.selectedMode                = isWowFilterShown()
                binding.sortBarVisible              = isTodayFilterShown()
                binding.shoppingMallVisible         = isCardFilterShown()

                if(!isCardFilterShown()) {
                    AppLog.d("new", presenter.listSpec.isView.toString())
                    AppLog.d("newCardList", cardList.toString())
                }
                binding.allTextVisible              = isMonthPriceShown()


            }

            specVo?.apply {


                // Exact codes "99" and "4" fill the first and second label, and a later entry with
                // the same code overwrites an earlier one. The selection scan below uses
                // startsWith instead, so a code such as "40" sets the auto-pay flag but no label.
                if(benefits != null) {
                    for (benefitsValue: ListSpecVo.BenefitsValue in benefits) {
                        if (benefitsValue.benefitsCode == "99"){
                            binding.firstLabel = benefitsValue.benefitsName
                        }
                        else if (benefitsValue.benefitsCode == "4"){
                            binding.secondLabel = benefitsValue.benefitsName
                        }
                    }
                }
            }


            selectList = presenter.arrMainSelect

            var isGiftCheck = false
            var isCreditCardCheck = false
            var isFastMonthCheck = false
            var isMonthCheck = false
            var isAutoPayCheck = false

            binding.outerFilterVisible = false

            // Each selection is classified by the runtime type of its obj. isMonthCheck takes the
            // selected state of the last MONTH code value, so a later unselected entry can turn it
            // back to false.
            if (selectList != null) {
                for (tempSelect: LpSelect in selectList!!) {
                    if (tempSelect.obj is ListSpecVo.ShopValue) {
                        isGiftCheck = true
                    }
                    else if (tempSelect.obj is ListSpecVo.CardValue) {
                        isCreditCardCheck = true
                    }
                    else if (tempSelect.obj is ListSpecVo.BenefitsValue) {

                        val tempBenefitsValue = tempSelect.obj as ListSpecVo.BenefitsValue
                        if (tempBenefitsValue.benefitsCode.startsWith("4")){
                            isAutoPayCheck = true
                        }else if (tempBenefitsValue.benefitsCode.startsWith("99")){
                            isFastMonthCheck = true
                        }
                    }
                    else if (tempSelect.obj is ListSpecVo.CodeValue) {
                        val tempCodeValue = tempSelect.obj as  ListSpecVo.CodeValue
                        if (tempCodeValue.parentType == "MONTH"){
                            isMonthCheck = tempCodeValue.isCodevalueSelected


                        }
                    }
                }
            }

            binding.outerFilterVisible = isGiftCheck
            binding.feeDetailVisible = isCreditCardCheck
            binding.fastFeeVisible = isMonthCheck

            filterItems = presenter.deliveryData.getItems()

            // The count starts at the selection total and adds each checked delivery item: 3
            // selections and 1 checked item give 4. If getItems returns null, the count stays 0
            // even when selections exist.
            var selectCount = 0

            if (filterItems != null) {
                if (presenter.arrMainSelect?.size?:0 > 0)
                    selectCount = presenter.arrMainSelect?.size?:0
                for (tempFilterItem: FilterModel.FilterItem in filterItems!!) {
                    if (tempFilterItem.isChecked) {
                        selectCount++
                    }
                    // Type 2 items drive the secondary chip and type 1 items the primary chip; if
                    // several items share a type, the last one wins.
                    if (tempFilterItem.type == 2) {
                        binding.secondarySelection = tempFilterItem
                        binding.layoutModeVisible = tempFilterItem.isChecked
                    } else if (tempFilterItem.type == 1) {
                        binding.primarySelection = tempFilterItem
                        binding.wowPriceVisible = tempFilterItem.isChecked
                    }
                }
            }

            binding.monthPriceVisible = isAutoPayCheck
            binding.cardPriceVisible = isFastMonthCheck


            this.selectCount = selectCount
            binding.monthCount = this.selectCount

            // restore the saved horizontal scroll position once the filter bar is laid out
            binding.scrollView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    binding.scrollView.scrollTo(presenter.currentPage, 0)
                    // The listener removes itself after its first call, so later layouts do not
                    // override a scroll made by the user; each bind adds a new one.
                    binding.scrollView.removeOnLayoutChangeListener(this)
                }
            })
            // Applies the pending variable changes now, so the row shows the new values before it
            // is drawn rather than after the next binding pass.
            binding.executePendingBindings()
        }


        // Setting a listener, even an empty one, makes the view clickable, so taps on the sort bar
        // are consumed here.
        binding.sortBarLayout.setOnClickListener {
        }


        // These listeners are replaced on every bind and capture the bind parameter presenter,
        // while showBravaTecFilter reads the holder's presenter field.
        binding.includedCardPriceFeeLayout.setOnClickListener { view ->
            onCardFilterClick(
                presenter, this@LpBravaTecHeaderHolderNew, view
            )
        }
        binding.choiceShoppingMallLayout.setOnClickListener { view ->
            onShopFilterClick(
                presenter, this@LpBravaTecHeaderHolderNew, view
            )
        }
    }

    /**
     * Assigns only when the offset differs; a change fires the scroll listener, which copies the
     * value into presenter.currentPage.
     */
    fun setScrollPosition(x: Int) {
        if (binding.scrollView.scrollX != x) {
            binding.scrollView.scrollX = x
        }
    }


    /**
     * Scrolls the host's filter view to the id tab, shows the panel and looks up the index of
     * filterVo in the adapter items by equality. It then passes that index minus one: found at 3
     * gives 2, not found gives -2. A host that is neither activity type does nothing.
     */
    private fun showBravaTecFilter(id: String, filterVo: ListBravaTecFilterVo) {

        val isLp = (presenter?.activity is LpActivity)

        var findFilter = -1

        if(isLp) {
            (presenter?.activity as? LpActivity)?.apply {
                bravaTecView?.setTypeScroll(id)

                setBravaTecVisible(null,true)
                bravaTecView?.adapter?.apply {
                    var position = 0
                    for(itemData in items) {
                        if(filterVo == itemData) {
                            findFilter = position
                            break
                        }
                        position++
                    }
                    updateFilterItemsAndNotify(true, filterVo, filterVo.data as ArrayList<Any>, findFilter -1)
                }
            }
        } else {
            (presenter?.activity as? SrpActivity)?.apply {
                bravaTecView?.setTypeScroll(id)

                setBravaTecVisible(null,true)
                bravaTecView?.adapter?.apply {
                    var position = 0
                    for(itemData in items) {
                        if(filterVo == itemData) {
                            findFilter = position
                            break
                        }
                        position++
                    }
                    updateFilterItemsAndNotify(true, filterVo, filterVo.data as ArrayList<Any>, findFilter -1)
                }
            }
        }
    }

    companion object {

        /** The sort bar's click, which takes no action. */
        @JvmStatic
        fun onHeaderViewClick(view: View?) {
        }

        /**
         * Looks up the "CARD" filter, marks it selected, logs "list_card" and opens it. Any null
         * along the chain makes the click a no-op.
         */
        private fun onCardFilterClick(command: LpListPresenter?, header: LpBravaTecHeaderHolderNew?, view: View?) {
            command?.let { command ->
                command.drawBravaTecDefaultPresenter?.let {
                    it.findFilterInList("CARD")?.let {
                        it.selected = true
                        command.sendLog("list_card")
                        header?.showBravaTecFilter("CARD", it)
                    }
                }
            }
        }


        /**
         * Same flow as the card handler, using the "SHOP" filter and the "list_shop" log.
         */
        private fun onShopFilterClick(command: LpListPresenter?, header: LpBravaTecHeaderHolderNew?, view: View?) {
            command?.let { command ->
                command.drawBravaTecDefaultPresenter?.let {
                    it.findFilterInList("SHOP")?.let {
                        it.selected = true
                        command.sendLog("list_shop")
                        header?.showBravaTecFilter("SHOP", it)
                    }
                }
            }
        }


        /**
         * Ignores the scroll arguments and reads scrollX straight from the view. The stored offset
         * is what bind later restores through its layout listener.
         */
        private fun onScrollChanged(
            pfeHsv: LpBravaTecHeaderHolderNew,
            v: View?,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            pfeHsv.presenter?.currentPage = pfeHsv.binding.scrollView.scrollX
            pfeHsv.presenter?.onListScrolled(pfeHsv.presenter?.currentPage?:0, pfeHsv.isHeaderExpanded)
        }
    }
}
