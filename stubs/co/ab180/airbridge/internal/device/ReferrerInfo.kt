// Stand-in for the Airbridge SDK's internal referrer lookups (the SDK is not on Maven Central): the members the tree calls.
package co.ab180.airbridge.internal.device

import co.ab180.airbridge.ReferrerDetails

interface ReferrerInfo {
    suspend fun getGoogleReferrer(): ReferrerDetails?

    suspend fun getHuaweiReferrer(): ReferrerDetails?

    suspend fun getGalaxyStoreReferrer(): ReferrerDetails?

    suspend fun getOneStoreReferrer(): ReferrerDetails?
}
