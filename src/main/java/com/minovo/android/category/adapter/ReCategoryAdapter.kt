/*
 * Drives a RecyclerView of mixed rows for the category screen. setData copies a list of mixed
 * objects into mListData. getItemViewType maps each element to a view type by its runtime class,
 * or by the class of its first element when the element is itself a list. onCreateViewHolder
 * inflates the layout and holder for that type, and onBindViewHolder casts the same element to
 * what that holder's onBind accepts. The three methods must stay in step, because any class or
 * view type they don't recognise ends up as a footer row.
 */
package com.minovo.android.category.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.R
import com.minovo.android.act.main.mainFragment.personal.holder.MainEclubBannerHolder
import com.minovo.android.category.holder.CategoryETCHolder
import com.minovo.android.category.holder.CategoryServiceHolder
import com.minovo.android.category.holder.CategoryShopHolder
import com.minovo.android.category.holder.CategoryTopHolder
import com.minovo.android.category.vo.CategoryMenuETCData
import com.minovo.android.category.vo.CategoryMenuItemData
import com.minovo.android.category.vo.CategoryMenuServiceData
import com.minovo.android.category.vo.CategoryMenuShopData
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.util.Utils
import com.minovo.android.util.category.CategoryRenewalPresenter
import com.minovo.android.views.holder.FooterHolder
import com.minovo.android.views.holder.MainFooterADHolder
import com.minovo.android.vo.ADGoodsVo
import com.minovo.android.vo.FooterVo
import com.minovo.android.vo.MainEclubBannerVo
import com.minovo.android.vo.pelvator.EmptyVo

import java.util.ArrayList

