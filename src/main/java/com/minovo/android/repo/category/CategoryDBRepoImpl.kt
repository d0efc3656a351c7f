/*
 * Reads recent-category rows through the Room DAO on the IO dispatcher and reduces them to
 * category codes, rows or a default code. The read methods catch exceptions, print the stack trace
 * and return an empty list or empty string instead of throwing.
 */
package com.minovo.android.repo.category

import app.entity.RecentCate
import category.CategoryController
import com.minovo.android.db.room.dao.RecentCateDao
import com.minovo.android.util.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategoryDBRepoImpl(private val dao: RecentCateDao,private val categoryController: CategoryController) : CategoryRepository {
    override suspend fun getCategoryCount(cateCode: String): Int {
        return withContext(Dispatchers.IO) {
            // Returns the Int that the DAO delete call gives for this code.
            dao.deleteRecentCategoryByCode(cateCode)
        }
    }

    override suspend fun getCategoryNames(): List<String> {
        return withContext(Dispatchers.IO) {
            try {
                // Only rows dated after the current time, formatted as yyyyMMddHHmmss, are read.
                val date = DateUtils.formatNow("yyyyMMddHHmmss")
                // Codes with at least three rows are kept in the order they are first seen, and at
                // most two are returned. For example, rows A,A,B,A,B,B,C give [A, B], because C
                // has one row. Each kept group has three or more rows, so maxBy never runs on an
                // empty list.
                dao.getRecentCategoriesAfter(date)
                    .filter { !it.catecode.isNullOrEmpty() }
                    .groupBy { it.catecode }
                    .filterValues { it.size >= 3 }
                    .mapNotNull { it.value.maxBy { item -> item.insert_date }.catecode }
                    .take(2)
            } catch (e: Exception) {
                e.printStackTrace()
                listOf()
            }
        }
    }

    override suspend fun getCategories(): List<RecentCate> {
        return withContext(Dispatchers.IO) {
            try {
                // A code is kept only if the controller gives it a non-empty path. Each code keeps
                // its row with the largest numeric insert_date, so A@5, A@9, B@7 give [A@9, B@7].
                // A non-numeric insert_date makes toLong throw, and the method returns an empty
                // list.
                dao.getRecentCategories()
                    .filter { it.catecode.isNotEmpty()&&categoryController.getCategoryPathByCode(it.catecode).isNotEmpty() }
                    .groupBy { it.catecode }.mapValues { it.value.maxByOrNull { item -> item.insert_date.toLong() } }
                    // newest first
                    .values.filterNotNull().sortedWith(compareBy<RecentCate> { it.insert_date.toLong() }).asReversed()
            } catch (e: Exception) {
                e.printStackTrace()
                listOf()
            }
        }
    }

    override suspend fun getDefaultCategory(): String {
        return withContext(Dispatchers.IO) {
            try {
                // Returns an empty string when the DAO has no latest row.
                dao.getLatestRecentCategory()?.catecode ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }
}
