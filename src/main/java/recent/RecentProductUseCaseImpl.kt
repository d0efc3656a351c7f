/*
 * Hands recent-product reads and saves straight to the goods repository, returning its list and
 * insert result unchanged.
 */
package recent

import app.entity.RecentProduct
import com.minovo.android.repo.recent.RecentGoodsRepository

class RecentProductUseCaseImpl(private val repo: RecentGoodsRepository) : RecentProductUseCase {
    override suspend fun getRecentProducts(count: Int): List<RecentProduct> = repo.getRecentGoods(count)
    override suspend fun saveRecentProduct(data: RecentProduct): Long = repo.insertRecentGoods(data)
}
