/*
 * Binds one subscription section. It shows the section through data binding and makes the "more"
 * area open the tabbed list screen. It also fills a nested RecyclerView with at most one item,
 * built from the section's product. A click on "more" starts ZzimTabActivity on its zzim fragment
 * and records a tracking event. The context must be a MinovoBaseActivity for that click.
 */
package com.minovo.android.subscription.main

import app.main.activity.MinovoBaseActivity
import app.adapter2.MainAdapter
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.subscription.tab.ZzimTabActivity
import com.minovo.android.subscription.vo.SubscriptListData
import app.binding.MainSubsBinding

class SubscriptViewHolder(val binding: MainSubsBinding, val context: Context, owner : LifecycleOwner?) : RecyclerView.ViewHolder(binding.root),
    View.OnClickListener {
    val lifecycleOwner = owner


    fun bind(
        vo: SubscriptListData.Section,
        adapter: MainAdapter,
    ) {

        binding.subscriptData = vo
        // The tag lets onClick know which section was tapped.
        binding.moreLayout.tag = vo
        binding.moreLayout.setOnClickListener(this)

        // A new inner adapter and layout manager are made on every bind, so a recycled holder
        // never keeps items from the previous section.
        val zzimAdapter = SubscriptAdapter(context, adapter, lifecycleOwner)
        binding.subsList.apply {

            layoutManager = LinearLayoutManager(this.context)
            // Fixed size tells the RecyclerView that content changes do not resize it, so item
            // updates skip a full re-layout.
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            this.adapter = zzimAdapter

        }

        val list = ArrayList<Any>()
        val product = vo.product
        // When the section has no product, the inner adapter keeps its empty list and shows
        // nothing.
        if (product != null) {
            val item = SubscriptListData.Item()

            item.soldOutNotiYn = product.info.soldNotiYn
            item.bbsNum = product.info.bbsNum
            item.bbsPointAvg = product.info.bbsPoint
            item.categoryCode = product.info.categoryCode
            item.diffPrice = product.info.diffPrice
            item.modelNo = product.info.modelNo
            item.prodName = product.info.prodName
            item.type = product.prodType
            item.displayType = product.info.type
            item.soldOutYn = product.info.soldYn
            item.price = product.info.price
            item.imgUrl = product.info.thumbnail
            item.unitText = product.info.unitText
            item.info = product.info

            item.graph = product.graph
            // This overwrites the category code copied from product.info two lines above, so the
            // graph's code is the one the item keeps.
            item.categoryCode = product.graph.categoryCode
            item.categoryName = product.graph.categoryName
            item.isPinned = true
            item.isHidden = true


            list.add(item)



            // The list holds exactly one item here, so updateItems replaces the adapter's contents
            // and refreshes the view.
            zzimAdapter.updateItems(list)
        }
    }


    override fun onClick(view: View?) {
        // Only the more_layout view reacts; any other view id, or a null view, is ignored.
        if (view != null && view.id == R.id.more_layout) {
            val intent = Intent(context, ZzimTabActivity::class.java)
            intent.putExtra("frag_id", ZzimTabActivity.zzimFragmentTag)
            (context as MinovoBaseActivity).startActivityWithAnimation(intent, -1)
            ((context as MinovoBaseActivity).application as ApplicationMinovo).trackSelectContent(
                "homemain_subscription",
                "list_more",
            )
        }
    }

}
