/*
 * Groups related models for Gson parsing. Each group has a number, a title and an item list. Each
 * item adds client-side state: a selection flag, plus the model number of its parent and its
 * position in the parent's array.
 */
package com.minovo.android.vo.pelvator

import com.google.gson.annotations.SerializedName

class RelatedData {
    var arr: ArrayList<RelatedModelList> = arrayListOf()

    class RelatedModelList {
        @SerializedName("rel_no")
        var rel_no: String = ""
        @SerializedName("rel_title")
        var rel_title: String = ""

        // Read from the JSON key rel_item, although the property name is plural.
        @SerializedName("rel_item")
        var rel_items: ArrayList<RelatedModelItem> = arrayListOf()
    }

    class RelatedModelItem {
        @SerializedName("rel_imageUrl")
        var rel_imageUrl: String = ""
        @SerializedName("rel_minPrice")
        var rel_minPrice: String = ""
        @SerializedName("rel_modelNm")
        var rel_modelNm: String = ""
        @SerializedName("rel_modelNo")
        var rel_modelNo: String = ""
        @SerializedName("rel_viewNm")
        var rel_viewNm: String = ""

        //custom Variable
        var isSelected: Boolean = false
        //부모 모델넘버
        var motherModelNo: String = ""
        //부모에서 속한 모델이 몇번째 배열인지
        var motherModelRack = 0

    }
}
