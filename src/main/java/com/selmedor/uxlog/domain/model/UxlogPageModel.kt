package com.selmedor.uxlog.domain.model

/**
 * Every field has an empty or null default, so UxlogPageModel() is a valid empty configuration.
 */
data class UxlogPageModel(
    val defaultPage: String? = null, //uxlog default 수집 화면

    // default page 값 없어도 uxlog전송을 통한 추가 수집이 필요한 화면인 경우

    /**
     * uxlog 수집 되어야 하는 화면
     * */
    val loggablePages: Map<Any, String> = mapOf(),

    /**
     * uxlog 수집 되지 않아야 하는 화면
     * */
    val unLoggablePages: List<Any> = listOf(),

    /**
     * 전환 페이지가 있는 경우
     * */
    val passablePages: List<Any> = listOf()
)
