/*
 * Shows spec selector rows in a RecyclerView, where each row is a ListSpecVo.SpecSelector held in
 * the adapter's datalist. setData diffs the old rows against the new ones and then replaces the
 * list in place. Each holder styles its row as selected or unselected, and for selected rows it
 * rewrites the label from the submitted filter state in presenter.drawBravaTecBottomPresenter.
 * Tapping a row calls presenter.showBravaTec(-1) and sends a tracking event for the row's
 * classtype. The adapter and every holder share the same presenter.
 */
package com.minovo.android.views.bravatec.bottom

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.R
import com.minovo.android.extend.diffcallback.BravatecSpecSelectorDiffCallback
import com.minovo.android.util.Utils
import com.minovo.android.util.pelvator.ListCommonPresenter
import com.minovo.android.vo.pelvator.ListSpecVo

/**
 * 사용안함 LP속성 개편
 */
@Deprecated(message = "사용안함 LP속성 개편 ", replaceWith = ReplaceWith("StringUtils.isEmpty(input)"))
class BravaTecSpecListSelectorAdapter:RecyclerView.Adapter<RecyclerView.ViewHolder> {

    var inflater: LayoutInflater
    var presenter:ListCommonPresenter
    /**
     * This list is filled in place by setData and never reassigned. getItemCount, getItemId and
     * onBindViewHolder all read from it.
     */
    var datalist = kotlin.collections.ArrayList<ListSpecVo.SpecSelector>()

    public constructor(inflater: LayoutInflater, presenter: ListCommonPresenter) {
        this.inflater = inflater
        this.presenter = presenter
    }


    /**
     * The diff is calculated while datalist still holds the old rows, because it compares old
     * against new. dispatchUpdatesTo runs last, so the change notices go out only after datalist
     * holds the new rows.
     */
    fun setData(data:ArrayList<ListSpecVo.SpecSelector>){
        var callback = BravatecSpecSelectorDiffCallback(datalist,data)
        var result = DiffUtil.calculateDiff(callback)
        datalist.clear()
        datalist.addAll(data)
        result.dispatchUpdatesTo(this)
    }



    /**
     * Finds the two row views once per holder and keeps the presenter for styling and click
     * handling.
     */
    class BravaTecSpecListSelectorHolder:RecyclerView.ViewHolder {
        var presenter:ListCommonPresenter
        var rl_spec_selector: RelativeLayout
        var tv_bravatec_midcate: TextView

        constructor(itemView: View, presenter: ListCommonPresenter) : super(itemView) {
            this.presenter = presenter

            rl_spec_selector = itemView.findViewById(R.id.rl_spec_selector)
            tv_bravatec_midcate = itemView.findViewById(R.id.tv_bravatec_midcate)

        }

        fun onBind(data:ListSpecVo.SpecSelector, position:Int){
            // The item is stored as the row's tag, and the click listener reads it back from the
            // clicked view.
            rl_spec_selector.tag = data
            tv_bravatec_midcate.text = data.title

            if(data.isSubmitSelected){
                // Rows at odd positions get one selected border and rows at even positions,
                // including 0, get the other. For example, position 3 uses
                // border_0d000000_198ff6_19 and position 2 uses border_0d000000_0d68b7_19.
                if ((position != 0 && position % 2 != 0)) {
                    rl_spec_selector.setBackgroundResource(R.drawable.border_0d000000_198ff6_19);
                } else {
                    rl_spec_selector.setBackgroundResource(R.drawable.border_0d000000_0d68b7_19);
                }
                tv_bravatec_midcate.setTextColor(Color.WHITE)
                tv_bravatec_midcate.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.icon_12_fff_arrow_03,
                    0
                )

                // This block runs only when drawBravaTecBottomPresenter is non-null. Inside it,
                // submitData is read from that presenter. For a strDataType not listed below, the
                // label keeps the title set earlier.
                presenter.drawBravaTecBottomPresenter?.run {
                    if( data.strDataType == "PriceHistogramList" ) {
                        tv_bravatec_midcate.text = this@BravaTecSpecListSelectorHolder.getPriceRangeText()

                    }else if( data.strDataType =="Category"){
                        val str = data.selectTitle
                        if(str.isNullOrEmpty()){
                            tv_bravatec_midcate.text = ""
                        }else{

                            // strip markup tags, then the '@' separators
                            val splited =  str.replace(Regex("<[^>]*>"), " ")
                            // Each tag becomes a space and then every '@' is removed, so
                            // "<b>A</b>@B" becomes " A @B" and then " A B".
                            var strSplited = splited.replace("@", "")
                            tv_bravatec_midcate.text = strSplited
                        }

                    }else if( data.strDataType =="FactoryList"){
                        // The count is appended with no separator, so the title "X" with 3
                        // selected factories shows "X3". The same holds for the three branches
                        // below.
                        tv_bravatec_midcate.text = data.title + submitData.mFactoryList.size

                    }else if( data.strDataType == "BrandList"  ) {
                        tv_bravatec_midcate.text = data.title + submitData.mBrandList.size

                    }else if( data.strDataType == "CustomList" ) {
                        tv_bravatec_midcate.text = data.title + submitData.mCustomList.size

                    }else if( data.strDataType == "ColorList" ) {
                        tv_bravatec_midcate.text = data.title + submitData.mColorList.size
                    }

                }

            }else{
                rl_spec_selector.setBackgroundResource(R.drawable.border_dbdbdb_ffffff_19);
                // Unselected rows use a grey border, a colour resource read through the
                // presenter's activity, and the grey arrow.
                tv_bravatec_midcate.setTextColor(presenter.getmAct().getResources().getColor(R.color.color_pelvator_222222))
                tv_bravatec_midcate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_12_555_arrow_03, 0)
            }

