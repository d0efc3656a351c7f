/*
 * Builds the adapter's list from the subscribed items, the recommendations and an optional sort
 * item, handing all of the work to SubscribeListMapper.buildAdapterList; sortData may be null.
 */
package com.minovo.android.act.main.subscribe.subviewpager.subscribeLowestprice.viewmodel

import app.core.common.ui.home.subscribe.subtab.lowestprice.adapter.item.SubscribeItem
import app.core.common.ui.home.subscribe.subtab.lowestprice.adapter.item.SubscribeListMapper

internal fun subscribeListSorter(
    subscribeData: List<SubscribeItem>, recommendList: List<SubscribeItem>, sortData: SubscribeItem.SubscribeSortItem?
): List<SubscribeItem> {
    return SubscribeListMapper.buildAdapterList(
        subscribeData, recommendList, sortData
    )
}
