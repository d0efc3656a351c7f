/*
 * Feeds a RecyclerView from a mixed list, picking a layout and holder for each entry from its
 * runtime type. getItemViewType maps each entry to one of six view-type constants,
 * onCreateViewHolder inflates the layout for that constant, and onBindViewHolder dispatches on the
 * holder's class to cast the entry back and bind it. A list entry is classed by its first element,
 * so the banner holder gets the whole list while the benefit holder gets only that element.
 */
package com.minovo.android.browser.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.main.activity.MinovoBaseActivity

import com.minovo.android.R
import com.minovo.android.vo.AccumlateContentVo
import com.minovo.android.vo.AccumlatePrecautionsVo
import com.minovo.android.vo.EclubVo
import com.minovo.android.vo.EmptyViewVo

/**
 * The activity supplies the inflater and the context for every holder, while clickListener goes
 * only to the button and empty-view holders.
 */
class AccumulateAdapter(
    var activity: MinovoBaseActivity,
    var clickListener: View.OnClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = ArrayList<Any>()
    /**
     * getItemViewType returns these values and onCreateViewHolder switches on them, so they must
     * stay distinct for the two to agree.
     */
    val viewTypeBanner = 10030
    val viewTypeContent = 10031
    val viewTypeBenefit = 10032
    val viewTypePrecautions = 10033
    val viewTypeDefault = 10034
    val viewTypeEmpty = 10035
    var inflater: LayoutInflater =
        activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = run {
        val t = items[position]
        when (t) {
            // A list takes its view type from its first element
            is ArrayList<*> -> if (t.size > 0) {
                // Only the first element is checked, so a mixed list is classed by whatever comes
                // first, and an empty list gets viewTypeDefault.
                when (t[0]) {
                    is EclubVo.EclubSubShopBenefitVo -> viewTypeBenefit
                    is EclubVo.EclubSubtabBanner -> viewTypeBanner
                    else -> viewTypeDefault
                }
            } else
                viewTypeDefault
            is EclubVo.EclubSubShopBenefitVo -> viewTypeBenefit
            is AccumlateContentVo -> viewTypeContent
            is AccumlatePrecautionsVo -> viewTypePrecautions
            is EmptyViewVo -> viewTypeEmpty
            else -> viewTypeDefault
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pos = holder.absoluteAdapterPosition
        val t = items[pos]
        if(holder is SubtabBannerHolder){
            holder.bind(t as ArrayList<EclubVo.EclubSubtabBanner>)
        }else if(holder is AccumulateContentViewHolder){
            holder.bind(t as AccumlateContentVo)
        }else if(holder is AccumulateItemHolder){
            // A benefit can arrive bare or as the first element of a list, as getItemViewType
            // allows, so it is unwrapped here before the cast.
            holder.bind((if (t is ArrayList<*>) t[0] else t) as EclubVo.EclubSubShopBenefitVo)
        }else if(holder is MoreInfoItemHolder){
            holder.bind()
        }else if(holder is ClickableItemHolder){
            holder.applyListener()
        }else{
            (holder as TextButtonViewHolder).bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        viewTypeBanner -> {
            SubtabBannerHolder(inflater.inflate(R.layout.accumulate_banner_item, parent, false), activity)
        }
        viewTypeContent -> {
            AccumulateContentViewHolder(inflater.inflate(R.layout.accumulate_content_item, parent, false), activity)
        }
        viewTypeBenefit -> {
            AccumulateItemHolder(inflater.inflate(R.layout.accumulate_benefit_item, parent, false), activity)
        }
        viewTypePrecautions -> {
            MoreInfoItemHolder(inflater.inflate(R.layout.accumulate_precautions_item, parent, false), activity)
        }
        viewTypeDefault ->
            TextButtonViewHolder(inflater.inflate(R.layout.accumulate_button_item, parent, false), activity, clickListener)
        viewTypeEmpty ->
            ClickableItemHolder(inflater.inflate(R.layout.accumulate_empty_item, parent, false), activity, clickListener)
        else ->
            TextButtonViewHolder(inflater.inflate(R.layout.accumulate_button_item, parent, false), activity, clickListener)

    }

    /**
     * The old list stays in place until the posted block runs, and the notify follows the swap at
     * once, so item counts match what the view last saw.
     */
    fun updateItems(mData:ArrayList<Any>){
        val nList = ArrayList<Any>()
        nList.addAll(mData)
        activity.runOnUiThread {
            items = nList
            notifyDataSetChanged()
        }
    }
}
