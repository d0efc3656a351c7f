/*
 * Binds a shopping reward card through SubItemHolder: the item's data is stored in the base
 * holder's item field even when null, and only non-null data reaches onBind.
 */
package com.minovo.android.act.main.mainFragment.emoney.adapter.holder

import app.main.activity.MinovoBaseActivity
import com.minovo.android.act.main.linkprice.SubItemHolder
import app.binding.PriceCardBinding2
import app.emoney.adapter2.ListItem

/**
 * 쇼핑 리워드 카드 Holder.
 */
class EMoneyShoppingRewardHolder(
    binding: PriceCardBinding2,
    activity: MinovoBaseActivity?,
) : SubItemHolder<ListItem>(binding, activity) {

    override fun bind(item: ListItem) {
        if (item !is ListItem.EMoneyShoppingRewardItem) return
        val data = item.data
        this@EMoneyShoppingRewardHolder.item = data
        if (data == null) return
        onBind(data , true)
    }
}
