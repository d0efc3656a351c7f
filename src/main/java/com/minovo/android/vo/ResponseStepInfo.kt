package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and Gson keeps these
 * defaults for keys missing from the JSON. A key sent as null still overwrites the default. Flags
 * such as pinfca_yn and uuid_yn are "Y" or blank strings, not booleans. allowGrant is set locally,
 * but Gson still maps a JSON key named allowGrant.
 */
data class ResponseStepInfo(

    @SerializedName("badge")
    val badge: String = "0", // 획득 가능 뱃지 수

    @SerializedName("banner")
    val banner: List<Banner> = listOf(), // 배너

    @SerializedName("badge_banner")
    val badgeBanner: BadgeBanner? = null, // 동산 뱃지 안내 배너

    @SerializedName("banner_YN")
    val bannerYN: String? = "Y", // 배너플래그 default Y

    @SerializedName("info")
    val info: Info? = Info(),

    @SerializedName("pinfca_yn")
    val pinfcaYn: String? = "", // 개인 정보 수집 동의 여부(Y or 공백)

    @SerializedName("result")
    val result: Int? = 0, // 결과 여부

    @SerializedName("reward")
    val reward: Int? = 0, // 보상 값

    @SerializedName("text_data")
    val textData: TextData? = TextData(),

    @SerializedName("uuid_yn")
    val uuidYn: String? = "", // UUID 존재 여부(Y or 공백)

    @SerializedName("start_date")
    val startDate: String? = "", // 건강 포인트 시작일

    @SerializedName("message")
    val message: String? = "", // 상태

    @SerializedName("stepper_msg")
    val stepCountMsg: List<StepCountInfo>? = ArrayList(),

    @SerializedName("reward_popup")
    val rewardPopup: RewardPopup? = null,

    @SerializedName("ci_promotion_url")
    val promotionUrl: String? = "", // 프로모션 LinkUrl

    @SerializedName("isVisible")
    val isVisible:Boolean = true,

    @SerializedName("goalCnt")
    val apiGoalCnt:Int? = 0,

    var allowGrant : Boolean = false,   // 후원 가능한 상태인지 / 로컬 업데이트

    @SerializedName("dialog_messeage")
    val dialogMesseage:String? = "",

    @SerializedName("btn_text")
    val btnText:String? = "",

    @SerializedName("btn_landing_url")
    val btnLandingUrl:String? = "",
    ){
    data class Banner(

        @SerializedName("banner_img")
        val bannerImg: String? = null,  // 배너이미지

        @SerializedName("banner_bg_color")
        val bannerBgColor: String? = null,  // 배너배경색

        @SerializedName("banner_landing_url")
        val bannerLandingUrl: String? = null    //배너URL
    )

    // The outer default is null, so absence of badge_banner means no banner rather than an empty
    // one.
    data class BadgeBanner(

        @SerializedName("badge_banner_text_color")
        val badgeBannerTextColor: String? = null,   // 동영상 뱃지 안내 배너 텍스트 컬러

        @SerializedName("badge_banner_bg_color")
        val badgeBannerBgColor: String? = null,     // 동영상 뱃지 안내 배너 배경 색상

        @SerializedName("badge_banner_landing_url")
        val badgeBannerLandingUrl: String? = null,  // 동영상 뱃지 안내 배너 클릭 URL

        @SerializedName("badge_banner_img")
        val badgeBannerImg: String? = null,         // 동영상 뱃지 안내 배너 이미지

        @SerializedName("badge_banner_text")
        val badgeBannerText: String? = ""           // 동영상 뱃지 안내 배너 텍스트
    )

    // Counts here are Int, while the outer badge is a String defaulting to "0".
    data class Info(

        @SerializedName("badge")
        val badge: Int? = 0, // 보유 뱃지 수

        @SerializedName("emoney")
        val emoney: Int? = 0,   // 보유 e머니

        @SerializedName("target")
        val target: Int? = 0,   // 일자 목표 수

        @SerializedName("target_date")
        val targetDate: String? = "",   // 일자

        @SerializedName("target_emoney")
        val targetEmoney: String? = null,   // 목표 e머니

        @SerializedName("target_YN")
        val targetYN: String? = null,  // 목표금액 달성여부 (Y / N)

        @SerializedName("home_text1") // 동산 목표 텍스트
        val home_text1: String? = null,

        @SerializedName("home_text2") // 동산 목표 유머니 달성 텍스트1
        val home_text2: String? = null,

        @SerializedName("home_text3") // 동산 목표 유머니 달성 텍스트2
        val home_text3: String? = null
    )

    // These Korean labels apply when text_data or one of its keys is absent, because the outer
    // default builds TextData() with them.
    data class TextData(

        @SerializedName("badge_text")
        val badgeText: String? = "건강트로피", // 뱃지 문구

        @SerializedName("emoney_text")
        val emonyText: String? = "보유 e머니",  //이머니 텍스트

        @SerializedName("target_text")
        val targetText: String? = "목표달성"  // 목표 텍스트
    )
}
