/*
 * Supports the subscription setting screen by reading the search-save toggle and recent searches,
 * requesting related keywords, and resolving a keyword into either a result-page answer or a
 * redirect. Network calls go through RxJava2ApiCallHelper, and their subscriptions are added to
 * the activity's composite disposable helper. callRidirectionPage reports to its listener once on
 * every path. It passes the parsed result for "lp" or "srp" types. Otherwise it passes null: after
 * opening the returned URL, or for an empty keyword, a parse error, a failed call or an exception
 * while building the request.
 */
package com.minovo.android.subscription.setting

import android.content.ContentValues
import android.content.Context
import android.text.TextUtils
import com.minovo.android.AppLog
import com.minovo.android.ApplicationMinovo
import com.minovo.android.act.main.search.SearchSuggestionView
import com.minovo.android.act.main.search.SearchUtil
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.listener.OnComplete
import com.minovo.android.subscription.vo.SubscriptFolderVo
import com.minovo.android.util.Cons
import com.minovo.android.util.Utils
import com.minovo.android.util.db.DBHelper
import com.minovo.android.util.retrofit.ApiHelper
import com.minovo.android.util.retrofit.RxJava2ApiCallBack
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper
import com.minovo.android.util.retrofit.interfaces.MinovoApiService
import com.minovo.android.vo.SearchVo
import com.minovo.android.vo.pelvator.KeywordSearchVo
import com.google.gson.GsonBuilder
import java.net.URLEncoder

class SubscriptionSettingPresenter(context: Context) {
    var activity: BaseActivity

    init {
        // The context must be a BaseActivity, because any other Context makes this cast throw.
        activity = context as BaseActivity
    }


    fun initSubscriptSeting(type: String) {}

    // 리프레쉬
    fun dataRefresh(isSuccess : Boolean){}

    fun sendError(err: String) {}
    // 검색
    val searchToggleEnabled: Boolean
        get() = activity.mShared.getBooleanValue("search_list_save_toggle", true)

    // 검색어 데이터
    val recentSearchList: MutableList<SearchVo>
        get() = DBHelper.getInstance(activity).retrieveRecnetSearchedList()

    // 연관 검색어
    fun settingsReleativeSearchList(keyword: String) {
        var keyword = keyword
        val tempDataList: ArrayList<Any> = ArrayList()

        val contentValues = ContentValues()
        try {
            // The cleaned keyword is URL-encoded as UTF-8 for "_q". If cleaning, encoding or
            // reading the version throws, the stack trace is printed and the request still goes
            // out with whatever parameters were already added.
            keyword = Utils.removeExtraString(keyword)
            contentValues.put("_q", URLEncoder.encode(keyword, "UTF-8"))
            contentValues.put("&verand", (activity.application as ApplicationMinovo).ver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // strSearch holds the keyword after cleaning, so the callback converts the response
        // against the same text that was sent.
        val strSearch = keyword
        // Entries already held by the activity's helper are cleared before this request is added.
        activity.mCompositeDisposableHelper.clear()
        activity.mCompositeDisposableHelper.add(
            RxJava2ApiCallHelper.call(
                ApiHelper.getInstance(activity).getService(MinovoApiService::class.java, false)
                            .getStringResponse(Cons.SEARCH_KEYWORD_RELATIVE + Utils.makeParam(contentValues)), object : RxJava2ApiCallBack<String> {
                override fun onSuccess(response: String) {
                    // A null or empty response adds nothing. Otherwise a Noti header goes first,
                    // followed by the entries converted from the response for strSearch.
                    if (!TextUtils.isEmpty(response)) {
                        tempDataList.add(SubscriptFolderVo.Noti())
                        tempDataList.addAll(SearchSuggestionView.convertKeywordSet(strSearch, response))
                    }
                }

                override fun onFailed(t: Throwable) {}
            })
        )
    }

    fun callRidirectionPage(
        activity: BaseActivity,
        listener: OnComplete<KeywordSearchVo.KSvo?>,
        keyword: String
    ) {
        try {
            // An empty keyword reports null at once and sends no request.
            if (keyword.length == 0) {
                listener.OnComplete(null)
            } else {
                // The query carries the raw keyword, the fixed device "AOS" and app_type "A", and
                // the application's version.
                val callUrl = Cons.DEPART_URL + "/search/ajax/mpKeywordSearch.jsp"
                val params = ContentValues()
                params.put("keyword", keyword)
                params.put("device", "AOS")
                params.put("app_type", "A")
                params.put("version", (activity.application as ApplicationMinovo).ver)
                activity.getmCompositeDisposableHelper()
                    .add(
                        RxJava2ApiCallHelper.call(
                            ApiHelper.getInstance(activity).getService(
                                MinovoApiService::class.java, false
                            ).getStringResponse(callUrl + Utils.makeParam(params)),
                            object : RxJava2ApiCallBack<String> {
                                override fun onSuccess(response: String) {
                                    try {
                                        AppLog.e("[mpKeywordSearch] >>$response")
                                        val gson =
                                            GsonBuilder().serializeNulls().create()
                                        val vo =
                                            gson.fromJson(response, KeywordSearchVo.KSvo::class.java)
                                        // For example, type "lp" or "srp" returns the parsed
                                        // object to the caller. Any other type, including a
                                        // missing one, opens vo.url through the activity, records
                                        // the keyword as a search item with "" and "S", and
                                        // reports null. If the body parses to null, reading
                                        // vo.type throws, and the catch below reports null.
                                        if ("lp" == vo.type || "srp" == vo.type) {
                                            listener.OnComplete(vo)
                                        } else {
                                            activity.shouldOverrideUrlLoading(null, vo.url, null)
                                            SearchUtil.addSearchItem(
                                                activity,
                                                keyword,
                                                "",
                                                "S"
                                            )
                                            listener.OnComplete(null)
                                        }
                                    } catch (e: Exception) {
                                        // A parse or redirect failure still ends with null, so the
                                        // caller always gets an answer.
                                        listener.OnComplete(null)
                                        e.printStackTrace()
                                    }
                                }

                                // A failed network call is logged and reported as null, just like
                                // a non-redirect failure.
                                override fun onFailed(t: Throwable) {
                                    t.printStackTrace()
                                    listener.OnComplete(null)
                                }
                            })
                    )
            }
        } catch (e: Exception) {
            // This outer catch covers exceptions raised while building or starting the request,
            // such as the application cast, and also reports null.
            e.printStackTrace()
            listener.OnComplete(null)
        }
    }

    /**
     * SubscriptionRelativeItemHolder.onClick calls this with the clicked entry's word.
     */
    fun setSearchOnKeyword(keyword: String) {}

}
