/*
 * Shows recently viewed categories as chips inside a CategoryTopHolder. Each RecentCate with a
 * non-empty catecode is labelled by looking its code up through the holder's presenter. An entry
 * with an empty code is drawn as the fixed "전체보기" chip, styled differently and without a delete
 * button. Tapping a chip opens the recent-category screen (or login if the user is not logged in)
 * or the category listing. The delete button passes the entry back to the holder's
 * removeRecentlyCate.
 */
package com.minovo.android.category.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.LoginActivity
import com.minovo.android.act.main.LpActivity
import com.minovo.android.act.main.newzzim.RecentCate
import com.minovo.android.act.main.newzzim.ZzimMyActivity
import com.minovo.android.browser.utils.TokenManager
import com.minovo.android.category.holder.CategoryTopHolder
import com.minovo.android.databinding.CellCateRecentItemBinding
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.util.category.CategoryItem

import java.util.ArrayList

class RecentlyCategoryTopAdpater(var act: BaseActivity, var adpater: CategoryTopHolder) :
    RecyclerView.Adapter<RecentlyCategoryTopAdpater.ViewAgency>() {
    /**
     * Replaced in full by setData.
     */
    var datas = ArrayList<RecentCate>()
    val mAct: BaseActivity
    var mAdpater: CategoryTopHolder
    class ViewAgency(val mBinding: CellCateRecentItemBinding) : RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewAgency {
        return ViewAgency(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(act),
                R.layout.cell_cate_recent_item, parent, false
            ) as CellCateRecentItemBinding
        )
    }

    override fun onBindViewHolder(holder: ViewAgency, position: Int) {
        // The element is fetched by the holder's current absolute position, not the position
        // argument.
        val pos = holder.absoluteAdapterPosition
        val data = datas.get(pos)
        var nm = ""
        // An empty catecode marks the "전체보기" entry, and the same test picks the click path and the
        // delete rule below.
        if (data.catecode.length != 0) {
            // The map is keyed by category level: 1, 2 and 3.
            val list: Map<Int?, CategoryItem.CategoryVo?> =
                adpater.getPresenter().getmCateCtrl().getCateMapLevels(data.catecode)
            // The most specific usable name is chosen. Level 3 is used unless it is empty or
            // contains "전체". Otherwise level 2 is used if it is non-empty, and level 1 is the last
            // choice. For example, a level-3 name containing "전체" with a non-empty level-2 name
            // shows the level-2 name.
            if (list.containsKey(3) && list.get(3)?.nm
                    .toString().length > 0 && !list.get(3)?.nm.toString().contains("전체")
            ) {
                nm = list.get(3)?.nm.toString()
            } else if (list.containsKey(2) && list.get(2)?.nm
                    .toString().length > 0
            ) {
                nm = list.get(2)?.nm.toString()
            } else {
                nm = list.get(1)?.nm.toString()
            }
            holder.mBinding.cateRecentlyText.text = nm
            holder.mBinding.cateShopLayout.background =
                mAct.getDrawable(R.drawable.border_ffffff_dddddd_round_19)
            holder.mBinding.cateRecentlyDelete.visibility = View.VISIBLE
        } else {
            holder.mBinding.cateRecentlyText.text = "전체보기"
            holder.mBinding.cateShopLayout.background =
                mAct.getDrawable(R.drawable.border_f8f8f8_dddddd_8)
            holder.mBinding.cateRecentlyDelete.visibility = View.GONE
        }
        holder.mBinding.cateRecentlyText.setOnClickListener {
            //"전체보기" 누르는 상황A
            if (data.catecode.length == 0) {
                // Login state comes from TokenManager at click time, not at bind time.
                if (TokenManager.getInstance(mAct).isLogin) {
                    val intent = Intent(mAct, ZzimMyActivity::class.java)
                    intent.putExtra("frag_id", ZzimMyActivity.RECENT_CATE_FRAG)
                    intent.putExtra("tab_index", 2)
                    // The second argument differs per target: 602 here, 5055 for login and -1 for
                    // the category listing.
                    mAct.startActivityAddAnimation(intent, 602)

                    //FA 카테고리 최근 본 > 더보기 이벤트
                    (mAct.application as ApplicationMinovo).doEventTrackerFA(
                        "category",
                        "recent_more"
                    )
                } else {
                    val intent = Intent(mAct, LoginActivity::class.java)
                    mAct.startActivityAddAnimation(intent, 5055)
                }
            }
            //특정 카테고리 클릭 B
            else {
                val cate = data.catecode
                if (cate != null) {
                    //FA 카테고리 최근 본 > 카테고리 이벤트
                    (mAct.application as ApplicationMinovo).doEventTrackerFA(
                        "category",
                        "recent_category"
                    )
                    val intent = Intent(mAct, LpActivity::class.java)
                    // The raw catecode is passed under "cate", not the display name.
                    intent.putExtra("cate", cate)
                    mAct.startActivityAddAnimation(intent, -1)
                }
            }
        }
        // This check repeats the bind-time rule, so a hidden delete button can never remove the
        // "전체보기" entry.
        holder.mBinding.cateRecentlyDelete.setOnClickListener {
            if (data.catecode.length != 0) {
                mAdpater.removeRecentlyCate(data)
            }
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(mData: ArrayList<RecentCate>) {
        // The contents are copied, so later changes to mData don't affect this adapter until
        // setData is called again.
        datas.clear()
        datas.addAll(mData)
        mAct.runOnUiThread {
            notifyDataSetChanged()
        }
    }

    init {
        mAct = act
        // mAdpater is the same holder as adpater; delete clicks go through mAdpater, while name
        // lookups use adpater.
        mAdpater = adpater
    }
}
