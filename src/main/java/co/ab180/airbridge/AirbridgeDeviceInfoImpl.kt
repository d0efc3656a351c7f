/*
 * Exposes device identifiers, store install referrers, the attribution result and device alias
 * edits by delegating to four constructor collaborators. The UUID provider supplies UUIDs and
 * advertising IDs, the referrer source supplies store referrers, the tracking session supplies
 * attribution, and the device info store handles aliases. Suspend methods map internal results
 * into public types. Each callback overload launches its matching suspend method on GlobalScope
 * with the IO dispatcher, then calls onSuccess followed by onComplete.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.TrackingSession
import co.ab180.airbridge.internal.data.device.DeviceInfo
import co.ab180.airbridge.internal.device.ReferrerInfo
import co.ab180.airbridge.internal.provider.UuidProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class AirbridgeDeviceInfoImpl(
    private val uuidProvider: UuidProvider,
    private val referrerInfo: ReferrerInfo,
    private val attribution: TrackingSession,
    private val preferences: DeviceInfo
) : AirbridgeDeviceInfo {
    override suspend fun getAttributionResult(): Map<String, String>? =
        attribution.getAttributionResult()

    /**
     * When the Galaxy Store referrer is null, this returns null; otherwise it copies the referrer
     * string, click time and install-begin time into ReferrerDetails, as the Google, Huawei and
     * One Store variants also do.
     */
    override suspend fun getGalaxyStoreInstallReferrerDetails(): ReferrerDetails? =
        referrerInfo.getGalaxyStoreReferrer()?.run {
            ReferrerDetails(installReferrer, referrerClickTime, installBeginTime)
        }

    /**
     * This never returns null: a null provider result, or a null id, becomes an empty id string,
     * and a missing limit flag becomes false.
     */
    override suspend fun getGoogleAdvertisingIdInfo(): AdvertisingIdInfo = uuidProvider.getGoogleAdvertisingInfo()
        .run {
            AdvertisingIdInfo(
                this?.id ?: "",
                this?.limitAdTrackingEnabled ?: false
            )
        }

    override suspend fun getGoogleInstallReferrerDetails(): ReferrerDetails? =
        referrerInfo.getGoogleReferrer()?.run {
            ReferrerDetails(installReferrer, referrerClickTime, installBeginTime)
        }

    /**
     * This uses the same fallback as the Google variant, so a missing Huawei result yields an
     * empty id and false.
     */
    override suspend fun getHuaweiAdvertisingIdInfo(): AdvertisingIdInfo =
        uuidProvider.getHuaweiAdvertisingInfo().run {
            AdvertisingIdInfo(
                this?.id ?: "",
                this?.limitAdTrackingEnabled ?: false
            )
        }

    override suspend fun getHuaweiInstallReferrerDetails(): ReferrerDetails? =
        referrerInfo.getHuaweiReferrer()?.run {
            ReferrerDetails(installReferrer, referrerClickTime, installBeginTime)
        }

    override suspend fun getOneStoreInstallReferrerDetails(): ReferrerDetails? =
        referrerInfo.getOneStoreReferrer()?.run {
            ReferrerDetails(installReferrer, referrerClickTime, installBeginTime)
        }

    override suspend fun getUUID(): String = uuidProvider.getUUID()

    /**
     * Alias changes go straight to the device info store and run synchronously on the caller's
     * thread.
     */
    override fun clearDeviceAlias() = preferences.clearDeviceAlias()

    /**
     * The UUID is fetched from the provider on every read rather than held here.
     */
    override val airbridgeGeneratedUUID: String get() = uuidProvider.getAirbridgeGeneratedUUID()

    override fun removeDeviceAlias(key: String) = preferences.removeDeviceAlias(key)

    override fun setDeviceAlias(key: String, value: String) = preferences.setDeviceAlias(key, value)

    /**
     * The coroutine is launched on GlobalScope, so it is not cancelled with any caller lifecycle,
     * and the callback runs on an IO thread. If the suspend call throws, neither onSuccess nor
     * onComplete is reached.
     */
    override fun getAttributionResult(callback: AirbridgeCallback<Map<String, String?>>) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = getAttributionResult()
            callback.onSuccess(result)
            callback.onComplete()
        }
    }

    /**
     * A missing Galaxy Store referrer is passed to onSuccess as null rather than reported as a
     * failure.
     */
    override fun getGalaxyStoreInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails>) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = getGalaxyStoreInstallReferrerDetails()
            callback.onSuccess(result)
            callback.onComplete()
        }
    }

    /**
     * The result here is never null, because the suspend variant substitutes an empty id and
     * false.
     */
    override fun getGoogleAdvertisingIdInfo(callback: AirbridgeCallback<AdvertisingIdInfo>) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = getGoogleAdvertisingIdInfo()
            callback.onSuccess(result)
            callback.onComplete()
        }
    }

    override fun getGoogleInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails>) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = getGoogleInstallReferrerDetails()
            callback.onSuccess(result)
            callback.onComplete()
        }
    }

    override fun getHuaweiAdvertisingIdInfo(callback: AirbridgeCallback<AdvertisingIdInfo>) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = getHuaweiAdvertisingIdInfo()
            callback.onSuccess(result)
            callback.onComplete()
        }
    }

    override fun getHuaweiInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails>) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = getHuaweiInstallReferrerDetails()
            callback.onSuccess(result)
            callback.onComplete()
        }
    }

    override fun getOneStoreInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails>) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = getOneStoreInstallReferrerDetails()
            callback.onSuccess(result)
            callback.onComplete()
        }
    }

    /**
     * This follows the same launch, onSuccess, then onComplete sequence as the other callback
     * overloads.
     */
    override fun getUUID(callback: AirbridgeCallback<String>) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = getUUID()
            callback.onSuccess(result)
            callback.onComplete()
        }
    }
}
