package ad

import android.view.View
import ads3.AdSmartAdapter
import app.binding.TitleListBinding
import app.cpp.item.CppItem
import app.main.activity.MinovoBaseActivity
import valbeto.CppItemAdapter

/**
 * The ad (CPC) section of the CPP lists: its title row (when the item asks for it), the ad goods list
 * (AdSmartAdapter, as AdSmartListHolder hands it on) and bottom line. adTag and movePageTag name the ad slot and its
 * landing page; isAddDestId adds the destination id to the landing url.
 */
class AdViewHolder(
    private val binding: TitleListBinding,
    private val activity: MinovoBaseActivity?,
    val adTag: String,
    val movePageTag: String,
    val isAddDestId: Boolean = false
) : CppItemAdapter.BaseItemViewHolder(binding) {

    private val adapter = AdSmartAdapter(activity, adTag, movePageTag)

    override fun onCreated() {
        binding.adapter = adapter
    }

    override fun bind(item: CppItem) {
        val ad = item as? CppItem.CppAdItem ?: return
        binding.tvTitle.text = ad.adTitle ?: ""
        binding.tvTitleSub.text = ad.adSubTitle ?: ""
        binding.titleLayout.visibility = if (ad.isShowTitleLayout) View.VISIBLE else View.GONE
        binding.setShowBottom(ad.isShowLine)
        adapter.setItems(ad.adDataList ?: emptyList())
        binding.executePendingBindings()
    }
}
