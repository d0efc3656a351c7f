/*
 * Serves recently viewed products from two sources, a Room DAO for the local list and an API call
 * for product details, each run on the injected dispatcher. Local reads and inserts pass the DAO
 * results through unchanged and let any exception reach the caller. The network fetch instead
 * turns every outcome into a BaseResult: Success for any non-null response, SuccessNoData for
 * null, and Failure for errors.
 */
package com.minovo.android.repo.recent

import app.entity.RecentProduct
import app.network.api.ApiService
import com.minovo.android.AppLog

import com.minovo.android.db.room.dao.RecentProductDao
import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.request.RequestRecentGoods
import com.minovo.android.model.response.ResponseException
import com.minovo.android.vo.ResponseRecentGoods
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class RecentProductRepoImpl(
    private val service: ApiService,
    private val dispatcher: CoroutineDispatcher,
    private val recentProductDao: RecentProductDao,
) : RecentGoodsRepository {

    override suspend fun getRecentGoods(count: Int): List<RecentProduct> {
        return withContext(dispatcher) {
            // The count is handed to the DAO as given, with no check here for zero or negative
            // values.
            recentProductDao.getRecentProducts(count)
        }
    }

    override suspend fun insertRecentGoods(data: RecentProduct): Long {
        return withContext(dispatcher) {
            // The DAO's Long result is returned unchanged, and any exception from the insert is
            // not caught.
            recentProductDao.insertProduct(data)
        }
    }

    /**
     * The cast is unchecked, so any non-null response that is not ResponseBody is wrapped as Success
     * without checking that it is a ResponseRecentGoods.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchRecentGoods(t1: String, pd: String, plNo: String, ver: String): BaseResult<ResponseRecentGoods> {
        return withContext(dispatcher) {
            try {
                // plNo is passed as goodsNumList, and t1, pd and ver are carried into the request
                // without any validation here.
                val goods = RequestRecentGoods(t1, pd, goodsNumList = plNo, ver = ver)
                val response: Any? = service.getRecentGoods(goods);
                // A null response is its own outcome: SuccessNoData has no payload, so callers
                // must handle it apart from Success.
                when (response) {
                    is ResponseBody -> {
                        response.use {
                            BaseResult.Success(response)
                        }
                    }
                    else -> {
                        if (response != null) {
                            AppLog.log("safeApiCall response : skip")
                            BaseResult.Success(response)
                        } else {
                            BaseResult.SuccessNoData
                        }
                    }
                } as BaseResult<ResponseRecentGoods>
            } catch (e: UnknownHostException) {
                // no network: reported as a "404" failure
                AppLog.log("error : $e")
                // The unknown-host case is caught first, so it gets the fixed "404" code rather
                // than the generic throwable mapping below.
                BaseResult.Failure(ResponseException.fromErrorCode("404"))
            } catch (e: Throwable) {
                // Every other Throwable, IOException included, becomes a Failure built from the
                // throwable, so callers only ever receive a BaseResult from this method.
                AppLog.log("error : ", e)
                when (e) {
                    is IOException -> BaseResult.Failure(ResponseException.fromThrowable(e))
                    else -> BaseResult.Failure(ResponseException.fromThrowable(e))
                }
            }
        }
    }
}
