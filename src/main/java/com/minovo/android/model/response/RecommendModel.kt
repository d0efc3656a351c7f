/*
 * Carries one recommended model row that Gson maps from snake_case JSON keys, with its prices and
 * price comparison amount and rate held as Int.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * lowestFlag and zzimYN stay raw strings, and no helper here turns them into booleans the way
 * PushData does.
 */
data class RecommendModel(
 @field:SerializedName("cate_cd")
 val cateCd:String,
 @field:SerializedName("enr_min_prc")
 val enrMinPrc:Int,
 @field:SerializedName("enr_model_nm")
 val enrModelNm:String,
 @field:SerializedName("enr_model_no")
 val enrModelNo:Int,
 @field:SerializedName("img_url")
 val imgUrl:String,
 @field:SerializedName("lowest_flag")
 val lowestFlag:String,
 @field:SerializedName("nv_min_prc")
 val nvMinPrc:Int,
 @field:SerializedName("prc_cmpr_amt")
 val prcCmprAmt:Int,
 @field:SerializedName("prc_cmpr_rt")
 val prcCmprRt:Int,
 @field:SerializedName("zzimYN")
 val zzimYN:String
    )
