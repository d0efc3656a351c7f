/*
 * Row holding a nested grid: each BestAdapterDataBestItemList bound here goes to one
 * SingleItemAdapter, which is built from the constructor's listener, header flag, load-more
 * callback and keyword, and fills the inner RecyclerView.
 */
package branevan

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.best2.BestAdapterData
import app.binding.RecyclerBinding3
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import tordalia.MultiItemAdapter.BaseViewHolder
import tordalia.SingleItemAdapter

class ShopGridHolder(val binding: RecyclerBinding3,
    val listener: MinovoBaseActivity?,
    private val hasHeader: Boolean = false,
    private val onLoadMore: ((String,Boolean,String,String) -> Unit)? = null,
    private val keyword: String? = null) : BaseViewHolder(binding) {
    private val itemData: SingleItemAdapter by lazy { createItemData() }
    init {
        binding.recyclerView.setHasFixedSize(true)
        // Reading itemData here creates the lazy adapter during construction.
        binding.setAdapter(itemData)
        // Column count comes from a resource integer, so it can differ by device configuration.
        val spanCount = itemView.context.resources.getInteger(R.integer.spanCount)
        binding.recyclerView.layoutManager = GridLayoutManager(itemView.context,spanCount)
        // The guard stops a second decoration being added to a RecyclerView that already has one;
        // each cell gets 6dp left and right, so neighbours sit 12dp apart.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect,view: View,parent: RecyclerView,state: RecyclerView.State) {
                    outRect.set(AppUtils.dpToPx(itemView.context,6),0,AppUtils.dpToPx(itemView.context,6),0)
                }
            })
        }
    }
    private fun createItemData() = SingleItemAdapter(listener,hasHeader,onLoadMore,keyword)
    override fun bind(item: BestAdapterData) {
        if (item !is BestAdapterData.BestAdapterDataBestItemList) return
        itemData.bind(item.item)
    }
}
