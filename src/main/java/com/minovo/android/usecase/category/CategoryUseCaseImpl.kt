/*
 * Serves category and recommendation data through two repositories: counts, names, categories and
 * the default category come from categoryDBRepo, while CPP items, recommended products and
 * recommendation results come from categoryRepo. The two version-keyed fetches unwrap a
 * BaseResult. For any result other than Success, they parse a bundled JSON asset through the
 * Context instead, so callers receive a value rather than an error. clearCache only calls refresh
 * on categoryRepo.
 */
package com.minovo.android.usecase.category

import android.content.Context
import app.response.ResponseAllService
import com.minovo.android.model.base.BaseResult
import com.minovo.android.repo.category.CategoryRepository
import com.minovo.android.repo.category.CppRecommendRepository
import com.minovo.android.util.extension.readAssetJson
import com.minovo.android.util.extension.readAssetJsonType
import com.minovo.android.vo.CppRecommendService
import com.google.gson.reflect.TypeToken

class CategoryUseCaseImpl(
    private val context: Context,
    private val categoryDBRepo: CategoryRepository,
    private val categoryRepo: CppRecommendRepository
) : CategoryDataSource {

    override suspend fun fetchCount(categoryCode: String) =
        categoryDBRepo.getCategoryCount(categoryCode)

    override suspend fun fetchKeywords() = categoryDBRepo.getCategoryNames()
    override suspend fun fetchCategories() = categoryDBRepo.getCategories()
    override suspend fun fetchCategoryName() = categoryDBRepo.getDefaultCategory()
    override suspend fun fetchCategoryList() = categoryRepo.getCppItems()

    /**
     * Any BaseResult subtype other than Success takes the asset path, and if the asset read yields
     * null the caller gets an empty list.
     */
    override suspend fun fetchRecommendations(version: String): List<CppRecommendService> =
        when (val result = categoryRepo.getCppRecommendServices(version)) {
            is BaseResult.Success -> result.data
            // Fall back to the bundled asset when the request did not succeed
            else -> context.readAssetJsonType(
                "cppRecommendService.json",
                object : TypeToken<List<CppRecommendService>>() {}
            ) ?: emptyList()
        }

    /**
     * This is not a suspend function, and categoryDBRepo is left untouched.
     */
    override  fun clearCache() {
        categoryRepo.refresh()
    }
    override suspend fun fetchProducts(
        categoryCode: String
    ) = categoryRepo.getRecommendedProducts(categoryCode)
    /**
     * If the asset read yields null, a default-constructed ResponseAllService is returned, so the
     * result is never null.
     */
    override suspend fun fetchProductDetail(version : String): ResponseAllService =
        when (val result = categoryRepo.getRecommendResult(version)) {
            is BaseResult.Success -> result.data
            // Fall back to the bundled asset when the request did not succeed
            else -> context.readAssetJson(
                "appCategoryService.json",
                ResponseAllService::class.java
            ) ?: ResponseAllService()
        }
}
