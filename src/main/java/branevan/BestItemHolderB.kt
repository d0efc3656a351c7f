/*
 * Row holder that accepts any BestAdapterData but only acts on BestAdapterDataEmptyList, handing
 * its emptyDataList to the base holder's setItems.
 */
package branevan

import app.best2.BestAdapterData
import app.binding.ListRecyclerBinding
import app.main.activity.MinovoBaseActivity
import com.minovo.android.base.holder.best.BaseBestAdapterHolder

class BestItemHolderB(binding: ListRecyclerBinding,activity: MinovoBaseActivity?,subscribeEnabled: Boolean = false,pageName: String? = null) : BaseBestAdapterHolder<BestAdapterData>(binding,activity,subscribeEnabled,pageName) {
    override fun bind(item: BestAdapterData) {
        // Other subtypes return here, so the row keeps what it showed before.
        if (item !is BestAdapterData.BestAdapterDataEmptyList) return
        setItems(item.emptyDataList)
    }
}
