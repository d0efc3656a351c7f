package com.minovo.android.act.cpp.viewpager

import app.cpp.item.CppCategoryAdapterDataFactory
import app.cpp.item.CppItem
import category.CategoryData

/**
 * Applies depth0 category data and selects the requested depth0 item.
 */
internal suspend fun CppTabViewModel.applyDepth0Selection(
    depth0DataList: ArrayList<CategoryData.CategoryItem>?,
    selected0DepthCateId: String,
    selectedDepth1Cate: String
) {
    // A null or empty list returns early and leaves the current selection and right-side data
    // unchanged.
    if (depth0DataList.isNullOrEmpty()) return

    val depth0Items = CppCategoryAdapterDataFactory.createAdapterCategoryItems(depth0DataList, context)
    
    // Find item by category id; without a selected id the first item is used
    val targetItem = if (selected0DepthCateId.isNotEmpty()) {
        depth0Items.find { item ->
            item is CppItem.Depth0CategoryItem && item.item.id == selected0DepthCateId
        } as? CppItem.Depth0CategoryItem
    } else {
        depth0Items.firstOrNull() as? CppItem.Depth0CategoryItem
    }

    // With no matching item, index falls back to 0 while targetItem stays null.
    val index = targetItem?.let { depth0Items.indexOf(it) }?.takeIf { it >= 0 } ?: 0
    
    getRightAdapterData(targetItem?.item, index, selectedDepth1Cate)

    // With no match, the right adapter still gets a null item, and "-1" is passed as the id to
    // select.
    val resolvedCateId = targetItem?.id ?: "-1"
    selectDepth0Data(resolvedCateId, depth0Items)
}
