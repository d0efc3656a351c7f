/*
 * Footer row holder built on the shared base footer. For a FooterItem it hands the item's data to
 * the base class as footerVo and asks it to redraw. Any other item leaves the row unchanged.
 */
package alarm.holder

import fentatec.adapter.FentaTecAdapterItem
import android.view.ViewGroup
import app.binding.FooterExpandBinding
import app.main.activity.MinovoBaseActivity
import com.minovo.android.base.holder.footer.FooterHolder as BaseFooterHolder

class FooterHolder(
    binding: FooterExpandBinding,
    group: ViewGroup?,
    act: MinovoBaseActivity
) : BaseFooterHolder<FentaTecAdapterItem>(binding, group, act) {
    override fun bind(item: FentaTecAdapterItem) {
        if (item is FentaTecAdapterItem.FooterItem) {
            footerVo = item.data
            bindView()
        }
    }

    override fun onCreated() {
        // Do Nothing
    }
}
