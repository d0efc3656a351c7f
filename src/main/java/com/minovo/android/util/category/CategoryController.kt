package com.minovo.android.util.category

import android.content.Context
import callback.ResultCallback
import category.CategoryData
import com.minovo.android.listener.OnComplete
import com.minovo.android.vo.pelvator.ListCateMapVo

/** The list screens' access to the category tree, kept by category.CategoryController. */
class CategoryController private constructor(private val tree: category.CategoryController) {

    /** Calls listener once the tree is loaded (at once when it already is). */
    fun getCompleteCategoryItems(listener: OnComplete<CategoryItem>) {
        tree.notifyOrLoad(ResultCallback<CategoryData> { data -> listener.OnComplete(if (data == null) null else CategoryItem(data)) })
    }

    /** The category of the code, or null when the tree has none. */
    fun getCategoryItem(code: String?): CategoryItem.CategoryVo? = tree.findCategoryByCode(code)?.let { CategoryItem.CategoryVo(it) }

    fun getChild(vo: CategoryItem.CategoryVo): ArrayList<CategoryItem.CategoryVo> =
        ArrayList(tree.getChildren(vo.item).map { CategoryItem.CategoryVo(it) })

    fun getListCateMap(code: String): ListCateMapVo = tree.toCateMapVoByCode(code)

    fun getListCateMap(vo: CategoryItem.CategoryVo): ListCateMapVo = tree.toCateMapVo(vo.item)

    companion object {
        fun getInstance(context: Context): CategoryController = CategoryController(category.CategoryController.getInstance(context))
    }
}
