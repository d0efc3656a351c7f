/*
 * Turns a mixed list of filter values into RecyclerView rows for a filter panel. getItemViewType
 * inspects each item's class to pick a type constant; for ListSpecVo.CodeValue it also checks
 * parentType and isBundleTitle. onCreateViewHolder maps that constant to a holder and binding, and
 * onBindViewHolder dispatches on the holder's class, casting the item only after an is check. Rows
 * come from the shared items list, which updateItems replaces wholesale before a full refresh, and
 * every holder receives the same presenter and clickListener. An optional LinearLayout container,
 * set through assignContainer, can be shown or hidden apart from the rows.
 */
package com.minovo.android.views.bravatec.defaulttype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.CatemapBinding
import app.binding.SearchKeywordBinding
import app.binding.BravatecPriceRangeBinding
import app.binding.BravatecSublistBinding
import app.binding.BravatecSublistBinding2
import app.binding.BravatecSublistRadioBinding
import app.binding.BravatecSublistRadioBinding2
import app.listing2.LpListPresenter
import app.bravatec.SpecItemViewHolder
import app.bravatec.cate.BravaTecDefaultCateItemHolder
import com.minovo.android.R
import com.minovo.android.vo.pelvator.ListCateMapVo
import com.minovo.android.vo.pelvator.ListSpecVo
import com.minovo.android.vo.pelvator.Srp2CateVo
import com.minovo.android.views.holder.ProgressViewHolder
import ui.bravatec.DetailCateHolder

