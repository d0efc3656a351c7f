/*
 * Binds a banner entry of the GardaNix list to a card. On a card click, it records a
 * select-content event and asks the host activity to open the banner's normalized landing URL.
 * bind stores the banner that the click handler reads later, so a click acts only on whatever bind
 * last kept.
 */
package gardanix.holder

import android.view.View
import app.binding.CardTitleBinding
import app.home.model.Banner
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utilk
import com.minovo.android.util.extension.setThrottleClickListener
import gardanix.adapter.ListItem
import gardanix.adapter.model.GardaNixItem

class GardaNixBannerHolder(
    val binding: CardTitleBinding,
    val listener: MinovoBaseActivity?) : ListItem.ItemViewHolder(binding){

    private var banner: Banner? = null

    override fun initView() {
        binding.cardView.setThrottleClickListener { onBannerClick(it) }
    }

    override fun bind(item: GardaNixItem) {
        if(item is GardaNixItem.BannerItem){
            banner = item.item
            banner?.let { binding.title = it.imageUrl}
        }else {
           banner = null
        }

    }

    companion object{
        fun GardaNixBannerHolder.onBannerClick(v: View?) {
            (listener?.application as? ApplicationMinovo)?.trackSelectContentWithName("home_gardanix","banner","")
            banner?.let {
                listener?.loadUrlIfValid(null, AppUtils.normalizeUrl(it.landingUrl), null)
            }
        }
    }
}
