// Stand-in for the Airbridge SDK's co.ab180.airbridge.ReferrerDetails (the SDK is not on Maven Central).
package co.ab180.airbridge

/** An install referrer and its click and install-begin times, as a store reports them. */
data class ReferrerDetails(
    val installReferrer: String?,
    val referrerClickTime: Long,
    val installBeginTime: Long
)
