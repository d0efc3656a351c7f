/*
 * Holds the root category list, filled in place once category data arrives, along with a saved
 * Bundle and a four-level category map type. With a null context no load is requested, so items
 * stays empty.
 */
package app.listing

import android.content.Context
import android.os.Bundle

import category.CategoryController
import category.CategoryData.CategoryItem

class SearchCateHolder(val context : Context? = null) {
    var savedState: Bundle? = null
    /**
     * Filled in place by clear and addAll, so any code already holding this list sees the new
     * contents.
     */
    var items: ArrayList<CategoryItem> = arrayListOf()

    data class SearchCateMap(
        var daecate: String = "",
        var jungcate: String = "",
        var socate: String = "",
        var micate: String = "",
    )

    init {
        // Reload the root categories whenever the category data is delivered
        if (context != null) {
            CategoryController.getInstance(context).notifyOrLoad { data ->
                if (data != null) {
                    val cates = CategoryController.getInstance(context).getRootCategories()
                    // A null result keeps whatever items were already loaded.
                    if (cates != null) {
                        items.clear()
                        items.addAll(cates)
                    }
                }
            }
        }
    }

}
