/*
 * Orders TnkData by pntAmt ascending, with null items or amounts first.
 */
package com.minovo.android.act.main.mainFragment.emoney.viewmodel

import com.minovo.android.vo.TnkData

class TnkDataComparator<T>:Comparator<TnkData>{
    override fun compare(p0: TnkData?, p1: TnkData?): Int = compareValues(p0?.pntAmt, p1?.pntAmt)
}
