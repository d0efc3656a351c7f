package com.minovo.android.vo

/** The guide row of the reward-mission list; content is the guide text shown under the fixed heading. */
data class TnkMoreGuidanceData(val content: String? = null)
