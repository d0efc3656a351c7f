/*
 * Turns filter choices on a product list or search screen into selection records and into the
 * display state of each filter group. It also builds the filter groups from a downloaded spec and
 * turns the selections into request parameters. requestListSpec loads a ListSpecVo,
 * buildFilterList fills the private filterList, and filterWrapper receives those entries.
 * Selections taken from the opening address are then replayed through addSelectFromMain, and the
 * matching item total is requested. Each user tap goes through addSelect, which changes the
 * presenter's LpSelect list and the matching ListBravaTecFilterVo. It then either refreshes the
 * list or asks for a new total built by buildSearchParams. applyListSpec and rebuildFilter use the
 * category fields to rebuild the groups only when the category has changed since the last build.
 */
package app.listspec

import app.main.activity.PelvaTorBaseActivity
import android.net.Uri
import minovo.api.MainApi
import category2.CateMapPresenter
import com.minovo.android.AppLog
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.Utilk
import com.minovo.android.views.bravatec.defaulttype.FilterModel
import com.minovo.android.views.bravatec.defaulttype.BravaTecDefaultViewAdapter
import com.minovo.android.vo.pelvator.ListBravaTecFilterVo
import com.minovo.android.vo.pelvator.ListSpecVo
import com.minovo.android.vo.pelvator.LpSelect
import com.minovo.android.vo.pelvator.SortSelectCellVo
import com.minovo.android.vo.pelvator.SortSelectVo
import com.minovo.android.vo.pelvator.Srp2CateVo
import com.minovo.android.vo.pelvator.Srp2Vo
import com.google.gson.GsonBuilder
import app.network.ApiCallback
import app.network.RetrofitProvider
import app.network.RxHelper
import org.json.JSONObject
import java.util.LinkedList
import app.listing2.LpListPresenter

/**
 * Takes the hosting activity and reads its presenter once during construction, so the activity's
 * presenter must already exist when this object is created.
 */
class ListBravaTecDefaultTypePresenter(private val mAct: PelvaTorBaseActivity) {

    var lastSpec: ListSpecVo? = null
    var srp2Vo: Srp2Vo? = null
    var sortSelect: SortSelectVo? = null
    var sortSelectCell: SortSelectCellVo? = null
    /**
     * Assigned in the init block below and used by almost every method; reading it before that
     * assignment throws.
     */
    lateinit var mPresenter: LpListPresenter
    /**
     * Becomes true only when the downloaded spec's specYn equals "Y", or when updateSpecYn sets
     * it.
     */
    var isSpecYn = false

    /**
     * Holds the last object passed to addSelect; within this class it is only written and logged.
     */
    @JvmField
    var tempAddSelect: Any? = null

    /**
     * Replaced by each successful requestListSpec and by applyListSpec; refreshFilter rebuilds the
     * filter groups from whatever spec is stored here.
     */
    var spec = ListSpecVo()
    /**
     * curSelectCate and previousCate are compared by applyListSpec when urlType is 0, and
     * searchCate and lastCate when urlType is 1. At level zero rebuildFilter copies curSelectCate
     * into previousCate; otherwise it copies searchCate into lastCate, so a repeated category does
     * not trigger a second rebuild.
     */
    var curSelectCate : String  = ""
    var previousCate : String = ""
    var searchCate : String  = ""
    var lastCate : String  = ""
        private set
    /**
     * Only written through updatePendingCate; nothing else here reads it.
     */
    private var pendingCate : String = ""
    var keyword : String  = ""
    /**
     * Working list that buildFilterList appends to; requestListSpec and rebuildFilter clear it
     * first, otherwise groups would pile up. findFilterInList searches this list, while findFilter
     * searches filterWrapper after replaceFilters has been given this list.
     */
    private var filterList : ArrayList<ListBravaTecFilterVo>  = arrayListOf()
    /**
     * Passed to the view in requestListSpec and searched by findFilter, findFilterByName and the
     * custom-group finders.
     */
    var filterWrapper = ListSpecVo.WrapperBravaTecFilterVo()
    var listUrl : String = ""
    //딜리버리 제품 유형
    var deliveryList = arrayListOf<FilterModel.FilterItem>()

    //현재 적용 되어있는 필터 데이터
    @JvmField
    var filterPriceData = FilterModel.PriceFilter()
    /**
     * Written only by addPriceRange through copyFrom, so it keeps its own copy apart from the
     * PRICE group's data object.
     */
    var priceRangeData = FilterModel.PriceFilter()

    /**
     * Data object of the INSEARCH group. requestListSpec stores an in_keyword value from the
     * address here, and applyMainSelect points type 5 selections at this same instance.
     */
    @JvmField
    var filterInSearchData = FilterModel.InSearchKeyword()
    /**
     * Filled only by addInSearchKeyword through copyFrom.
     */
    var inSearchKeywordData = FilterModel.InSearchKeyword()

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block must stay
     * above finderHelper. Otherwise finderHelper's initializer would read mPresenter before it is
     * assigned, and the read would throw.
     */
    init {
        mPresenter = mAct.presenter
    }

    /**
     * Built once with the activity and the presenter that the init block just assigned.
     */
    @JvmField
    var finderHelper : CateMapPresenter = CateMapPresenter(mAct, mPresenter)

    /**
     * Finder-side entry point: isRefresh is false and isMain is true. The selection therefore goes
     * into arrFinderSelect, and addSelect ends by requesting a fresh total count rather than
     * reloading the list.
     */
    fun addSelectFromMain(obj: Any) {
        addSelect(obj, false, true)
    }

