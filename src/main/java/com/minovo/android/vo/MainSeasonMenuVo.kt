/*
 * Gson-mapped list of season menu entries, each with a link, colors, title, image and optional
 * speech-bubble text, colors and display time.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

class MainSeasonMenuVo{
    var data:ArrayList<SeasonMenu>  = arrayListOf()

    /**
     * Every property has a default, so an entry built without the speech-bubble values gets an
     * orange background, white text and an empty display-time string.
     */
    data class SeasonMenu(
        @SerializedName("rand_url") var rand_url: String="",
        @SerializedName("back_color") var back_color: String="",
        @SerializedName("title") var title: String="",
        @SerializedName("img_url") var img_url: String="",
        @SerializedName("fa") var fa: String="",
        @SerializedName("add_ds_cts") var speechBubbleTitle: String="",
        @SerializedName("add_ds_bkg_colr_cd") var speechBubbleBackgroundColor: String="#FE5C00",
        @SerializedName("add_ds_txt_colr_cd") var speechBubbleTextColor: String="#FFFFFF",
        @SerializedName("add_ds_view_ms") var speechBubbleShowingTimeMs: String=""
    )
}
