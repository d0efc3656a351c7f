/*
 * Suspending contract that fetches GardaNix tab data for a version and server.
 */
package gardanix

import app.home.model.ResponseMainGardaNix
import com.minovo.android.model.base.BaseResult

/** Shopping-tip (GardaNix) tab data. */
interface GardaNixInteractor {
    suspend fun getGardaNixData(version: String, server: String): BaseResult<ResponseMainGardaNix>
}