    //셀렉트 박스에 옵션 추가
    @JvmOverloads
    fun addSelect(obj: Any, isRefresh: Boolean = true, isMain: Boolean = false) {
        if (mPresenter == null) {
            mPresenter = mAct.presenter
            if(mPresenter == null) {
                return
            }
        }

        // Main-list taps write to the presenter's selectList, and finder taps write to
        // arrFinderSelect. The price and keyword branches below always write to arrFinderSelect,
        // whichever list was chosen here.
        val arrMainSelect : ArrayList<LpSelect> = if (!isMain) mPresenter.selectList else mPresenter.arrFinderSelect
        tempAddSelect = obj
        AppLog.debug("--- ADDSELECT >> " + obj + ", curSelectCate : " + curSelectCate + ", tempAddSelect : " + tempAddSelect)
        // Category layers are handed to the presenter and end the call, so no LpSelect is recorded
        // and neither the view update nor the count request runs.
        if (obj is ListSpecVo.CategoryLayer) {
            val categoryLayer = obj
            mPresenter.setCategoryLayer(categoryLayer)
            mPresenter.sendLog("gnb_list_four")
            // Only a layer that is not clickable triggers selectMiseCategory; a clickable one is
            // just set and logged.
            if (!categoryLayer.isClickable) {
                mPresenter.selectMiseCategory(categoryLayer)
            }
            return
        }

        var entity: ListBravaTecFilterVo? = null
        var cateTitle = ""
        // Custom spec menu items. Single-select groups rebuild the group's state from scratch, and
        // multi-select groups change one value by plus or minus one.
        if (obj is ListSpecVo.Custom.SpecMenuVo) {
            val vo = obj
            // For a single-select group, every existing LpSelect whose motherIndex equals this
            // item's parentIndex is dropped and the group's values are cleared. Then only the
            // tapped item keeps isSelected. Example: group 7 has A selected and the user taps B.
            // A's record is removed, A is unmarked, and one record for B is added further down.
            if (vo.isSingleSelect) {
                // The group is found by comparing the decimal text of parentIndex with strGpno.
                // buildFilterList set parentIndex from that same strGpno.
                entity = findCustomFilterByGpNo(vo.parentIndex.toString())
                val list = ArrayList<LpSelect>()
                for (select in arrMainSelect) {
                    if (select.motherIndex == vo.parentIndex) {
                        list.add(select)
                    }
                }
                // Removing the old records before the add further down keeps at most one record
                // per single-select group.
                arrMainSelect.removeAll(list)
                entity?.selectedValues?.clear()
                entity?.setSelectCount(0)
                val customSpecObj = entity?.data as ListSpecVo.Custom
                for (i1 in customSpecObj.specMenuList.indices) {
                    if (vo.strSpecNo == customSpecObj.specMenuList[i1].strSpecNo) {
                        if(vo.isSelected) {
                            entity!!.addSelectedValue(i1, vo.strSpecGroupTitle, "")
                            entity.setSelectCount(entity.selectCount + 1)
                        }
                        customSpecObj.specMenuList[i1].isSelected = vo.isSelected
                    } else {
                        customSpecObj.specMenuList[i1].isSelected = false
                    }
                }
                // An all-select item adds one more selected value at position 0 and raises the
                // count by one.
                if (vo.isAllSelect) {
                    entity!!.addSelectedValue(0, vo.strSpecGroupTitle, "")
                    entity.setSelectCount(entity.selectCount + 1)
                }
            } else {
                // A multi-select item finds its group by spec number in any CUSTOM group. It adds
                // or removes only its own value, and it stops at the first menu entry with that
                // number.
                entity = findCustomFilter(vo)
                AppLog.debug("--- vo.getStrSpecNo() >> " + vo.isSelected + " : " + vo.strSpecGroupTitle + " : " + entity)
                if (entity != null && entity.data != null) {
                    val customSpecObj = entity.data as ListSpecVo.Custom
                    for (i1 in  customSpecObj.specMenuList.indices) {
                        if (vo.strSpecNo == customSpecObj.specMenuList[i1].strSpecNo) {
                            if(vo.isSelected) {
                                entity.addSelectedValue(i1, vo.strSpecGroupTitle, "")
                                entity.setSelectCount(entity.selectCount + 1)
                            }else{
                                entity.removeSelectedValue(vo.strSpecGroupTitle)
                                entity.setSelectCount(entity.selectCount - 1)
                            }
                            break
                        }
                    }
                }
            }
            // The LpSelect is always type 2, with index set to the item index and motherIndex to
            // the group number; buildSearchParams groups type 2 records by that motherIndex. A
            // hard-coded spec type clears all spec selections through the presenter instead of
            // adding a record. A single-select item marked isSkipRequest is recorded without the
            // spec request.
            if (vo.isSelected) {
                if (vo.isHardCodingSpecType) mPresenter.removeAllSpecList() else {
                    if (vo.isSingleSelect) {
                        if (!vo.isSkipRequest) {
                            mPresenter.requestSpec("S", null, vo.strSpecNo)
                            arrMainSelect.add(
                                LpSelect(
                                    obj,
                                    2,
                                    vo.index,
                                    vo.parentIndex,
                                    vo.strSpecNo,
                                    vo.strSpecGroupTitle
                                )
                            )
                        } else {
                            arrMainSelect.add(
                                LpSelect(
                                    obj,
                                    2,
                                    vo.index,
                                    vo.parentIndex,
                                    vo.strSpecNo,
                                    vo.strSpecGroupTitle
                                )
                            )
                        }
                    } else {
                        mPresenter.requestSpec("S", null, vo.strSpecNo)
                        arrMainSelect.add(
                            LpSelect(
                                obj,
                                2,
                                vo.index,
                                vo.parentIndex,
                                vo.strSpecNo,
                                vo.strSpecGroupTitle
                            )
                        )
                    }
                }
            } else {
                // The main list removes the record by type and item index, and the finder removes
                // it by group title and spec number. isSelected is reset only when the presenter
                // reports that a record was removed.
                if(!isMain) {
                    if (mPresenter.removeSelectByIndex(2, vo.index)) {
                        vo.isSelected = false
                    }
                } else {
                    if(mPresenter.removeSelectedItem(2, vo.strSpecGroupTitle,  vo.strSpecNo, isMain)) {
                        vo.isSelected = false
                    }
                }
            }
        } else if (obj is ListSpecVo.CodeValue) {
            val vo = obj
            AppLog.debug("--- vo > " + vo.isCodevalueSelected + " : " + vo.parentType + " : " + vo.originPosition + " : " + vo)
            // Choosing a category value resets the whole list for that code and returns at once,
            // skipping the selection lists and the view tail.
            if (vo.parentType == "CATEGORY" || vo.parentType == "CATEGORY_TEMP") {
                mPresenter.resetWithCategory(vo.code)
                return
            }
            val strTitle = vo.name
            // The group is looked up in filterList, not in filterWrapper, so it reflects the last
            // buildFilterList run.
            entity = findFilterInList(vo.parentType)
            // Each parentType gets its own request letter and LpSelect type. buildSearchParams
            // turns type 0 into factory and factory_code, type 1 into brand and brand_code, type
            // 28 into bf, type 10 into discount, type 12 into bbsscore, and type 26 into
            // isMonthPrice=Y. DISCOUNT and BBSSCORE send the code to requestSpec, and the other
            // requests send the name.
            if (vo.isCodevalueSelected) {
                if (vo.parentType == "FACTORY") {
                    mPresenter.requestSpec("F", vo.name, null)
                    arrMainSelect.add(
                        LpSelect(
                            obj,
                            0,
                            vo.originPosition,
                            0,
                            vo.code,
                            vo.name
                        )
                    )
                } else if (vo.parentType == "BRAND") {
                    mPresenter.requestSpec("B", vo.name, null)
                    arrMainSelect.add(
                        LpSelect(
                            obj,
                            1,
                            vo.originPosition,
                            0,
                            vo.code,
                            vo.name
                        )
                    )
                } else if (vo.parentType == "FACTORYBRAND") {
                    mPresenter.requestSpec("M", vo.name, null)
                    arrMainSelect.add(
                        LpSelect(
                            obj,
                            28,
                            vo.originPosition,
                            0,
                            vo.code,
                            vo.name
                        )
                    )
                } else if (vo.parentType == "DISCOUNT") {
                    val strCode = vo.code
                    mPresenter.requestSpec("D", strCode, null)
                    arrMainSelect.add(
                        LpSelect(
                            obj,
                            10,
                            vo.originPosition,
                            0,
                            vo.code,
                            vo.name
                        )
                    )
                } else if (vo.parentType == "BBSSCORE") {
                    mPresenter.requestSpec("C", vo.code, null)
                    arrMainSelect.add(
                        LpSelect(
                            obj,
                            12,
                            vo.originPosition,
                            0,
                            vo.code,
                            vo.name
                        )
                    )
                } else if (vo.parentType == "MONTH") {
                    arrMainSelect.add(
                        LpSelect(
                            obj,
                            26,
                            vo.originPosition,
                            0,
                            vo.code,
                            vo.name
                        )
                    )

                    //30일 최저가 필터 선택 시 배송 필터도 체크
                    val ary = mPresenter.deliveryData.items ?: emptyList()

                    // Picking the monthly lowest price also checks the first unchecked isDelivery
                    // item. It replays that item through addSelect with isRefresh false so the
                    // nested call does no refresh of its own, and this outer call's tail handles
                    // it. The loop stops after that one item.
                    for (filter in ary) {
                        if (filter.code == "isDelivery" && !filter.isChecked) {
                            filter.isChecked = true
                            addSelect(
                                filter,
                                false,
                                isMain
                            )
                            // On the finder side the DELIVERY group row is found by equality in
                            // the adapter's items and redrawn alone. A row that is not found is
                            // left untouched.
                            if (isMain) {
                                val adapter = mPresenter.activity?.bravaTecView?.adapter
                                if (adapter != null) {
                                    val deliveryFilter = findFilter("DELIVERY")
                                    val idx = adapter.items.indexOfFirst { it == deliveryFilter }
                                    if (idx != -1 && idx < adapter.items.size) {
                                        adapter.notifyItemChanged(idx)
                                    }
                                }
                            }
                            break
                        }
                    }
                }
                // The group's value and count change for every parentType that reaches here,
                // including ones with no matching branch above, which add no LpSelect.
                if (entity != null) {
                    entity.addSelectedValue(vo.originPosition, strTitle, "")
                    entity.setSelectCount(entity.selectCount + 1)
                }
            } else {
                if (vo.parentType == "FACTORY") {
                    if(mPresenter.removeSelectedItem(0, vo.name, vo.code, isMain)){
                        vo.isCodevalueSelected = false
                    }
                } else if (vo.parentType == "BRAND") {
                    // A brand may have been recorded as type 8 or type 1, so both removals are
                    // tried; buildSearchParams and applySelectedToFilter treat both types as
                    // brand.
                    if(mPresenter.removeSelectedItem(8, vo.name, vo.code, isMain)){
                        vo.isCodevalueSelected = false
                    }

                    if(mPresenter.removeSelectedItem(1, vo.name, vo.code, isMain)){
                        vo.isCodevalueSelected = false
                    }

                } else if (vo.parentType == "FACTORYBRAND") {
                    if(mPresenter.removeSelectedItem(28,  vo.name, vo.code, isMain)){
                        vo.isCodevalueSelected = false
                    }
                } else if (vo.parentType == "DISCOUNT") {
                    if(mPresenter.removeSelectedItem(10,  vo.name, vo.code, isMain)){
                        vo.isCodevalueSelected = false
                    }
                } else if (vo.parentType == "BBSSCORE") {
                    if (mPresenter.removeSelectedItem(12,  vo.name, vo.code, isMain)) {
                        vo.isCodevalueSelected = false
                    }
                } else if (vo.parentType == "MONTH") {
                    if (mPresenter.removeSelectedItem(26,  vo.name, vo.code, isMain)) {
                        vo.isCodevalueSelected = false
                    }
                }
                // The decrement is skipped at zero, so repeated deselects cannot push this group's
                // count below 0.
                if (entity != null) {
                    entity.removeSelectedValue(strTitle)
                    if (entity.selectCount > 0) {
                        entity.setSelectCount(entity.selectCount - 1)
                    }
                }
            }
        } else if (obj is FilterModel.PriceFilter) {
            // Any earlier type 4 record is removed first, so at most one price range is ever
            // recorded. The new one goes straight into arrFinderSelect even when isMain is false.
            mPresenter.removeSelect(4, -1, isMain)
            entity = findFilter("PRICE")
            val priceFilter = obj
            if(priceFilter.isChecked) {
                //가격 필터가 적용된 경우에만 LOG 발송
                mPresenter.sendContentLog("filter", "filter_select_price")
                // The range is stored in LpSelect index and motherIndex after toInt. Example: a
                // start of 10000 and an end of 50000 become s_price=10000, e_price=50000 and
                // m_price=10000~50000 in buildSearchParams.
                val price_strTitle = mPresenter.formatPrice(priceFilter.startPrice) + "~" + mPresenter.formatPrice(priceFilter.endPrice)
                mPresenter.arrFinderSelect.add(
                    LpSelect(
                        obj,
                        4,
                        priceFilter.startPrice.toInt(),
                        priceFilter.endPrice.toInt(),
                        "",
                        price_strTitle
                    )
                )
                entity?.setSelectName(price_strTitle)
            }
            else{
                entity?.setSelectName("")
                filterPriceData.clear()
            }
        } else if (obj is FilterModel.InSearchKeyword) {

            // The previous type 5 record is always removed. An empty keyword therefore clears the
            // keyword filter, and the group's select name is set to the empty keyword below.
            mPresenter.removeSelect(5, -1, isMain)
            val inResearchFilter = obj
            if(inResearchFilter.inSearchKeyword.isNotEmpty()) {
                mPresenter.arrFinderSelect.add(
                    LpSelect(
                        obj,
                        5,
                        0,
                        0,
                        "",
                        inResearchFilter.inSearchKeyword
                    )
                )
                mPresenter.sendContentLog("filter", "filter_select_keyword")
            }

            entity = findFilterInList("INSEARCH")
            entity?.setSelectName(inResearchFilter.inSearchKeyword)
        } else if (obj is FilterModel.FilterItem) {
            // Finder taps on a delivery item only update the DELIVERY group's values and count; no
            // LpSelect is recorded on this path.
            if (isMain) {
                entity = findFilterInList("DELIVERY")
                if (obj.isChecked) {
                    if (entity != null) {
                        entity.addSelectedValue(obj.index, obj.title, "")
                        entity.setSelectCount(entity.selectCount + 1)
                    }
                } else if (entity != null) {
                    entity.removeSelectedValue(obj.title)
                    if (entity.selectCount > 0) {
                        entity.setSelectCount(entity.selectCount - 1)
                    }
                }
            } else {
                AppLog.debug("--- DeliveryData > " + obj.title + " : " + obj.code + " : " + obj.isChecked)
                // The main-list path drops any type 11 record for this item and its key in
                // paramsMap before adding a fresh record. A re-check therefore never leaves two
                // records.
                mPresenter.removeSelectByCode(11, obj.title, obj.code)
                if (mPresenter.paramsMap[obj.code] != null) {
                    mPresenter.paramsMap.remove(obj.code)
                }
                if (obj.isChecked) {
                    arrMainSelect.add(
                        LpSelect(
                            null,
                            11,
                            obj.index,
                            0,
                            obj.title,
                            obj.code
                        )
                    )
                    mPresenter.sendContentLog("filter", "filter_select_keyword")
                    entity = findFilterInList("DELIVERY")
                    entity?.setSelectName(obj.title)
                } else {
                    entity = null
                }
            }
        }
        else if(obj is ListSpecVo.LpReqBrand){
           //추천브랜드에서 선택하는 케이스
            val brandValue = ListSpecVo.CodeValue()
            // The recommended brand is copied into a temporary CodeValue only to carry its code
            // and name for the lookups that follow.
            brandValue.name = obj.name
            brandValue.code = obj.code
            brandValue.parentType = "REQBRAND"
            entity = findFilterInList("BRAND")
            if(obj.isSelected) {
                mPresenter.requestSpec("B", obj.name, null)
                // A type 1 record whose objValue already equals this code marks the tap as a
                // duplicate.
                var isDuplicate = false
                arrMainSelect.find {
                    it.type == 1 && it.objValue == brandValue.code
                }?.let {
                    isDuplicate = true
                }

                // The matching row is searched in the BRAND group's own list by both code and
                // name. The record added below then refers to that row and not to the
                // recommended-brand object.
                val reqBrandInValue = entity?.data?.let { item ->
                    (item as? ArrayList<*>)?.firstOrNull {
                        val codeVal = (it as ListSpecVo.CodeValue)
                        codeVal.code == brandValue.code && codeVal.name == brandValue.name
                    }
                } as ListSpecVo.CodeValue?

                reqBrandInValue?.let{
                    it.isCodevalueSelected = true
                }

                // A record is added only when there is no duplicate and the BRAND list holds a
                // match. The group's selected value and count are still updated either way.
                if(!isDuplicate && reqBrandInValue != null){
                    arrMainSelect.add(
                        LpSelect(
                            reqBrandInValue,
                            1,
                            obj.position,
                            0,
                            obj.code,
                            obj.name
                        )
                    )
                }

                if (entity != null) {
                    entity.addSelectedValue(
                        obj.position,
                        obj.name,
                        ""
                    )
                    entity.setSelectCount(entity.selectCount + 1)
                }
            } else{
                // Both brand record types are removed because either one may hold the brand.
                mPresenter.removeSelectedItem(
                    8,
                    obj.name,
                    obj.code,
                    isMain
                )
                mPresenter.removeSelectedItem(
                    1,
                    obj.name,
                    obj.code,
                    isMain
                )

                if (entity != null) {
                    entity.removeSelectedValue(obj.name)
                    entity.setSelectCount(entity.selectCount - 1)
                }
            }
        }
        else if (obj is ListSpecVo.ShopTempList) {
            // Each shop in the batch is added as a type 17 record when checked and removed when
            // not. buildSearchParams joins the type 17 codes into shopcode.
            entity = null
            for (i in obj.shops.indices) {
                val vo = obj.shops.get(i)
                val strTitle = vo.shop_name
                entity = findFilterInList("SHOP")
                if (vo.isChecked) {
                    arrMainSelect.add(
                        LpSelect(
                            vo,
                            17,
                            vo.position,
                            0,
                            vo.shop_code,
                            vo.shop_name
                        )
                    )
                    if (entity != null) {
                        entity.addSelectedValue(vo.position, strTitle, vo.shop_code)
                        entity.setSelectCount(entity.selectCount + 1)
                    }
                } else {
                    if (mPresenter.removeSelectedItem(
                            17,
                            vo.shop_name,
                            vo.shop_code,
                            isMain
                        )
                    ) {
                        vo.isChecked = false
                    }
                    if (entity != null) {
                        entity.removeSelectedValue(strTitle)
                        entity.setSelectCount(entity.selectCount - 1)
                    }
                }
            }
        } else if (obj is ListSpecVo.ShopValue) {
            // A single shop behaves like one entry of the batch above, and also sends an attribute
            // log when it is checked.
            val vo = obj
            val strTitle = vo.shop_name
            entity = findFilterInList("SHOP")
            if (vo.isChecked) {
                mPresenter.sendAttLog("P", null, null, vo.shop_code)
                arrMainSelect.add(
                    LpSelect(
                        obj,
                        17,
                        vo.position,
                        0,
                        vo.shop_code,
                        vo.shop_name
                    )
                )
                if (entity != null) {
                    entity.addSelectedValue(vo.position, strTitle, vo.shop_code)
                    entity.setSelectCount(entity.selectCount + 1)
                }
            } else {
                if (mPresenter.removeSelectedItem(
                        17,
                        vo.shop_name,
                        vo.shop_code,
                        isMain
                    )
                ) {
                    vo.isChecked = false
                }
                if (entity != null) {
                    entity.removeSelectedValue(strTitle)
                    entity.setSelectCount(entity.selectCount - 1)
                }
            }
        } else if (obj is ListSpecVo.BenefitsValue) {
            // Benefits use type 20, which buildSearchParams joins into benefits, and a checked
            // value also sends a spec request with the letter T.
            val vo = obj
            val strTitle = vo.benefitsName
            entity = findFilterInList("BENEFITS")
            if (vo.isChecked) {
                mPresenter.requestSpec("T", vo.benefitsName, null)
                arrMainSelect.add(
                    LpSelect(
                        obj,
                        20,
                        vo.position,
                        0,
                        vo.benefitsCode,
                        vo.benefitsName
                    )
                )
                if (entity != null) {
                    entity.addSelectedValue(vo.position, strTitle, vo.benefitsCode)
                    entity.setSelectCount(entity.selectCount + 1)
                }
            } else {
                if (mPresenter.removeSelectedItem(
                        20,
                        vo.benefitsName,
                        vo.benefitsCode,
                        isMain
                    )
                ) {
                    vo.isChecked = false
                }
                if (entity != null) {
                    entity.removeSelectedValue(strTitle)
                    entity.setSelectCount(entity.selectCount - 1)
                }
            }
        } else if (obj is ArrayList<*>) {
            entity = null
            // Only the first element's type is checked to decide whether this is a card list;
            // lists of any other element type change nothing. Cards taken in as a batch send no
            // spec request.
            if (obj.size > 0 && obj[0] is ListSpecVo.CardValue) {
                for (i in obj.indices) {
                    val vo = obj.get(i) as ListSpecVo.CardValue
                    val strTitle = vo.name
                    entity = findFilterInList("CARD")
                    if (vo.isChecked) {
                        arrMainSelect.add(
                            LpSelect(
                                vo,
                                22,
                                vo.position,
                                0,
                                vo.code,
                                vo.name
                            )
                        )
                        if (entity != null) {
                            entity.addSelectedValue(vo.position, strTitle, vo.code)
                            entity.setSelectCount(entity.selectCount + 1)
                        }
                    } else {
                        if (mPresenter.removeSelectedItem(
                                22,
                                vo.name,
                                vo.code,
                                isMain
                            )
                        ) {
                            vo.isChecked = false
                        }
                        if (entity != null) {
                            entity.removeSelectedValue(strTitle)
                            entity.setSelectCount(entity.selectCount - 1)
                        }
                    }
                }
            }
        } else if (obj is ListSpecVo.CardValue) {
            // The prime card and ordinary cards are kept mutually exclusive before the tapped card
            // is recorded as type 22.
            val vo = obj
            val strTitle = vo.name
            entity = findFilterInList("CARD")
            if (vo.isChecked) {
                mPresenter.requestSpec("K", vo.name, null)
                if (!vo.isPrime) {
                    // 프라임 구독 스펙이 아닐때
                    for (i in arrMainSelect.indices) {
                        // When an ordinary card is picked and the list already holds a prime card,
                        // the first prime card in the CARD group is unchecked. Its record is
                        // removed and the group's count drops by one, then both loops stop.
                        val item = arrMainSelect[i]
                        if (item.type == 22) {
                            val obj1 = item.obj
                            if (obj1 is ListSpecVo.CardValue) {
                                if (obj1.isPrime) {
                                    // 프라임 스펙을 구독중일때
                                    if (entity != null) {
                                        // 프라임 스펙이면 해제처리
                                        val cardValue =
                                            entity.data as ArrayList<ListSpecVo.CardValue>
                                        for (vo2 in cardValue) {
                                            if (vo2.isPrime) {
                                                vo2.isChecked = false
                                                mPresenter.removeSelectedItem(
                                                    22,
                                                    vo2.name,
                                                    vo2.code,
                                                    isMain
                                                )
                                                entity.removeSelectedValue(vo2.name)
                                                entity.setSelectCount(entity.selectCount - 1)
                                                break
                                            }
                                        }
                                    }
                                    break
                                }
                            }
                        }
                    }
                    // On the finder side only the first prime card row in the adapter is redrawn.
                    if(isMain){
                        val adapter = mPresenter.activity?.bravaTecView?.adapter
                        if (adapter != null) {
                            val primeIndex = adapter.items.indexOfFirst { (it as? ListSpecVo.CardValue)?.isPrime == true }
                            if(primeIndex != -1) adapter.notifyItemRangeChanged(primeIndex, 1)
                        }
                    }
                } else {

                    // 프라임 선택에 따른 처리
                    val arrCartValueForRemove = ArrayList<LpSelect>()
                    // Picking the prime card removes every type 22 record. It also unchecks all
                    // ordinary cards in the group and sets the count to 0, so the prime card is
                    // left as the only card selection.
                    for (lpSelect in arrMainSelect) {
                        if (lpSelect.type == 22) {
                            arrCartValueForRemove.add(lpSelect)
                        }
                    }
                    arrMainSelect.removeAll(arrCartValueForRemove)

                    if (entity != null) {
                        val cardValue = entity.data as ArrayList<ListSpecVo.CardValue>
                        for (vo2 in cardValue) {
                            if (!vo2.isPrime) {
                                vo2.isChecked = false
                            }
                        }
                        entity.setSelectCount(0)
                    }

                    if(isMain){
                        val adapter = mPresenter.activity?.bravaTecView?.adapter
                        if (adapter != null) {
                            val firstCardIndex = adapter.items.indexOfFirst { it is ListSpecVo.CardValue }
                            val lastCardIndex = adapter.items.indexOfLast { it is ListSpecVo.CardValue }
                            // The redraw covers the first through the last card row. Example:
                            // cards at adapter rows 5 to 8 give a start of 5 and a count of 8 - 5
                            // + 1 = 4.
                            val adjust = lastCardIndex - firstCardIndex + 1
                            if(firstCardIndex != -1 && lastCardIndex != -1 && firstCardIndex + adjust <= adapter.items.size) adapter.notifyItemRangeChanged(firstCardIndex, adjust)
                        }
                    }
                }
                // Both branches above end here: the tapped card is added after the exclusion, so
                // it is never removed by its own cleanup.
                arrMainSelect.add(
                    LpSelect(
                        obj,
                        22,
                        vo.position,
                        0,
                        vo.code,
                        vo.name
                    )
                )
                if (entity != null) {
                    entity.addSelectedValue(vo.position, strTitle, vo.code)
                    entity.setSelectCount(entity.selectCount + 1)
                }
            } else {
                // Deselecting a card only removes its own record; it does not bring back other
                // cards that selecting the prime card cleared.
                if (mPresenter.removeSelectedItem(
                        22,
                        vo.name,
                        vo.code,
                        isMain
                    )
                ) {
                    vo.isChecked = false
                }
                if (entity != null) {
                    entity.removeSelectedValue(strTitle)
                    entity.setSelectCount(entity.selectCount - 1)
                }
            }
        }
        else if (obj is Srp2CateVo) {
            // The main list reads the CATE group from filterWrapper, and the finder reads it from
            // filterList.
            if(!isMain){
                entity = findFilter("CATE")
            }
            else{
                entity = findFilterInList("CATE")
            }
            // cateMap is an ordered map from category code to name, and its last key stands for
            // the deepest level picked so far.
            val data = entity?.data as? Srp2Vo
            if (data != null) {
                val srp2Data = data.cateMap
                if (srp2Data != null && srp2Data.isNotEmpty()) {
                    val keyList = (entity?.data as Srp2Vo).cateMap!!
                    if (obj.isSelected) {
                        // A selected code is stored unless it is already the last key. Assigning
                        // to an existing key changes its name but keeps its place in the order.
                        if (keyList.isNotEmpty() && keyList.keys.last() != obj.cateCode) {
                            keyList[obj.cateCode] = obj.cateName
                        }
                    } else {
                        // A deselected code is removed unless the last key's text is exactly 4
                        // characters long.
                        if (keyList.isNotEmpty() && keyList.keys.last()
                                .toString().length != 4
                        ) {
                            keyList.remove(obj.cateCode)
                        }
                    }
                    // 선택된 카테고리 경로를 " > "로 이어 제목을 만든다
                    for ((index, item) in keyList.values.withIndex()) {
                        // The names are joined with " > " and no separator follows the last one.
                        // Example: the values Digital and Phones give "Digital > Phones".
                        cateTitle = if (index != keyList.size - 1) "$cateTitle$item > " else "$cateTitle$item"
                    }
                }
            }
            if (obj.isSelected) {
                // Only one type 21 record is kept: older ones are removed, and the group is left
                // with the single path title and a count of 1. buildSearchParams sends its code as
                // category only when urlType is not 0.
                arrMainSelect.removeIf { it.type == 21 }
                entity?.selectedValues?.clear()
                entity?.addSelectedValue(0, cateTitle, obj.cateCode)
                entity?.setSelectCount(1)
                arrMainSelect.add(
                    LpSelect(
                        obj,
                        21,
                        -1,
                        0,
                        obj.cateCode,
                        cateTitle
                    )
                )
            } else {
                // The main list removes only the record for this code, and the finder removes
                // every type 21 record.
                if(!isMain) {
                    val cateMapSelect = arrMainSelect.find { it.type == 21 && it.objValue == obj.cateCode }
                    cateMapSelect?.let {
                        arrMainSelect.remove(cateMapSelect)
                    }
                }else{
                    arrMainSelect.removeIf { it.type == 21 }
                }
                entity?.removeSelectedValue(cateTitle)
                entity?.setSelectCount(0)
            }
        }
        AppLog.debug("ADDSELECT arrMainSelect " + arrMainSelect.size)
        // A main-list call with isRefresh false makes no view update or refresh, so the caller has
        // to trigger one.
        if(!isMain) {
            if (isRefresh) {
                updateBravaTecView(entity)
                mPresenter.refresh2()
            }
        } else{
            // The total count is built from the finder list through the presenter's
            // bravaTecPresenter, which may be a different instance from this one.
            updateBravaTecView(entity)
            val bravaTecPresenter = mPresenter.bravaTecPresenter
            requestTotalCount(bravaTecPresenter.buildSearchParams(arrMainSelect))
        }
    }

