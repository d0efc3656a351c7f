/*
 * Passes an AdSmart ad request straight to the repository's ad list call and returns its
 * BaseResult unchanged; the implementation adds no logic of its own.
 */
package ad

import com.minovo.android.model.base.BaseResult
import com.minovo.android.repo.ad.AdSmartRepository
import com.minovo.android.vo.adsmart.ResponseAdSmart

/** AdSmart (CPC) ads for a screen: user (t1), pd, app version, keyword and the calling screen. */
interface AdUseCase {
    suspend fun getAdSmart(
        shopCode: String, categoryCode: String, versionCode: String, categoryName: String?,
        categoryMode: String, adCount: Int = 3, pageSize: Int = 10
    ): BaseResult<ResponseAdSmart>
}

class AdUseCaseImpl(private val repo: AdSmartRepository) : AdUseCase {
    /**
     * Sends null as the repository's fourth argument and keeps the rest in order; when callers
     * omit them, adCount 3 and pageSize 10 come from the interface, since an override cannot
     * redeclare defaults.
     */
    override suspend fun getAdSmart(
        shopCode: String, categoryCode: String, versionCode: String, categoryName: String?,
        categoryMode: String, adCount: Int, pageSize: Int
    ) = repo.getCoupangAdList(shopCode, categoryCode, versionCode, null, categoryName, categoryMode, adCount, pageSize)
}
