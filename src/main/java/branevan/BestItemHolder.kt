/*
 * Row holder that passes a BestAdapterDataList item's dataList to the base holder's setItems; the
 * generic type already fixes the item class, so bind needs no type check.
 */
package branevan

import app.best2.BestAdapterData
import app.binding.ListRecyclerBinding
import app.main.activity.MinovoBaseActivity
import com.minovo.android.base.holder.best.BaseBestAdapterHolder

class BestItemHolder(binding: ListRecyclerBinding,activity: MinovoBaseActivity?,subscribeEnabled: Boolean = false,pageName: String? = null) : BaseBestAdapterHolder<BestAdapterData.BestAdapterDataList>(binding,activity,subscribeEnabled,pageName) {
    override fun bind(item: BestAdapterData.BestAdapterDataList) {
        setItems(item.dataList)
    }
}
