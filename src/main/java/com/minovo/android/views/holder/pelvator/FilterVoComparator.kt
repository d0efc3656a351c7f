package com.minovo.android.views.holder.pelvator

import com.minovo.android.vo.pelvator.ListBravaTecFilterVo

/**
 * Orders filters by ascending sortOrder.
 */
class FilterVoComparator : java.util.Comparator<Any> {

    override fun compare(a: Any?, b: Any?): Int {
        // Throws ClassCastException if either argument is null or not a ListBravaTecFilterVo.
        val compareA = a as ListBravaTecFilterVo
        val compareB = b as ListBravaTecFilterVo
        return compareValues(compareA.specviewOrderIndex, compareB.specviewOrderIndex)
    }

}
