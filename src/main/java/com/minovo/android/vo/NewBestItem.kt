/*
 * Gson-mapped product entry; every field is nullable and defaults to null.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

data class NewBestItem (
  @SerializedName("brand") val brand : String? = null,
  @SerializedName("deliveryObj") val deliveryObj : DeliveryObj? = null,
  @SerializedName("deliveryinfo") val deliveryFee : String? = null,
  @SerializedName("gd_nm") val gdNm : String? = null,
  @SerializedName("gd_prc") val gdPrc : String? = null,
  @SerializedName("imgurl") val imgurl : String? = null,
  @SerializedName("model_no") val modelNo : String? = null,
  @SerializedName("gd_url") val url : String? = null,
  @SerializedName("pl_no") val plNo : String? = null,
  @SerializedName("shop_nm") val shopNm : String? = null,
  @SerializedName("spm_cd") val spmCd : String? = null
)
