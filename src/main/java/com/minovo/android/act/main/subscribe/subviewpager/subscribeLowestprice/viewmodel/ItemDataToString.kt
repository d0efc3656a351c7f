/*
 * Renders a tab item as its data's prodId in string form; no other field of the item goes into the
 * text.
 */
package com.minovo.android.act.main.subscribe.subviewpager.subscribeLowestprice.viewmodel

import app.core.common.ui.home.subscribe.subtab.lowestprice.adapter.item.SubscribeItem

object ItemDataToString: (SubscribeItem.SubscribeTabItem)-> CharSequence {
    override fun invoke(it: SubscribeItem.SubscribeTabItem): CharSequence {
        return "${it.data.prodId}"
    }
}
