package recent

import app.entity.RecentProduct

/** Recently viewed products kept in Room. */
interface RecentProductUseCase {
    suspend fun getRecentProducts(count: Int): List<RecentProduct>
    suspend fun saveRecentProduct(data: RecentProduct): Long
}