            rl_spec_selector.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // If classtype is outside 7 to 12, trackType stays empty and the event is
                    // still sent with it.
                    var trackType = ""
                    val selectorData = v?.tag

                    if(selectorData is ListSpecVo.SpecSelector){
                        // 바텀 닫기
                        presenter.showBravaTec(-1)

                        when( selectorData.classtype ) {
                            7 -> trackType = "smart_select_price"       // 가격
                            8 -> trackType = "smart_select_cate"        // 카테고리
                            9 -> trackType = "smart_select_factory"
                            10 -> trackType = "smart_select_brand"      // 브랜드
                            11 -> trackType = "smart_select_option"
                            12 -> trackType = "smart_select_color"      //색상
                        }
                        presenter.drawBravaTecBottomPresenter.setEventTrackerFA("lp_filter", trackType)
                    }
                }
            })

        }

        /**
         * Builds a "min~max" label from mSubmitPricePosition. For example, min 50000 and max
         * 200000 with changeType TYPE_CHANE_DUAL give "5만원~20만원", plus "+" if 200000 is the last
         * histogram step. Both values 0 give "0~0원".
         */
        fun getPriceRangeText(): String {
            val mRangeText = StringBuilder()
            val pricePosition = presenter.drawBravaTecBottomPresenter.submitData.mSubmitPricePosition
            if (pricePosition.rbSelMinVal == 0) {
                mRangeText.append("0~")
            } else {
                val mMin = pricePosition.rbSelMinVal
                // The 만원 form is used only when the minimum was the changed side (or both were)
                // and mMin is at least 10000. Otherwise the full amount with 원 is shown.
                if ((pricePosition.changeType == BravaTecPriceRangeHolder.TYPE_CHANE_MIN || pricePosition.changeType == BravaTecPriceRangeHolder.TYPE_CHANE_DUAL) && mMin / 10000 > 0) {
                    mRangeText.append(getPriceText(mMin.toLong())).append("~")
                } else {
                    mRangeText.append(Utils.getStrMoney(mMin.toString()) + "원~")
                }
            }
            if (pricePosition.rbSelMaxVal == 0) {
                mRangeText.append("0").append("원")
            } else {
                var plus = ""

                val mMax = pricePosition.rbSelMaxVal

                // "+" when the max value is the last histogram step
                plus = try {
                    // The max is compared to the last step's name as a decimal string. Any
                    // exception, such as last() on an empty histogram, gives no "+".
                    if (pricePosition.rbSelMaxVal.toString() == presenter.drawBravaTecBottomPresenter.getmListSpecVo().price_historgram.last().name) "+" else ""
                } catch (e: java.lang.Exception) {
                    ""
                }
                // This mirrors the minimum rule for the upper bound, and the "+" goes after either
                // form.
                if ((pricePosition.changeType == BravaTecPriceRangeHolder.TYPE_CHANE_MAX || pricePosition.changeType == BravaTecPriceRangeHolder.TYPE_CHANE_DUAL) && mMax / 10000 > 0) {
                    mRangeText.append(getPriceText(mMax.toLong())).append(plus)
                } else {
                    mRangeText.append(Utils.getStrMoney(pricePosition.rbSelMaxVal.toString())).append("원").append(plus)
                }
            }
            return mRangeText.toString()
        }


        /**
         * Zero or negative prices give "0". From 10000 up the division truncates, e.g. 123456 gives
         * "12만원". Below 10000 the amount is returned without a unit.
         */
        fun getPriceText(srcPrice:Long):String{
            var result = "0"
            if( srcPrice > 0 ) {
                if( srcPrice >= 10000 ) {
                    result = Utils.getStrMoney((srcPrice/10000).toString()) + "만원"
                } else {
                    result = Utils.getStrMoney(srcPrice.toString())
                }
            }

            return result
        }
    }



///////////////////////////////////////////////////////////////////// inherit method

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        var view = inflater.inflate(R.layout.cell_enurismartfinder_spec_slect_item, parent, false)
        return BravaTecSpecListSelectorHolder(view, presenter)
    }

    override fun getItemCount(): Int = datalist.size

    override fun getItemId(position: Int): Long {
        // When the list is empty, the id falls back to the base class. Otherwise it is the item's
        // hashCode, so items with equal hashCodes share an id.
        if(datalist.isEmpty()) return super.getItemId(position)
        return datalist.get(position).hashCode().toLong()
    }

    /**
     * The cast holds because onCreateViewHolder creates only BravaTecSpecListSelectorHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BravaTecSpecListSelectorHolder).onBind(datalist.get(position), position)
    }

}
