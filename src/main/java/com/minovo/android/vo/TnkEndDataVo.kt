package com.minovo.android.vo

/** One tab of the finished-missions section: its title and the rows listed under it. */
data class TnkEndDataVo(val title: String = "", val list: List<Any> = emptyList())
