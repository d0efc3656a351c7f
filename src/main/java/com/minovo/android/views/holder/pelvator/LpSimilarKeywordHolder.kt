/*
 * Shows the keywords of an earlier search as a horizontal row of chips that the user can switch on
 * and off, then reruns the search with only the active ones. The outer holder builds a
 * SimilarKeywordAdapter, which creates a SimilarKeywordViewHolder for each chip. The outer holder
 * passes itself down as the single click listener, so its onClick receives both the research
 * button and every chip and tells them apart by view id. bindSimilarKeywords must run before a
 * research click, because it fills the adapter's list and sets the lateinit mSrpExceptVo that
 * onClick writes the rebuilt query into.
 */
package com.minovo.android.views.holder.pelvator

import android.app.AlertDialog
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
import com.minovo.android.vo.pelvator.SrpExceptKeywordVo
import app.listing2.LpListPresenter

class LpSimilarKeywordHolder(mPresenter: LpListPresenter, mainView: View) :
    RecyclerView.ViewHolder(mainView), View.OnClickListener {
    lateinit var mAdapter: SimilarKeywordAdapter
    val rootView = mainView
    var presenter = mPresenter

    init {
        // The layout manager, the adapter and the research button's listener are set only when the
        // recycler view is found; the lateinit mAdapter is assigned in this block.
        itemView.findViewById<RecyclerView>(R.id.rv_similar_keyword)?.apply {
            layoutManager = LinearLayoutManager(presenter.activity, LinearLayoutManager.HORIZONTAL, false)
            mAdapter = SimilarKeywordAdapter(presenter, this@LpSimilarKeywordHolder)
            // Stable ids come from getItemId, which uses each item's hashCode.
            mAdapter.setHasStableIds(true)
            this.adapter = mAdapter
            itemView.findViewById<LinearLayout>(R.id.ll_research).setOnClickListener(this@LpSimilarKeywordHolder)
        }
    }

    /**
     * Makes one SimilarKeywordVo per entry of searchedKeywordAry, in the same order. Both flags
     * are true when searchedKeywordArrayString contains that keyword and false otherwise. For
     * example, with entries "a" and "b" where only "a" is contained, "a" starts active and "b"
     * starts struck through. A vo of any other type leaves the adapter unchanged.
     */
    fun bindSimilarKeywords(vo: Any) {
        if (vo is SrpExceptKeywordVo) {
            val list = arrayListOf<SrpExceptKeywordVo.SimilarKeywordVo>()
            try {
                for (position in 0 until vo.searchedKeywordAry.size) {
                    val svo = SrpExceptKeywordVo.SimilarKeywordVo()
                    // 검색어에 포함된 키워드만 활성화 상태로 시작
                    if (vo.searchedKeywordArrayString.contains(vo.searchedKeywordAry[position])) {
                        svo.run {
                            keyword = vo.searchedKeywordAry[position]
                            isOriginalText = true
                            isSearchOK = true
                            isSelcted = true
                        }
                        list.add(svo)
                    } else {
                        svo.run {
                            keyword = vo.searchedKeywordAry[position]
                            isOriginalText = true
                            isSearchOK = false
                            isSelcted = false
                        }
                        list.add(svo)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The vo is stored before the list so that onClick can later write researchKeyword
            // into it.
            mAdapter.updateSrpExceptVo(vo)
            mAdapter.setData(list)

        } else if (vo is SrpExceptKeywordVo.SrpSimilarKeywordEmptyVo) {

        }
    }

    override fun onClick(view: View?) {
        val viewId = view?.id
        if (viewId != null && viewId == R.id.ll_research) {
            // 활성화된 키워드만 모아 재검색
            val list = mAdapter.items

            // selectItems is used only to check that at least one chip is active; the query itself
            // is built from isSearchOK.
            val selectItems = ArrayList<SrpExceptKeywordVo.SimilarKeywordVo>()
            for (svo in list) {
                if (svo.isSelcted) {
                    selectItems.add(svo)
                }
            }

            if (selectItems.size > 0) {
                // Each active keyword is appended with a trailing space, and the last character is
                // then cut off. For example, "a" and "c" active with "b" off give "a c ", then "a
                // c".
                val sb = StringBuffer()
                for (svo in list) {
                    if (svo.isSearchOK) {
                        sb.append(svo.keyword + " ")
                    }
                }

                // The same trimmed query is stored on the shared vo and, after the log call, used
                // to start the new search.
                mAdapter.mSrpExceptVo.researchKeyword = sb.substring(0, sb.length - 1)
                presenter.sendLog("related_keyword")
                presenter.startSrpWithKeyword(sb.substring(0, sb.length - 1))

            } else {
                // With no active chip, a cancelable alert is shown whose buttons call empty
                // handlers, so either button only closes it.
                AlertDialog.Builder(presenter.activity)
                    .setMessage("부분검색어 1개 이상 활성화되어야 재검색 가능합니다")
                    .setCancelable(true)
                    .setPositiveButton("확인") { dialog, which -> ignoreDialogClick(dialog, which) }
                    .setNegativeButton("취소") { dialogInterface, i -> ignoreDialogCancel(dialogInterface, i) }
                    .show()
            }

        } else if (viewId != null && viewId == R.id.ll_keyword) {
            // 키워드 항목 클릭 시 활성화 상태 토글
            presenter.sendLog("related_keyword")
            // The tag is the adapter position stored by SimilarKeywordViewHolder.bind; the size
            // check skips a position beyond the current list.
            val pos = view!!.tag as Int
            if (mAdapter.items != null && mAdapter.items.size > pos) {
                var vo = mAdapter.items[pos]
                // Both flags are flipped together, which keeps them equal, as bindSimilarKeywords
                // set them.
                vo.isSearchOK = !vo.isSearchOK
                vo.isSelcted = !vo.isSelcted
            }

            // The whole list is redrawn so the tapped chip picks up its new colour and
            // strike-through.
            mAdapter.notifyDataSetChanged()


        }
    }


    /**
     * 리스트의 얀관 검색어 중 대체키워드 항목에 변화가 생길 경우 리스트 갱신
     */
    class SimilarKeywordAdapter(mPresenter: LpListPresenter, clickListener: View.OnClickListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var presenter = mPresenter
        lateinit var mSrpExceptVo: SrpExceptKeywordVo
        var clickListener = clickListener
        var items = arrayListOf<SrpExceptKeywordVo.SimilarKeywordVo>()
        override fun getItemId(position: Int): Long {
            return items[position].hashCode().toLong()
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Replaces the contents of the same items list object rather than assigning a new list,
         * then redraws every row.
         */
        fun setData(_data: ArrayList<SrpExceptKeywordVo.SimilarKeywordVo>) {
            items.clear()
            items.addAll(_data)
            notifyDataSetChanged()

        }

        fun updateSrpExceptVo(_data: SrpExceptKeywordVo) {
            mSrpExceptVo = _data
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only creates SimilarKeywordViewHolder.
            val info = items[position]
            (holder as SimilarKeywordViewHolder).bind(info, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(presenter.activity)
            val view = inflater.inflate(R.layout.cell_similar_keyword, parent, false)
            // Every cell gets the listener given to the adapter, which is the outer holder, so
            // chip taps reach its onClick.
            return SimilarKeywordViewHolder(presenter, view, clickListener)
        }
    }

    class SimilarKeywordViewHolder(mPresenter: LpListPresenter, itemView: View, clickListener: View.OnClickListener) :
        RecyclerView.ViewHolder(itemView) {

        var presenter = mPresenter
        var clickListener = clickListener

        fun bind(vo: SrpExceptKeywordVo.SimilarKeywordVo, p: Int) {
            val txtKeyword = itemView.findViewById(R.id.tv_keyword) as TextView
            // The icon is hidden on every bind, so no cell in this list shows it.
            itemView.findViewById<ImageView>(R.id.iv_keyword_icon).visibility = View.GONE
            txtKeyword.text = vo.keyword


            // A selected and searchable chip gets the first colour. A selected but unsearchable
            // chip, or an unselected one, gets the second colour, and only the unselected case
            // adds strike-through.
            if (vo.isSelcted) {
                if (vo.isSearchOK) {
                    txtKeyword.setTextColor(Color.parseColor("#0073be"))
                } else {
                    txtKeyword.setTextColor(Color.parseColor("#999999"))
                }
                // Assigning the flags outright drops any strike-through left from an earlier bind
                // of this recycled view.
                txtKeyword.paintFlags = Paint.ANTI_ALIAS_FLAG
            } else {
                // 비활성화된 키워드는 취소선 표시
                txtKeyword.setTextColor(Color.parseColor("#999999"))
                // Strike-through is ORed onto the current flags, so the other paint flags are
                // kept.
                txtKeyword.paintFlags = txtKeyword.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            }

            // The position tag lets onClick find which item to toggle.
            itemView.findViewById<LinearLayout>(R.id.ll_keyword).tag = p
            itemView.findViewById<LinearLayout>(R.id.ll_keyword).setOnClickListener(clickListener)

        }
    }

    companion object {
        /**
         * Empty handlers for the alert's buttons; the dialog closes itself after either button.
         */
        private fun ignoreDialogClick(dialog: DialogInterface, i: Int) {}
        private fun ignoreDialogCancel(dialog: DialogInterface, i: Int) {}
    }

}
