/*
 * A predicate that matches any SubscribeItem whose key equals the given idx string, whatever the
 * item's type.
 */
package com.minovo.android.act.main.subscribe.subviewpager.subscribeLowestprice.viewmodel

import app.core.common.ui.home.subscribe.subtab.lowestprice.adapter.item.SubscribeItem

class MatchItemByIdx(
    private val idx: String
): (SubscribeItem)-> Boolean{
    override fun invoke(it: SubscribeItem): Boolean {
        return it.key == idx
    }
}
