/*
 * Shows a horizontal row of category buttons. bind keeps the item and copies its category list
 * into the holder's RelatedCategoryAdapter. Each cell shows a category name and stores its entry
 * as the text view's tag. On tap it sends a content log and opens LpActivity with that category's
 * code under the "cate" extra.
 */
package com.minovo.android.views.holder.pelvator

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.act.main.LpActivity
import com.minovo.android.vo.pelvator.SrpRelatedCategoryVo
import com.minovo.android.vo.pelvator.SrpRelatedCategoryVo.CateKeywordsVo
import app.listing2.LpListPresenter

class RelatedCategoryHolder : RecyclerView.ViewHolder, View.OnClickListener   {
    var presenter : LpListPresenter;

    var recyclerView : RecyclerView
    var relatedCategory: SrpRelatedCategoryVo? = null;
    var adapter : RelatedCategoryAdapter

    constructor(presenter : LpListPresenter, itemView: View):super(itemView){
        this.presenter = presenter

        this.recyclerView = itemView.findViewById<View>(R.id.recycler_cate_relation) as RecyclerView

        recyclerView!!.layoutManager = LinearLayoutManager(presenter.activity, LinearLayoutManager.HORIZONTAL, false)

        this.adapter = RelatedCategoryAdapter()
        adapter.setHasStableIds(true)

        recyclerView!!.adapter = adapter;
    };

    fun bind(vo : SrpRelatedCategoryVo, position: Int) {
        this.relatedCategory = vo;

        this.relatedCategory?.apply {
          adapter.replaceCategories(data.cateKeywords);
        }
    }

    override fun onClick(v: View?) {
        v?.apply {
            when(id) {
                else ->{

                }
            }
        }
    }

    inner class RelatedCategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder?> {
        var categories = ArrayList<CateKeywordsVo>();

        constructor()

        override fun getItemCount(): Int {
            return if (categories == null) 0 else categories.size
        }

        /**
         * Ids come from each entry's hashCode, which setHasStableIds(true) in the constructor
         * depends on.
         */
        override fun getItemId(position: Int): Long {
            return categories.get(position).hashCode().toLong()
        }

        /**
         * Clears and refills the same list object, copying the caller's entries instead of keeping
         * the caller's list.
         */
        fun replaceCategories(vo : ArrayList<CateKeywordsVo> ) {
            if (categories == null) {
                categories = ArrayList()
            }
            categories.clear();
            categories.addAll(vo);
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only creates RelatedCategoryViewHolder.
            var cateVH = holder as RelatedCategoryViewHolder;
            cateVH.bind(categories.get(position), position);
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Inflates with the presenter's activity as context and the parent for layout params,
            // without attaching.
            var view = LayoutInflater.from(presenter.activity).inflate(R.layout.cell_category_btn, parent, false);
            return RelatedCategoryViewHolder(view);
        }
    }

    inner class RelatedCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(vo : CateKeywordsVo?, position: Int) {
            // The text view is looked up on every bind instead of being cached.
            var tv = itemView.findViewById<TextView>(R.id.tv_category_name);
            // The tag carries the entry to the click handler. A null entry leaves an empty tag and
            // empty text.
            tv!!.setTag(vo);
            tv!!.setText(vo?.cate_shc_pth_nm);

            tv!!.setOnClickListener {
                onCategoryClicked(vo, it);
            }
        }

        private fun  onCategoryClicked(vo : CateKeywordsVo?, v : View) {
            v?.apply {
                var linkageVo = v.tag;
                // Because of the tag check, a tap on a cell bound with a null entry does nothing.
                // Otherwise the category code from the bound entry goes in the "cate" extra.
                if(linkageVo is CateKeywordsVo) {
                    presenter.sendContentLog("srp_common","srp_recommend_cate")

                    var intent =Intent(presenter.activity, LpActivity::class.java);
                    intent.putExtra("cate", vo?.cate_cd)
                    presenter.activity.startActivityWithAnimation(intent, -1)
                }
            }
        }
    }


}
