/*
 * Models one subscribed product entry that Gson fills from JSON, mapping snake_case keys to
 * properties through SerializedName. Most fields are read-only. The release, sold-out and
 * lowest-price alarm flags are mutable so the toggle methods can flip them in place. Each toggle
 * returns the same instance rather than a copy, so callers holding the object see the change. The
 * "Y"/"N" string flags and the Boolean alarm flag change independently of each other.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

data class Subscribe(@SerializedName("bbs_num")
                     val bbsNum: String,
                     @SerializedName("bbs_point_avg")
                     val bbsPointAvg: String,
                     @SerializedName("catecode")
                     val catecode: String,
                     @SerializedName("cateidx")
                     val cateidx: Int,
                     @SerializedName("catenm")
                     val catenm: String,
                     @SerializedName("diff_price_text")
                     val diffPriceText: String,
                     @SerializedName("display_type")
                     val displayType: String,
                     @SerializedName("img_url")
                     val imgUrl: String,
                     @SerializedName("modelno")
                     val modelno: Int,
                     @SerializedName("price")
                     val price: Long,
                     @SerializedName("price_text")
                     val priceText: String,
                     @SerializedName("prod_id")
                     val prodId: String,
                     @SerializedName("prod_idx")
                     val prodIdx: Int,
                     @SerializedName("prod_nm")
                     val prodNm: String,
                     @SerializedName("prod_no")
                     val prodNo: String,
                     @SerializedName("release_date")
                     val releaseDate: String,
                     @SerializedName("release_noti_yn")
                     var releaseNotiYn: String,
                     @SerializedName("release_yn")
                     val releaseYn: String,
                     @SerializedName("shop_code")
                     val shopCode: String,
                     @SerializedName("shop_name")
                     val shopName: String,
                     @SerializedName("soldout_noti_yn")
                     var soldoutNotiYn: String,
                     @SerializedName("soldout_yn")
                     val soldoutYn: String,
                     @SerializedName("subscribe_date")
                     val subscribeDate: String,
                     @SerializedName("type")
                     val type: String,
                     @SerializedName("url")
                     val url: String,
                     @SerializedName("alarm_info") val alarmInfo: AlarmInfo,
                     @SerializedName("alarm_yn")
                     var alarmYn: Boolean = false

) {
    // Flips alarmYn, then rewrites the shared alarmInfo object in place. Its type is set to "D" on
    // every toggle, whichever way the flag goes.
    fun toggleAlarm(): Subscribe {
        alarmYn = alarmYn.not()

        alarmInfo.type = "D"
        // The message is chosen from the new state: a flag that just became false gets the first
        // text, and one that became true gets the second.
        if (!alarmYn) alarmInfo.contents = "최저가 알림을 설정해주세요."
        else alarmInfo.contents = "최저가 알림이 설정되었습니다."
        return this
    }

    fun toggleReleaseNotiYn(): Subscribe {
        // Only an exact "Y" becomes "N"; any other value, such as "N", "" or lowercase "y",
        // becomes "Y". The isNotEmpty test never changes the result, since an empty string can't
        // equal "Y".
        if( releaseNotiYn.isNotEmpty() && releaseNotiYn == "Y") {
            releaseNotiYn = "N"
        } else {
            releaseNotiYn = "Y"
        }
        return this
    }

    fun toggleSoldoutNotiYn(): Subscribe {
        // Follows the same rule as the release flag, so a blank or unknown value turns on at the
        // first toggle.
        if( soldoutNotiYn =="Y" ) {
            soldoutNotiYn = "N"
        } else {
            soldoutNotiYn = "Y"
        }
        return this
    }
}
