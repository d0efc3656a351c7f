package com.minovo.android.vo

/** The title row of the reward list, showing the user's current points. */
data class TnkTitleData(val point: Long = 0)
