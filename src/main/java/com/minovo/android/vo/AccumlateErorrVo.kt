package com.minovo.android.vo

/** Error row of the accumulate popup, shown when the benefit could not be loaded; type selects the message. */
class AccumlateErorrVo(var type: Int)
