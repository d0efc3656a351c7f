/*
 * Maps each tab item to its asDefaultType() form and passes every other SubscribeItem through
 * unchanged, so it can be applied to a whole list.
 */
package com.minovo.android.act.main.subscribe.subviewpager.subscribeLowestprice.viewmodel

import app.core.common.ui.home.subscribe.subtab.lowestprice.adapter.item.SubscribeItem

object ItemDataMapper: (SubscribeItem)-> SubscribeItem{
    override fun invoke(it: SubscribeItem): SubscribeItem {
        return when(it){
            is SubscribeItem.SubscribeTabItem -> it.asDefaultType()
            else -> it
        }
    }
}
