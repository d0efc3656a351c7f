/*
 * Pairs an advertising ID with whether the user limited ad tracking.
 */
package co.ab180.airbridge

data class AdvertisingIdInfo(
    val id: String,
    val limitAdTrackingEnabled: Boolean
)
