/*
 * Implements the interactor by passing version and server unchanged to
 * GardaNixRepo.getMainGardaNixData and returning its result as is.
 */
package gardanix

import app.home.model.ResponseMainGardaNix
import com.minovo.android.model.base.BaseResult
import com.minovo.android.repo.gardanix.GardaNixRepo

class GardaNixInteractorImpl(private val repo: GardaNixRepo) : GardaNixInteractor {
    override suspend fun getGardaNixData(version: String, server: String): BaseResult<ResponseMainGardaNix> =
        repo.getMainGardaNixData(version, server)
}
