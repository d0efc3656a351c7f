// Stand-in for the InMobi SDK 10 entry point com.inmobi.sdk.InMobiSdk (only inmobi-ads 7.2.7 is served, without this API).
package com.inmobi.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

/** Nothing to start: init reports success on the main looper; targeting is not sent anywhere. */
object InMobiSdk {
    enum class Gender { MALE, FEMALE }

    @JvmStatic
    fun init(context: Context, accountId: String, consentObject: JSONObject?, listener: SdkInitializationListener?) {
        Handler(Looper.getMainLooper()).post { listener?.onInitializationComplete(null) }
    }

    @JvmStatic
    fun setYearOfBirth(yearOfBirth: Int) {}

    @JvmStatic
    fun setGender(gender: Gender) {}

    @JvmStatic
    fun setIsAgeRestricted(isAgeRestricted: Boolean) {}
}
