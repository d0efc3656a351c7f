/*
 * Feeds a RecyclerView of mixed filter objects by giving each item one of nine view types,
 * inflating a holder for that type and binding the item to it. getItemViewType picks the type from
 * the item's class. For value objects it also uses the req-spec flags of the parent filter, looked
 * up through presenter.view. onCreateViewHolder maps each type to a layout and holder class, and
 * onBindViewHolder dispatches on the holder's class. Several holders receive this adapter, whose
 * isSelectedObject compares a value against presenter.arrMainSelect; the list changes only through
 * replaceItems, which makes no notify call itself.
 */
package com.minovo.android.views.holder.pelvator

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExpandListBinding2
import app.binding.FilterItemBinding
import app.binding.HealthUnitSliderBinding
import app.binding.BravatecFilterItemBinding3
import app.bravatec.cate.PelvaTorFilterCateListHolder
import app.bravatec.cate.SrpCateItemHolder
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.views.holder.ProgressViewHolder
import com.minovo.android.views.bravatec.defaulttype.BravaTecDefaultViewAdapter
import com.minovo.android.vo.pelvator.ListBravaTecFilterVo
import com.minovo.android.vo.pelvator.ListSpecVo
import com.minovo.android.vo.pelvator.LpSelect
import com.minovo.android.vo.pelvator.Srp2CateVo
import app.listing2.LpListPresenter
import app.pelvator.RangeFilterHolder

/**
 * selectListener reaches only SrpCateItemHolder binds and may be null.
 */
