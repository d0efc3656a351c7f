package com.minovo.android.vo

/** Precautions row of the accumulate popup; type selects which notice is shown. */
class AccumlatePrecautionsVo(var type: Int)
