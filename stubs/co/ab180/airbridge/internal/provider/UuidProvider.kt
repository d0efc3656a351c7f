// Stand-in for the Airbridge SDK's internal UUID provider (the SDK is not on Maven Central): the members the tree calls.
package co.ab180.airbridge.internal.provider

import co.ab180.airbridge.AdvertisingIdInfo

interface UuidProvider {
    suspend fun getUUID(): String

    fun getAirbridgeGeneratedUUID(): String

    suspend fun getGoogleAdvertisingInfo(): AdvertisingIdInfo?

    suspend fun getHuaweiAdvertisingInfo(): AdvertisingIdInfo?
}
