package com.minovo.android.vo

/** The notice row of the reward detail list; content is the notice text. */
data class TnkMoreNoticeData(val content: String? = null)
