package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

/**
 * 상단 카테고리 메뉴
 * */
data class HealthCategoryMenu(
    //카테고리 아이콘
    @SerializedName("cateAppIcon")
    val cateAppIcon: String? = null,
    //카테고리별 접근 랜딩URL
    @SerializedName("cateMUrl")
    val cateMUrl: String? = null,
    //각 카테고리명
    @SerializedName("cateNm")
    val cateNm: String? = null
)
