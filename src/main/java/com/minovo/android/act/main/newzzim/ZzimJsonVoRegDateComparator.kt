/*
 * Casts both arguments to ZzimJsonVo, so any other element type fails with ClassCastException.
 */
package com.minovo.android.act.main.newzzim

import com.minovo.android.vo.ZzimJsonVo

// orders by registration date, newest first
class ZzimJsonVoRegDateComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val aa = a as ZzimJsonVo
        val bb = b as ZzimJsonVo
        return compareValues(bb.l_reg_date,aa.l_reg_date)
    }
}
