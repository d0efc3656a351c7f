package com.minovo.android.act.cpp.viewpager

import app.cpp.item.CppCategoryAdapterDataFactory
import app.cpp.item.CppItem
import com.minovo.android.vo.CppRecommendService
import com.minovo.android.vo.adsmart.ResponseAdSmart

/**
 * Builds the CPP items from the ad data, the recommended services and the use case's data.
 */
internal suspend fun CppTabViewModel.loadMainItems(
    smart: ResponseAdSmart?,
    recommendServices: List<CppRecommendService>
): List<CppItem> {
    // Categories are fetched again on every call, and any exception from the use case reaches the
    // caller.
    val serviceData = useCase.fetchCategories()
    return CppCategoryAdapterDataFactory.createMainItems(recommendServices, smart, serviceData, context)
}
