package app.shopping.model

import com.google.gson.annotations.SerializedName

/**
 * 응답 최상위 모델
 */
data class NaverNamVo(
    @SerializedName("data") var data: ArrayList<Smart> = arrayListOf(),
    @SerializedName("result") var result: Int = 0,
    @SerializedName("title1") var title1: String = "",
    @SerializedName("title2") var title2: String = "",
    @SerializedName("url") var url: String = ""
) {
    /** 상품 데이터 모델 */
    data class Smart(
        @SerializedName("avgprice") var avgprice: String = "",             // 평균 가격
        @SerializedName("bbs_num") var bbsNum: String = "",
        @SerializedName("bbs_point_avg") var bbsPointAvg: String = "",
        @SerializedName("discountRate") var discountRate: String = "",     // 할인율
        @SerializedName("goodsImgUrl") var goodsImgUrl: String = "",       // 상품 이미지 주소
        @SerializedName("modelno") var modelno: String = "",
        @SerializedName("modelnm") var modelnm: String = "",
        @SerializedName("price") var price: String = "",                   // 상품 가격
        @SerializedName("priceTypeText") var priceTypeText: String = "",   // 가격 유형 텍스트
        @SerializedName("priceTypeValue") var priceTypeValue: String = "", // 가격 유형 값
        @SerializedName("prodStatusText") var prodStatusText: String = "", // 상품 상태 텍스트
        @SerializedName("sale_cnt") var saleCnt: String = "",
        @SerializedName("unit") var unit: String = "",
        @SerializedName("unitChange") var unitChange: Int = 0,
        @SerializedName("unitPrice") var unitPrice: String = "",
        @SerializedName("unitText") var unitText: String = "",
        @SerializedName("badge") val badge: Badge = Badge()              // 배지 정보
    )

    /** 상품 배지 모델 */
    data class Badge(
        @SerializedName("bgcolor") var bgcolor: String = "#e6fe5c00",
        @SerializedName("text") var text: String = ""
    )
}