class ReCategoryAdapter(
    var act: BaseActivity,
    var presenter: CategoryRenewalPresenter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mAct: BaseActivity
    /**
     * Each element is either a list of menu data (one row per list) or a single row object;
     * setData replaces the whole content at once.
     */
    var mListData = ArrayList<Any>()
    /**
     * These constants only need to be distinct from each other, from VIEW_MAINEVENT_BANNER (3335)
     * and from the ad type -72000.
     */
    val VIEW_TYPE_CATEGORY = 10051
    val VIEW_TYPE_SERVICE = 10052
    val VIEW_TYPE_SOHPING_MALL = 10053
    val VIEW_TYPE_ETC = 10054
    val VIEW_TYPE_FOOTER = 10055
    val VIEW_TYPE_SPACE = 10056
    /**
     * Created once in init from the activity's layout inflater service, then shared by every row
     * and handed to FooterHolder.
     */
    var mInflater: LayoutInflater
    private val VIEW_MAINEVENT_BANNER = 3335
    /**
     * Any viewType not matched below, including VIEW_TYPE_FOOTER itself, gets the footer layout
     * and FooterHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Must equal the value getItemViewType returns for ADGoodsVo elements, or ad rows fall
        // through to the footer.
        if (viewType == -72000) {
            val v = mInflater.inflate(R.layout.cell_main_footerad, parent, false)
            holder = MainFooterADHolder(act, v)
        } else if (viewType == VIEW_TYPE_CATEGORY) {
            val v = mInflater.inflate(R.layout.cell_category_menu, parent, false)
            holder = CategoryTopHolder(v, act, presenter)
        } else if (viewType == VIEW_TYPE_SERVICE) {
            val v = mInflater.inflate(R.layout.cell_category_service, parent, false)
            holder = CategoryServiceHolder(v, act)
        } else if (viewType == VIEW_TYPE_SOHPING_MALL) {
            val v = mInflater.inflate(R.layout.cell_category_bestshop, parent, false)
            holder = CategoryShopHolder(v, act)
        } else if (viewType == VIEW_TYPE_ETC) {
            val v = mInflater.inflate(R.layout.cell_category_etc, parent, false)
            holder = CategoryETCHolder(v, act)
        } else if (viewType == VIEW_TYPE_SPACE) {
            val v = mInflater.inflate(R.layout.cell_recycler_margin_zero, parent, false)
            holder = EmptyMarginViewHolder(act, v)
        } else if (viewType == VIEW_MAINEVENT_BANNER) {
            val v = mInflater.inflate(R.layout.cell_main_eclub_banner, parent, false)
            holder = MainEclubBannerHolder(act, v)
        } else {
            val v = mInflater.inflate(R.layout.cell_minovo_footer_2020, parent, false)
            holder = FooterHolder(v)
        }
        return holder
    }

    @SuppressLint("RecyclerView", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads the element again by the holder's current absolute position instead of using the
        // position argument.
        val pos = holder.absoluteAdapterPosition
        val d = mListData[pos]
        // The generic list casts are unchecked; they hold because getItemViewType chose this
        // holder type by checking the first element of the same list.
        if (holder is CategoryTopHolder) {
            (holder as CategoryTopHolder).onBind(d as ArrayList<Any?>?)
        } else if (holder is CategoryShopHolder) {
            (holder as CategoryShopHolder).onBind(d as ArrayList<CategoryMenuShopData>, pos)
        } else if (holder is CategoryServiceHolder) {
            (holder as CategoryServiceHolder).onBind(d as ArrayList<Any?>?, pos)
        } else if (holder is CategoryETCHolder) {
            (holder as CategoryETCHolder).onBind(d as CategoryMenuETCData?)
        } else if (holder is MainFooterADHolder) {
            (holder as MainFooterADHolder).OnBind(d)
        } else if (holder is FooterHolder) {
            // The footer is given the activity, the shared inflater and this adapter rather than a
            // list element.
            holder.onBind(mAct, mInflater)
            holder.setAdapter(this)
        } else if (holder is EmptyMarginViewHolder) {
            // Spacer rows are always 10 dp tall, converted to pixels inside EmptyMarginViewHolder.
            holder.onBind(10)
        } else if (holder is MainEclubBannerHolder) {
            holder.onBind(d as MainEclubBannerVo.TopBanner?)
        }
    }

    override fun getItemCount(): Int {
        return mListData.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a list whose first element is a CategoryMenuServiceData yields
        // VIEW_TYPE_SERVICE (10052), and a single EmptyVo yields VIEW_TYPE_SPACE (10056).
        val data = mListData[position]
        return if (data is ArrayList<*>) {
            var viewType = 0
            // Only the first element is checked, so a list is assumed to hold one kind of data; an
            // empty list, or an unknown first element, maps to VIEW_TYPE_ETC.
            if (data.size > 0) {
                val tmp = data[0]
                if (tmp is CategoryMenuShopData) {
                    viewType = VIEW_TYPE_SOHPING_MALL
                } else if (tmp is CategoryMenuItemData) {
                    viewType = VIEW_TYPE_CATEGORY
                } else if (tmp is CategoryMenuServiceData) {
                    viewType = VIEW_TYPE_SERVICE
                } else {
                    viewType = VIEW_TYPE_ETC
                }
            } else {
                viewType = VIEW_TYPE_ETC
            }
            viewType
        } else if (data is CategoryMenuETCData) {
            VIEW_TYPE_ETC
        } else if (data is ADGoodsVo) {
            -72000
        } else if (data is FooterVo) {
            VIEW_TYPE_FOOTER
        } else if (data is EmptyVo) {
            VIEW_TYPE_SPACE
        } else if (data is MainEclubBannerVo.TopBanner) {
            VIEW_MAINEVENT_BANNER
        } else {
            // Unrecognised element classes are shown as the footer.
            VIEW_TYPE_FOOTER
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(mData: ArrayList<Any>) {
        // Clearing and then copying keeps mListData separate from the caller's list; the notify
        // call is posted to the UI thread through the activity.
        mListData.clear()
        if (mData.size > 0) mListData.addAll(mData)
        act.runOnUiThread { notifyDataSetChanged() }
    }

    class EmptyMarginViewHolder(private val mAct: BaseActivity, itemView: View?) :
        RecyclerView.ViewHolder(itemView!!) {
        fun onBind(height: Int) {
            // Relies on itemView already having layout params, which it has because it was
            // inflated against the parent in onCreateViewHolder.
            itemView.layoutParams.height = Utils.pxFromDp(mAct, height)
            itemView.setBackgroundColor(mAct.getResources().getColor(R.color.main_bg))
        }
    }

    init {
        mAct = act
        // mAct and mInflater must be set here before any holder is created or bound.
        mInflater = act.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
}
