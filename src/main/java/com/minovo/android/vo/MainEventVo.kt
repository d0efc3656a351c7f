/*
 * Holds an event block read with Gson, where annotated fields take their matching JSON keys and
 * each list entry keeps image URL strings beside Bitmap fields.
 */
package com.minovo.android.vo

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName

class MainEventVo{
    @SerializedName("bgcolor")
    var bgcolor:String = ""
    @SerializedName("title")
    var title:String = ""
    @SerializedName("list")
    var list = ArrayList<InnerData>()

    class InnerData{
        @SerializedName("link_url")
        var link_url:String = ""
        @SerializedName("btn_on_img")
        var btn_on_img:String = ""
        @SerializedName("btn_off_img")
        var btn_off_img:String = ""
        @SerializedName("banner_img")
        var banner_img:String = ""
        @SerializedName("fa")
        var fa: String = ""

        // These three Bitmap fields have no @SerializedName, so Gson matches them only by field
        // name and they start null.
        var btn_on_bitmap: Bitmap? = null
        var btn_off_bitmap: Bitmap? = null
        var banner_bitmap: Bitmap? = null
    }

}
