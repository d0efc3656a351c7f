/*
 * A mapper that returns the stored tab item's updatedCopy() for every input; the element passed in
 * is never read.
 */
package com.minovo.android.act.main.subscribe.subviewpager.subscribeLowestprice.viewmodel

import app.core.common.ui.home.subscribe.subtab.lowestprice.adapter.item.SubscribeItem

class ReplaceWithItem(
    private val item: SubscribeItem.SubscribeTabItem
): (SubscribeItem)-> SubscribeItem{
    override fun invoke(it: SubscribeItem): SubscribeItem {
        return item.updatedCopy()
    }
}
