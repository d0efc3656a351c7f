/*
 * Renders spacer rows: a MarginItem passes its margin and background colour hex to applyMargin,
 * and any other ListItem leaves the view as last bound.
 */
package com.minovo.android.act.main.mainFragment.emoney.adapter.holder

import app.binding.SearchInputBinding
import holder.BaseBindingHolder
import app.emoney.adapter2.ListItem

/**
 * 여백(margin) 아이템 Holder.
 */
class EMoneyGenericHolder(
    binding: SearchInputBinding,
) : BaseBindingHolder<ListItem>(binding) {

    override fun bind(item: ListItem) {
        when (item) {
            is ListItem.MarginItem -> applyMargin(item.margin, item.backgroundColorHex)
            else -> {}
        }
    }

    override fun onCreated() {
        // no-op
    }
}
