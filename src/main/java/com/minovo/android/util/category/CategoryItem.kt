package com.minovo.android.util.category

import category.CategoryData
import com.minovo.android.vo.pelvator.ListSpecVo

/**
 * The loaded category tree as the list screens see it (handed over by CategoryController.getCompleteCategoryItems),
 * and CategoryVo: one category of it.
 */
class CategoryItem(val data: CategoryData) {

    /** One category: code, name, level, landing url, number and the bundle (group) it is listed under. */
    class CategoryVo(val item: CategoryData.CategoryItem) {
        fun getCate(): String = item.code
        fun getNm(): String = item.name
        fun getLv(): Int = item.level
        fun getMurl(): String = item.linkUrl
        fun getNo(): Int = item.id?.toIntOrNull() ?: 0
        fun getBd_lcate_nm(): String = item.groupName
        fun getDataString(): String = "CategoryVo{cate=${getCate()}, nm=${getNm()}, lv=${getLv()}, no=${getNo()}, murl=${getMurl()}}"
    }

    companion object {
        /** A category made from a fine (mise) category layer of the list spec. */
        @JvmStatic
        fun copyCategoryVo(layer: ListSpecVo.CategoryLayer): CategoryVo = CategoryVo(CategoryData.CategoryConverter.fromCategoryLayer(layer))
    }
}
