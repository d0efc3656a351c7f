package com.naver.gfpsdk.mediation

data class QoeTrackingInfo(
    val host: String,
    val path: String,
    val timeTable: List<Int>,
    val serviceId: String,
    val ownerServiceId: String,
    val appId: String,
    val viewerInfo: String,
    val clientId: String,
    val cookieString: String = "",
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; the JVM field is
     * transient.
     */
    @Transient
    var creativeId: String? = null

    // Prefixes the https scheme when the host does not start with "http"
    val hostString: String = if (!host.startsWith("http")) "https://" + host else host
}
