/*
 * A predicate that matches only SubscribeTabOtherItem entries whose item.modelNumber equals the
 * number given at construction; every other item type is rejected.
 */
package com.minovo.android.act.main.subscribe.subviewpager.subscribeLowestprice.viewmodel

import app.core.common.ui.home.subscribe.subtab.lowestprice.adapter.item.SubscribeItem

class MatchByModelNumber(
    private val modelNumber: Int
): (SubscribeItem)-> Boolean{
    override fun invoke(it: SubscribeItem): Boolean {
        return it is SubscribeItem.SubscribeTabOtherItem && it.item.modelNumber == this.modelNumber
    }

}
