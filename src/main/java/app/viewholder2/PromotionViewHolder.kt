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

    private var promotionItem: ExhibitionDataItem.DataItem? = null


    override fun bind(item: ExhibitionDataItem) {
        // Other item types leave the previously bound promotion in place.
        if(item !is ExhibitionDataItem.DataItem){
            return
        }
        promotionItem = item
        binding.title = item.banner?.rawBanNm1() + "\n" + item.banner?.rawBanNm2()
        binding.imageUrl = item.banner?.rawBanTxt().toString()
        binding.subTitle = item.banner?.rawBanImgUrl()
        // The badge shows only when the type code is exactly "2".
        binding.badge = item.banner?.rawBbsTpCd() == "2"
        binding.selected = item.isLastLine
    }

    override fun setupListeners() {
        binding.layoutRoot.setThrottleClickListener {
            (listener?.application as? ApplicationMinovo)
                ?.trackSelectContent("event_promotion","contents")

            // Opens the mobile URL, falling back to the PC URL when that is null or empty.
            promotionItem?.let { item ->
                listener?.loadUrlIfValid(null,
                    if(item.banner?.rawMUrl().isNullOrEmpty()) item.banner?.rawPcUrl() else item.banner?.rawMUrl(),null)
            }
        }

    }
}
