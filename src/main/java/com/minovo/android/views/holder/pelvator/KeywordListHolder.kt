/*
 * Shows a horizontal, scrollable row of keywords. The holder owns one KeywordAdapter, and
 * bindKeywords copies the item's keyword list into it. On tap, each keyword cell logs the click
 * and asks the presenter to search for the keyword. When the save preference is on, it also
 * records the keyword through SearchUtil, using the lifecycle owner's scope if one was passed.
 */
package com.minovo.android.views.holder.pelvator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.act.main.search.SearchUtil
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.vo.pelvator.SrpLinkageKeywordVo
import app.binding.KeywordListBinding
import app.binding.KeywordListTagBinding
import app.listing2.LpListPresenter

class KeywordListHolder : RecyclerView.ViewHolder  {
    var adapter : KeywordAdapter
    val binding : KeywordListBinding
    var presenter: LpListPresenter
    val lifecycleOwner : LifecycleOwner?

    constructor(presenter : LpListPresenter, binding: KeywordListBinding, f: LifecycleOwner?):super(binding.rootView){
        this.presenter = presenter
        this.binding = binding
        this.adapter = KeywordAdapter()
        this.lifecycleOwner = f
        binding.recyclerKeywordlist.layoutManager =
            LinearLayoutManager(presenter.activity, LinearLayoutManager.HORIZONTAL, false)

            adapter.setHasStableIds(true)

        binding.recyclerKeywordlist.adapter = adapter
    }

    fun bindKeywords(vo: SrpLinkageKeywordVo?) {
        // A null item or a null or empty list returns early and leaves the adapter showing
        // whatever it held before.
        if (vo == null) return
        val keywords = vo.arrLinkageKeyword;
        if (keywords.isNullOrEmpty()) return
        adapter.replaceKeywords(vo.arrLinkageKeyword);
    }

    inner class KeywordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
        var keywords = java.util.ArrayList<String>()

        override fun getItemCount(): Int {
            return keywords.size
        }

        /**
         * Ids come from the keyword text's hash, so the same keyword keeps its id across
         * replaceKeywords calls.
         */
        override fun getItemId(position: Int): Long {
            return keywords[position].hashCode().toLong()
        }

        /**
         * Copies the entries into the adapter's own list, so later changes to the caller's list
         * don't reach the adapter until the next call.
         */
        fun replaceKeywords(_data:ArrayList<String>){
            keywords.clear()
            keywords.addAll(_data)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            (holder as? KeywordViewHolder)?.apply {
                var k = keywords[position]
                bindKeyword(k)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            val binding = KeywordListTagBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            
            return KeywordViewHolder(binding)
        }

    }

    inner class KeywordViewHolder(val binding: KeywordListTagBinding) :
        RecyclerView.ViewHolder(binding.rootView)  {
        fun bindKeyword(keyword: String) {
            // The label shows the keyword as given, while the click path uses this copy, with
            // non-breaking spaces turned into ordinary spaces.
            val normalizedKeyword = keyword.replace("\u00a0", " ")
            binding.keywordListTag.text = keyword

            binding.keywordListTag.setThrottleClickListener {
                onKeywordClicked(normalizedKeyword,it)
            }
        }

        private fun onKeywordClicked(keyword: String, v: View) {
            presenter.sendLog("related_keyword")
            presenter.startSrpWithKeyword(keyword)
            // Saving defaults to on when the preference is unset. The category comes from the
            // presenter's params, or an empty string when absent. The scope is null when no
            // lifecycle owner was passed.
            if (presenter.activity.prefs.getBooleanOr("search_list_save_toggle", true)) {
                SearchUtil.addSearchItem(presenter.activity, keyword, presenter.mParamsMap["category"] as String? ?: "", mScope = lifecycleOwner?.lifecycleScope)
            }
        }

    }

}
