package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

/**
 * @description - 변환하지 않을 문자열 목록과 변환할 문자열 목록
 */
data class HttpConverter(
        @SerializedName(value = "not_convert") val canNotConvert: List<String> = emptyList(),
        @SerializedName(value = "convert") val canConvert : List<String> = emptyList())
