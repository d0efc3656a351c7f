/*
 * Gson maps the services, shoppingmalls and bottommenu keys to three nullable lists, each left
 * null when its key is absent.
 */
package app.response

import app.home.model.MenuItem2
import com.minovo.android.vo.BestShopData
import com.google.gson.annotations.SerializedName

/**
 * 전체 서비스 목록 응답
 * 서비스 리스트, 쇼핑몰 리스트, 하단 메뉴로 구성됨
 */
data class ResponseAllService(
    @SerializedName("services")
    val services: List<ServiceItem>? = null,

    @SerializedName("shoppingmalls")
    val shoppingMalls: List<BestShopData>? = null,

    /* 아래 메뉴 */
    @SerializedName("bottommenu")
    val menu: List<MenuItem2>? = null,
) {
    override fun toString(): String {
        // Each list prints in brackets, so two services give [a, b], or as null; the shopping mall
        // list is labelled shoppingMallList.
        val serviceTxt = services?.joinToString(prefix = "[", postfix = "]") ?: "null"
        val shoppingMallTxt = shoppingMalls?.joinToString(prefix = "[", postfix = "]") ?: "null"
        val menuTxt = menu?.joinToString(prefix = "[", postfix = "]") ?: "null"
        return "ResponseAllService(services=$serviceTxt, shoppingMallList=$shoppingMallTxt, menu=$menuTxt)"
    }
}
