/*
 * Wraps the home tab's floating balloon settings, which Gson parses from the
 * HomeTabfloatingBalloon key into the nested class.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName
import java.util.Date

data class HomeFolatingVo
    (
    @SerializedName("HomeTabfloatingBalloon")
    var homeTabfloatingBalloon: HomeTabfloatingBalloon = HomeTabfloatingBalloon(),
) {

    // Both dates default to the moment the object is built, so a missing start or end key yields
    // the parse time; floatingViewYN defaults to false, so an absent flag leaves the balloon
    // switched off.
    data class HomeTabfloatingBalloon
        (
        @SerializedName("floatingColor")
        var floatingColor: String = "",

        @SerializedName("floatingEndDate")
        var floatingEndDate: Date = Date(),

        @SerializedName("floatingName")
        var floatingName: String = "",

        @SerializedName("floatingStartDate")
        var floatingStartDate: Date = Date(),

        @SerializedName("floatingText")
        var floatingText: String = "",

        @SerializedName("floatingTextColor")
        var floatingTextColor: String = "",

        @SerializedName("floatingViewYN")
        var floatingViewYN: Boolean = false,
    )

}
