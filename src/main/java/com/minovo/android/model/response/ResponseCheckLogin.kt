/*
 * Gson-mapped login check reply whose string fields default to empty and whose certification flag
 * defaults to false.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every string field is declared nullable, so callers must handle null as well as the empty
 * default.
 */
data class ResponseCheckLogin(
    @field:SerializedName("code")
    val code: String? = "",
    @field:SerializedName("result_id")
    val result_id: String? = "",
    @field:SerializedName("message")
    val message: String? = "",
    @field:SerializedName("nextpage")
    val nextpage: String? = "",
    @field:SerializedName("userid")
    val userid: String? = "",
    @field:SerializedName("certification")
    val certification: Boolean = false
) // 인증된 로그인 여부(true/false) - true = 인증로그인, false = 비인증로그인
