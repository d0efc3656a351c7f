package com.minovo.android.act.main.mainFragment

import com.minovo.android.act.main.linkprice.LinkPriceDataVo

class LinkPriceComparator : Comparator<LinkPriceDataVo.LinkSubData.Affiliate> {
    override fun compare(
        o1: LinkPriceDataVo.LinkSubData.Affiliate,
        o2: LinkPriceDataVo.LinkSubData.Affiliate
    ): Int {

        // Ascending displayOrderValue. compareValues places null values before non-null ones.
        return compareValues(o1.displayOrderValue, o2.displayOrderValue)
    }
}