    /**
     * Hands the path and params to the application object, so the activity's application must be
     * an ApplicationMinovo or the cast throws.
     */
    fun sendCrmLog(path: String?, params: String?) {
        val app = mAct.application as ApplicationMinovo
        app.sendCrmLog(path,  params)
    }

    fun requestTotalCount(filedMap: Map<String, String>) {
        // The inlist_ keys are renamed to the server's names and other keys pass through
        // unchanged. Example: inlist_brand=A together with sort=1 becomes brand=A and sort=1.
        val params = filedMap.mapKeys {
            when (it.key) {
                "inlist_factory" -> "factory"
                "inlist_spec" -> "spec"
                "inlist_f" -> "factory_code"
                "inlist_brand" -> "brand"
                else -> it.key
            }
        }
        // An error is dropped, so the total shown stays unchanged.
        RxHelper.subscribeWithCallback(
            RetrofitProvider.getInstance(mAct).createService(MainApi::class.java, false).getWideListCount(params),
            object : ApiCallback<String> {
                override fun onError(throwable: Throwable) {
                }

                // The reply must be a JSON object with an integer total. A body that does not
                // parse, or one with no total, is printed and leaves the shown count as it was.
                override fun onSuccess(s: String?) {
                    try {
                        val total = JSONObject(s).getInt("total")
                        mPresenter.activity?.bravaTecView?.setTotalCnt(total.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun requestListSpec(cateCode: String, isCate: Boolean = true, isMain: Boolean = false) {
        // cateCode is either a plain category code or an address whose query holds cate, spec,
        // brand, factory, f and in_keyword. At level zero each comma-separated value becomes a
        // pending LpSelect with a temporary type that applyMainSelect later converts.
        val params = HashMap<String, String>()
        var cate = cateCode
        var mainSelect: ArrayList<LpSelect>? = ArrayList()
        // Example: a query of cate=123&brand=A,B sets cate and category to 123 and inlist_brand to
        // A,B. At level zero it also queues two type 14 records named A and B.
        if (cateCode.startsWith("http")) {
            val uri = Uri.parse(cateCode)
            val cateParam = uri.getQueryParameter("cate")
            if (cateParam != null) {
                cate = cateParam
                params["category"] = cateParam
            }
            val specParam = uri.getQueryParameter("spec")
            if (specParam != null) {
                params["inlist_spec"] = specParam
                if (mPresenter.isLevelZero) {
                    // dropLastWhile removes only trailing empty pieces, so "10,20," yields 10 and
                    // 20. The spec loop also skips empty pieces in the middle, but the brand and
                    // factory loops keep them.
                    for (s in specParam.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()) {
                        if (s.isNotEmpty()) {
                            val specMenuVo = ListSpecVo.Custom.SpecMenuVo()
                            specMenuVo.strSpecNo = s
                            mainSelect?.add(LpSelect(specMenuVo, 15, 0, 0, s, ""))
                        }
                    }
                }
            }
            val brandParam = uri.getQueryParameter("brand")
            if (brandParam != null) {
                params["inlist_brand"] = brandParam
                if (mPresenter.isLevelZero) {
                    for (s in brandParam.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()) {
                        val value = ListSpecVo.CodeValue()
                        value.parentType = "BRAND"
                        value.name = s
                        mainSelect?.add(LpSelect(value, 14, -1, 0, "", s))
                    }
                }
            }
            val factoryParam = uri.getQueryParameter("factory")
            if (factoryParam != null) {
                params["inlist_factory"] = factoryParam
                if (mPresenter.isLevelZero) {
                    for (s in factoryParam.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()) {
                        val value = ListSpecVo.CodeValue()
                        value.parentType = "FACTORY"
                        value.name = s
                        mainSelect?.add(LpSelect(value, 13, -1, 0, "", s))
                    }
                }
            }
            val factoryCodeParam = uri.getQueryParameter("f")
            if (factoryCodeParam != null) {
                params["inlist_f"] = factoryCodeParam
                if (mPresenter.isLevelZero) {
                    for (s in factoryCodeParam.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()) {
                        val value = ListSpecVo.CodeValue()
                        value.parentType = "FACTORY"
                        value.name = s
                        mainSelect?.add(LpSelect(value, 16, -1, 0, s, ""))
                    }
                }
            }
            val keywordParam = uri.getQueryParameter("in_keyword")
            if (keywordParam != null) {
                params["in_keyword"] = keywordParam
                if (mPresenter.isLevelZero) {
                    filterInSearchData.setInSearchKeyword(keywordParam)
                    mainSelect?.add(LpSelect(filterInSearchData, 5, 0, 0, "", keywordParam))
                }
            }
        }
        // These fixed parameters are added for every request, and category is always the resolved
        // cate. The same category is stored with the presenter, where buildSearchParams later
        // reads it.
        params["isMakeshop"] = "Y"
        params["device"] = "AOS"
        params["appVersion"] = AppUtils.getAppVersion(mPresenter.activity)
        // Level zero is sent as a list request and anything else as a search.
        params["from"] = if (mPresenter.isLevelZero) "list" else "search"
        params["category"] = cate
        mPresenter.setParams("category", cate)

        // The same renaming as in requestTotalCount is applied, since the request map was built
        // with the inlist_ names.
        val listSpecParams = params.mapKeys {
            when (it.key) {
                "inlist_factory" -> "factory"
                "inlist_spec" -> "spec"
                "inlist_f" -> "factory_code"
                "inlist_brand" -> "brand"
                else -> it.key
            }
        }
        // The full request address is logged only when the build is not a release build.
        if (!Constants2.IS_RELEASE) {
            val buffer = StringBuffer(Constants2.HTTPS_HOST_URL + "/wide/api/listSpec.jsp?")
            for (key in listSpecParams.keys) {
                buffer.append(key)
                buffer.append("=")
                buffer.append(listSpecParams[key])
                buffer.append("&")
            }
            AppLog.debug("-- eeelistSpec> >$buffer")
        }
        RxHelper.subscribeWithCallback(
            RetrofitProvider.getInstance(mAct).createService(MainApi::class.java, false).getListSpec(listSpecParams),
            object : ApiCallback<String> {
                override fun onError(throwable: Throwable) {
                }

                override fun onSuccess(result: String?) {
                    try {
                        // Steps run in order: parse the data object, clear the old finder
                        // selections and filterList, store the new spec, rebuild the filter groups
                        // and bind them, replay the address selections, and then ask for the
                        // count. applyMainSelect relies on filterList already being rebuilt.
                        val jsonObject = JSONObject(result)
                        mPresenter.setCateCode(cate)
                        val exclusionStrategy = LpListPresenter.GsonExclusionStrategy()
                        val vo = GsonBuilder().addSerializationExclusionStrategy(exclusionStrategy)
                            .addDeserializationExclusionStrategy(exclusionStrategy).serializeNulls().create()
                            .fromJson(jsonObject.optJSONObject("data").toString(), ListSpecVo::class.java)
                        isSpecYn = vo.specYn == "Y"
                        vo.isSpecLoaded = true
                        // The finder list is emptied before the address selections are replayed,
                        // so it ends up holding only this load's choices.
                        mPresenter.arrFinderSelect?.clear()
                        filterList.clear()
                        spec = vo
                        mPresenter.setFinderSelect(null)
                        mPresenter.refreshFinder()
                        mPresenter.sortSelect?.setSort(vo.sort)
                        // filterList was cleared just above; buildFilterList only appends to it.
                        buildFilterList(isCate, vo, cate)
                        filterWrapper.replaceFilters(filterList)
                        mPresenter.activity?.bravaTecView?.bindFilter(mPresenter, mPresenter.bravaTecPresenter.filterWrapper)

                        val presenter = mPresenter
                        if (presenter.bravaTecPresenter != null) {
                            // Groups flagged as fixed are passed to the adapter separately, but
                            // only when the view and its adapter exist.
                            val fixedFilters = filterWrapper.filterList.filter { it.isFixed }
                            if (fixedFilters.isNotEmpty()) {
                                if (presenter.activity?.bravaTecView?.adapter != null) {
                                    presenter.activity?.bravaTecView?.adapter!!.updateFilters(fixedFilters)
                                }
                            }
                        }
                        vo.totalcnt = jsonObject.optInt("total")
                        val selects = mainSelect
                        // The address selections are replayed only when the address produced any.
                        if (!selects.isNullOrEmpty()) {
                            applyMainSelect(selects, vo)
                        }
                        presenter.activity?.bravaTecView?.optionBar?.refreshOptionList()
                        val bravaTecPresenter = presenter.bravaTecPresenter
                        val arrFinderSelect = presenter.arrFinderSelect
                        // The count is requested after the replay, so it covers the address
                        // selections.
                        requestTotalCount(bravaTecPresenter.buildSearchParams(arrFinderSelect))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun buildSearchParams(arr: ArrayList<LpSelect>): HashMap<String, String> {
        // A single pass over the records collects comma-terminated values for each type, and each
        // builder is then trimmed of its final comma. Example: two brand records named A and B
        // with codes 11 and 22 give brand=A,B and brand_code=11,22. A failure in one block is
        // caught, so the other parameters are still filled.
        val paramsMap = HashMap<String, String>()

        val sbBf = StringBuilder()
        val sbFactory = StringBuilder()
        val sbFactorycode = StringBuilder()
        val sbBrand = StringBuilder()
        val sbBrandcode = StringBuilder()
        val sbScode = StringBuilder()
        val sbScodeTitle = StringBuilder()
        val sbDiscount = StringBuilder()
        val sbDiscountTitle = StringBuilder()
        val sbBbsScore = StringBuilder()
        val sb_shopCode = StringBuilder()
        val sbColorname = StringBuilder()
        val sbColor = StringBuilder()
        val sbBenefits = StringBuilder()
        val sbCard = StringBuilder()
        val arrSpecList = LinkedList<LpSelect>()

        try {
            // Type 8 shares the brand builders with type 1. For type 10 the % signs are removed
            // from the value, so 10% is sent as 10.
            for (i in arr.indices) {
                AppLog.debug("-SELECT > " + arr[i])
                if (arr[i].type == 28) {
                    sbBf.append(arr[i].objName).append(",")
                } else if (arr[i].type == 0) {
                    sbFactory.append(arr[i].objName).append(",")
                    sbFactorycode.append(arr[i].objValue).append(",")
                } else if (arr[i].type == 1) {
                    sbBrand.append(arr[i].objName).append(",")
                    sbBrandcode.append(arr[i].objValue).append(",")
                } else if (arr[i].type == 10) {
                    val discount = arr[i].objValue
                    sbDiscount.append(discount.replace("%", "")).append(",")
                } else if (arr[i].type == 2) {
                    arrSpecList.add(arr[i])
                } else if (arr[i].type == 4) {
                    paramsMap["s_price"] = (arr[i].index).toString()
                    paramsMap["e_price"] = (arr[i].motherIndex).toString()
                    paramsMap["m_price"] = arr[i].index.toString() + "~" + arr[i].motherIndex
                } else if (arr[i].type == 8) {
                    sbBrand.append(arr[i].objName).append(",")
                    sbBrandcode.append(arr[i].objValue).append(",")
                } else if (arr[i].type == 11) {
                    paramsMap[arr[i].objValue] = "Y"
                } else if (arr[i].type == 12) {
                    sbBbsScore.append(arr[i].objValue).append(",")
                } else if (arr[i].type == 17) {
                    sb_shopCode.append(arr[i].objValue).append(",")
                } else if (arr[i].type == 20) {
                    sbBenefits.append(arr[i].objValue).append(",")
                } else if (arr[i].type == 22) {
                    sbCard.append(arr[i].objValue).append(",")
                } else if (arr[i].type == 21) {
                    paramsMap["category"] = arr[i].objValue
                } else if (arr[i].type == 4) {
                    paramsMap["s_price"] = (arr[i].index).toString()
                    paramsMap["e_price"] = (arr[i].motherIndex).toString()
                    paramsMap["m_price"] = arr[i].index.toString() + "~" + arr[i].motherIndex
                } else if (arr[i].type == 5) {
                    paramsMap["in_keyword"] = arr[i].objName
                } else if (arr[i].type == 26) {
                    paramsMap["isMonthPrice"] = "Y"
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        try {
            // A builder is non-empty only if a value was appended with its trailing comma, so
            // dropping the last character leaves the joined list.
            if (sbBf.length > 0) {
                val strBf = sbBf.toString().substring(0, sbBf.length - 1)
                paramsMap["bf"] = strBf
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //제조사
        try {
            if (sbFactory.length > 0) {
                val strFactory = sbFactory.toString().substring(0, sbFactory.length - 1)
                paramsMap["factory"] = strFactory
                val strFactoryCode =
                    sbFactorycode.toString().substring(0, sbFactorycode.length - 1)
                paramsMap["factory_code"] = strFactoryCode
            }
        } catch (_: Exception) {
        }

        //브랜드
        try {
            if (sbBrand.length > 0) {
                val strBrand = sbBrand.toString().substring(0, sbBrand.length - 1)
                paramsMap["brand"] = strBrand
                val strBrandCode =
                    sbBrandcode.toString().substring(0, sbBrandcode.length - 1)
                paramsMap["brand_code"] = strBrandCode
            }
        } catch (_: Exception) {
        }

        try {
            AppLog.debug("--- sbDiscount > $sbDiscount : $sbDiscountTitle")
            if (sbDiscount.length > 0) {
                val strDiscount = sbDiscount.toString().substring(0, sbDiscount.length - 1)
                paramsMap["discount"] = strDiscount
            }
        } catch (_: Exception) {
        }

        try {
            // Spec records are sorted by motherIndex so each group sits together, and groups are
            // separated by an underscore. Example: records (3,a), (1,b), (3,c) sort to b, a, c,
            // which builds b,_a,c, and is trimmed to b,_a,c.
            if (arrSpecList.size > 0) {
                //스펙 그룹(motherIndex)별로 묶어 "_"로 구분한다
                arrSpecList.sortWith { o1, o2 -> Integer.compare(o1.motherIndex, o2.motherIndex) }
                // The marker starts at -1 so that no underscore is written before the first group.
                var idxSpecTemp = -1
                for (select in arrSpecList) {
                    if (idxSpecTemp != select.motherIndex) {
                        if (idxSpecTemp > -1) {
                            sbScode.append("_")
                            sbScodeTitle.append("_")
                        }
                        idxSpecTemp = select.motherIndex
                    }
                    sbScode.append(select.objValue).append(",")
                    sbScodeTitle.append(select.objName).append(",")
                }
                val strSpec = sbScode.toString().substring(0, sbScode.length - 1)
                paramsMap["spec"] = strSpec
                val strScodeTitle = sbScodeTitle.toString().substring(0, sbScodeTitle.length - 1)
                paramsMap["spec_name"] = strScodeTitle
            }
        } catch (_: Exception) {
        }

        //상품평
        try {
            AppLog.debug("--- sbBbsScore > $sbBbsScore")
            if (sbBbsScore.isNotEmpty()) {
                val strBbsScore = sbBbsScore.toString().substring(0, sbBbsScore.length - 1)
                paramsMap["bbsscore"] = strBbsScore
            }
        } catch (_: Exception) {
        }

        //판매처(ShopMall)
        try {
            AppLog.debug("--- shopcode > $sb_shopCode")
            if (sb_shopCode.isNotEmpty()) {
                val strShopCode = sb_shopCode.toString().substring(0, sb_shopCode.length - 1)
                paramsMap["shopcode"] = strShopCode
            }
        } catch (_: Exception) {
        }

        try {
            if (sbColorname.isNotEmpty()) {
                val strColorname = sbColorname.toString().substring(0, sbColorname.length - 1)
                paramsMap["color_name"] = strColorname
                val strColor = sbColor.toString().substring(0, sbColor.length - 1)
                paramsMap["color"] = strColor
            }
        } catch (_: Exception) {
        }

        try {
            if (sbBenefits.isNotEmpty()) {
                val strBenefits = sbBenefits.toString().substring(0, sbBenefits.length - 1)
                paramsMap["benefits"] = strBenefits
            }
        } catch (_: Exception) {
        }

        try {
            AppLog.debug("--- card > $sbCard")
            if (sbCard.isNotEmpty()) {
                paramsMap["card"] = sbCard.toString().substring(0, sbCard.length - 1)
            }
        } catch (_: Exception) {
        }

        // With urlType 0, category is overwritten from the presenter's stored params, replacing
        // any value a type 21 record wrote above. Any other urlType sends from=search with the
        // stored keyword.
        if (mPresenter.urlType == 0) {
            paramsMap["from"] = "list"
            paramsMap["category"] = mPresenter?.getParams("category").toString()
        } else {
            paramsMap["from"] = "search"
            paramsMap["keyword"] = mPresenter?.getParams("keyword").toString()
        }

        //sort
        for (sortSelectCell in mPresenter.sortSelect.getSortListByType(mPresenter.urlType)) {
            // Only the first selected sort cell for the current urlType is used. The key 9 also
            // sends unit, which is the presenter's category title or empty.
            if (sortSelectCell.isSelected) {
                paramsMap["sort"] = sortSelectCell.apikey.toString()

                if(sortSelectCell.apikey == 9){
                    paramsMap["unit"] = mPresenter.cateTitle ?:""
                }

                break
            }
        }

        //deliveryData
        mPresenter.deliveryData?.items?.let { items ->
            for (filterItem in items) {
                //value 값 Y 일때만 paramsMap에 넣어줌
                if (filterItem.isChecked) paramsMap[filterItem.code] = "Y"
                else paramsMap.remove(filterItem.code)
            }
        }
        // The delivery pass just above sets each checked item's code to Y and removes each
        // unchecked one. These last three values are written after all the others.
        paramsMap["device"] = "AOS"
        paramsMap["appVersion"] = AppUtils.getAppVersion(mPresenter.activity)
        paramsMap["isMakeshop"] = "Y"

        // An empty selection list always sends isReSearch=Y. Otherwise a stored isReSearch that is
        // not blank is sent as it is, and N is sent in its place when there is none.
        if (arr.isNotEmpty()) {
            if (mPresenter.getParams("isReSearch") != null && mPresenter.getParams("isReSearch") != "") {
                paramsMap["isReSearch"] = mPresenter.getParams("isReSearch") ?: "N"
                return paramsMap
            }
            paramsMap["isReSearch"] = "N"
        } else {
            paramsMap["isReSearch"] = "Y"
        }
        return paramsMap
    }

    /**
     * Lets callers set the spec flag directly, without reloading the spec.
     */
    fun updateSpecYn(w1: Boolean) {
        this.isSpecYn = w1
    }

    /**
     * Read-only view of the current spec for callers that use the property name.
     */
    val specVo: ListSpecVo
        get() = spec

    /**
     * Rebuilds the filter groups from the stored spec, with the current selections applied again.
     */
    fun refreshFilter() {
        rebuildFilter(spec)
    }

    /**
     * Clears and refills filterList for the current category with isCate false, then hands the
     * list to the wrapper. It reapplies the main-list selections and rebinds the view. It then
     * records the category just built and saves it as recent. Any exception is printed and
     * swallowed, which skips the remaining steps, including that bookkeeping.
     */
    fun rebuildFilter(vo: ListSpecVo?) {
        try {
            val filterList = filterList
            filterList.clear()
            // A missing category param is passed on as an empty code.
            val currentCatCode = mPresenter.getParams("category")
            buildFilterList(false, vo, currentCatCode ?: "")
            filterWrapper.replaceFilters(filterList)
            // The selections are reapplied after replaceFilters, because applySelectedToFilter
            // looks groups up through filterWrapper.
            applySelectedToFilter()
            if(mPresenter.activity.bravaTecView != null){
                mPresenter.activity.bravaTecView.setPresenter(mPresenter)
            }

            // Recording the built category lets applyListSpec skip the next rebuild when the same
            // category comes back.
            if (mPresenter.isLevelZero) {
                previousCate = curSelectCate
            }
            else{
                lastCate = searchCate
            }
            mPresenter.saveRecentCategory()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Redraws the group's header row when the group has a position above 0 and the found row is a
     * header, copying the group's state into it first. Any group other than the recommendation
     * group also redraws the recommendation row. Failures are printed and ignored.
     */
    fun updateBravaTecView(vo: ListBravaTecFilterVo?) {
        try {
            // The recommendation group sits at position 0, so it never takes this header path.
            if (vo != null && vo.position > 0) {
                val dataList = mPresenter.activity.bravaTecView.adapter.items
                val index = Utilk.findIndex(dataList, vo)
                if (mPresenter.activity.bravaTecView.adapter.isFilterHeaderAt(index)) {
                    val header = mPresenter.activity.bravaTecView.adapter.items[index]
                    (header as BravaTecDefaultViewAdapter.FilterHeader).updateFrom(vo)
                    mPresenter.activity.bravaTecView.adapter.notifyItemChanged(index)
                }
            }
            // The recommendation row is redrawn because it can show choices made in other groups.
            // Row 0 is used only when the position lookup yields null.
            if (vo != null && vo.spectype != "RECOM_FILTER") {
                val adapter = mPresenter.activity?.bravaTecView?.adapter
                if (adapter != null) {
                    adapter.notifyItemChanged(
                        mPresenter.activity?.bravaTecView?.adapter?.findPositionByViewType("RECOM_FILTER") ?: 0
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes one chip: it re-sorts the groups by position and shows the CATEGORY group only when
     * there is no CATEGORY_TEMP group. It then forces the object to unchecked and replays it
     * through addSelectFromMain, so addSelect takes its removal branch. Finally it redraws the
     * whole adapter.
     */
    fun deselect(vo: LpSelect) {
        mPresenter.bravaTecPresenter?.filterWrapper?.let { wrapper ->
            val list = wrapper.filterList
            list.sortBy { it.position }
            val categoryFilter = mPresenter.bravaTecPresenter?.findFilter("CATEGORY")
            val categoryTempFilter = mPresenter.bravaTecPresenter?.findFilter("CATEGORY_TEMP")
            categoryFilter?.setCategoryVisible(categoryTempFilter == null)
        }
        // Unchecking has to happen before the replay; otherwise addSelect would read the old
        // checked state and add the selection again.
        toggleChecked(vo.obj, 0)
        mPresenter.bravaTecPresenter?.addSelectFromMain(vo.obj)
        mPresenter.activity?.bravaTecView?.adapter?.notifyDataSetChanged()
    }

    // state 0: 해제, 1: 선택, 그 외: 현재 상태 반전
    fun toggleChecked(vo: Any, state: Int) {
        // State 0 forces false, state 1 forces true, and any other value leaves checked null, so
        // each branch flips the current flag. Objects of any other type are left unchanged.
        val checked: Boolean? = when (state) {
            0 -> false
            1 -> true
            else -> null
        }
        if (vo is ListSpecVo.CodeValue) {
            vo.isCodevalueSelected = checked ?: !vo.isCodevalueSelected
        } else if (vo is ListSpecVo.CardValue) {
            vo.isChecked = checked ?: !vo.isChecked
        } else if (vo is ListSpecVo.ShopValue) {
            vo.isChecked = checked ?: !vo.isChecked
        } else if (vo is ListSpecVo.BenefitsValue) {
            vo.isChecked = checked ?: !vo.isChecked
        } else if (vo is ListSpecVo.Custom.SpecMenuVo) {
            vo.isSelected = checked ?: !vo.isSelected
        } else if (vo is FilterModel.FilterItem) {
            vo.isChecked = checked ?: !vo.isChecked
        } else if (vo is FilterModel.PriceFilter) {
            vo.isChecked = checked ?: !vo.isChecked
        } else if (vo is FilterModel.InSearchKeyword) {
            // The keyword filter is only cleared on state 0; states 1 and toggles leave it as it
            // is.
            if (state == 0) {
                vo.setInSearchKeyword("")
            }
        } else if (vo is Srp2CateVo) {
            vo.isSelected = checked ?: !vo.isSelected
        }
    }

    /**
     * Appends groups to filterList and never clears it, so callers must clear it first. The
     * recommendation and sort groups take positions 0 and 1 and raise filterDataCount, and the
     * category group takes filterDataCount. The other groups start at -1 and get their positions
     * from the order rules or from the final pass.
     */
    fun buildFilterList(isCate : Boolean, spec: ListSpecVo?, cateCode : String) {
        val arrBravaTecFilter = filterList

        // Builds the category lists that the level-zero branch reads from middleCategory.
        mPresenter.buildCategoryList(spec, cateCode)

        // Counts the groups placed before the category, and later positions are shifted by this
        // count. Example: with both leading groups present it is 2, so the first ordered group
        // gets position 3.
        var filterDataCount = 0

        //랭킹 추천 필터 추가
        if(!spec?.recomFilter.isNullOrEmpty()){
            // The recommendation group is added only when the spec has recommended filters.
            val filter = ListBravaTecFilterVo("예시몰 추천", "", "RECOM_FILTER", spec?.recomFilter, false, true, false, 0, false)
            arrBravaTecFilter.add(filter)
            filterDataCount++
        }

        // The sort group is added whenever the presenter has a sort selection.
        if (mPresenter.sortSelect != null) {
            val filter = ListBravaTecFilterVo("정렬", "", "SORT", mPresenter.sortSelect, false, true, false, 1, false)
            arrBravaTecFilter.add(filter)
            filterDataCount++
        }

        //apply Category and its child list
        if (mPresenter.isLevelZero){
            // At level zero the CATEGORY group is built from the middle category list and skipped
            // when that list is empty. A failure while attaching the category map is printed, and
            // the group is still added.
            val miseCategory = mPresenter.middleCategory
            if (miseCategory.catelist.size > 0) {
                val filter =
                    ListBravaTecFilterVo("카테고리", "", "CATEGORY", miseCategory.catelist, isCate, true, false, filterDataCount, false)
                try {
                    val cateMapVo = mPresenter.cateMap.cateMapVo
                    filter.setCateMapVo(cateMapVo)
                    if (cateMapVo != null) {
                        val currentCategory = cateMapVo.currentCategory
                        if (currentCategory != null) {
                            cateMapVo.setCateCode(currentCategory.code)
                            filter.setSelectName(currentCategory.name)
                        }
                    }
                } catch (e : Exception){
                    e.printStackTrace()
                }
                arrBravaTecFilter.add(filter)
            }
        }else{
            // In search mode the CATE group wraps the presenter's srp2Vo, and only when it has
            // items.
            mPresenter.srp2Vo?.let {
                if (!it.items.isNullOrEmpty()) {
                    val filter = ListBravaTecFilterVo("카테고리", "", "CATE", mPresenter.srp2Vo, isCate, true, false, filterDataCount, false)
                    arrBravaTecFilter.add(filter)
                }
            }
        }

        if (spec != null) {
            // 제조사 브랜드 구분 처리
            if (!mPresenter.isLevelZero && spec.brand_factory.isNotEmpty()) {
                // In search mode, a non-empty combined brand list makes FACTORYBRAND the only
                // maker or brand group. Each value is tagged with its parentType and list
                // position, because addSelect dispatches on the parentType and records the
                // position as the LpSelect index.
                for (i in spec.brand_factory.indices) {
                    val obj = spec.brand_factory.get(i)
                    obj.parentType = "FACTORYBRAND"
                    obj.originPosition = i
                }
                val filter = ListBravaTecFilterVo("브랜드", "", "FACTORYBRAND", spec.brand_factory, false, true, false, -1, false)
                arrBravaTecFilter.add(filter)
            } else {
                // Makers are shown whenever the list is non-empty at level zero; in search mode
                // the spec must also allow them.
                if (spec.factory.isNotEmpty() &&
                        ((!mPresenter.isLevelZero && spec.isSrpFactoryShown()) || (mPresenter.isLevelZero))) {
                    for (i in spec.factory.indices) {
                        val obj = spec.factory.get(i)
                        obj.parentType = "FACTORY"
                        obj.originPosition = i
                    }
                    val filter = ListBravaTecFilterVo("제조사", "", "FACTORY", spec.factory, false, true, false, -1, false)
                    arrBravaTecFilter.add(filter)
                }

                // Recommended brands are added with the same visibility rule as brands, but with
                // the sixth constructor argument set to false where the other groups pass true.
                val reqBrand = spec.reqBrandList
                if (reqBrand.isNotEmpty() &&
                    ((!mPresenter.isLevelZero && spec.isSrpBrandShown()) || (mPresenter.isLevelZero))){
                    val filter = ListBravaTecFilterVo("추천브랜드", "", "REQBRAND", reqBrand, false, false, false, -1, false)
                    arrBravaTecFilter.add(filter)
                }

                if (spec.brand.isNotEmpty() &&
                        ((!mPresenter.isLevelZero && spec.isSrpBrandShown()) || (mPresenter.isLevelZero))) {
                    for (i in spec.brand.indices) {
                        val obj = spec.brand.get(i)
                        obj.parentType = "BRAND"
                        obj.originPosition = i
                    }
                    val filter = ListBravaTecFilterVo("브랜드", "", "BRAND", spec.brand, false, true, false, -1, false)
                    arrBravaTecFilter.add(filter)
                }
            }

            // One CUSTOM group is added for each custom spec group, in the spec's order.
            if (spec.custom.isNotEmpty()) {
                for (i in spec.custom.indices) {
                    val customSpecVo = spec.custom.get(i)
                    for (j in customSpecVo.specMenuList.indices) {
                        // parentIndex is parsed from strGpno, so a group number that is not a
                        // decimal integer throws here and is not caught. The menu index becomes
                        // the LpSelect index in addSelect.
                        customSpecVo.specMenuList.get(j).parentIndex = Integer.parseInt(customSpecVo.strGpno)
                        customSpecVo.specMenuList.get(j).index = j
                    }
                    val filter = ListBravaTecFilterVo(customSpecVo.strSpecCateTitle, "", "CUSTOM", customSpecVo, false, true, false, -1, false)
                    arrBravaTecFilter.add(filter)
                }
            }
            if (spec.discount.isNotEmpty()) {
                for (i in spec.discount.indices) {
                    val obj = spec.discount.get(i)
                    obj.parentType = "DISCOUNT"
                    obj.originPosition = i
                }
                val filter = ListBravaTecFilterVo("할인율", "", "DISCOUNT", spec.discount, false, true, false, -1, false)
                arrBravaTecFilter.add(filter)
            }
            if (spec.bbsscore.isNotEmpty()) {
                for (i in spec.bbsscore.indices) {
                    val obj = spec.bbsscore.get(i)
                    obj.parentType = "BBSSCORE"
                    obj.originPosition = i
                }
                val filter = ListBravaTecFilterVo("상품평점", "", "BBSSCORE", spec.bbsscore, false, true, false, -1, false)
                arrBravaTecFilter.add(filter)
            }
            // The monthly lowest price group appears only when the spec flag equals Y.
            if (spec.strIsMonthPriceYN == "Y") {
                val filter = ListBravaTecFilterVo("30일 내 최저가", "", "MONTH", spec.monthData, false, true, false, -1, false)
                arrBravaTecFilter.add(filter)
            }
            // The card group needs more than one card, while the shop and benefits groups below
            // need only one entry.
            if (spec.cardList.size > 1) {
                for (i in spec.cardList.indices) {
                    spec.cardList.get(i).position = i
                    spec.cardList.get(i).parentType = "CARD"
                }
                val filter = ListBravaTecFilterVo("카드특가", "", "CARD", spec.cardList, false, true, false, -1, false)
                arrBravaTecFilter.add(filter)
            }

            if (spec.shopList.size >= 1) {
                for (i in spec.shopList.indices) {
                    spec.shopList.get(i).position = i
                    spec.shopList.get(i).parentType = "SHOP"
                }
                val filter = ListBravaTecFilterVo("쇼핑몰", "", "SHOP", spec.shopList, false, true, false, -1, false)
                arrBravaTecFilter.add(filter)
            }

            if (spec.benefits.size > 0) {
                for (i in spec.benefits.indices) {
                    spec.benefits.get(i).position = i
                    spec.benefits.get(i).parentType = "BENEFITS"
                }
                val filter = ListBravaTecFilterVo("혜택/배송", "", "BENEFITS", spec.benefits, false, true, false, -1, false)
                arrBravaTecFilter.add(filter)
            }

            // Delivery and rental items share one group, wrapping the presenter's delivery data.
            if (spec.isDeliveryDisplay() || spec.isRentalDisplay()) {
                val filter = ListBravaTecFilterVo("상품유형", "", "DELIVERY", mPresenter.deliveryData, false, true, false, -1, false)
                val size = mPresenter.deliveryData.items.size
                var cnt = 0
                // The counter is raised before each value is added, so the first checked item is
                // added at position 1. Example: items checked, unchecked, checked give values at 1
                // and 2 and a count of 2.
                for (i in 0 until size) {
                    val item = mPresenter.deliveryData.items.get(i)
                    if (item.isChecked) {
                        cnt++
                        filter.addSelectedValue(cnt, item.title, "")
                    }
                }
                filter.setSelectCount(cnt)
                arrBravaTecFilter.add(filter)
            }

            // The price and keyword groups are always added last and wrap the long-lived data
            // objects, so their state survives rebuilds.
            arrBravaTecFilter.add(ListBravaTecFilterVo("가격", "", "PRICE", filterPriceData, false, true, false, -1, false))
            arrBravaTecFilter.add(ListBravaTecFilterVo("결과 내 재검색", "", "INSEARCH", filterInSearchData, false, true, false, -1, false))

            // This caps how many groups the order rules may show: 3 for a compact filter and 4
            // otherwise.
            var expectCount = if(mPresenter.listSpec != null && mPresenter.listSpec!!.isCompactFilter) 3 else 4
            val groupList = ArrayList<ListBravaTecFilterVo>()

            var position = 0

            // Each order rule claims the first group of a matching type; a CUSTOM group matches
            // when its group number equals the rule's type. Groups are marked shown until the cap
            // is reached and hidden after it. isRealShow applies the spec's per-group display
            // flags to what goes into groupList.
            if(spec.order.size > 0){
                var condition = 0
                for (order in spec.order) {
                    for (i in arrBravaTecFilter.indices) {
                        val isOrderType: Boolean
                        val isRealShow: Boolean
                        val realShowItem = arrBravaTecFilter[i]
                        // These five types have no display flag of their own, so a match is always
                        // counted as shown.
                        if ((order.type == "FACTORYBRAND" && realShowItem.spectype == "FACTORYBRAND") ||
                                (order.type == "FACTORY" && realShowItem.spectype == "FACTORY") ||
                                (order.type == "BRAND" && realShowItem.spectype == "BRAND") ||
                                (order.type == "REQBRAND" && realShowItem.spectype == "REQBRAND") ||
                                (order.type == "DISCOUNT" && realShowItem.spectype == "DISCOUNT")) {
                            isOrderType = true
                            isRealShow = true
                        } else if (order.type == "BBSSCORE" && realShowItem.spectype == "BBSSCORE") {
                            isOrderType = true
                            isRealShow = spec.isBbsFinderShown()
                        } else if (order.type == "CARD" && realShowItem.spectype == "CARD") {
                            isOrderType = true
                            isRealShow = spec.isCardFinderShown()
                        } else if (order.type == "SHOP" && realShowItem.spectype == "SHOP") {
                            isOrderType = true
                            isRealShow = spec.isShopFinderShown()
                        } else if (order.type == "BENEFITS" && realShowItem.spectype == "BENEFITS") {
                            isOrderType = true
                            isRealShow = spec.isBenefitsFinderShown()
                        } else if (order.type == "CATE" && realShowItem.spectype == "CATE") {
                            isOrderType = true
                            isRealShow = spec.isCateFinderShown()
                        } else if (realShowItem.data is ListSpecVo.Custom) {
                            // A custom group matches by group number and has no display flag, so a
                            // match is always shown.
                            val specMenu = realShowItem.data as ListSpecVo.Custom
                            isOrderType = (order.type == specMenu.strGpno)
                            isRealShow = true
                        } else {
                            isOrderType = false
                            isRealShow = true
                        }

                        if(isOrderType){
                            if(groupList.size < expectCount){
                                //개별 row (리스트 아이템) 단위로 인기/신상 필터 중복 체크
                                if((order.isPopular || order.isNew) && condition == 0){
                                    // Only the first popular or new rule with index 0 gets a
                                    // badge. The condition flag then blocks any later badge, and a
                                    // popular badge lowers the cap from 4 to 3.
                                    if(order.index == "0") {
                                        realShowItem.setBadge(true)
                                        realShowItem.setPopular(order.isPopular)
                                        realShowItem.setNew(order.isNew)
                                        if(order.isPopular && expectCount > 3) expectCount--
                                        condition = 1
                                    }
                                    else{
                                        realShowItem.setBadge(false)
                                        realShowItem.setPopular(false)
                                        realShowItem.setNew(false)
                                        condition = 0
                                    }
                                }
                                realShowItem.setShow(true)
                            }else{
                                realShowItem.setBadge(false)
                                realShowItem.setShow(false)
                            }

                            // The rule's index becomes the group's order; an empty index gives 0,
                            // and an index that is not a number throws.
                            realShowItem.setOrder(if(AppUtils.isEmpty(order.index)) 0 else order.index.toInt())

                            // position counts matched rules, and each matched group is placed at
                            // position plus filterDataCount.
                            position++

                            //추천브랜드는 브랜드 형태로 노출
                            if(order.type == "REQBRAND"){
                                // Recommended brands are shown in the brand style, so the BRAND
                                // group is given the same position as this rule.
                                arrBravaTecFilter.find { it.spectype == "BRAND" }?.setPosition(position + filterDataCount)
                            }

                            realShowItem.setPosition(position + filterDataCount)

                            // Only groups that are both marked shown and allowed by their display
                            // flag are collected.
                            if(realShowItem.isShow && isRealShow) {
                                groupList.add(realShowItem)
                            }

                            AppLog.debug("--- ORDER > " + order.type + " : " + realShowItem.spectype + " :" + order.index + "  : " + realShowItem.isBadge + " : " + realShowItem.isShow + " : " + realShowItem.title + " : " + position + " : " + expectCount)
                            break
                        }
                    }
                }
            }

            // nextPosition is 1 when no rule matched, and then the default layout below is used.
            var nextPosition = position + 1
            //그룹별 보여주기 순서가 없을 때 기본 순서를 만든다
            if(spec.order.size == 0 || nextPosition == 1){
                // Default layout: maker, brand and combined groups are always shown, and CATE is
                // shown only when its flag allows. Custom groups then fill the rest of the cap.
                // Example: a cap of 4 and one brand group leave 3, so the first three CUSTOM
                // groups are shown.
                var defaultCnt = 0
                for (item in arrBravaTecFilter) {
                    AppLog.debug("--- arrBravaTecFilter? " + item.spectype)

                    // The default layout sets show and order but not position; the final pass
                    // assigns positions.
                    if (item.spectype == "BRAND" || item.spectype == "FACTORY" || item.spectype == "FACTORYBRAND") {
                        item.setShow(true)
                        item.setOrder(defaultCnt)
                        item.setBadge(false)
                        nextPosition++
                        defaultCnt++
                        groupList.add(item)
                    } else if(item.spectype == "CATE" && spec.isCateFinderShown()){
                        item.setShow(spec.isCateFinderShown())
                        item.setOrder(defaultCnt)
                        item.setBadge(false)
                        nextPosition++
                        defaultCnt++
                        groupList.add(item)
                    }
                }
                // What is left of the cap after the default groups decides how many custom groups
                // are shown.
                var remainCount = expectCount - defaultCnt

                val iterator = arrBravaTecFilter.iterator()
                // The do-while stops when the list runs out or the remaining count reaches exactly
                // 0.
                do {
                    if (!iterator.hasNext()) {
                        break
                    }
                    val item = iterator.next()
                    if (item.spectype == "CUSTOM") {
                        item.setShow(true)
                        item.setOrder(defaultCnt)
                        item.setBadge(false)
                        defaultCnt++
                        nextPosition++
                        remainCount--
                        groupList.add(item)
                    }
                } while (remainCount != 0)
            }

            //그룹별 보여주기 필터 중 노출아이템에 포함되지 않는 나머지 필터 position 값을 지정
            for (item in arrBravaTecFilter) {
                // Groups still at -1 get consecutive positions after the ordered ones. Example:
                // filterDataCount 2 and position 3 give nextPosition 4, so the first such group
                // gets 6 and the next one 7.
                if(item.position == -1) {
                    item.setPosition(nextPosition + filterDataCount)
                    nextPosition++
                }
            }
        } else {
            // Without a spec only the price and keyword groups are added after the leading groups.
            arrBravaTecFilter.add(ListBravaTecFilterVo("가격", "", "PRICE", filterPriceData, false, true, false, -1, false))
            arrBravaTecFilter.add(ListBravaTecFilterVo("결과 내 재검색", "", "INSEARCH", filterInSearchData, false, true, false, -1, false))

            // Positions here start at 1 plus filterDataCount, since no order rules apply.
            var nextPosition = 1
            for (item in arrBravaTecFilter) {
                if (item.position == -1) {
                    item.setPosition(nextPosition + filterDataCount)
                    nextPosition++
                }
            }
        }
    }

    /**
     * Replays the selections taken from the address after the filter groups exist. Temporary types
     * are converted (14 to 1, 13 to 0, 15 to 2; 16 stays). Each record is matched against the
     * spec, its object is forced checked, and it is fed through addSelectFromMain so that the
     * finder list and group counts are updated.
     */
    fun applyMainSelect(mainSelect: ArrayList<LpSelect>, specVo: ListSpecVo) {
        if (mainSelect.isNotEmpty()) {
            for (select in mainSelect) {
                // The new types 1, 0 and 2 match none of the later tests in this loop, so each
                // record is replayed only once.
                if (select.type == 14) {
                    select.type = 1
                    specVo.matchSelect(select)
                    toggleChecked(select.obj, 1)
                    addSelectFromMain(select.obj)
                }
                if (select.type == 13) {
                    select.type = 0
                    specVo.matchSelect(select)
                    toggleChecked(select.obj, 1)
                    addSelectFromMain(select.obj)
                }
                if (select.type == 16) {
                    specVo.matchSelect(select)
                    toggleChecked(select.obj, 1)
                    addSelectFromMain(select.obj)
                }
                if (select.type == 15) {
                    select.type = 2
                    specVo.matchSelect(select)
                    toggleChecked(select.obj, 1)
                    addSelectFromMain(select.obj)
                }
                // A keyword record is pointed at the shared keyword object, which requestListSpec
                // already filled, before it is replayed.
                if (select.type == 5) {
                    select.obj = filterInSearchData
                    addSelectFromMain(filterInSearchData)
                }
            }
        }
    }

    /**
     * True when at least one group is marked shown. The result starts as true, so an exception
     * while counting also returns true.
     */
    fun hasShowFilter(): Boolean {
        var result = true
        try {
            var count = 0
            for (filter in filterWrapper.filterList) {
                if (filter.isShow) {
                    count++
                }
            }
            if (count <= 0) {
                result = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * False only when exactly one group is shown and it is the review-score or delivery group. No
     * shown groups, or two or more, give true.
     */
    fun isShowFilterBar(): Boolean {
        var result = true
        try {
            var spectype = ""
            var count = 0
            for (filter in filterWrapper.filterList) {
                if (filter.isShow) {
                    spectype = filter.spectype
                    count++
                }
            }
            // With one shown group, any type other than these two returns true at once.
            if (count == 1) {
                if (spectype != "BBSSCORE" && spectype != "DELIVERY") {
                    return result
                }
                result = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Copies into priceRangeData, leaving the PRICE group's own data object untouched.
     */
    fun addPriceRange(mFinderPriceRangeData: FilterModel.PriceFilter) {
        priceRangeData.copyFrom(mFinderPriceRangeData)
    }

    /**
     * Copies into inSearchKeywordData, leaving the INSEARCH group's data object untouched.
     */
    fun addInSearchKeyword(mFinderInSearchKeywordData: FilterModel.InSearchKeyword) {
        inSearchKeywordData.copyFrom(mFinderInSearchKeywordData)
    }

    val filterInSearchDataValue : FilterModel.InSearchKeyword
        get() = filterInSearchData

    val filterPriceDataValue : FilterModel.PriceFilter
        get() = filterPriceData

    /**
     * applyListSpec compares this value with lastCate when urlType is 1.
     */
    fun updateSearchCate(c : String){
        this.searchCate = c
    }

    fun updateCurSelectCate(c : String){
        this.curSelectCate = c
    }

    /**
     * Stored only; nothing else in this class reads it.
     */
    fun updatePendingCate(c : String){
        this.pendingCate = c
    }

    /**
     * Copies existing selections onto freshly built groups. First it marks the CATEGORY value
     * whose code equals curSelectCate and unmarks the others. Then it walks the presenter's main
     * selectList and marks the matching value in each group, adding that value's title and count.
     * Matches need both code and name, and each record updates at most one value.
     */
    fun applySelectedToFilter() {

        // The category step runs only when a CATEGORY group exists and a current category is set.
        if (findFilter("CATEGORY") != null && !AppUtils.isEmpty(curSelectCate)) {
            val catefilter = findFilter("CATEGORY")
            if(catefilter?.data is ArrayList<*>){
                val categoryVo = catefilter.data as ArrayList<ListSpecVo.CodeValue>
                val cateMapView = catefilter.cateMapVo
                catefilter.setSelected(false)
                for (position in categoryVo.indices){
                    val itemCart = categoryVo.get(position)
                    if(curSelectCate == itemCart.code){
                        categoryVo.get(position).isCodevalueSelected = true
                        var categoryTitle = itemCart.name
                        // When the name is one of the two all-items labels, the display name with
                        // its <br>, </br> and @ markers removed is used.
                        if(categoryTitle == "전체보기" || categoryTitle == "전체"){
                            categoryTitle = itemCart.displayName.replace("<br>".toRegex(), "").replace("@".toRegex(), "").replace("</br>".toRegex(), "")
                        }

                        // An empty title falls back to the category map's selected category, then
                        // to its top category.
                        if(categoryTitle.isEmpty()){
                            if(cateMapView?.selectCategory != null) {
                                categoryTitle = cateMapView.selectCategory!!.name
                            }else if(cateMapView?.topCategory != null){
                                categoryTitle = cateMapView.topCategory!!.name
                            }
                        }

                        catefilter.setSelectName(categoryTitle)
                        continue
                    }
                    categoryVo.get(position).isCodevalueSelected = false
                }
            }
        }
        // The main list is replayed, not the finder list, so only the main-list selections are
        // restored after a rebuild.
        for (select in mPresenter.selectList) {
            AppLog.debug("-- LPSELECT > $select")
            if (select.type == 28 ||
                select.type == 3 ||
                select.type == 1 ||
                select.type == 0 ||
                select.type == 10 ||
                select.type == 12 ||
                select.type == 8
            ) {
                // Types 1 and 8 both map to the BRAND group and type 3 maps to CATEGORY. Anything
                // left in this set (type 10) maps to DISCOUNT.
                val specType = if (select.type == 3) {
                    "CATEGORY"
                } else if (select.type == 1 || select.type == 8) {
                    "BRAND"
                } else if (select.type == 0) {
                    "FACTORY"
                } else if (select.type == 12) {
                    "BBSSCORE"
                } else if (select.type == 28) {
                    "FACTORYBRAND"
                } else {
                    "DISCOUNT"
                }
                val vo = findFilter(specType)
                if (!AppUtils.isEmpty(specType) && vo != null && vo.data != null && vo.data is ArrayList<*>) {
                    val arrValue =
                        ArrayList<ListSpecVo.CodeValue>()
                    val array = vo.data as ArrayList<ListSpecVo.CodeValue>
                    arrValue.addAll(array)
                    // The loop runs over a copy of the list, but the elements are the group's own
                    // objects, so marking a value selected changes the group's data.
                    for (j in arrValue.indices) {
                        val value = arrValue[j]
                        if (select.objValue == value.code &&
                            select.objName == value.name
                        ) {
                            value.isCodevalueSelected = true
                            vo.addSelectedValue(value.originPosition, value.name, "")
                            vo.setSelectCount(vo.selectCount + 1)
                            break
                        }
                    }
                }
            } else if (select.type == 2) {
                // Custom records find their group by spec number and mark the first matching menu
                // entry, adding its title at the entry's index.
                val vo = select.obj
                if (vo != null) {
                    val item = findCustomFilter(vo as ListSpecVo.Custom.SpecMenuVo)
                    if (item != null) {
                        val customSpecVo = item.data as ListSpecVo.Custom
                        for (j in customSpecVo.specMenuList.indices) {
                            val specMenuVo = customSpecVo.specMenuList.get(j)
                            if (specMenuVo.strSpecNo == select.objValue) {
                                specMenuVo.isSelected = true
                                val title = specMenuVo.strSpecGroupTitle
                                item.setSelectCount(item.selectCount + 1)
                                item.addSelectedValue(j, title, "")
                                break
                            }
                        }
                    }
                }
            } else if (select.type == 4) {
                // The price group gets the recorded start and end values from the record's index
                // and motherIndex.
                val vo = findFilter("PRICE")
                if (vo != null) {
                    mPresenter.buildPriceFilter().setStartPrice(select.index.toString())
                    mPresenter.buildPriceFilter().setEndPrice(select.motherIndex.toString())
                    vo.setData(mPresenter.buildPriceFilter())
                }
            } else if (select.type == 5) {
                val vo = findFilter("INSEARCH")
                if (vo != null && this.mPresenter.buildInKeywordFilter() != null) {
                    mPresenter.buildInKeywordFilter().setInSearchKeyword(select.objName)
                    vo.setSelectName(select.objName)
                    vo.setData(this.mPresenter.buildInKeywordFilter())
                }
            } else if (select.type == 11) {
                // Delivery items are matched by index and marked checked with their title added;
                // the group's count is not changed here.
                val vo = findFilter("DELIVERY")
                if (vo != null) {
                    AppLog.debug("--- mDelvFilter > $vo")
                    if (mPresenter.deliveryData != null) {
                        for (i in mPresenter.deliveryData.items.indices) {
                            if (mPresenter.deliveryData.items.get(i).index == select.index) {
                                vo.addSelectedValue(i, mPresenter.deliveryData.items.get(i).title, "")
                                AppLog.debug("--- mDelvFilter > " + vo.selectText)
                                mPresenter.deliveryData.items.get(i).isChecked = true
                            }
                        }
                    }
                }
            } else if (select.type == 17) {
                // Shops, cards and benefits are matched by both code and name, and set checked at
                // their stored position.
                val vo = findFilter("SHOP")
                if (vo != null && vo.data != null && vo.data is ArrayList<*>) {
                    val arrValue =
                        ArrayList<ListSpecVo.ShopValue>()
                    val array = vo.data as ArrayList<ListSpecVo.ShopValue>
                    arrValue.addAll(array)
                    for (j in arrValue.indices) {
                        val value = arrValue[j]
                        if (select.objValue == value.shop_code &&
                            select.objName == value.shop_name
                        ) {
                            value.isChecked = true
                            vo.addSelectedValue(value.position, value.shop_name, value.shop_code)
                            vo.setSelectCount(vo.selectCount + 1)
                            break
                        }
                    }
                }
            } else if (select.type == 22) {
                val vo = findFilter("CARD")
                if (vo != null && vo.data != null && vo.data is ArrayList<*>) {
                    val arrValue =
                        ArrayList<ListSpecVo.CardValue>()
                    val array = vo.data as ArrayList<ListSpecVo.CardValue>
                    arrValue.addAll(array)
                    for (j in arrValue.indices) {
                        val value = arrValue[j]
                        if (select.objValue == value.code &&
                            select.objName == value.name
                        ) {
                            value.isChecked = true
                            vo.addSelectedValue(value.position, value.name, value.code)
                            vo.setSelectCount(vo.selectCount + 1)
                            break
                        }
                    }
                }
            } else if (select.type == 20) {
                val vo = findFilter("BENEFITS")
                if (vo != null && vo.data != null && vo.data is ArrayList<*>) {
                    val arrValue =
                        ArrayList<ListSpecVo.BenefitsValue>()
                    val array = vo.data as ArrayList<ListSpecVo.BenefitsValue>
                    arrValue.addAll(array)
                    for (j in arrValue.indices) {
                        val value = arrValue[j]
                        if (select.objValue == value.benefitsCode &&
                            select.objName == value.benefitsName
                        ) {
                            value.isChecked = true
                            vo.addSelectedValue(value.position, value.benefitsName, value.benefitsCode)
                            vo.setSelectCount(vo.selectCount + 1)
                            break
                        }
                    }
                }
            } else if (select.type == 21) {
                // The category-path record restores a single value with a count of 1 when the CATE
                // group holds search category data.
                val vo = findFilter("CATE")
                if (vo != null && vo.data != null && vo.data is Srp2Vo) {
                    vo.addSelectedValue(0, select.objName, select.objValue)
                    vo.setSelectCount(1)
                }
            }
        }
    }

    /**
     * Returns the first group in filterWrapper with this type, or null when none has it.
     */
    fun findFilter(specType: String): ListBravaTecFilterVo? {
        val arrBravaTecFilter = filterWrapper.filterList
        for (vo in arrBravaTecFilter) {
            if (vo.spectype == specType) {
                return vo
            }
        }
        return null
    }

    /**
     * Both type and title must match, which tells apart groups of the same type such as several
     * custom groups.
     */
    fun findFilterByName(specType : String, specName: String): ListBravaTecFilterVo? {
        val arrBravaTecFilter = filterWrapper.filterList
        for (vo in arrBravaTecFilter) {
            if (vo.spectype == specType && vo.title == specName) {
                return vo
            }
        }
        return null
    }

    /**
     * Returns the first CUSTOM group whose group number equals the given text exactly.
     */
    fun findCustomFilterByGpNo(gpsNo: String): ListBravaTecFilterVo? {
        val arrBravaTecFilter = filterWrapper.filterList
        for (vo in arrBravaTecFilter) {
            if (vo.spectype == "CUSTOM" && vo.data is ListSpecVo.Custom) {
                val customSpecVo =
                    vo.data as ListSpecVo.Custom
                if (customSpecVo.strGpno == gpsNo) {
                    return vo
                }
            }
        }
        return null
    }

    /**
     * Returns the first CUSTOM group that contains a menu entry with the same spec number.
     */
    fun findCustomFilter(specMenuVo: ListSpecVo.Custom.SpecMenuVo): ListBravaTecFilterVo? {
        val arrBravaTecFilter = filterWrapper.filterList
        for (vo in arrBravaTecFilter) {
            if (vo.spectype == "CUSTOM" && vo.data is ListSpecVo.Custom) {
                val customSpecVo =
                    vo.data as ListSpecVo.Custom
                for (j in customSpecVo.specMenuList.indices) {
                    val specMenuVo2 = customSpecVo.specMenuList.get(j)
                    if (specMenuVo2.strSpecNo == specMenuVo.strSpecNo) {
                        return vo
                    }
                }
            }
        }
        return null
    }

    /**
     * Returns the group's own menu entry for the spec number, not the object passed in, so callers
     * can change the live state.
     */
    fun findSpecMenu(specMenuVo: ListSpecVo.Custom.SpecMenuVo): ListSpecVo.Custom.SpecMenuVo? {
        val arrBravaTecFilter = filterWrapper.filterList
        for (vo in arrBravaTecFilter) {
            if (vo.spectype == "CUSTOM" && vo.data is ListSpecVo.Custom) {
                val customSpecVo =
                    vo.data as ListSpecVo.Custom
                for (j in customSpecVo.specMenuList.indices) {
                    val specMenuVo2 = customSpecVo.specMenuList.get(j)
                    if (specMenuVo2.strSpecNo == specMenuVo.strSpecNo) {
                        return specMenuVo2
                    }
                }
            }
        }
        return null
    }

    /**
     * Same lookup as findFilter but over filterList. addSelect uses it because that list is filled
     * by buildFilterList before the wrapper is refreshed.
     */
    fun findFilterInList(specType: String): ListBravaTecFilterVo? {
        val arrBravaTecFilter = filterList
        for (vo in arrBravaTecFilter) {
            if (vo.spectype == specType) {
                return vo
            }
        }
        return null
    }

    /**
     * Always stores the spec, but rebuilds only when the current category is set and differs from
     * the last built one. Any urlType other than 0 or 1 just stores the spec.
     */
    fun applyListSpec(listSpecVo: ListSpecVo) {
        spec = listSpecVo
        // Example: curSelectCate 200 and previousCate 100 trigger a rebuild. At level zero that
        // rebuild sets previousCate to 200, so the same spec for 200 is not rebuilt again.
        if (mPresenter.urlType == 0) {
            if (!AppUtils.isEmpty(curSelectCate) &&
                (AppUtils.isEmpty(previousCate) || (previousCate != curSelectCate))
            ) {
                rebuildFilter(spec)
            }
        } else if (mPresenter.urlType == 1) {
            // Search mode compares searchCate with lastCate in the same way; the rebuild sets
            // lastCate when the presenter is not at level zero.
            if (!AppUtils.isEmpty(searchCate) &&
                (AppUtils.isEmpty(lastCate) || (lastCate != searchCate))
            ) {
                rebuildFilter(spec)
            }
        }
    }
}
