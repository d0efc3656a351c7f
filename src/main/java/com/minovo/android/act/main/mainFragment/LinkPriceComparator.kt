/*
 * Orders affiliates by ascending displayOrder; compareValues places a null displayOrder before any
 * non-null one.
 */
package com.minovo.android.act.main.mainFragment

import com.minovo.android.act.main.linkprice.LinkPriceDataVo

class LinkPriceComparator : Comparator<LinkPriceDataVo.LinkTab.Affiliate> {
    override fun compare(
        o1: LinkPriceDataVo.LinkTab.Affiliate,
        o2: LinkPriceDataVo.LinkTab.Affiliate
    ): Int {

        return compareValues(o1.displayOrder, o2.displayOrder)
    }
}