class BravaTecFilterAdapter(val presenter: LpListPresenter, val clickListener: BravaTecDefaultViewAdapter.OnItemClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type constants returned by getItemViewType and read back by onCreateViewHolder; the two
     * methods must agree on every value.
     */
    companion object {

        val TYPE_CATEGORY_MAP = 0
        val TYPE_SPEC = 1
        val TYPE_CODE_VALUE = 2
        val TYPE_SPEC_MENU = 3


        val TYPE_PRICE_RANGE = 4
        val TYPE_EXTRA = 5      // 검색필터 타입

        val TYPE_CODE_VALUE_SELECTED = 6

        val TYPE_BBS_SCORE = 7
        val TYPE_CATE_SRP2 = 8

        // 예측하지못한 타입.
        val TYPE_UNKNOWN = 99

    }

    /**
     * Holds items of several unrelated classes, hence Any; getItemViewType and onBindViewHolder
     * tell them apart with is checks.
     */
    var items = ArrayList<Any>()

    /**
     * Built from the presenter's activity, not the parent's context; used only for the
     * code-value-selected row and the fallback progress row.
     */
    var inflater = LayoutInflater.from(presenter.activity)
    /**
     * Stays null until assignContainer is called, so setContainerVisible does nothing before then.
     */
    var container: LinearLayout? = null


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The id comes from the item's hashCode, so two items with equal hashes report the same id.
     */
    override fun getItemId(position: Int): Long {
        return items.get(position).hashCode().toLong()
    }

    /**
     * Order of checks matters: CodeValue is tested first, then the other classes in turn; anything
     * unmatched, including every position of an empty list, becomes TYPE_UNKNOWN and later a
     * progress row.
     */
    override fun getItemViewType(position: Int): Int {

        items?.let {
            if ( it.isNotEmpty()) {

                if ( items.get(position) is ListSpecVo.CodeValue ) {

                    // For CodeValue, parentType decides first: BBSSCORE gives TYPE_BBS_SCORE,
                    // BRAND, MONTH, DISCOUNT and FACTORY give TYPE_SPEC, any unlisted value gives
                    // TYPE_UNKNOWN, and only CATEGORY and CATEGORY_TEMP fall through to the
                    // bundle-title check.
                    val parentType = (items.get(position) as ListSpecVo.CodeValue).parentType
                    // 고정식 분기
                    when(parentType) {

                        "CATEGORY" -> {
                            // 카테고리는 아래에서 묶음 타이틀 여부로 분기한다.
                        }
                        "BBSSCORE" -> {
                            return TYPE_BBS_SCORE
                        }
                        "CATEGORY_TEMP" -> {
                            // 카테고리는 아래에서 묶음 타이틀 여부로 분기한다.
                        }
                        "BRAND" -> {
                            return TYPE_SPEC
                        }
                        "MONTH" -> {
                            return TYPE_SPEC
                        }
                        "DISCOUNT" -> {

                            return TYPE_SPEC
                        }
                        "FACTORY" -> {

                            return TYPE_SPEC
                        }
                        else -> {
                            return TYPE_UNKNOWN
                        }
                    }

                    // Example: a CodeValue with parentType "CATEGORY" and isBundleTitle true
                    // returns 6 and is shown by SpecItemViewHolder; with isBundleTitle false it
                    // returns 2 and gets CodeValueViewHolder.
                    if ( (items.get(position) as ListSpecVo.CodeValue).isBundleTitle ) {
                        return TYPE_CODE_VALUE_SELECTED
                    }
                    return TYPE_CODE_VALUE


                }else if ( items.get(position) is ListCateMapVo ) {

                    return TYPE_CATEGORY_MAP
                }else if( items.get(position) is ListSpecVo.Custom.SpecMenuVo ) {


                    // 건강 콘트롤러
                    if ( (items.get(position) as ListSpecVo.Custom.SpecMenuVo).isHealth ) {
                        return TYPE_SPEC_MENU
                    }

                    return TYPE_SPEC
                }else if ( items.get(position) is FilterModel.FilterItem ||
                    items.get(position) is ListSpecVo.ShopValue ||
                    items.get(position) is ListSpecVo.BenefitsValue ||
                    items.get(position) is ListSpecVo.CardValue ) {


                    return TYPE_SPEC

                }else if ( items.get(position) is FilterModel.PriceFilter ) {


                    return TYPE_PRICE_RANGE

                }else if ( items.get(position) is SpecViewVo.ExtraFilter ) {


                    return TYPE_EXTRA

                }else if ( items.get(position) is Srp2CateVo ) {


                    return TYPE_CATE_SRP2

                }


                return TYPE_UNKNOWN

            }else {
                return TYPE_UNKNOWN
            }
        }
        return TYPE_UNKNOWN

    }



    /**
     * Dispatches on holder class rather than view type, so TYPE_SPEC_MENU and TYPE_BBS_SCORE,
     * which both create SpecRatingViewHolder, share one branch. Where the item's class fails the
     * is check, the row keeps its previous content, and ProgressViewHolder rows are never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if ( holder is DetailCateHolder ) {

            if ( items.get(position) is ListCateMapVo) {

                holder.bind(items.get(position) as ListCateMapVo, DetailCateHolder.itemTypeNormal)
            }

        }else if ( holder is FilterItemViewHolder) {
            // These three holders receive the item uncast, together with the shared listener.
            holder.bind(items.get(position), clickListener)

        }else if ( holder is CodeValueViewHolder) {

            holder.bind(items.get(position), clickListener)

        }else if ( holder is SpecRatingViewHolder) {

            holder.bind(items.get(position), clickListener)


        }else if ( holder is PriceFilterViewHolder) {

            if ( items.get(position) is FilterModel.PriceFilter ) {
                // 기본 가격대 필터
                holder.bind((items[position] as FilterModel.PriceFilter), clickListener)
            }
        }else if ( holder is SearchKeywordViewHolder) {

            // 검색어 기반 독립 필터
            holder.bind(clickListener)

        }else if ( holder is SpecItemViewHolder ) {

            if ( items.get(position) is ListSpecVo.CodeValue ) {
                holder.bindData(items.get(position) as ListSpecVo.CodeValue)

            }
        }else if ( holder is BravaTecDefaultCateItemHolder ) {
            if ( items.get(position) is Srp2CateVo) {
                holder.bindItem(items.get(position) as Srp2CateVo, clickListener)
            }
        }

    }

    /**
     * Each known type inflates its binding against parent without attaching it, since RecyclerView
     * attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if ( viewType == TYPE_CATEGORY_MAP ) {
            return DetailCateHolder(presenter, CatemapBinding.inflate(LayoutInflater.from(parent.context), parent, false),this )
        }else if ( viewType == TYPE_SPEC ) {

            return FilterItemViewHolder(presenter, BravatecSublistBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        }else if ( viewType == TYPE_CODE_VALUE ) {

            return CodeValueViewHolder(presenter, BravatecSublistRadioBinding2.inflate(LayoutInflater.from(parent.context), parent, false))

        }else if ( viewType == TYPE_SPEC_MENU ) {

            return SpecRatingViewHolder(presenter, BravatecSublistRadioBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }else if ( viewType == TYPE_PRICE_RANGE ) {
            return PriceFilterViewHolder(presenter, BravatecPriceRangeBinding.inflate(LayoutInflater.from(parent.context), parent, false) )
        }else if ( viewType == TYPE_EXTRA ) {
            return SearchKeywordViewHolder(presenter, SearchKeywordBinding.inflate(LayoutInflater.from(parent.context), parent, false) )
        }else if ( viewType == TYPE_CODE_VALUE_SELECTED ) {
            // This type uses a plain layout view through the adapter's inflater instead of a
            // generated binding.
            val view = inflater.inflate(R.layout.codeValueItem, parent, false)
            return SpecItemViewHolder(presenter, view )
        }else if ( viewType == TYPE_BBS_SCORE ) {
            return SpecRatingViewHolder(presenter, BravatecSublistRadioBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }else if ( viewType == TYPE_CATE_SRP2 ) {
            return BravaTecDefaultCateItemHolder(presenter, BravatecSublistBinding2.inflate(LayoutInflater.from(parent.context), parent, false),this)
        }



        // Fallback for TYPE_UNKNOWN or any other unhandled value: an unrecognised item shows a
        // progress row instead of failing.
        val view = inflater.inflate(R.layout.progressItem, parent, false)
        return ProgressViewHolder(view, 0)
    }


    fun setContainerVisible(isvisible:Boolean) {
        if ( isvisible ) {
            container?.visibility = View.VISIBLE

        }else {
            container?.visibility = View.GONE
        }

    }


    /**
     * Copies the elements into the adapter's own list, so later changes to arr do not reach the
     * adapter, then redraws every row since no diff is computed.
     */
    fun updateItems(arr: ArrayList<Any>) {
        items.clear()
        items.addAll(arr)
        notifyDataSetChanged()
    }

    fun assignContainer(ll: LinearLayout) {
        this.container = ll
    }

}
