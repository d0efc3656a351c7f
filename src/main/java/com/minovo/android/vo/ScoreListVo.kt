/*
 * Holds one record of a score list as Gson decodes it from JSON, with each property bound to the
 * key named in its SerializedName annotation rather than to the property name. The only logic is
 * what Kotlin generates for a data class, so equality, hashing, copy and toString take in every
 * property. Because the key is fixed by the annotation, renaming a property in Kotlin leaves the
 * wire format unchanged, while changing an annotation string breaks decoding of that field. The
 * properties are var, so any code holding an instance can change it after it is parsed.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

/**
 * The class has no no-argument constructor, so Gson allocates instances without running the
 * primary constructor. A key absent from the JSON then leaves its String property null despite the
 * non-null type, and its Long, Int or Double property at zero. Two records with the same values in
 * every field compare equal, because all properties sit in the primary constructor.
 */
data class ScoreListVo(
    @SerializedName("inq_no")
    var inq_no: String,
    @SerializedName("cust_noplt")
    var cust_noplt: String,
    @SerializedName("cust_owner_nm")
    var cust_owner_nm: String,
    @SerializedName("inq_yridnw")
    var inq_yridnw: String,
    @SerializedName("inq_frst_dt")
    var inq_frst_dt: String,
    @SerializedName("car_mkr_id")
    var car_mkr_id: String,
    @SerializedName("car_mkr_nm")
    var car_mkr_nm: String,
    @SerializedName("car_mkr_dms_yn")
    var car_mkr_dms_yn: String,
    @SerializedName("car_mkr_img_url")
    var car_mkr_img_url: String,
    @SerializedName("car_kn_id")
    var car_kn_id: String,
    @SerializedName("car_kn_nm")
    var car_kn_nm: String,
    @SerializedName("car_kn_img_url")
    var car_kn_img_url: String,
    @SerializedName("car_model_id")
    var car_model_id: String,
    @SerializedName("car_model_nm")
    var car_model_nm: String,
    @SerializedName("car_model_yy")
    var car_model_yy: String,
    @SerializedName("car_model_img_url")
    var car_model_img_url: String,
    @SerializedName("car_model_dtl_id")
    var car_model_dtl_id: String,
    @SerializedName("car_model_dtl_nm")
    var car_model_dtl_nm: String,
    @SerializedName("car_model_dtl_opn_prc")
    var car_model_dtl_opn_prc: Long,
    @SerializedName("car_model_dtl_seater")
    var car_model_dtl_seater: Int,
    @SerializedName("car_model_dtl_tp_nm")
    var car_model_dtl_tp_nm: String,
    @SerializedName("car_model_dtl_extr")
    var car_model_dtl_extr: String,
    @SerializedName("car_model_dtl_gearbox")
    var car_model_dtl_gearbox: String,
    @SerializedName("car_model_dtl_fuel")
    var car_model_dtl_fuel: String,
    @SerializedName("car_model_dtl_dsplvl")
    var car_model_dtl_dsplvl: String,
    @SerializedName("car_model_dtl_min_efcny")
    var car_model_dtl_min_efcny: String,
    @SerializedName("car_model_dtl_max_efcny")
    var car_model_dtl_max_efcny: String,
    @SerializedName("enr_usr_id")
    var enr_usr_id: String,
    @SerializedName("ins_dtm")
    var ins_dtm: String,
    @SerializedName("inq_upd_dtm")
    var inq_upd_dtm: String,
    @SerializedName("inq_dtl_no")
    var inq_dtl_no: String,
    @SerializedName("car_yridnw")
    var car_yridnw: String,
    @SerializedName("drvng_dstnc")
    var drvng_dstnc: String,
    @SerializedName("whsal_prc")
    var whsal_prc: Double,
    @SerializedName("rtlsal_prc")
    var rtlsal_prc: Double,
    @SerializedName("af_1_yy_prc")
    var af_1_yy_prc: Double,
    @SerializedName("af_2_yy_prc")
    var af_2_yy_prc: Double,
    @SerializedName("af_3_yy_prc")
    var af_3_yy_prc: Double,
    @SerializedName("af_4_yy_prc")
    var af_4_yy_prc: Double,
    @SerializedName("af_5_yy_prc")
    var af_5_yy_prc: Double,
    @SerializedName("af_6_yy_prc")
    var af_6_yy_prc: Double,
    @SerializedName("af_7_yy_prc")
    var af_7_yy_prc: Double,
    @SerializedName("af_8_yy_prc")
    var af_8_yy_prc: Double,
    @SerializedName("af_9_yy_prc")
    var af_9_yy_prc: Double,
    @SerializedName("af_10_yy_prc")
    var af_10_yy_prc: Double
)
