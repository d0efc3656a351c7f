/*
 * Shows a hot clip's title, category name and thumbnail. A click on the root layout tracks the
 * clip's kbNo and opens its normalized URL through the host activity. The click handler reads the
 * clip that bind stores.
 */
package gardanix.holder

import android.text.Html
import android.view.View
import app.binding.ThumbnailBinding
import app.home.model.HotClip
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utilk
import com.minovo.android.util.extension.setThrottleClickListener
import gardanix.adapter.ListItem
import gardanix.adapter.model.GardaNixItem

class GardaNixHotClipHolder(
    val binding: ThumbnailBinding,
    val listener: MinovoBaseActivity?) : ListItem.ItemViewHolder(binding) {

   private var hotClip: HotClip? = null

    override fun initView() {
        binding.layoutRoot.setThrottleClickListener { onHotClipClick(it) }
    }

    override fun bind(item: GardaNixItem) {
        // A non-HotClipItem returns early without clearing hotClip, so a click still targets the
        // clip bound before.
        if(item !is GardaNixItem.HotClipItem) return

        hotClip = item.item
        hotClip?.let {
            // A null kbTitle is parsed as an empty string.
            binding.title = Html.fromHtml(it.kbTitle?:"").toString()
            binding.subtitle = it.cateName
            // Utilk.thumbnailUrl picks the image URL from rssThumbnail, moImg and moImg2.
            binding.imageUrl = Utilk.thumbnailUrl(it.rssThumbnail,it.moImg,it.moImg2)
        }
    }

    companion object{

        fun GardaNixHotClipHolder.onHotClipClick(v: View?) {
            hotClip?.let {
                it.kbNo?.let { no ->
                    (listener?.application as? ApplicationMinovo)?.trackSelectContentWithName("home_gardanix","hotclip","$no")
                }
                it.url?.let { url ->
                    listener?.loadUrlIfValid(null, AppUtils.normalizeUrl(url), null)
                }
            }
        }
    }
}
