package com.minovo.android.act.main.newzzim

import com.minovo.android.act.main.mygoods.DaeDaeCategory
import com.minovo.android.act.main.mygoods.MyItemWrapper
import com.minovo.android.act.main.newzzim.frags.MyRecentCateFragment
import com.minovo.android.act.main.newzzim.frags.MyRecentItemFragment
import com.minovo.android.act.main.newzzim.frags.MyRecentSearchFragment
import com.minovo.android.browser.utils.TokenManager
import com.minovo.android.db.room.database.RecentCategoryDatabase
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.mart.MinovoMartPresenter
import com.minovo.android.mart.vo.MinovoCartListPage
import com.minovo.android.util.Cons
import com.minovo.android.util.DDCategoryInfo
import com.minovo.android.util.Utils
import com.minovo.android.util.db.DataBaseUse
import com.minovo.android.util.retrofit.ApiHelper
import com.minovo.android.util.retrofit.RxJava2ApiCallBack
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper
import com.minovo.android.util.retrofit.interfaces.MinovoApiService
import com.minovo.android.act.main.mygoods.RecentActivity
import com.minovo.android.vo.RecentDBVo
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * Loads the lists of ZzimMyActivity and hands each to the showing fragment's OnDataReciever
 * (null when there is nothing to show).
 */
class ZzimMyPresenter(val mAct: ZzimMyActivity) {
    companion object {
        // Grouping of the zzim list: by category, by folder, by mart.
        val MODE_CATEGORY = 0
        val MODE_FOLDER = 1
        val MODE_MART = 2
    }

    /** Category names of a recently viewed category, stored with it. */
    data class SearchCateMap(
        var daecate: String = "",
        var jungcate: String = "",
        var socate: String = "",
        var micate: String = "",
    )

    var mCategoryList: ArrayList<DaeDaeCategory> = arrayListOf()
    private val martPresenter = MinovoMartPresenter(mAct, mAct)

    private fun token(): String = TokenManager.getInstance(mAct).readToken().getmToken()
    private fun pd(): String = Utils.getPD(mAct, mAct.mShared, mAct.mShared.getIDValue())

    /** Zzim (and brand store) list from the server after the category list; cart list from the mart. */
    fun getData(mode: Int) {
        if (mode == ZzimMyActivity.MODE_MY_CART_FRAGMENT) {
            martPresenter.getCartListPage(token(), pd())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ deliver(try { Gson().fromJson(it.toString().trim(), MinovoCartListPage::class.java) } catch (e: Exception) { null }) }, { deliver(null) })
            return
        }
        DDCategoryInfo.getInstance(mAct).getCateList { list ->
            mCategoryList = list ?: arrayListOf()
            val url = Cons.ZZIMLIST_URL + "?t1=" + token() + "&pd=" + pd()
            RxJava2ApiCallHelper.call(ApiHelper.getInstance(mAct).getService(MinovoApiService::class.java, false).getStringResponse(url),
                object : RxJava2ApiCallBack<String> {
                    override fun onSuccess(s: String) {
                        deliver(try { JSONObject(s) } catch (e: Exception) { null })
                    }
                    override fun onFailed(t: Throwable) {
                        deliver(null)
                    }
                })
        }
    }

    /** Recent items (through the recent-goods API) or categories (from the local store); nothing gives null. */
    fun getDataZzimFragment(mode: Int) {
        if (mode == ZzimMyActivity.MODE_MY_RECENTITEM_FRAGMENT) {
            getRecentGoods()
            return
        }
        val list = ArrayList<Any>()
        when (mode) {
            ZzimMyActivity.MODE_MY_RECENTCATE_FRAGMENT ->
                list.addAll(RecentCategoryDatabase.getDatabase(mAct).getCategoryDao().getRecentCategories())
        }
        deliver(if (list.isEmpty()) null else list)
    }

    /**
     * Recently viewed goods as RecentActivity loads them: the stored codes go to the recent-goods API and each
     * returned goods becomes a row carrying the id of its stored entry; none stored or none returned gives null.
     */
    private fun getRecentGoods() {
        val recent = DataBaseUse.getInstance(mAct).readRecent(mAct, 200)
        if (recent.isNullOrEmpty()) return deliver(null)
        val adult = TokenManager.getInstance(mAct).isLogin() && DataBaseUse.getInstance(mAct).selectAdult()
        RxJava2ApiCallHelper.call(ApiHelper.getInstance(mAct).getService(MinovoApiService::class.java, true)
            .getAjax_goodsListNew(1, 1, "m", 1, 100, if (adult) "Y" else "N", recent.joinToString("") { it.code + "," }),
            object : RxJava2ApiCallBack<String> {
                override fun onSuccess(s: String) {
                    val rows = ArrayList<Any>()
                    try {
                        JsonParser.parseString(s.trim()).asJsonObject.getAsJsonArray("goodsList")?.forEach { g ->
                            val vo = RecentDBVo(g.asJsonObject)
                            recent.firstOrNull { RecentActivity.isStoredEntryOf(it, vo) }?.let { vo.id = it.id }
                            rows.add(MyItemWrapper(vo))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    deliver(if (rows.isEmpty()) null else rows)
                }
                override fun onFailed(t: Throwable) {
                    deliver(null)
                }
            })
    }

    /** Deletes cart items (comma-joined seqs/model numbers) through the mart presenter. */
    fun delCartEvent(act: BaseActivity, seq: String, modelno: String, listener: MinovoMartPresenter.onMinovoCartItemUpdateListener) {
        martPresenter.delCartEvent(act, seq, modelno, listener)
    }

    private fun deliver(data: Any?) {
        if (mAct.isFinishing) return
        when (val f = mAct.currentFragment) {
            is ZzimMyZzimFragment -> f.OnDataReciever(data)
            is ZzimMyCartFragment -> f.OnDataReciever(data)
            is MyRecentItemFragment -> f.OnDataReciever(data)
            is MyRecentCateFragment -> f.OnDataReciever(data)
            is MyRecentSearchFragment -> f.OnDataReciever(data)
        }
    }
}
