/*
 * A predicate that matches any SubscribeItem whose key equals the key of the tab item captured at
 * construction, regardless of type.
 */
package com.minovo.android.act.main.subscribe.subviewpager.subscribeLowestprice.viewmodel

import app.core.common.ui.home.subscribe.subtab.lowestprice.adapter.item.SubscribeItem

class MatchItemByKey(
    private val item: SubscribeItem.SubscribeTabItem
): (SubscribeItem)-> Boolean{
    override fun invoke(it: SubscribeItem): Boolean {
        return it.key == item.key
    }
}
