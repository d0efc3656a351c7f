// Stand-in for InMobi SDK 10's com.inmobi.compliance.InMobiPrivacyCompliance (absent from the served inmobi-ads 7.2.7).
package com.inmobi.compliance

/** No request leaves the stand-in, so the flag has nothing to apply to. */
object InMobiPrivacyCompliance {
    @JvmStatic
    fun setDoNotSell(doNotSell: Boolean) {}
}
