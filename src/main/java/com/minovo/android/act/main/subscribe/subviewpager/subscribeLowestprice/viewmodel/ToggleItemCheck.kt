package com.minovo.android.act.main.subscribe.subviewpager.subscribeLowestprice.viewmodel

import app.core.common.ui.home.subscribe.subtab.lowestprice.adapter.item.SubscribeItem

/**
 * Returns a copy of the item with its fold state flipped.
 */
object ToggleItemCheck: (SubscribeItem)-> SubscribeItem{
    override fun invoke(it: SubscribeItem): SubscribeItem {
        // Callers must pass only SubscribeTabOtherItem; any other item makes this cast throw
        // ClassCastException.
        it as SubscribeItem.SubscribeTabOtherItem
        // The old key is fed back as itemType and the item is reused; only isFold changes.
        return SubscribeItem.SubscribeTabOtherItem(
            itemType= it.key,
            item= it.item,
            isFold = !it.isFold
        )
    }
}
