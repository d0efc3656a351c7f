/*
 * Holds a parsed spec-collection response: a top-level object with result code, message, group
 * titles and recommended category strings, plus a list of Data entries, each carrying Description
 * and Spec items. Gson fills properties from the JSON keys named in SerializedName. Because every
 * constructor parameter has a default, absent keys keep those defaults. Every type is Parcelize,
 * so the whole tree can be written to a Parcel.
 */
package com.minovo.android.vo.pelvator

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpecCollectVo(
	@SerializedName("cateText")
	var cateText: String = "",
	@SerializedName("data")
	var data: ArrayList<Data> = arrayListOf(),
	@SerializedName("result")
	var result: Int = 0,
	@SerializedName("resultMsg")
	var resultMsg: String = "",
	@SerializedName("specGpNm")
	var specGpNm: String = "", //스펙콜렉션 그룹명
	@SerializedName("specGpNm2")
	var specGpNm2: String = "",
	@SerializedName("specGpNo")
	var specGpNo: String = "", //스펙콜렉션 그룹번호
	@SerializedName("title1")
	var title1: String = "",
	@SerializedName("title2")
	var title2: String = "",
	@SerializedName("recomCate")
	var recomCate: ArrayList<String> = arrayListOf(),
	@SerializedName("tooltip")
	var tooltip: String = "",
) : Parcelable {

	/**
	 * isCheckBox and isSelect have no SerializedName, so Gson matches them by their property
	 * names; they are parcelled like the JSON fields.
	 */
	@Parcelize
	data class Data(
		@SerializedName("ass_ds")
		var assDs: String = "",
		@SerializedName("description")
		var description: ArrayList<Description> = arrayListOf(),
		@SerializedName("dic_img_url")
		var dicImgUrl: String = "",
		@SerializedName("gd_fndr_ds")
		var gdFndrDs: String = "",
		@SerializedName("gd_fndr_nm")
		var gdFndrNm: String = "",
		@SerializedName("gd_fndr_no")
		var gdFndrNo: Int = -1,
		@SerializedName("gp_mo_img_url")
		var gpMoImgUrl: String = "",
		@SerializedName("gp_pc_img_url")
		var gpPcImgUrl: String = "",
		@SerializedName("main_img_url")
		var mainImgUrl: String = "",
		@SerializedName("selectedCate")
		var selectedCate: String = "",
		@SerializedName("spec")
		var spec: List<Spec> = listOf(),
		@SerializedName("wrd_dic_no")
		var wrdDicNo: String = "",
		var isCheckBox: Boolean = false,
		var isSelect: Boolean = false,
	) : Parcelable {
		/**
		 * Copies the given list into a new read-only list and returns a copy of this entry with
		 * spec replaced. The receiver is left unchanged, and data-class copy is shallow, so other
		 * lists such as description stay shared.
		 */
		fun withSpec(data: List<Spec>): Data {
			val default = buildList {
				addAll(data)
			}
			return copy(spec = default)
		}

		@Parcelize
		data class Description(
			@SerializedName("contents")
			var contents: String = "",
			@SerializedName("title")
			var title: String = "",
		) : Parcelable

		/**
		 * The sup_inf_* keys feed graphValue, graphName and graphValueLevel, the last being
		 * read-only. delay has no JSON key.
		 */
		@Parcelize
		data class Spec(
			@SerializedName("code")
			var code: String = "",
			@SerializedName("title")
			var title: String = "",
			@SerializedName("subTitle")
			var subTitle: String = "",
			@SerializedName("sup_inf_rt")
			var graphValue: Int = 0,
			@SerializedName("sup_inf_nm")
			var graphName: String = "",
			@SerializedName("sup_inf_rt_text")
			val graphValueLevel: String = "",
			var delay: Int = 0,
		) : Parcelable
	}
}
