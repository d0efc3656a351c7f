/*
 * Declares device-level queries and device alias edits. Each query comes in two forms: one
 * delivers its value through an AirbridgeCallback, the other is a suspend function. Every suspend
 * form except getUUID returns a nullable type.
 */
package co.ab180.airbridge

interface AirbridgeDeviceInfo {
    val airbridgeGeneratedUUID: String

    /**
     * Aliases are string-keyed; removeDeviceAlias targets one key, while clearDeviceAlias takes no
     * key.
     */
    fun setDeviceAlias(key: String, value: String)

    fun removeDeviceAlias(key: String)

    fun clearDeviceAlias()

    fun getUUID(callback: AirbridgeCallback<String>)

    suspend fun getUUID(): String

    fun getAttributionResult(callback: AirbridgeCallback<Map<String, String?>>)

    /**
     * Both the map and its individual values may be null in the suspend form, so callers must
     * handle both levels.
     */
    suspend fun getAttributionResult(): Map<String, String?>?

    fun getGoogleAdvertisingIdInfo(callback: AirbridgeCallback<AdvertisingIdInfo>)

    suspend fun getGoogleAdvertisingIdInfo(): AdvertisingIdInfo?

    fun getHuaweiAdvertisingIdInfo(callback: AirbridgeCallback<AdvertisingIdInfo>)

    suspend fun getHuaweiAdvertisingIdInfo(): AdvertisingIdInfo?

    fun getGoogleInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails>)

    suspend fun getGoogleInstallReferrerDetails(): ReferrerDetails?

    fun getHuaweiInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails>)

    suspend fun getHuaweiInstallReferrerDetails(): ReferrerDetails?

    fun getGalaxyStoreInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails>)

    suspend fun getGalaxyStoreInstallReferrerDetails(): ReferrerDetails?

    fun getOneStoreInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails>)

    suspend fun getOneStoreInstallReferrerDetails(): ReferrerDetails?
}
