/*
 * Keeps a five-level category tree (levels 0 to 4) in memory and answers lookups on it by code, id
 * and parent id. Data arrives through one path: getInstance attaches a context, attachContext
 * calls notifyOrLoad, and loadCategories reads the cached JSON file or else downloads it, falling
 * back to the bundled asset. Every source ends in applyCategoryJson, whose parse step replaces
 * categoryData and refills categoriesByLevel with the same five lists. Lookups read categoryData
 * directly, while the path builders climb parents through categoriesByLevel, so both stay empty or
 * stale until a parse succeeds.
 */
package category

import android.content.Context
import android.widget.Toast
import minovo.api.LegacyApi
import callback.ResultCallback
import category.CategoryData.CategoryItem
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.Constants2
import com.minovo.android.util.AppUtils
import com.minovo.android.util.MinovoPrefs
import com.minovo.android.util.ErrorLogger
import com.minovo.android.vo.pelvator.ListCateMapVo
import com.google.gson.GsonBuilder
import app.network.ApiCallback
import app.network.RetrofitProvider
import app.network.RxHelper
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class CategoryController {

    /**
     * Held weakly so the controller does not keep the context alive; every load step returns
     * early, without calling back, once the reference is cleared.
     */
    private var contextRef: WeakReference<Context?>? = null
    /**
     * Starts as a default instance and is replaced whole by each successful parse, so references
     * taken from it earlier keep pointing at the old lists.
     */
    private var categoryData: CategoryData = CategoryData()

    // Category lists keyed by level (0..4)
    private val categoriesByLevel: HashMap<Int, ArrayList<CategoryItem>> = HashMap()

    /**
     * Return root categories (level 0), may be null.
     */
    fun getRootCategories(): ArrayList<CategoryItem>? {
        // Both a null and an empty root list come back as null, so callers only need a null check.
        val res = categoryData.level0List
        return if (res.isNullOrEmpty()) null else res
    }

    /**
     * Find the root category with the given code; the map holds it under key 0.
     */
    fun getRootCategoryByCode(cateCode: String): Map<Int, CategoryItem> {
        // Holds at most one entry, key 0; the first root with a matching code wins, and an unknown
        // code gives an empty map.
        val result = HashMap<Int, CategoryItem>()
        val root = categoryData.level0List.firstOrNull { it.code == cateCode }
        if (root != null) result[0] = root
        return result
    }

    /**
     * Find a category (any level) by its code and return the root-level category.
     * Returns null if not found.
     */
    fun findRootCategory(cateCode: String?): CategoryItem? {
        // Null and empty codes both give null before any search.
        if (cateCode.isNullOrEmpty()) return null
        // Null also comes back when no data is loaded, because findCategoryByCode checks the root
        // list first.
        var current = findCategoryByCode(cateCode) ?: return null
        // climb until level 0
        if (current.level == 0) return current
        // Each step looks up the parent one level up by id. For example, a level-2 item with
        // parentId 7 is replaced by the level-1 item with id 7, and then by that item's parent at
        // level 0.
        while (current.level > 0) {
            val parentKey = current.parentId
            val level = current.level - 1
            if (level < 0) break
            current = categoriesByLevel[level]?.firstOrNull { it.id == parentKey } ?: break
        }
        // If a parent is missing partway up, the loop stops and null is returned instead of the
        // partial ancestor.
        return if (current.level == 0) current else null
    }

    /**
     * Find category by code across all levels.
     */
    fun findCategoryByCode(cateCode: String?): CategoryItem? {
        if (cateCode == null) return null
        // An empty root list is taken to mean nothing is loaded, even if deeper lists hold items.
        if (categoryData.level0List.isEmpty()) return null
        // Levels are appended in order 0 to 4, so a code present at several levels resolves to the
        // shallowest one.
        val all = ArrayList<CategoryItem>()
        all.addAll(categoryData.level0List)    // level 0
        all.addAll(categoryData.level1List)    // level 1
        all.addAll(categoryData.level2List)    // level 2
        all.addAll(categoryData.level3List)    // level 3
        all.addAll(categoryData.level4List)    // level 4
        return all.firstOrNull { it.code == cateCode }
    }

    /**
     * Find the direct children of the given parent; when a level has none, the next deeper level is searched.
     * If parent is level 4 returns an empty list.
     */
    fun getChildren(parent: CategoryItem): List<CategoryItem> {
        // Children whose useYn is "N" are left out; any other value, including null, counts as in
        // use. A return inside a branch leaves the whole method.
        return when (parent.level) {
            0 -> {
                val children = categoryData.level1List.filter { it.parentId == parent.id && it.useYn != "N" }
                children.ifEmpty { emptyList() }
            }
            // For a level-1 parent with id 5 and no level-2 children, level-3 items whose parentId
            // is 5 are returned, and failing those, level-4 items. Level 0 has no such fallback.
            1 -> {
                // level1 -> level2
                val mids = categoryData.level2List.filter { it.parentId == parent.id && it.useYn != "N" }
                if (mids.isNotEmpty()) return mids
                // fallback to level3
                val subl = categoryData.level3List.filter { it.parentId == parent.id && it.useYn != "N" }
                if (subl.isNotEmpty()) return subl
                val blocks = categoryData.level4List.filter { it.parentId == parent.id && it.useYn != "N" }
                if (blocks.isNotEmpty()) return blocks
                emptyList()
            }
            2 -> {
                // level2 -> level3
                val subl = categoryData.level3List.filter { it.parentId == parent.id && it.useYn != "N" }
                if (subl.isNotEmpty()) return subl
                // fallback to level4
                val blocks = categoryData.level4List.filter { it.parentId == parent.id && it.useYn != "N" }
                if (blocks.isNotEmpty()) return blocks
                emptyList()
            }
            3 -> {
                // level3 -> level4
                val blocks = categoryData.level4List.filter { it.parentId == parent.id && it.useYn != "N" }
                blocks.ifEmpty { emptyList() }
            }
            // Level 4 and any level outside 0 to 4 have no children.
            4 -> emptyList()
            else -> emptyList()
        }
    }

    /**
     * Build a map of the category found by id and its parents, keyed by level (0..4).
     */
    private fun buildCategoryPath(cate: CategoryItem): Map<Int, CategoryItem> {
        // The stored item with the same id is used rather than the passed object.
        val resultMap = HashMap<Int, CategoryItem>()
        var maxLevel = 0
        var tempCate: CategoryItem? = null

        // check each level for the category's id
        categoryData.level0List.firstOrNull { it.id == cate.id }?.let { tempCate = it; maxLevel = 0 }
        categoryData.level1List.firstOrNull { it.id == cate.id }?.let { tempCate = it; maxLevel = 1 }
        categoryData.level2List.firstOrNull { it.id == cate.id }?.let { tempCate = it; maxLevel = 2 }
        categoryData.level3List.firstOrNull { it.id == cate.id }?.let { tempCate = it; maxLevel = 3 }
        categoryData.level4List.firstOrNull { it.id == cate.id }?.let { tempCate = it; maxLevel = 4 }

        if (tempCate != null) {
            // tempCate is a var captured by the lambdas above, so Kotlin cannot smart-cast it and
            // it is read with !!.
            var tmp = tempCate!!
            resultMap[maxLevel] = tmp
            // categoriesByLevel is empty only before the first successful parse; then the map
            // holds just the item itself.
            if (maxLevel > 0 && categoriesByLevel.size > 0) {
                // A level with no matching parent is skipped while tmp is kept. For example, a
                // level-3 item whose parentId names a level-1 item gives keys 3 and 1 with no key
                // 2, and then key 0 from that level-1 item's parent.
                for (i in maxLevel - 1 downTo 0) {
                    val list = categoriesByLevel[i] ?: continue
                    val pos = list.firstOrNull { it.id == tmp.parentId } ?: continue
                    tmp = pos
                    resultMap[i] = tmp
                }
            }
        }
        return resultMap
    }

    /**
     * Find the category by its code and build the map of it and its parents, keyed by level (0..4).
     */
    fun getCategoryPathByCode(cateCode: String): Map<Int, CategoryItem> {
        // Same climb as buildCategoryPath, but the start is matched by code, again with the
        // deepest matching level winning; an unknown code gives an empty map.
        val resultMap = HashMap<Int, CategoryItem>()
        var maxLevel = 0
        var tempCate: CategoryItem? = null

        categoryData.level0List.firstOrNull { it.code == cateCode }?.let { tempCate = it; maxLevel = 0 }
        categoryData.level1List.firstOrNull { it.code == cateCode }?.let { tempCate = it; maxLevel = 1 }
        categoryData.level2List.firstOrNull { it.code == cateCode }?.let { tempCate = it; maxLevel = 2 }
        categoryData.level3List.firstOrNull { it.code == cateCode }?.let { tempCate = it; maxLevel = 3 }
        categoryData.level4List.firstOrNull { it.code == cateCode }?.let { tempCate = it; maxLevel = 4 }

        if (tempCate != null) {
            var tmp = tempCate!!
            resultMap[maxLevel] = tmp
            if (maxLevel > 0 && categoriesByLevel.size > 0) {
                for (i in maxLevel - 1 downTo 0) {
                    val list = categoriesByLevel[i] ?: continue
                    val pos = list.firstOrNull { it.id == tmp.parentId } ?: continue
                    tmp = pos
                    resultMap[i] = tmp
                }
            }
        }
        return resultMap
    }

    /**
     * Collect the direct children of the given category, clearing their selection flag.
     */
    fun collectChildren(parent: CategoryItem): ArrayList<CategoryItem> {
        // The returned items are the same objects held in categoryData, so clearing selected is
        // seen by every other holder of them. Unlike getChildren there is no useYn filter and no
        // fallback to deeper levels, and level 4 gives an empty list.
        val out = ArrayList<CategoryItem>()
        when (parent.level) {
            0 -> {
                for (item in categoryData.level1List) {
                    if (item.parentId == parent.id) { item.selected = false; out.add(item) }
                }
            }
            1 -> {
                for (item in categoryData.level2List) {
                    if (item.parentId == parent.id) { item.selected = false; out.add(item) }
                }
            }
            2 -> {
                for (item in categoryData.level3List) {
                    if (item.parentId == parent.id) { item.selected = false; out.add(item) }
                }
            }
            3 -> {
                for (item in categoryData.level4List) {
                    if (item.parentId == parent.id) { item.selected = false; out.add(item) }
                }
            }
        }
        return out
    }

    /**
     * Like collectChildren, but skips children whose type is "T".
     */
    fun collectSelectableChildren(parent: CategoryItem): ArrayList<CategoryItem> {
        val out = ArrayList<CategoryItem>()
        when (parent.level) {
            // Children with a null cateType are kept; only the exact value "T" is left out.
            0 -> for (item in categoryData.level1List) if (item.parentId == parent.id && item.cateType != "T") { item.selected = false; out.add(item) }
            1 -> for (item in categoryData.level2List) if (item.parentId == parent.id && item.cateType != "T") { item.selected = false; out.add(item) }
            2 -> for (item in categoryData.level3List) if (item.parentId == parent.id && item.cateType != "T") { item.selected = false; out.add(item) }
            3 -> for (item in categoryData.level4List) if (item.parentId == parent.id && item.cateType != "T") { item.selected = false; out.add(item) }
        }
        return out
    }

    /**
     * Attach or replace the context used for data load operations.
     * If the context changes, the categories are loaded when not loaded yet.
     */
    fun attachContext(context: Context): CategoryController {
        // A cleared reference also counts as a change, because its null value is unequal to the
        // given context, so a restarted screen re-attaches and can trigger a load.
        if (contextRef == null || contextRef?.get() != context) {
            contextRef = WeakReference(context)
            // No callback is passed, so a load started here only fills the shared data.
            notifyOrLoad()
        }
        return this
    }

    /**
     * If no category data is available, load it (async). If available, call callback.
     */
    fun notifyOrLoad(callback: ResultCallback<CategoryData>? = null) {
        // Loaded state is judged by the root list alone, so data parsed with no roots is treated
        // as not loaded.
        if (categoryData.level0List.isNotEmpty()) {
            callback?.onResult(categoryData)
        } else {
            loadCategories(callback)
        }
    }

    private fun loadCategories(callback: ResultCallback<CategoryData>?) {
        // Without a live context the callback is never invoked.
        val context = contextRef?.get() ?: return

        var result: String? = ""
        var sc = ""
        // A non-empty map means a parse already succeeded. If that parse produced no roots, the
        // same empty data is reported back rather than loaded again.
        if (categoriesByLevel.size == 0) {
            // The stored "sc" value goes on to the download, which saves it as the category
            // version.
            sc = MinovoPrefs.getInstance(context).getStringOr("sc", "")
            // The cache is tried first; the server is contacted only when the cache file is
            // missing, unreadable or empty.
            result = readCachedJson(context)
            if (result == null || result.isEmpty()) {
                // download
                downloadCategories(sc, callback)
            } else {
                // If the cached JSON fails to parse, the callback receives null and no download is
                // tried.
                applyCategoryJson(result, callback)
            }
        } else {
            // already loaded
            callback?.onResult(categoryData)
        }
    }

    /**
     * Read the bundled category JSON from assets.
     */
    private fun readAssetJson(context: Context?): String? {
        // Gives null for a null context, a missing asset or any read error, and logs the error.
        try {
            if (context == null) return null
            val buffer = AppUtils.readAssetBytes(context, "2022_Mobile_GNB.json")
            if (buffer != null) {
                return String(buffer, Charsets.UTF_8)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            context?.let {
                ErrorLogger.getInstance(it).logError("DATA_CATEGORY", "assets 카테고리 읽기 에러" + e.message)
            }
        }
        return null
    }

    /**
     * Locks on the controller instance, so reads of the cache file on one instance do not overlap.
     */
    @Synchronized
    private fun readCachedJson(context: Context): String? {
        try {
            // When the application is not ApplicationMinovo, dirs is null and the file name
            // resolves as a relative path.
            val dirs = (context.applicationContext as? ApplicationMinovo)?.saveDir
            val file = File(dirs, "c20220627")
            if (file.exists()) {
                val fis = FileInputStream(file)
                val data = ByteArray(file.length().toInt())
                fis.use { it.read(data) }
                return String(data, Charsets.UTF_8)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.getInstance(context).logError("DATA_CATEGORY", "캐쉬 카테고리 읽기 에러" + e.message)
        }
        return null
    }

    /**
     * Download category JSON from the server, parse it and cache it.
     * If the response is missing or fails, fallback to asset JSON.
     */
    fun downloadCategories(sc: String?, uiCallback: ResultCallback<CategoryData>?) {
        // Returns without calling back when the context is gone.
        val context = contextRef?.get() ?: return

        val call = RetrofitProvider.getInstance(context)
            .createBasicService(LegacyApi::class.java)
            .fetchUrl(Constants2.GNB_JSON_URL)

        RxHelper.enqueueCall(call, object : ApiCallback<String> {
            // The response is expected to be a JSON envelope whose boolean "success" marks usable
            // data and whose "data" string holds the category JSON.
            override fun onSuccess(cbResult: String?) {
                // Marks that downloaded data already reached the callback, so a later exception
                // while writing the cache or prefs does not trigger a second callback with asset
                // data.
                var applied = false
                try {
                    if (cbResult != null) {
                        val ro = JSONObject(cbResult)
                        if (ro.optBoolean("success")) {
                            var res = ro.optString("data")
                            // "<br>" markers are stripped before both parsing and caching, so the
                            // cached file holds the cleaned text.
                            res = res.replace("<br>", "")
                            // parse into our model
                            applyCategoryJson(res, uiCallback)
                            applied = true

                            // save to cache
                            val dirs = (context.applicationContext as? ApplicationMinovo)?.saveDir
                            val file = File(dirs, "c20220627")
                            if (file.exists()) file.delete()
                            val fos = FileOutputStream(file)
                            fos.use { it.write(res.toByteArray(Charsets.UTF_8)) }

                            // update prefs
                            if (sc.isNullOrEmpty()) {
                                MinovoPrefs.getInstance(context).putStringSafe("CATE_VER_STR", AppUtils.getDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(Date()))
                            } else {
                                MinovoPrefs.getInstance(context).putStringSafe("CATE_VER_STR", sc)
                            }
                            MinovoPrefs.getInstance(context).putBoolean("existNCDownload", true)
                        } else {
                            // A response without success falls back to the bundled asset, and the
                            // callback gets null only when that is unavailable too.
                            val asset = readAssetJson(context)
                            if (asset == null) uiCallback?.onResult(null) else applyCategoryJson(asset, uiCallback)
                        }
                    } else {
                        // cbResult == null -> fallback to asset
                        val asset = readAssetJson(context)
                        if (asset == null) {
                            ErrorLogger.getInstance(context).logError("DATA_CATEGORY", "[중요] 카테고리 다운로드 에러 리턴밸류 null ")
                            uiCallback?.onResult(null)
                        } else {
                            applyCategoryJson(asset, uiCallback)
                        }
                    }
                } catch (e: Exception) {
                    // The Toast is shown only in non-release builds. The asset fallback below runs
                    // in every build unless the downloaded data was already applied.
                    if (!Constants2.IS_RELEASE) {
                        e.printStackTrace()
                        Toast.makeText(context, "카테고리 다운로드 실패!! 개발팀에 알려주세요  ", Toast.LENGTH_SHORT).show()
                    }
                    // By this point the callback has already received the downloaded data, and the
                    // exception came from saving the cache or prefs.
                    if (applied) return
                    val asset = readAssetJson(context)
                    if (asset == null) {
                        ErrorLogger.getInstance(context).logError("DATA_CATEGORY", "[중요] 카테고리 다운로드 에러 requestCategoryAllData " + e.message)
                        uiCallback?.onResult(null)
                    } else {
                        applyCategoryJson(asset, uiCallback)
                    }
                }
            }

            // Network failures take the same asset fallback and log the full throwable when no
            // asset is available.
            override fun onFailure(throwable: Throwable) {
                if (!Constants2.IS_RELEASE) {
                    throwable.printStackTrace()
                    Toast.makeText(context, "카테고리 다운로드 실패!! 개발팀에 알려주세요 ", Toast.LENGTH_SHORT).show()
                }
                val asset = readAssetJson(context)
                if (asset == null) {
                    ErrorLogger.getInstance(context).logException("DATA_CATEGORY", "[중요] 카테고리 다운로드 에러 requestCategoryAllData ", throwable)
                    uiCallback?.onResult(null)
                } else {
                    applyCategoryJson(asset, uiCallback)
                }
            }
        })
    }

    /**
     * Parse the JSON string into category data and notify the provided callback.
     */
    fun applyCategoryJson(res: String, uiCallback: ResultCallback<CategoryData>?) {
        // The callback receives the current categoryData on success, and null for an empty string,
        // a failed parse or an exception. An exception thrown by the callback itself is also
        // caught here and followed by a second call with null.
        try {
            if (res.isNotEmpty()) {
                val ok = parseCategoryJson(res)
                if (ok) {
                    uiCallback?.onResult(categoryData)
                } else {
                    uiCallback?.onResult(null)
                }
            } else {
                uiCallback?.onResult(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            uiCallback?.onResult(null)
        }
    }

    /**
     * Parse JSON into CategoryData using Gson and populate helper map.
     * Returns true on success, false on failure.
     */
    private fun parseCategoryJson(json: String?): Boolean {
        // If fromJson throws, categoryData and categoriesByLevel keep their previous contents.
        return try {
            val gson = GsonBuilder().serializeNulls().create()
            categoryData = gson.fromJson(json, CategoryData::class.java)
            // populate level lists (0..4) -- use direct lists from CategoryData
            categoriesByLevel[0] = categoryData.level0List
            categoriesByLevel[1] = categoryData.level1List
            categoriesByLevel[2] = categoryData.level2List
            categoriesByLevel[3] = categoryData.level3List
            categoriesByLevel[4] = categoryData.level4List
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Collect the categories that share the parent of the given category.
     * For level 1, each new group value is added before the items that carry it.
     */
    fun getRelatedCategories(cateVO: CategoryItem): ArrayList<Any> {
        // The result mixes group values and CategoryItem objects, and callers must check types.
        // Level 0 returns only the roots with the same id, not sibling roots. Levels 2 and 3
        // return every sibling, including the item itself, and level 4 returns nothing.
        val out = ArrayList<Any>()
        when (cateVO.level) {
            0 -> {
                val mains = categoryData.level0List.filter { it.id == cateVO.id }
                out.addAll(mains)
            }
            1 -> {
                val mids = ArrayList<Any>()
                for (item in categoryData.level1List) {
                    if (item.parentId == cateVO.parentId) {
                        // Each group value is inserted once, before the first item carrying it.
                        // Groups A, A, B, A give A, item1, item2, B, item3, item4, so the last A
                        // item carries no header of its own.
                        if (!mids.contains(item.group)) {
                            mids.add(item.group)
                            out.add(item.group)
                        }
                        out.add(item)
                    }
                }
            }
            2 -> {
                val subs = categoryData.level2List
                subs.forEach { if (it.parentId == cateVO.parentId) out.add(it) }
            }
            3 -> {
                val leaves = categoryData.level3List
                leaves.forEach { if (it.parentId == cateVO.parentId) out.add(it) }
            }
        }
        return out
    }

    /**
     * Build a ListCateMapVo from the category path of the given category.
     */
    fun toCateMapVo(cateVO: CategoryItem): ListCateMapVo {
        // Levels missing from the path leave the matching setter uncalled, keeping ListCateMapVo's
        // defaults. HashMap key order does not matter because each key fills its own slot.
        val map = buildCategoryPath(cateVO)
        var listCateMap = ListCateMapVo()
        for (idx in map.keys) {
            val item = map[idx]
            when (idx) {
                0 -> listCateMap.setLevel0Cate(item)
                1 -> listCateMap.setLevel1Cate(item)
                2 -> listCateMap.setLevel2Cate(item)
                3 -> listCateMap.setLevel3Cate(item)
                4 -> listCateMap.setLevel4Cate(item)
            }
        }
        return listCateMap
    }

    /**
     * An unknown code gives an empty path and so a fresh, unfilled ListCateMapVo.
     */
    fun toCateMapVoByCode(cateCode: String): ListCateMapVo {
        val map = getCategoryPathByCode(cateCode)
        var listCateMap = ListCateMapVo()
        for (idx in map.keys) {
            val item = map[idx]
            when (idx) {
                0 -> listCateMap.setLevel0Cate(item)
                1 -> listCateMap.setLevel1Cate(item)
                2 -> listCateMap.setLevel2Cate(item)
                3 -> listCateMap.setLevel3Cate(item)
                4 -> listCateMap.setLevel4Cate(item)
            }
        }
        return listCateMap
    }

    companion object {
        /**
         * Volatile so a thread reading without the lock sees a fully assigned instance.
         */
        @Volatile
        private var instance: CategoryController? = null

        /**
         * Get singleton instance. Creates a new instance if necessary.
         */
        fun getInstance(context: Context): CategoryController {
            // The fast path re-attaches the caller's context on every call, which can start a load
            // when the context changed.
            val current = instance
            if (current != null) {
                // attach the given context if different
                return current.attachContext(context)
            }
            // The second check under the lock stops two racing threads from each creating an
            // instance. attachContext on the new instance starts the first load.
            synchronized(this) {
                var created = instance
                if (created == null) {
                    created = CategoryController().attachContext(context)
                    instance = created
                }
                return created
            }
        }
    }
}
