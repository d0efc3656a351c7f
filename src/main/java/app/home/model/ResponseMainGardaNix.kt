/*
 * Gson model of the home response, made of two menu lists and two nested objects.
 */
package app.home.model

import com.google.gson.annotations.SerializedName

data class ResponseMainGardaNix(
    @SerializedName("boardmenu")
    val boardmenu: List<Menu2>?= ArrayList(),
    @SerializedName("categorymenu")
    val categorymenu: List<Menu2>?=ArrayList(),
    @SerializedName("getKnowcomTab.json")
    val getKnowcomTabJson: GetKnowcomTabJson? = null,
    @SerializedName("getTodayNews.json")
    val getTodayNewsJson: GetTodayNewsJson? = null
)
