/*
 * Fills the shared FooterHolder from a footer entry: bind ignores every other ListItem, hands the
 * footer data and optional result launcher to the base class, then asks bindView to draw it with
 * the item's expand state.
 */
package com.minovo.android.act.main.mainFragment.emoney.adapter.holder

import app.main.activity.MinovoBaseActivity
import android.content.Intent
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import com.minovo.android.base.holder.footer.FooterHolder
import app.binding.FooterExpandBinding
import app.emoney.adapter2.ListItem

/**
 * Footer Holder.
 * ListItem.FooterItem 을 받아 FooterHolder 에 바인딩한다.
 */
class EMoneyActivityResultHolder(
    binding: FooterExpandBinding,
    parent: ViewGroup?,
    activity: MinovoBaseActivity?,
    onMoreClick: (() -> Unit)? = null,
    private val launcher: ActivityResultLauncher<Intent>? = null,
) : FooterHolder<ListItem>(binding, parent, activity, onMoreClick) {

    override fun bind(item: ListItem) {
        if (item !is ListItem.FooterItem) return
        footerVo = item.item
        intentLauncher = launcher
        bindView(item.isExpand, true)
    }

    /**
     * Nothing is prepared at creation; all state comes from bind.
     */
    override fun onCreated() {}
}