class LpBravaTecFilterAdapter(
    var presenter: LpListPresenter,
    var recyclerView: RecyclerView,
    var isMatchPrice: Boolean,
    var selectListener: BravaTecDefaultViewAdapter.OnItemClickListener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Codes 1 to 9 are the only values getItemViewType returns and the ones onCreateViewHolder
     * switches on. DEFAULT (2) is also the fallback for any item no other rule claims.
     */
    companion object {
        val VIEW_TYPE_FILTER = 1
        val VIEW_TYPE_DEFAULT = 2
        val VIEW_TYPE_FILTER_BRAND = 3
        val VIEW_TYPE_REQ_BRAND = 4
        val VIEW_TYPE_FILTER_SUB = 5
        val VIEW_TYPE_SPEC_SELECTED = 6
        val VIEW_TYPE_SMART_FINDER = 7
        val VIEW_TYPE_CATE = 8
        val VIEW_TYPE_CATE_LAYER = 9
    }

    var items = arrayListOf<Any>()

    /**
     * The elements are copied into the adapter's own list, so later changes to datas do not reach
     * items.
     */
    fun replaceItems(datas: ArrayList<Any>) {
        items.clear()
        items.addAll(datas)
    }

    override fun getItemCount() = items.size

    /**
     * The id is the item's hashCode widened to Long, so items that are equal by equals/hashCode
     * share an id.
     */
    override fun getItemId(i: Int): Long {
        return items[i].hashCode().toLong()
    }

    var focusedPosition = -1
    var lastFocusedPosition = focusedPosition

    /**
     * A ListBravaTecFilterVo is typed by its spectype and flags. Value objects are typed by the
     * filter they belong to, and only when that filter came from a req spec. Everything else,
     * including values of filters not from a req spec, falls to VIEW_TYPE_DEFAULT.
     */
    override fun getItemViewType(i: Int): Int {
        val innerObject = items.get(i)
        if (innerObject is ListBravaTecFilterVo) {
            val dataVo = innerObject as ListBravaTecFilterVo
            // REQBRAND is checked before the req-spec flags, so such a filter is always type 3.
            if (dataVo.spectype == "REQBRAND") {
                return VIEW_TYPE_FILTER_BRAND
            } else if (dataVo.isFromReqSpec) {
                // 요구스펙에서 온 필터
                if (dataVo.isReqSpec) {
                    // 요구 스펙
                    return VIEW_TYPE_FILTER_BRAND
                } else {
                    // 일반 스펙
                    return VIEW_TYPE_FILTER_SUB
                }
            } else {
                // A non-empty cont on a Custom spec's contObj selects the range slider, type 7,
                // before the CATE check. A CATE filter carrying cont would therefore also be type
                // 7.
                val value = dataVo.data
                var contStr: String? = null
                if (value is ListSpecVo.Custom) {
                    (value as? ListSpecVo.Custom)?.let {
                        it.contObj?.let {
                            contStr = it.cont
                        }
                    }
                }
                if (!AppUtils.isEmpty(contStr)) {
                    return VIEW_TYPE_SMART_FINDER
                } else if (dataVo.spectype == "CATE") {
                    return VIEW_TYPE_CATE
                } else {
                    return VIEW_TYPE_FILTER
                }
            }
        } else if (innerObject is ListSpecVo.LpReqBrand) {
            return VIEW_TYPE_REQ_BRAND
        } else if (innerObject is ListSpecVo.Custom.SpecMenuVo) {
            // If findCustomFilter returns null, or the filter is not from a req spec, the let
            // block returns nothing and the item falls through to VIEW_TYPE_DEFAULT.
            presenter.view.findCustomFilter(innerObject)?.let {
                if (it.isFromReqSpec) {
                    if (it.isReqSpec) {
                        // 요구 스펙
                        return VIEW_TYPE_REQ_BRAND
                    } else {
                        return VIEW_TYPE_SPEC_SELECTED
                    }
                }
            }
        } else if (innerObject is ListSpecVo.CodeValue) {
            // 브랜드입니다
            presenter.view.findFilter("BRAND")?.let {
                // The BRAND filter is consulted for every CodeValue, whatever its own parentType.
                // When that filter is absent or not from a req spec, control leaves this block and
                // the FACTORY lookup below decides.
                if (it.isFromReqSpec) {
                    if (it.isReqSpec) {
                        // 요구 스펙
                        return VIEW_TYPE_REQ_BRAND
                    } else {
                        return VIEW_TYPE_SPEC_SELECTED
                    }
                }
            }
            // 제조사입니다.
            presenter.view.findFilter("FACTORY")?.let {
                // Reached only when the BRAND lookup gave no answer. If FACTORY gives none either,
                // the value ends up as VIEW_TYPE_DEFAULT.
                if (it.isFromReqSpec) {
                    if (it.isReqSpec) {
                        // 요구 스펙
                        return VIEW_TYPE_REQ_BRAND
                    } else {
                        return VIEW_TYPE_SPEC_SELECTED
                    }
                }
            }
        } else if (innerObject is ListSpecVo.ShopValue) {
            presenter.view.findFilter("SHOP")?.let {
                if (it.isFromReqSpec) {
                    if (it.isReqSpec) {
                        // 요구 스펙
                        return VIEW_TYPE_REQ_BRAND
                    } else {
                        return VIEW_TYPE_SPEC_SELECTED
                    }
                }
            }
        } else if (innerObject is ListSpecVo.BenefitsValue) {
            presenter.view.findFilter("BENEFITS")?.let {
                if (it.isFromReqSpec) {
                    if (it.isReqSpec) {
                        // 요구 스펙
                        return VIEW_TYPE_REQ_BRAND
                    } else {
                        return VIEW_TYPE_SPEC_SELECTED
                    }
                }
            }
        } else if (innerObject is Srp2CateVo) {
            // A category entry gets the layer type only while a CATE filter exists; otherwise it
            // is type 2.
            if (presenter.view.findFilter("CATE") != null)
                return VIEW_TYPE_CATE_LAYER
        }
        return VIEW_TYPE_DEFAULT
    }

    /**
     * Each branch matches a holder class built in onCreateViewHolder. Holders expecting a
     * ListBravaTecFilterVo or Srp2CateVo are left unbound when the item at i has another class,
     * and ProgressViewHolder matches no branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is LpBravaTecFilterViewHolder.BravaTecFilterHolder) {
            var dataVo: ListBravaTecFilterVo? = null
            val innerObject = items.get(i)
            if (innerObject is ListBravaTecFilterVo) {
                dataVo = innerObject as ListBravaTecFilterVo
            }
            dataVo?.let {
                holder.bind(it)
            }
        } else if (holder is LpBravaTecFilterViewHolder.BravaTecCoreFilterValueHolder) {
            // Value-style holders take the raw item of any class together with this adapter.
            val innerObject = items.get(i)
            holder.bind(innerObject, this)
        } else if (holder is LpBravaTecFilterViewHolder.BravaTecCoreFilterHolder) {
            var dataVo: ListBravaTecFilterVo? = null
            val innerObject = items.get(i)
            if (innerObject is ListBravaTecFilterVo) {
                dataVo = innerObject as ListBravaTecFilterVo
            }
            dataVo?.let {
                // Only this holder and RangeFilterHolder receive the adapter position i.
                holder.bind(it, i)
            }
        } else if (holder is LpBravaTecFilterViewHolder.BravaTecCoreFilterItemHolder) {
            val innerObject = items.get(i)
            holder.bindItem(innerObject, this)
        } else if (holder is LpBravaTecFilterViewHolder.BravaTecCoreFilterTextItemHolder) {
            val innerObject = items.get(i)
            holder.bindItem(innerObject, this)
        } else if (holder is RangeFilterHolder) {
            var dataVo: ListBravaTecFilterVo? = null
            val innerObject = items.get(i)
            if (innerObject is ListBravaTecFilterVo) {
                dataVo = innerObject as ListBravaTecFilterVo
            }

            dataVo?.let {
                holder.bind(it, i, this)
            }
        } else if (holder is PelvaTorFilterCateListHolder) {
            var dataVo: ListBravaTecFilterVo? = null
            val innerObject = items.get(i)
            if (innerObject is ListBravaTecFilterVo) {
                dataVo = innerObject as ListBravaTecFilterVo
            }
            dataVo?.let {
                holder.bind(it, this)
            }
        } else if (holder is SrpCateItemHolder) {
            var dataVo: Srp2CateVo? = null
            val innerObject = items.get(i)
            if (innerObject is Srp2CateVo) {
                dataVo = innerObject as Srp2CateVo
            }
            dataVo?.let {
                holder.bindCate(it, this, selectListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Types inflated as plain views use the activity's inflater. All types inflate against
        // the parent; binding types 2 and 7 to 9 go through data binding.
        val inflater = presenter.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (i == VIEW_TYPE_FILTER) {
            val view = inflater.inflate(R.layout.lp_bravatec_filter_item, parent, false)
            return LpBravaTecFilterViewHolder.BravaTecFilterHolder(presenter, view)
        } else if (i == VIEW_TYPE_DEFAULT) {
            // This type inflates with a LayoutInflater from the parent's context rather than the
            // activity inflater above.
            val binding = BravatecFilterItemBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
            return LpBravaTecFilterViewHolder.BravaTecCoreFilterValueHolder(presenter, binding)
        } else if (i == VIEW_TYPE_FILTER_BRAND) {
            // Types 3 and 5 share BravaTecCoreFilterHolder and differ only in layout:
            // lp_bravatec_core_filter versus lp_bravatec_core_filter_sub.
            val view = inflater.inflate(R.layout.lp_bravatec_core_filter, parent, false)
            return LpBravaTecFilterViewHolder.BravaTecCoreFilterHolder(presenter, view)
        } else if (i == VIEW_TYPE_REQ_BRAND) {
            // Types 4 and 6 are both value rows, each with its own holder class. Type 4 is for
            // values of a required spec, and type 6 for other values of a req-spec filter.
            val view = inflater.inflate(R.layout.lp_bravatec_core_filter_item, parent, false)
            return LpBravaTecFilterViewHolder.BravaTecCoreFilterItemHolder(presenter, view)
        } else if (i == VIEW_TYPE_FILTER_SUB) {
            val view = inflater.inflate(R.layout.lp_bravatec_core_filter_sub, parent, false)
            return LpBravaTecFilterViewHolder.BravaTecCoreFilterHolder(presenter, view)
        } else if (i == VIEW_TYPE_SPEC_SELECTED) {
            val view = inflater.inflate(R.layout.lp_bravatec_core_filter_text_item, parent, false)
            return LpBravaTecFilterViewHolder.BravaTecCoreFilterTextItemHolder(presenter, view)
        } else if (i == VIEW_TYPE_SMART_FINDER) {
            val binding: HealthUnitSliderBinding = DataBindingUtil.inflate(inflater, R.layout.lp_range_filter, parent, false)
            return RangeFilterHolder(presenter, binding)
        } else if (i == VIEW_TYPE_CATE) {
            val binding: ExpandListBinding2 = DataBindingUtil.inflate(inflater, R.layout.lp_filter_cate_list, parent, false)
            return PelvaTorFilterCateListHolder(presenter, binding)
        } else if (i == VIEW_TYPE_CATE_LAYER) {
            val binding: FilterItemBinding = DataBindingUtil.inflate(inflater, R.layout.srp_cate_item, parent, false)
            return SrpCateItemHolder(presenter, binding)
        } else {
            // Loading footer for any other view type
            val view = inflater.inflate(R.layout.progress_item, parent, false)
            return ProgressViewHolder(view)
        }
    }

    /**
     * Returns whether the given filter value is among the presenter's current selections.
     */
    fun isSelectedObject(innerObject: Any): Boolean {
        // isSelected is never set, so the final return yields false. A true result comes only from
        // the early returns.
        var isSelected = false
        var objName = ""
        var objValue = ""
        var type = 0
        // For a CategoryLayer the answer is true only when miseVo is set, arrMiseCell is non-empty
        // and presenter.categoryLayer has the same g_cate. The loop body does not use the cell, so
        // each pass repeats the same comparison. Any other outcome leaves objName empty and ends
        // in false.
        if (innerObject is ListSpecVo.CategoryLayer) {
            presenter.miseVo?.let { miseInfo ->
                if (miseInfo.arrMiseCell.size > 0) {

                    for (code in miseInfo.arrMiseCell) {
                        presenter.categoryLayer?.let {
                            if (it.g_cate == (innerObject as ListSpecVo.CategoryLayer).g_cate) {
                                return true
                            }
                        }
                    }

                } else {
                    return false
                }
            }
        } else if (innerObject is ListSpecVo.CodeValue) {
            val codeInfo = innerObject as ListSpecVo.CodeValue
            // Each listed parentType sets the name, code and type number to match on. CATEGORY and
            // unlisted parent types leave objName empty, so such values are never reported as
            // selected.
            when (codeInfo.parentType) {
                "CATEGORY" -> {
                    // Category codes are never matched against the selections
                }

                "FACTORY" -> {
                    objName = codeInfo.name
                    objValue = codeInfo.code
                    type = 0
                }
                "BRAND" -> {
                    objName = codeInfo.name
                    objValue = codeInfo.code
                    type = 1
                }
                "DISCOUNT" -> {
                    objName = codeInfo.name
                    objValue = codeInfo.code
                    type = 10
                }
                "BBSSCORE" -> {
                    objName = codeInfo.name
                    objValue = codeInfo.code
                    type = 12
                }
                "FACTORYBRAND" -> {
                    objName = codeInfo.name
                    objValue = codeInfo.code
                    type = 28
                }
            }
        } else if (innerObject is ListSpecVo.ShopValue) {
            // Type numbers here are shop 17, card 22, benefits 20, spec menu 2 and req brand 8.
            // Each must equal the type stored in the matching LpSelect.
            val shopValue = innerObject as ListSpecVo.ShopValue
            objName = shopValue.shop_name
            objValue = shopValue.shop_code
            type = 17
        } else if (innerObject is ListSpecVo.CardValue) {
            val cardValue = innerObject as ListSpecVo.CardValue
            objName = cardValue.name
            objValue = cardValue.code
            type = 22
        } else if (innerObject is ListSpecVo.BenefitsValue) {
            val cardValue = innerObject as ListSpecVo.BenefitsValue
            objName = cardValue.benefitsName
            objValue = cardValue.benefitsCode
            type = 20
        } else if (innerObject is ListSpecVo.Custom.SpecMenuVo) {
            val specMenu = innerObject as ListSpecVo.Custom.SpecMenuVo
            objName = specMenu.strSpecGroupTitle
            objValue = specMenu.strSpecNo
            type = 2
        } else if (innerObject is ListSpecVo.LpReqBrand) {
            val lpReqBrand = innerObject as ListSpecVo.LpReqBrand
            objName = lpReqBrand.name
            objValue = lpReqBrand.code
            type = 8
        }
        // An empty objName skips the search, so a value whose own name is empty is never selected
        // either.
        if (objName.length > 0) {
            // toList() gives a snapshot of arrMainSelect to iterate. Every element is cast to
            // LpSelect, and an element of any other class throws ClassCastException.
            for (selectVo in presenter.arrMainSelect.toList()) {
                val selectInfo = selectVo as LpSelect
                // All three fields must agree. A BRAND value named X with code 123 matches an
                // LpSelect of (X, 1, 123), but not (X, 0, 123), which is the FACTORY form.
                if (selectInfo.objName.equals(objName)
                        && selectInfo.type == type
                        && selectInfo.objValue.equals(objValue)) {
                    return true
                }
            }
        }
        return isSelected
    }

}
