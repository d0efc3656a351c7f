/*
 * No-op implementation of AirbridgeDeviceInfo. Alias edits do nothing, and the suspend queries
 * return an empty string, null, or a shared placeholder AdvertisingIdInfo. The callback forms
 * never invoke their callback.
 */
package co.ab180.airbridge

class AirbridgeDeviceInfoNullImpl : AirbridgeDeviceInfo {
    /**
     * One shared instance with an empty id and limitAdTrackingEnabled false is returned by both
     * advertising-id suspend getters; as a data class it compares equal by value.
     */
    private val emptyAdvertisingIdInfo = AdvertisingIdInfo("", false)

    override val airbridgeGeneratedUUID: String
        get() = ""

    override fun setDeviceAlias(key: String, value: String) {}

    override fun removeDeviceAlias(key: String) {}

    override fun clearDeviceAlias() {}

    /**
     * None of onSuccess, onFailure or onComplete is invoked here, nor in any other callback-taking
     * method of this class.
     */
    override fun getUUID(callback: AirbridgeCallback<String>) {}

    override suspend fun getUUID(): String {
        return ""
    }

    override fun getAttributionResult(callback: AirbridgeCallback<Map<String, String?>>) {}

    override suspend fun getAttributionResult(): Map<String, String?>? {
        return null
    }

    override fun getGoogleAdvertisingIdInfo(callback: AirbridgeCallback<AdvertisingIdInfo>) {}

    /**
     * Returns the placeholder rather than null, unlike the attribution and referrer getters, so
     * callers get a non-null value whose id is empty.
     */
    override suspend fun getGoogleAdvertisingIdInfo(): AdvertisingIdInfo? {
        return emptyAdvertisingIdInfo
    }

    override fun getHuaweiAdvertisingIdInfo(callback: AirbridgeCallback<AdvertisingIdInfo>) {}

    override suspend fun getHuaweiAdvertisingIdInfo(): AdvertisingIdInfo? {
        return emptyAdvertisingIdInfo
    }

    override fun getGoogleInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails>) {}

    override suspend fun getGoogleInstallReferrerDetails(): ReferrerDetails? {
        return null
    }

    override fun getHuaweiInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails>) {}

    override suspend fun getHuaweiInstallReferrerDetails(): ReferrerDetails? {
        return null
    }

    override fun getGalaxyStoreInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails>) {}

    override suspend fun getGalaxyStoreInstallReferrerDetails(): ReferrerDetails? {
        return null
    }

    override fun getOneStoreInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails>) {}

    override suspend fun getOneStoreInstallReferrerDetails(): ReferrerDetails? {
        return null
    }
}
