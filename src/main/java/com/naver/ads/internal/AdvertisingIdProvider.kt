package com.naver.ads.internal

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import config.RemoteConfig
import info.AdvertisingInfo
import tasks.Task2
import tasks.Tasks

/** Reads the advertising ID in the background; without Play services the default (no ID) is used. */
internal object AdvertisingIdProvider {

    @JvmStatic
    fun defaultAdvertisingInfo(): AdvertisingInfo = AdvertisingInfo(null, false, null)

    @JvmStatic
    fun fetch(context: Context): Task2<RemoteConfig?> = Tasks.submitOnBackground<RemoteConfig?> {
        runCatching {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            AdvertisingInfo(info.id, info.isLimitAdTrackingEnabled, null)
        }.getOrElse { defaultAdvertisingInfo() }
    }
}
