/*
 * Holds an ad relay response that Gson fills: an ad type, a default image size and a list of inner
 * entries. Each inner entry can request its app_target URL alone, or the outer setImgImpression
 * walks the whole list and does it for every entry. Inner entries are Parcelable so Android
 * components can pass them along; the parcel carries every inner field except app_target, so a
 * rebuilt entry keeps it empty.
 */
package com.minovo.android.vo

import android.os.Parcel
import android.os.Parcelable
import minovo.api.LegacyApi
import com.google.gson.annotations.SerializedName
import app.network.ApiCallback
import app.network.RxHelper
import app.network.ServiceFactory

class AdRelayVo {
    @SerializedName("adType")
    var adType = ""       // 광고형태

    /**
     * The sizes are kept as strings; Gson uses the no-argument constructor, so 378 and 750 remain
     * when the JSON omits these keys.
     */
    @SerializedName("imgHeight")
    var imgHeight = "378"

    @SerializedName("imgWidth")
    var imgWidth = "750"

    @SerializedName("list")
    var list = ArrayList<AdRelayInnerVo>()

    // 이미지 노출 로그 전송
    fun setImgImpression(){
        if(list.isNotEmpty()){
            // Each entry with a non-empty app_target gets its own request, so a target listed
            // twice is fetched twice; entries with an empty target are skipped.
            list.forEach {
                if(it.app_target.isNotEmpty()){
                    // Builds the call from a scalar LegacyApi service and hands it to
                    // RxHelper.enqueueCall, so requests run asynchronously and this method returns
                    // at once.
                    val tempCall = ServiceFactory.createScalarService(LegacyApi::class.java, false).fetchPlainText(it.app_target)
                    RxHelper.enqueueCall(tempCall, object : ApiCallback<String> {
                        override fun onSuccess(`object`: String) {
                            `object` as String
                        }

                        override fun onFailure(throwable: Throwable) {
                            // A failed request is only printed; nothing retries it or tells the
                            // caller.
                            throwable.printStackTrace()
                        }
                    })
                }
            }
        }
    }

    /**
     * Gson matches type, imgHeight and imgWidth by their property names because they have no
     * SerializedName.
     */
    class AdRelayInnerVo(): Parcelable {

        @SerializedName("altText")
        var altText = ""

        @SerializedName("clickLog")
        var clickLog = ""

        @SerializedName("clickUrl")
        var clickUrl = ""

        @SerializedName("imgUrl")
        var imgUrl = ""

        @SerializedName("bgColor")
        var bgColor = ""

        @SerializedName("app_target")
        var app_target = ""

        var type = -72000

        var imgHeight = ""
        var imgWidth = ""

        /**
         * Reads fields in the exact order writeToParcel writes them; changing one side alone
         * shifts every later value.
         */
        constructor(parcel: Parcel) : this() {
            altText = "${parcel.readString()}"
            clickLog = "${parcel.readString()}"
            clickUrl = "${parcel.readString()}"
            imgUrl = "${parcel.readString()}"
            bgColor = "${parcel.readString()}"
            type = parcel.readInt()
            imgHeight = "${parcel.readString()}"
            imgWidth = "${parcel.readString()}"
        }

        // 이미지 노출 로그 전송
        fun setImgImpression(){
            // Requests only this entry's target; an empty app_target, as on any entry rebuilt from
            // a Parcel, sends nothing.
            if(app_target.isNotEmpty()){
                val tempCall = ServiceFactory.createScalarService(LegacyApi::class.java, false).fetchPlainText(app_target)
                RxHelper.enqueueCall(tempCall, object : ApiCallback<String> {
                    override fun onSuccess(`object`: String) {
                        `object` as String
                    }

                    override fun onFailure(throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                })
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeString(altText)
                writeString(clickLog)
                writeString(clickUrl)
                writeString(imgUrl)
                writeString(bgColor)
                // type goes as an int between the strings, and the constructor must read it at the
                // same position.
                writeInt(type)
                writeString(imgHeight)
                writeString(imgWidth)
            }
        }

        /**
         * The name CREATOR is what the Android framework looks up when it rebuilds entries from a
         * Parcel.
         */
        companion object CREATOR : Parcelable.Creator<AdRelayInnerVo> {
            override fun createFromParcel(parcel: Parcel): AdRelayInnerVo {
                return AdRelayInnerVo(parcel)
            }

            override fun newArray(size: Int): Array<AdRelayInnerVo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
