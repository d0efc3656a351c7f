package ad

import android.view.View
import app.binding.TitleListBinding
import app.cpp.item.CppItem
import app.main.activity.MinovoBaseActivity
import valbeto.CppItemAdapter as ItemAdapter

/**
 * The ad (CPC) section of the CPP lists: its title row (when the item asks for it) and bottom line. adTag and
 * movePageTag name the ad slot and its landing page; isAddDestId adds the destination id to the landing url.
 */
class AdViewHolder(
    private val binding: TitleListBinding,
    private val activity: MinovoBaseActivity?,
    val adTag: String,
    val movePageTag: String,
    val isAddDestId: Boolean = false
) : ItemAdapter.BaseItemViewHolder(binding) {

    override fun bind(item: CppItem) {
        val ad = item as? CppItem.CppAdItem ?: return
        binding.tvTitle.text = ad.adTitle ?: ""
        binding.tvTitleSub.text = ad.adSubTitle ?: ""
        binding.titleLayout.visibility = if (ad.isShowTitleLayout) View.VISIBLE else View.GONE
        binding.setShowBottom(ad.isShowLine)
        binding.executePendingBindings()
    }
}
