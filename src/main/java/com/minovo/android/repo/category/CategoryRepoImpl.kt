/*
 * Fetches health categories, recommended services, exhibition category menus and the full service
 * list from ApiService, and wraps each result in a BaseResult. Each suspend method moves onto the
 * injected dispatcher, calls one endpoint and returns Success, SuccessNoData or Failure. Health
 * categories are kept in memory after the first load, and refresh() clears them so the next
 * getCppItems call fetches again. The other three methods call the network on every request.
 */
package com.minovo.android.repo.category

import app.exhibition.dto.CategoryMenu
import app.network.api.ApiService
import app.response.ResponseAllService
import app.response.ResponseHealthCategoryItem
import com.minovo.android.AppLog

import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.ResponseException
import com.minovo.android.vo.CppRecommendService
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class CategoryRepoImpl constructor(
    private val service: ApiService,
    private val dispatcher: CoroutineDispatcher
) : CppRecommendRepository {
    /**
     * Null means the categories are not loaded yet. An empty list counts as loaded, so it is not
     * fetched again until refresh().
     */
    private var cachedCategories: List<ResponseHealthCategoryItem>? = null

    override suspend fun getCppItems(): BaseResult<List<ResponseHealthCategoryItem>> = withContext(dispatcher) {
        try {
            // If the service returns null, the cache stays null and the next call retries. This
            // call still returns Success(emptyList()) through the elvis below, never
            // SuccessNoData.
            if (cachedCategories == null) {
                cachedCategories = service.getHealthCppCate()
            }
            val data = cachedCategories ?: emptyList()
            // raw response bodies are closed once wrapped
            if (data is ResponseBody) {
                data.use { BaseResult.Success(data) }
            } else {
                AppLog.log("safeApiCall response : skip")
                BaseResult.Success(data)
            }
        } catch (e: UnknownHostException) {
            AppLog.log("error : $e")
            BaseResult.Failure(ResponseException.fromErrorCode("404"))
        } catch (t: Throwable) {
            AppLog.log("error : ", t)
            BaseResult.Failure(ResponseException.fromThrowable(t))
        }
    }

    override suspend fun getCppRecommendServices(version: String): BaseResult<List<CppRecommendService>> = withContext(dispatcher){
        try {
            val data = service.getRecommendServiceList(version)
            if (data is ResponseBody) {
                data.use { BaseResult.Success(data) }
            } else {
                // run returns Success for a non-null body; a null body falls through the elvis to
                // SuccessNoData.
                data?.run {
                    AppLog.log("safeApiCall response : skip")
                    BaseResult.Success(data)
                } ?: BaseResult.SuccessNoData
            }
        } catch (e: UnknownHostException) {
            AppLog.log("error : $e")
            BaseResult.Failure(ResponseException.fromErrorCode("404"))
        } catch (t: Throwable) {
            AppLog.log("error : ", t)
            BaseResult.Failure(ResponseException.fromThrowable(t))
        }
    }

    /**
     * Clears only the category cache, because it is the only state this class holds.
     */
    override fun refresh() {
        cachedCategories = null
    }

    /**
     * Uses the same result mapping as getCppRecommendServices, with exhibition menus for the given
     * version.
     */
    override suspend fun getRecommendedProducts(version: String): BaseResult<List<CategoryMenu>> = withContext(dispatcher) {
        try {
            val data = service.getExhibitionCategoryData(version)
            if (data is ResponseBody) {
                data.use { BaseResult.Success(data) }
            } else {
                data?.run {
                    AppLog.log("safeApiCall response : skip")
                    BaseResult.Success(data)
                } ?: BaseResult.SuccessNoData
            }
        } catch (e: UnknownHostException) {
            AppLog.log("error : $e")
            BaseResult.Failure(ResponseException.fromErrorCode("404"))
        } catch (t: Throwable) {
            AppLog.log("error : ", t)
            BaseResult.Failure(ResponseException.fromThrowable(t))
        }
    }

    /**
     * Uses the same mapping again, but yields a single ResponseAllService rather than a list.
     */
    override suspend fun getRecommendResult(version: String): BaseResult<ResponseAllService> = withContext(dispatcher) {
        try {
            val data = service.getAllService(version)
            if (data is ResponseBody) {
                data.use { BaseResult.Success(data) }
            } else {
                data?.run {
                    AppLog.log("safeApiCall response : skip")
                    BaseResult.Success(data)
                } ?: BaseResult.SuccessNoData
            }
        } catch (e: UnknownHostException) {
            AppLog.log("error : $e")
            BaseResult.Failure(ResponseException.fromErrorCode("404"))
        } catch (t: Throwable) {
            AppLog.log("error : ", t)
            BaseResult.Failure(ResponseException.fromThrowable(t))
        }
    }
}
