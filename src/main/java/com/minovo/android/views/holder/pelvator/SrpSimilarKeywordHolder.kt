/*
 * Shows the original search keywords as a horizontal row of tags, lets the user toggle each tag on
 * or off, and starts a new search with the tags that are still on. onBind turns an
 * SrpExceptKeywordVo into one SimilarKeywordVo per original keyword and hands the list to the
 * nested adapter, whose cells draw each tag and report taps back to this holder's onClick. onClick
 * dispatches on the view id: a tag tap flips that item's flags in the adapter's shared list and
 * redraws it, while the re-search button joins the active keywords and passes them to the
 * presenter. init must have found the RecyclerView for mAdapter to be set before onBind or onClick
 * runs.
 */
package com.minovo.android.views.holder.pelvator

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.R
import com.minovo.android.util.pelvator.ListCommonPresenter
import com.minovo.android.vo.pelvator.SrpExceptKeywordVo
import com.minovo.android.vo.pelvator.SrpExceptKeywordVo.SimilarKeywordVo

/**
 * Acts as the click listener both for every tag cell and for the re-search button, so all user
 * actions end up in onClick.
 */
class SrpSimilarKeywordHolder(var mPresenter: ListCommonPresenter, mainView: View) : RecyclerView.ViewHolder(mainView),
    View.OnClickListener {
    /**
     * Assigned at the end of init, after the adapter and click listeners are set up.
     */
    val mainView: View

    class SrpSimilarKeywordListAdapter(
        var mPresenter: ListCommonPresenter,
        var clickListener: View.OnClickListener
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Set by setExceptVo from onBind and read by the re-search branch of onClick, so it must
         * be set before that button is tapped.
         */
        lateinit var mSrpExceptVo: SrpExceptKeywordVo
        /**
         * onClick reads and changes these items in place, so a flag toggled there shows up the
         * next time the adapter binds.
         */
        var mSrpSimilarKeywordList: ArrayList<SimilarKeywordVo> = ArrayList()
        /**
         * Copies into the adapter's own list. Passing mSrpSimilarKeywordList itself would leave it
         * empty, because clear runs before addAll.
         */
        fun setData(_data: ArrayList<SimilarKeywordVo>) {
            mSrpSimilarKeywordList.clear()
            mSrpSimilarKeywordList.addAll(_data)
            notifyDataSetChanged()
        }

        fun setExceptVo(_data: SrpExceptKeywordVo) {
            mSrpExceptVo = _data
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return SrpSimilarKeywordListHolder(
                mPresenter, LayoutInflater.from(
                    mPresenter.getmAct() as Context?
                ).inflate(R.layout.cell_srp_keywordlist_similar_tag, parent, false), clickListener
            )
        }

        /**
         * The cast holds because onCreateViewHolder only ever creates SrpSimilarKeywordListHolder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vo: SimilarKeywordVo = mSrpSimilarKeywordList.get(position)
            val srpSimilarKeywordListHolder: SrpSimilarKeywordListHolder =
                holder as SrpSimilarKeywordListHolder
            srpSimilarKeywordListHolder.onBind(vo, position)
        }

        /**
         * Works with setHasStableIds(true) in init: each item's id is its hashCode.
         */
        override fun getItemId(position: Int): Long {
            return mSrpSimilarKeywordList.get(position).hashCode().toLong()
        }

        override fun getItemCount(): Int {
            return mSrpSimilarKeywordList.size
        }
    }

    class SrpSimilarKeywordListHolder(
        var mPresenter: ListCommonPresenter,
        itemView: View,
        var clickListener: View.OnClickListener
    ) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * There are three looks. Selected and searchable is blue, selected but not searchable is
         * gray, and unselected is gray with strike-through. Setting the flags to ANTI_ALIAS_FLAG
         * alone clears any strike-through left on a recycled view.
         */
        fun onBind(vo: SimilarKeywordVo, position: Int) {
            val tv_srp_similar_keywordlist_tag: TextView =
                itemView.findViewById<View>(R.id.tv_srp_similar_keywordlist_tag) as TextView
            val iv_srp_similar_mark: ImageView =
                itemView.findViewById<View>(R.id.iv_srp_similar_mark) as ImageView
            iv_srp_similar_mark.setVisibility(View.GONE)
            tv_srp_similar_keywordlist_tag.setText(vo!!.keyword)
            if (vo!!.isSelcted) {
                if (vo!!.isSearchOK) {
                    tv_srp_similar_keywordlist_tag.setTextColor(Color.parseColor("#0073be"))
                } else {
                    tv_srp_similar_keywordlist_tag.setTextColor(Color.parseColor("#999999"))
                }
                tv_srp_similar_keywordlist_tag.setPaintFlags(Paint.ANTI_ALIAS_FLAG)
            } else {
                tv_srp_similar_keywordlist_tag.setTextColor(Color.parseColor("#999999"))
                tv_srp_similar_keywordlist_tag.setPaintFlags(tv_srp_similar_keywordlist_tag.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
            }
            // The position stored in the tag is how onClick finds which item was tapped.
            itemView.findViewById<LinearLayout>(R.id.ll_similar_keywordlist_tag)
                .setTag(position)
            itemView.findViewById<LinearLayout>(R.id.ll_similar_keywordlist_tag)
                .setOnClickListener(clickListener)
        }
    }

    lateinit var mAdapter: SrpSimilarKeywordListAdapter
    /**
     * Only an SrpExceptKeywordVo rebuilds the tags. An SrpSimilarKeywordEmptyVo or any other
     * object leaves the adapter unchanged.
     */
    fun onBind(`object`: Any) {
        if (`object` is SrpExceptKeywordVo) {
            val srpExceptKeywordVo: SrpExceptKeywordVo = `object` as SrpExceptKeywordVo
            val srpSimilarKeywordList: ArrayList<SimilarKeywordVo> =
                ArrayList<SimilarKeywordVo>()
            // If an element is not a String, the cast throws. The catch then keeps the tags built
            // so far, and they still reach the adapter below.
            try {
                // The joined string is split on spaces, so a keyword counts as searched only if it
                // equals one of the joined words.
                val searchedWords = srpExceptKeywordVo.searchedKeywordArrayString.split(" ")
                // Each original keyword becomes one tag, in order, with both flags set the same
                // way. For example, "red shoes" with originals [red, blue, shoes] gives red and
                // shoes as active tags and blue as struck through.
                for (i in 0 until srpExceptKeywordVo.searchedKeywordAryOrg.size) {
                    val srpSimilarKeywordVo: SimilarKeywordVo = SimilarKeywordVo()
                    if (searchedWords.contains(srpExceptKeywordVo.searchedKeywordAryOrg
                            .get(i) as String)) {
                        srpSimilarKeywordVo.keyword = srpExceptKeywordVo.searchedKeywordAryOrg
                            .get(i) as String
                        srpSimilarKeywordVo.isOriginalText = true
                        srpSimilarKeywordVo.isSearchOK = true
                        srpSimilarKeywordVo.isSelcted = true
                        srpSimilarKeywordList.add(srpSimilarKeywordVo)
                    } else {
                        srpSimilarKeywordVo.keyword = srpExceptKeywordVo.searchedKeywordAryOrg
                            .get(i) as String
                        srpSimilarKeywordVo.isOriginalText = true
                        srpSimilarKeywordVo.isSearchOK = false
                        srpSimilarKeywordVo.isSelcted = false
                        srpSimilarKeywordList.add(srpSimilarKeywordVo)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs even after an exception, so the adapter always gets this vo and whatever list
            // was built.
            mAdapter!!.setExceptVo(srpExceptKeywordVo)
            mAdapter!!.setData(srpSimilarKeywordList)
        } else if (`object` is SrpExceptKeywordVo.SrpSimilarKeywordEmptyVo) {
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_srp_similar_research -> {
                // This is the adapter's live list, not a copy.
                val arrays: ArrayList<SrpExceptKeywordVo.SimilarKeywordVo> =
                    mAdapter!!.mSrpSimilarKeywordList
                val selectedArray: ArrayList<SrpExceptKeywordVo.SimilarKeywordVo> =
                    ArrayList<SrpExceptKeywordVo.SimilarKeywordVo>()
                for (vo: SrpExceptKeywordVo.SimilarKeywordVo in arrays) {
                    if (vo.isSelcted) {
                        selectedArray.add(vo)
                    }
                }
                // The check counts isSelcted, but the keyword is built from isSearchOK. onBind and
                // the tag toggle always set both flags to the same value, so they agree.
                if (selectedArray.size > 0) {
                    // Example: active red and shoes give "red shoes ". Dropping the last character
                    // removes the trailing space, giving "red shoes".
                    val keyword: StringBuffer = StringBuffer()
                    for (vo: SrpExceptKeywordVo.SimilarKeywordVo in arrays) {
                        if (vo.isSearchOK) {
                            keyword.append(vo.keyword).append(" ")
                        }
                    }
                    // Writes the joined string back into the vo, so rebinding that same vo marks
                    // exactly these keywords as searched.
                    mAdapter!!.mSrpExceptVo.searchedKeywordArrayString = keyword.substring(
                        0,
                        keyword.length - 1
                    )
                    mPresenter!!.doEventTrackerFA("related_keyword")
                    mPresenter!!.sendSrpSimilarKeyword(
                        keyword.substring(0, keyword.length - 1),
                        mAdapter!!.mSrpExceptVo
                    )
                } else {
                    // Shown when no tag is active. Both buttons have empty handlers, so either one
                    // just closes the dialog.
                    val alert_confirm: AlertDialog.Builder =
                        AlertDialog.Builder(mPresenter!!.getmAct() as Context)
                            .setMessage("부분검색어 1개 이상 활성화되어야 재검색 가능합니다")
                            .setCancelable(true).setPositiveButton(
                                "확인"
                            ) { dialog, which ->
                            }.setNegativeButton(
                                "취소"
                            ) { dialog, which ->
                            }
                    val alert: AlertDialog = alert_confirm.create()
                    alert.show()
                }
            }

            // The tracker event fires on every tag tap, even before the position is checked.
            R.id.ll_similar_keywordlist_tag -> run {
                mPresenter!!.doEventTrackerFA("related_keyword")
                val position: Int = v?.tag as Int
                // The size check skips the toggle when the stored position is past the end of the
                // current list. The redraw below still runs.
                if (mAdapter!!.mSrpSimilarKeywordList != null && mAdapter!!.mSrpSimilarKeywordList.size > position) {
                    val vo: SrpExceptKeywordVo.SimilarKeywordVo =
                        mAdapter!!.mSrpSimilarKeywordList.get(position)
                    // Flipping both flags together keeps them equal, which the re-search branch
                    // relies on.
                    vo.isSearchOK = !vo.isSearchOK
                    vo.isSelcted = !vo.isSelcted
                }
                mAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * The layout manager is horizontal, so the tags scroll sideways. The adapter and the re-search
     * button are wired up only when the RecyclerView exists in the layout.
     */
    init {
        val recyclerSimilarKeywordlist: RecyclerView? =
            mainView.findViewById(R.id.recyclerSimilarKeywordlist)
        if (recyclerSimilarKeywordlist != null) {
            recyclerSimilarKeywordlist.layoutManager =
                LinearLayoutManager(mPresenter!!.getmAct() as Context, RecyclerView.HORIZONTAL, false)
            mAdapter = SrpSimilarKeywordListAdapter(mPresenter!!, this)
            mAdapter.setHasStableIds(true)
            recyclerSimilarKeywordlist.setAdapter(mAdapter)
            val ll_srp_similar_research: LinearLayout = mainView.findViewById(R.id.ll_srp_similar_research)
            ll_srp_similar_research.setOnClickListener(this)
        }
        this.mainView = mainView
    }

    companion object {
        /** The "확인" button of the re-search notice: the dialog just closes. */
        @JvmStatic
        fun ignoreDialogClick(dialog: DialogInterface?, which: Int) {
        }

        /** The "취소" button of the re-search notice: the dialog just closes. */
        @JvmStatic
        fun ignoreDialogCancel(dialog: DialogInterface?, which: Int) {
        }
    }
}
