/*
 * Binds a promotion card of the exhibition list and opens its link on tap. bind stores the item
 * and fills title, image, subtitle, badge and selected flag from its data. The throttled listener
 * from onCreated logs a select-content event when the activity's application is ApplicationMinovo.
 * It then loads the stored item's mobile URL, or its pc URL when the mobile one is null or empty.
 */
package app.viewholder2

import app.binding.ItemContentBinding
import app.exhibition.ExhibitionAdapter.BaseViewHolder
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.extension.setThrottleClickListener
import exhibition.adapter.model.ExhibitionDataItem

class PromotionViewHolder(
    private val binding: ItemContentBinding,
    private val listener : MinovoBaseActivity?,
) : BaseViewHolder(binding) {

    private var promotionItem: ExhibitionDataItem.ExhibitionItem? = null


    override fun bind(item: ExhibitionDataItem) {
        if(item !is ExhibitionDataItem.ExhibitionItem){
            return
        }
        promotionItem = item
        // Missing names become empty strings, so banNm1 "Sale" with a null banNm2 gives "Sale\n".
        binding.title = item.data?.banNm1.orEmpty() + "\n" + item.data?.banNm2.orEmpty()
        binding.imageUrl = item.data?.banImgUrl.toString()
        binding.subTitle = item.data?.banTxt
        binding.badge = item.data?.bbsTpCd == "2"
        binding.selected = item.isLastLine
    }

    override fun onCreated() {
        binding.mLayoutRoot.setThrottleClickListener {
            (listener?.application as? ApplicationMinovo)
                ?.trackSelectContent("event_promotion","contents")

            // Before any bind promotionItem is null, so a tap only logs the event.
            promotionItem?.let { item ->
                listener?.loadUrlIfValid(null,
                    if(item.data?.mUrl.isNullOrEmpty()) item.data?.pcUrl else item.data?.mUrl,null)
            }
        }

    }
}
