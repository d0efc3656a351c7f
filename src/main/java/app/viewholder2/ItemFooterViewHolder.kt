/*
 * Adapts the shared footer holder to exhibition list items. bind accepts only FooterItem; it hands
 * the item's footer data and the optional result launcher to the base holder, then calls bindView
 * with the item's expanded state. Other item kinds are ignored and leave the earlier footer state
 * in place.
 */
package app.viewholder2

import android.content.Intent
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import app.binding.FooterExpandBinding
import app.main.activity.MinovoBaseActivity
import com.minovo.android.base.holder.footer.FooterHolder
import exhibition.adapter.model.ExhibitionDataItem

class ItemFooterViewHolder(
    binding: FooterExpandBinding,
    parent: ViewGroup?,
    activity: MinovoBaseActivity?,
    onMoreClick: (() -> Unit)? = null,
    val resultLauncher: ActivityResultLauncher<Intent>? = null
) : FooterHolder<ExhibitionDataItem>(
    binding, parent, activity, onMoreClick
) {
    override fun onCreated() {

    }

    override fun bind(item: ExhibitionDataItem) {
        when(item) {
            is ExhibitionDataItem.FooterItem -> {
                this.footerVo = item.item
                this.intentLauncher = resultLauncher
                bindView(item.isExpand, true)
            }

            else -> {}
        }
    }

}
