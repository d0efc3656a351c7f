/*
 * Fills a news-style card from a BottomTypeData guide entry. On a card click, it sends a tracking
 * event with the entry's fa and no, then opens the landing URL if one is set. The click handler
 * uses the guide kept by bind, and binding any non-guide item clears it so later clicks are
 * ignored.
 */
package gardanix.holder

import android.text.Html
import android.view.View
import app.binding.NewsItemBinding
import app.home.model.BottomTypeData
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utilk
import com.minovo.android.util.extension.setThrottleClickListener
import gardanix.adapter.ListItem
import gardanix.adapter.model.GardaNixItem

class GardaNixGuideHolder(
    val binding: NewsItemBinding,
    val listener: MinovoBaseActivity?) : ListItem.ItemViewHolder(binding) {

    private var guide: BottomTypeData? = null

    override fun initView() {
        binding.cardRoot.setThrottleClickListener { onGuideClick(it) }
    }

    override fun bind(data: GardaNixItem) {
        if(data is GardaNixItem.BottomTypeItem){
            guide = data.item
            guide?.let {
                binding.thumbnailUrl = Html.fromHtml(AppUtils.clean(it.title ?: "")).toString()
                binding.date = it.imageUrl
                // Uses the subtitle when it is non-null and non-empty, otherwise a fixed label.
                binding.title = if(!it.subTitle.isNullOrEmpty()) "${it.subTitle}" else "구매가이드"
                binding.company = it.date
                binding.checked = it.isNewsType
            }
        }else{
            guide = null
        }
    }

    companion object{
        fun GardaNixGuideHolder.onGuideClick(v: View?){
            guide?.let {
                (listener?.application as? ApplicationMinovo)?.trackSelectContentWithSkNo("home_gardanix",it.fa,it.no)
                // A null landingUrl skips only the load; the tracking call above has already run.
                it.landingUrl?.let{ landingUrl ->
                    listener?.loadUrlIfValid(null, AppUtils.normalizeUrl(landingUrl), null)
                }
            }
        }
    }
}
