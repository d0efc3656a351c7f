package com.minovo.android.vo

/** One banner block of the reward (Tnk) mission list: the offers its looping pager shows. */
data class TnkBannerData(val list: List<TnkListData.List> = emptyList())
