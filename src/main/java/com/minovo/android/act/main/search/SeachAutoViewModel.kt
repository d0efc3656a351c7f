/*
 * Fetches autocomplete suggestions for a typed keyword and publishes them as one mixed list
 * through searchAutoList, while loadingvisible tracks the request. getSearchList clears the
 * activity's disposables and calls the autocomplete endpoint through RxHelper. On success it
 * parses the JSON on a background coroutine in the activity's lifecycle scope. The list is built
 * as guide, brand, category and health keywords, then plain keywords and exKeywords are spliced in
 * by position. A failed call, an unsuccessful or unparsable response, or an empty result each
 * publish a single EmptyViewVo.
 */
package com.minovo.android.act.main.search

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.main.activity.MinovoBaseActivity
import app.network.ApiCallback
import app.network.RetrofitProvider
import app.network.RxHelper
import com.minovo.android.ApplicationMinovo
import com.minovo.android.db.room.database.MinovoDataBase
import com.minovo.android.util.AppUtils
import com.minovo.android.vo.EmptyViewVo
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import minovo.api.MainApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Locale

class SeachAutoViewModel : ViewModel() {

    /**
     * Holds mixed item types, SearchAutoVo keyword objects or EmptyViewVo, so observers must
     * branch on each item's type.
     */
    var searchAutoList = MutableLiveData<ArrayList<Any>>()
    /**
     * Set true when a request starts and false on each completed path below.
     */
    var loadingvisible =  MutableLiveData<Boolean>()
    /**
     * Must be called on the main thread, because both LiveData fields are assigned with value here
     * and in onFailure.
     */
    fun getSearchList(keyword: String, context: MinovoBaseActivity) {
        loadingvisible.value = true

        // Dropping the activity's held subscriptions means the callback of a request for an
        // earlier keyword no longer runs.
        context.disposables?.clear()
        val api = RetrofitProvider.getInstance(context).createGsonService(MainApi::class.java, false)
        // The version is "" when the application is not ApplicationMinovo.
        val version = (context.application as? ApplicationMinovo)?.loadAppVersion() ?: ""
        val mObservable = api.getAutocomplete(keyword, "aos", version)
        context.disposables.add(RxHelper.subscribeWithCallback(mObservable, object : ApiCallback<String> {
            // An error replaces the list with one EmptyViewVo, so the screen shows its empty state
            // instead of stale suggestions.
            override fun onFailure(throwable: Throwable) {
                throwable.printStackTrace()

                val list = ArrayList<Any>()
                list.add(EmptyViewVo())

                searchAutoList.value = list
                loadingvisible.value = false
            }
            override fun onSuccess(t: String?) {
                if (t != null) {
                    val list = ArrayList<Any>()
                    // Parsing and the database lookup run on Dispatchers.Default, so results are
                    // published with postValue. The job belongs to the activity's lifecycle scope
                    // and is cancelled with it.
                    context.lifecycleScope.launch(Dispatchers.Default) {
                        try {
                            val obj = JsonParser.parseString(t).asJsonObject

                            // A missing "success" or "data" field throws here or below. It ends in
                            // the outer catch, which posts EmptyViewVo.
                            val successYn  = obj.get("success").asBoolean
                            if (successYn) {

                                val dataJsonObj = obj.get("data").asJsonObject
                                val gson = GsonBuilder().serializeNulls().create()
                                val response = gson.fromJson(dataJsonObj, SearchAutoVo::class.java)

                                // 질문 가이드 키워드
                                if (response.guideKeywords.isNotEmpty()) {
                                    // Each guide keyword records the typed keyword in reqKeyword.
                                    for (item in response.guideKeywords) {
                                        item.reqKeyword = keyword
                                    }
                                    list.addAll(response.guideKeywords)
                                }

                                // 브랜드 키워드
                                if (response.brandKeywords.isNotEmpty()) {
                                    for (item in response.brandKeywords) {
                                        // Brand keywords get the typed keyword in label.
                                        item.label = keyword
                                    }
                                    list.addAll(response.brandKeywords)
                                }
                                // 모델 카테고리 키워드
                                if (response.cateKeywords.isNotEmpty())
                                    list.addAll(response.cateKeywords)

                                //최근검색어 건강식품
                                if (response.healthKeywords.isNotEmpty()) {
                                    //db 건강식품 최근검색어
                                    val dBquery = MinovoDataBase.getDatabase(context).adBridgeDao.getRecentKeywords()
                                    // Each health keyword is matched to the first stored recent
                                    // keyword whose keyword equals srchKwd. The stored value is
                                    // read as epoch milliseconds, shown as MM.dd in the default
                                    // locale, and kept in dateTime for sorting.
                                    for (item in response.healthKeywords) {
                                        try {
                                            if (dBquery.isNotEmpty()) {
                                                val chk = dBquery.firstOrNull { it.keyword == item.srchKwd }
                                                // A null or empty stored date leaves the item's date
                                                // fields untouched. A value that does not parse as a
                                                // Long is logged and skipped.
                                                if (chk != null && !TextUtils.isEmpty(chk.date)) {
                                                    try {
                                                        var ts = (chk.date ?: "0").toLong()
                                                        val fm = AppUtils.createDateFormat(
                                                            "MM.dd",
                                                            Locale.getDefault()
                                                        )
                                                        item.date = fm.format(Date(ts))
                                                        item.dateTime = ts
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                }
                                            }
                                        }catch (e: Exception){

                                        }
                                        // reqKeyword is set whether or not a stored match was
                                        // found.
                                        item.reqKeyword = keyword
                                    }
                                    try {
                                        // Recently searched items come first, newest first,
                                        // followed by items with dateTime 0 in server order. For
                                        // example, dateTime values 0, 300, 100 come out as 300,
                                        // 100, 0.
                                        list.addAll(response.healthKeywords.filter { it.dateTime > 0 }.sortedByDescending { it.dateTime } + response.healthKeywords.filter { it.dateTime == 0L })
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        // If sorting fails, the health keywords are added in
                                        // server order instead.
                                        list.addAll(response.healthKeywords)
                                    }
                                }

                                // Plain keywords are appended when the list has five or fewer
                                // items. Otherwise they are inserted at index count + 5, where
                                // count is the number of CategoryKeyword and BrandKeyword items.
                                if (response.keywords.isNotEmpty()) {
                                    /**
                                     * 키워드 리스트는 5개 기준 카테고리/브랜드 아래에 붙도록 작업함
                                     */
                                    if (list.size <= 5) {
                                        list.addAll(response.keywords)  // 목록이 5개 이하일 경우는 그냥 뒤에 붙임
                                    } else {
                                        // 카테고리(CateKeywords) 이후, 5번째에 넣어준다.
                                        var count = 0
                                        list.forEach {
                                            if (it is SearchAutoVo.CategoryKeyword || it is SearchAutoVo.BrandKeyword)
                                                count++
                                        }
                                        // For example, 10 items holding 2 brand and 1 category
                                        // keyword gives count 3, so keywords start at index 8.
                                        // minOf keeps the index within the list, so an index past
                                        // the end becomes an append.
                                        list.addAll(minOf(count + 5, list.size), response.keywords)
                                    }
                                }

                                // exKeyword 키워드
                                if (response.exKeywords.isNotEmpty()){
                                    // If the list already holds an ExKeyword, the new ones go
                                    // right after the last of them. Otherwise the same five-item
                                    // rule as plain keywords applies.
                                    val index = list.indexOfLast {
                                        it is SearchAutoVo.ExKeyword
                                    }
                                    if (index != -1) {
                                        list.addAll(index + 1, response.exKeywords)

                                    } else {
                                        if (list.size <= 5) {
                                            list.addAll(response.exKeywords)  // 다른 데이터가 5개 이하일 경우는 그냥 뒤에 붙임
                                        } else {
                                            // 카테고리(CateKeywords) 이후, 5번째에 넣어준다.
                                            var count = 0
                                            list.forEach {
                                                if (it is SearchAutoVo.CategoryKeyword || it is SearchAutoVo.BrandKeyword) count++
                                            }
                                            // list.size here already includes any plain keywords
                                            // inserted above, so both the five-item check and the
                                            // clamp use the larger list.
                                            list.addAll(minOf(count + 5, list.size), response.exKeywords)
                                        }
                                    }

                                }
                                // A successful response with no items still gives observers one
                                // EmptyViewVo to render.
                                if (list.size == 0) {
                                    list.add(EmptyViewVo())
                                }
                                searchAutoList.postValue(list)
                                loadingvisible.postValue(false)
                            } else {
                                // The server reported success false, so the empty state is shown.
                                list.add(EmptyViewVo())
                                searchAutoList.postValue(list)
                                loadingvisible.postValue(false)
                            }
                        }catch (e: Exception) {
                            // Covers malformed JSON, missing fields, and database errors raised
                            // outside the per-item catches. Each of these publishes the empty
                            // state.
                            e.printStackTrace()
                            list.add(EmptyViewVo())
                            searchAutoList.postValue(list)
                            loadingvisible.postValue(false)
                        }
                    }

                }

            }

        }))
    }


}
