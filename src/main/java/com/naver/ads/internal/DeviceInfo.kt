package com.naver.ads.internal

import ads.init.NetworkTypeMonitor
import ads.util.TimestampFormatter
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import config.FallbackConfig
import network.NetworkType

/** Device facts sent with GFP initialization and ad calls: the resolved [FallbackConfig] plus OS, network, display and location. */
internal class DeviceInfo(context: Context?, config: FallbackConfig) : FallbackConfig by config {
    val osVersion: String = Build.VERSION.RELEASE.orEmpty()
    val networkType: NetworkType = NetworkTypeMonitor.type
    val density: Float? = context?.resources?.displayMetrics?.density
    val language: String? = config.locale?.language
    val dataTime: String = TimestampFormatter.format(TimestampFormatter.now())

    /** The last known location, read only when the app holds a location permission. */
    val location: Location? = context?.let { ctx ->
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ctx.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return@let null
        runCatching {
            val manager = ctx.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            manager?.getProviders(true)?.mapNotNull { manager.getLastKnownLocation(it) }?.maxByOrNull { it.time }
        }.getOrNull()
    }
}
