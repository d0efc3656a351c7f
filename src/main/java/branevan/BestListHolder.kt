/*
 * Card holder that draws only BestAdapterDataBestItem entries, passing them with the constructor's
 * showRank flag to the base holder's onBind; other subtypes are skipped and the card keeps its
 * previous content.
 */
package branevan

import app.best2.BestAdapterData
import app.binding.ProductCardBinding6
import app.main.activity.MinovoBaseActivity
import com.minovo.android.base.holder.best.BaseBestCardHolder

class BestListHolder(
    binding: ProductCardBinding6,
    activity: MinovoBaseActivity?,
    onLayoutClick: ((String,Boolean,String,String) -> Unit)? = null,
    pageName: String? = null,
    val showRank: Boolean = false) : BaseBestCardHolder<BestAdapterData>(binding,activity,onLayoutClick,pageName) {
    override fun bind(data: BestAdapterData) {
        if (data !is BestAdapterData.BestAdapterDataBestItem) return
        onBind(data,showRank)
    }
}
