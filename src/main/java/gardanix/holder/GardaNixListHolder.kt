/*
 * Adapts the shared FooterHolder to GardaNix items. bind takes a FooterItem's footer data and
 * expand flag, hands over the result launcher given at construction, and leaves drawing to
 * FooterHolder's bindView.
 */
package gardanix.holder

import android.content.Intent
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import app.binding.FooterExpandBinding
import app.main.activity.MinovoBaseActivity
import com.minovo.android.base.holder.footer.FooterHolder
import gardanix.adapter.model.GardaNixItem

class GardaNixListHolder( binding: FooterExpandBinding,
                              group: ViewGroup?,
                              listener: MinovoBaseActivity?,
                              onMoreClick: (() -> Unit)? = null,
                              val resultLauncher: ActivityResultLauncher<Intent>? = null
) : FooterHolder<GardaNixItem>(binding, group, listener, onMoreClick) {
    fun initView() {

    }

    override fun bind(data: GardaNixItem) {
        // Non-footer items are ignored, leaving the previous footer state untouched.
        if(data is GardaNixItem.FooterItem){
            footerVo = data.item
            intentLauncher = resultLauncher
            bindView(data.isExpand,true)
        }

    }
}
