/*
 * Carries a parsed brand list, the total count from key alltotal and a category list from key
 * cateList; missing lists default to null.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

data class BrandListData (@SerializedName("brandList") val brandList : List<SubscribeBrand>? = null,
                          @SerializedName("alltotal") val totalCount : Int = 0,
                          @SerializedName("cateList") val cate : List<Cate>? = null)
