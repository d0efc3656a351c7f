package info

/** The device's advertising identity as the Nelo reports carry it; null ids are reported as unknown. */
data class AdvertisingInfo(
    val advertisingId: String?,
    val isLimitAdTrackingEnabled: Boolean,
    val appSetId: String?,
)
