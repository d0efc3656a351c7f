/*
 * Shows a community post's cleaned title and reply count. A click on the root layout tracks the
 * post number and opens the post's normalized URL through the host activity. bind keeps the post
 * in community for the click handler, and any other item type clears it, so later clicks do
 * nothing.
 */
package gardanix.holder

import android.text.Html
import android.view.View
import app.binding.NuriCountBinding
import app.home.model.CommunityContents
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utilk
import com.minovo.android.util.extension.setThrottleClickListener
import gardanix.adapter.ListItem
import gardanix.adapter.model.GardaNixItem

class GardaNixCommunityHolder(
    val binding: NuriCountBinding,
    val listener: MinovoBaseActivity?) : ListItem.ItemViewHolder(binding) {

    private var community: CommunityContents? = null

    override fun initView() {
        binding.layoutRoot.setThrottleClickListener { onCommunityClick(it) }
    }

    override fun bind(item: GardaNixItem) {
        if(item is GardaNixItem.CommunityBottomItem){
            community = item.item
            community?.let {
                // A null kbTitle becomes an empty string, so cleaning and HTML parsing always get
                // text.
                binding.title = Html.fromHtml(AppUtils.clean(it.kbTitle ?: "")).toString()
                binding.count = it.replyCnt
            }
        } else {
            community = null
        }
    }

    companion object{
        fun GardaNixCommunityHolder.onCommunityClick(v: View?) {
            community?.let {
                // Tracking and navigation are independent: a missing no skips only the event, and
                // a missing url skips only the load.
                it.no?.let { no->
                    (listener?.application as? ApplicationMinovo)?.trackSelectContentWithName("home_gardanix","community_content", "$no")
                }
                it.url?.let{ url->
                    listener?.loadUrlIfValid(null, AppUtils.normalizeUrl(url), null)
                }
            }
        }
    }

}
