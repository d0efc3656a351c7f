/*
 * Records recent search keywords and routes a typed search to the right screen. Keywords go to the
 * Room recent-keyword table through the MinovoBaseActivity overloads, or to the DBHelper table
 * through the BaseActivity overload, and both skip saving when "search_list_save_toggle" is off. A
 * search calls the mpKeywordSearch endpoint, and the reply's type opens LP, SRP or a url; on
 * failure the callers fall back to SRP with the normalized keyword. The companion helpers are
 * stateless. An instance holds the screen it was built with: the primary constructor serves
 * SearchReActivity and the secondary one serves the legacy SearchActivity.
 */
package com.minovo.android.act.main.search

import app.main.activity.MinovoBaseActivity
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.util.db.DBHelper
import com.minovo.android.vo.SearchVo
import android.app.AlertDialog
import com.minovo.android.util.Cons
import com.minovo.android.util.retrofit.ApiHelper
import com.minovo.android.util.retrofit.RxJava2ApiCallBack
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper
import com.minovo.android.util.retrofit.interfaces.MinovoApiService
import android.content.ContentValues
import android.content.Intent
import android.text.TextUtils
import android.widget.EditText
import androidx.lifecycle.LifecycleCoroutineScope
import minovo.api.MainApi
import callback.ResultCallback
import com.minovo.android.AppLog
import com.minovo.android.ApplicationMinovo
import com.minovo.android.act.main.LpActivity
import com.minovo.android.act.main.SrpActivity
import com.minovo.android.db.room.database.MinovoDataBase
import com.minovo.android.util.Constants2
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utilk
import com.minovo.android.util.Utils
import com.minovo.android.vo.pelvator.KeywordSearchVo
import com.google.gson.GsonBuilder
import app.entity.RecentKeyword
import java.util.Date
import java.util.regex.Pattern
import com.minovo.android.util.extension.urlEncode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.network.ApiCallback
import app.network.RetrofitProvider
import app.network.RxHelper

/**
 * Only one of activity and legacyActivity is set per instance. On a legacy instance activity stays
 * null, so the newer onSearch and searchWithType still hide the keyboard, but their activity?.
 * calls are skipped.
 */
class SearchUtil(s: SearchReActivity? = null) {

    companion object {
        @JvmField
        public val specialChars = charArrayOf(
            '\'',
            '\\',
            '^',
            '&',
            '~',
            '!',
            '@',
            '$',
            '%',
            '*',
            '+',
            '=',
            '\\',
            '{',
            '}',
            '[',
            ']',
            ';',
            '/',
            '<',
            '>',
            ',',
            '?',
            '(',
            ')',
            '\"',
            '_',
            '-',
            '`',
            '|'
        )

        /**
         * 검색어 전부 삭제
         */
        @JvmStatic
        fun deleteAllSearchItem(activity: MinovoBaseActivity?, mScope: LifecycleCoroutineScope?)
        {
            // A null activity returns before anything is launched, because the database lookup
            // needs it as a context.
            if(activity == null){
                return
            }

            // With a null scope nothing is deleted and no error is raised. The work runs on
            // Dispatchers.Default, off the main thread, and ends when the scope's lifecycle owner
            // is destroyed.
            mScope?.launch(Dispatchers.Default)
            {
                val adbridgeDao = MinovoDataBase.getDatabase(activity).adBridgeDao
                adbridgeDao.deleteAllKeywords()
            }
        }

        /**
         * 검색키워드 삭제
         */
        @JvmStatic
        fun deleteSearchItem(activity: MinovoBaseActivity?, keyword:String, mScope: LifecycleCoroutineScope?) {
            if(activity == null){
                return
            }

            // Like deleteAllSearchItem, a null scope silently skips the delete, and the DAO
            // decides which rows match keyword.
            mScope?.launch (Dispatchers.Default){
                val adBridgeDao = MinovoDataBase.getDatabase(activity).adBridgeDao
                adBridgeDao.deleteByKeyword(keyword)
            }

        }

        fun addSearchItem(activity: MinovoBaseActivity?, data: SearchAutoVo.BrandKeyword?, mScope: LifecycleCoroutineScope?)
        {
            if (activity == null)
                return

            // 검색어 최근 등록 기능 설정 값 확인
            if(activity.prefs?.getBooleanOr("search_list_save_toggle", true) == true){

                mScope?.launch(Dispatchers.Default) {

                     // The timestamp is the current epoch time in milliseconds, written as a
                     // decimal string.
                     val recentKeyword= RecentKeyword(
                        null,
                        data?.name?:"",
                        "0",
                        "",
                        Date().time.toString(),
                        data?.imageUrl,
                        data?.mobileUrl,
                        data?.shortName
                    )
                    val isInsert = MinovoDataBase.getDatabase(activity).adBridgeDao.addRecentKeyword(recentKeyword)
                    // Only an explicit false is logged, and the caller is never told the insert
                    // failed.
                    if (isInsert == false)
                    {
                        AppLog.log("최근 검색어 추가 실패")
                    }
                }
            }
        }

        /**
         * 최근 검색어 추가 (legacy screens): the legacy recent-search table, unless the user turned
         * saving off ("search_list_save_toggle", default true). A failed insert is only logged.
         */
        @JvmStatic
        fun addSearchItem(activity: BaseActivity, search: String, cate: String, type: String) {
            // Unlike the Room overloads, this one runs synchronously on the caller's thread.
            if (!activity.mShared.getBooleanValue("search_list_save_toggle", true)) return
            val recentSearchVo = SearchVo()
            recentSearchVo.keyword = search
            recentSearchVo.cate = cate
            recentSearchVo.type = type
            if (!DBHelper.getInstance(activity).addRecentSearched(recentSearchVo)) {
                Utils.Print("최근 검색어 추가 실패")
            }
        }

        /**
         * 최근 검색어 추가
         */
        @JvmStatic
        fun addSearchItem(activity: MinovoBaseActivity?, keyword: String? = "", category: String? = "", type: String? = "", mScope: LifecycleCoroutineScope?) {

            if (activity == null)
                return

            // 검색어 최근 등록 기능 설정 값 확인
            if(activity.prefs?.getBooleanOr("search_list_save_toggle", true) == true){

                mScope?.launch(Dispatchers.Default) {

                    // Positional order puts type before category, matching the brand overload
                    // where "0" sits in the type slot and "" in the category slot. A null keyword
                    // is stored as "", while null type or category are passed through as they are.
                    val recentKeyword= RecentKeyword(
                            null,
                            keyword?:"",
                            type,
                            category,
                            Date().time.toString()
                    )
                    val isInsert = MinovoDataBase.getDatabase(activity).adBridgeDao.addRecentKeyword(recentKeyword)
                    if (isInsert == false)
                    {
                        AppLog.log("최근 검색어 추가 실패")
                    }
                }
            }
        }

        /**
         * 키워드 검색 api를 호출하여 응답의 type에 따라 lp, srp 또는 url로 분기 처리함.
         * @param keyword : 검색 키워드
         * @param listener : 처리 성공 여부를 전달
         */
        fun fetchKeywordSuggestions(activity: MinovoBaseActivity?, listener: ResultCallback<Boolean>, keyword: String, mScope: LifecycleCoroutineScope?) {

            // This outer try covers building the request, so a failure there also reports false
            // instead of throwing.
            try {
                // An empty keyword reports false at once and sends no request.
                if (keyword.length == 0) {
                    listener.onResult(false)
                    return
                }

                val url = Constants2.HTTPS_HOST_URL + "/search/ajax/mpKeywordSearch.jsp"
                val map = ContentValues()
                map.put("keyword", keyword)
                map.put("device", "AOS")
                map.put("app_type", "A")
                // `ver` is null when the application is not an ApplicationMinovo.
                map.put("ver", (activity?.application as? ApplicationMinovo)?.loadAppVersion())

                val service = RetrofitProvider.getInstance(activity)
                        .createGsonService(MainApi::class.java, false)
                // Utils.makeParam turns the map into the query string appended to the endpoint
                // url.
                val call = service.fetchUrl("$url${Utils.makeParam(map)}")
                // The safe call skips the whole argument when activity is null, so no request is
                // sent and the listener is never called. The subscription is held by the
                // activity's disposable holder.
                activity?.disposableHolder?.add(RxHelper.subscribeWithCallback(call, object : ApiCallback<String> {
                    override fun onSuccess(result: String?) {
                        // A null body reports false; callers treat this like a network error.
                        if (result == null) {
                            listener.onResult(false)
                            return
                        }

                        try {
                            // Any parse failure, or any exception while routing, lands in the
                            // catch below and reports false.
                            val response = GsonBuilder().serializeNulls().create().fromJson(result, KeywordSearchVo.KSvo::class.java)
                            val type = response.type
                            // An empty type is handled the same as "srp".
                            if (type == "srp" || type == "") {
                                // 보정된 검색어가 있으면 보정 검색어로 검색하고 원래 검색어는 typo로 전달
                                var search_keyword = keyword
                                var cate = ""
                                var typoKeyword = ""
                                // A corrected keyword replaces the search, and the category is
                                // dropped. For example, typed "ipone" with correctedKeyword
                                // "iphone" opens SRP for "iphone" with typo "ipone" and cate "".
                                if (response.correctedKeyword.length == 0) {
                                    cate = response.cate
                                } else {
                                    search_keyword = response.correctedKeyword
                                    typoKeyword = keyword
                                }

                                // The recent list stores the keyword the user typed, not the
                                // corrected one.
                                addSearchItem(activity, keyword, cate, "S",mScope)
                                moveToSrp(activity, search_keyword, cate, typoKeyword)

                            } else if (type == "lp") {
                                var catename = response.cateName
                                val cateCode = response.cate
                                // An empty cateName falls back to the typed keyword as the LP
                                // title.
                                if (catename.length == 0) catename = keyword
                                val intent = Intent(activity, LpActivity::class.java)
                                intent.putExtra("cate", cateCode)
                                intent.putExtra("lpkeyword", keyword)
                                intent.putExtra("cateName", catename)
                                // Brand, factory and in-keyword extras are added only when
                                // non-empty, so LpActivity sees them as absent otherwise.
                                if (response.brand.length > 0) {
                                    intent.putExtra("p_brand", response.brand)
                                }
                                if (response.factory.length > 0) {
                                    intent.putExtra("p_factory", response.factory)
                                }

                                if (response.inKeyword.length > 0)
                                {
                                    intent.putExtra("in_keyword", response.inKeyword)
                                }

                                addSearchItem(activity, keyword, cateCode, "L",mScope)
                                activity?.startActivityWithAnimation(intent, -1)

                                // Finishing after the start removes the search screen from the
                                // back stack.
                                activity?.finish()
                            } else {
                                // For any other type with an empty url, nothing opens and nothing
                                // is saved. Even so, true is reported below, so callers do not
                                // fall back to SRP.
                                if (response.url.length > 0) {
                                    activity?.loadUrlIfValid(null,response.url,null)
                                    addSearchItem(activity, keyword, "", "S",mScope)
                                }
                            }
                            // True means no exception was thrown while routing, not that a screen
                            // was opened.
                            listener.onResult(true)
                        } catch (e: Exception) {
                            listener.onResult(false)
                            e.printStackTrace()
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        throwable.printStackTrace()
                        listener.onResult(false)
                    }
                }))
            } catch (e: Exception) {
                e.printStackTrace()
                listener.onResult(false)
            }
        }

        /**
         * srp 이동.
         * typoKeyword가 있으면 searchKeywordType 1로 함께 전달
         */
        fun moveToSrp(baseActivity: MinovoBaseActivity?, search_keyword: String?, cate: String?, typoKeyword: String) {
            val intent = Intent(baseActivity, SrpActivity::class.java)
            intent.putExtra("keyword", search_keyword)
            // The typo keyword and searchKeywordType 1 are sent only for a corrected search; cate
            // is always put, even when empty.
            if (typoKeyword.length != 0) {
                intent.putExtra("typo_keyword", typoKeyword)
                intent.putExtra("searchKeywordType", 1)
            }
            intent.putExtra("cate", cate)
            baseActivity?.startActivityWithAnimation(intent, -1)
            baseActivity?.finish()
        }

        fun focusInputAtEnd(inputEditText: EditText) {
            // Re-setting the same text and then selecting its full length puts the caret after the
            // last character before focus is requested.
            inputEditText.setText(inputEditText.text)
            inputEditText.setSelection(inputEditText.text.length)
            inputEditText.requestFocus()
        }
    }



    var activity: SearchReActivity? = null

    init {
        activity = s
    }

    fun onSearch(search: String, scope: LifecycleCoroutineScope?, dialog: LoadingDialog?){
        val inputCompletePattern = "(https?://.*)"

        activity?.editText?.clearFocus()

        MinovoBaseActivity.hideKeyboard(activity)

        // Exceptions are swallowed, so a failed search leaves the screen as it is with no message.
        try {
            // 검색어에서 url 부분을 추출
            var pattern = Pattern.compile(inputCompletePattern)
            var matcher = pattern.matcher(search)
            // No match yields "", which sends control to the plain-text branch.
            val matchString: String? = if (matcher.find()) matcher.group() else ""
            if(!AppUtils.isEmpty(matchString)) {
                var searchJob : Job? = null

                // The listener reads searchJob when the dialog is cancelled, so it sees the job
                // assigned after show().
                dialog?.setOnCancelListener {

                    searchJob?.cancel()
                }

                dialog?.show()

                // The link path does its page-title lookup and keyword resolution on
                // Dispatchers.Default, behind the loading dialog.
                searchJob = scope?.launch(Dispatchers.Default) {

                    val appVersion = AppUtils.getVer(activity)

                    // 검색어 오타수정
                    val searchTypoKeyword = Utilk.getTitleFromHtml(activity, matchString!!, appVersion)

                    // A null resolved keyword only dismisses the dialog; no search takes place.
                    val keyword = Utilk.resolveKeyword(searchTypoKeyword?:"", activity)

                    if (keyword != null) {
                        fetchKeywordSuggestions(activity, object : ResultCallback<Boolean> {

                            override fun onResult(result: Boolean) {

                                // The dialog is dismissed whatever the result.
                                dialog?.dismiss()

                                if (!result) {
                                    // The fallback records and searches the normalized keyword,
                                    // and stops if normalization leaves nothing.
                                    val normalized = AppUtils.normalizeKeyword(keyword)
                                    if (TextUtils.isEmpty(normalized))
                                        return

                                    addSearchItem(activity, normalized, "", "S", scope)
                                    moveToSrp(activity, normalized, "", "")
                                }
                            }

                        }, keyword, scope)
                    } else {
                        dialog?.dismiss()
                    }
                }

            } else {
                // The plain-text path shows no loading dialog, and an input that normalizes to
                // empty is dropped silently.
                val normalized = AppUtils.normalizeKeyword(search)
                if (TextUtils.isEmpty(normalized))
                    return

                fetchKeywordSuggestions(activity, object : ResultCallback<Boolean> {

                    override fun onResult(result: Boolean) {
                        if (!result) {

                            addSearchItem(activity, normalized, "", "S", scope)
                            moveToSrp(activity, normalized, "", "")
                        }

                    }

                }, normalized!!, scope)
            }
        } catch (e: Exception) {

        }
    }


    fun searchWithType(query:String?,searchType:String,mScope: LifecycleCoroutineScope?){

        // A null or empty query stops before the keyboard is touched or anything is recorded.
        if(query.isNullOrEmpty())
            return

        activity?.editText?.clearFocus()
        MinovoBaseActivity.hideKeyboard(activity)

        try {

            // 1.검색어를 리스트에 추가

            SearchUtil.addSearchItem(activity, query,"",searchType,mScope)

            // 2. health 타입이면 건강 검색 페이지를, 아니면 srp를 연다.
            if (searchType == "health") {
                // The query is url-encoded before going into the health search page address.
                val url = Constants2.HTTPS_HOST_URL + "/healthy/m/search.jsp?keyword=" + query.urlEncode() + "&freetoken=webservice&enuriclose=Y"
                activity?.loadUrlIfValid(null,url,null)
            } else {
                SearchUtil.moveToSrp(activity, query,"","")
            }
        } catch (e: Exception) {

        }
    }

    // The legacy search screen (SearchActivity, on the old BaseActivity): its search.

    var legacyActivity: SearchActivity? = null

    /**
     * Delegating to this() leaves activity null, so only the legacy methods below work on this
     * instance.
     */
    constructor(s: SearchActivity) : this() {
        legacyActivity = s
    }

    /**
     * A keyword of one character is searched only when the saved EXCEPTION_KEYWORD contains it; the
     * keyword API then chooses LP, SRP or a link, and SRP opens with the keyword when it cannot.
     */
    fun onSearch(search: String) {
        val act = legacyActivity ?: return
        if (TextUtils.isEmpty(search)) return
        // Because empty input already returned, this check applies to one-character input. That
        // character must appear somewhere in the saved EXCEPTION_KEYWORD string, which is a
        // substring check.
        if (search.length <= 1 && !act.mShared.getStringValue("EXCEPTION_KEYWORD").contains(search)) {
            AlertDialog.Builder(act).setTitle("검색").setMessage("2자 이상의 검색어를 넣으세요.\n특수문자는 제외 됩니다.")
                .setPositiveButton("확인", null).show()
            return
        }
        act.mWordInput?.clearFocus()
        BaseActivity.hideKeyboard(act)
        // When the API path fails, the typed keyword is recorded as "S" and SRP opens with an
        // empty category.
        callRidirectionPage(act, search) { flag ->
            if (!flag) {
                addSearchItem(act, search, "", "S")
                goSrpActivity(act, search, "")
            }
        }
    }

    /** Opens SRP for the keyword, closes the screen and starts a new navigation. */
    private fun goSrpActivity(activity: BaseActivity, search: String, cate: String) {
        val intent = Intent(activity, SrpActivity::class.java)
        intent.putExtra("keyword", search)
        intent.putExtra("cate", cate)
        activity.startActivityAddAnimation(intent, -1)
        activity.finish()
        // Clearing arrNavigation after finishing starts the app's navigation list afresh.
        ApplicationMinovo.arrNavigation.clear()
    }

    /**
     * Asks the keyword API where the keyword leads (KSvo's type "lp": LP with its category, and its
     * in-keyword stored as the recent word; "srp": SRP; anything else its url) and reports true once
     * that is opened, false when the request or its reply fails.
     */
    private fun callRidirectionPage(activity: BaseActivity, keyword: String, listener: (Boolean) -> Unit) {
        val params = ContentValues()
        params.put("keyword", keyword)
        params.put("device", "AOS")
        params.put("app_type", "A")
        // Unlike the newer request, the version comes from a hard cast to ApplicationMinovo and is
        // sent as "version", not "ver". The cast sits outside any try.
        params.put("version", (activity.application as ApplicationMinovo).ver)
        val call = ApiHelper.getInstance(activity).getService(MinovoApiService::class.java, false)
            .getStringResponse(Cons.DEPART_URL + "/search/ajax/mpKeywordSearch.jsp" + Utils.makeParam(params))
        activity.getmCompositeDisposableHelper().add(RxJava2ApiCallHelper.call(call, object : RxJava2ApiCallBack<String> {
            override fun onSuccess(result: String?) {
                try {
                    // A null body makes fromJson return null, and the vo.type access that follows
                    // throws into the catch, which reports false.
                    val vo = GsonBuilder().serializeNulls().create().fromJson(result, KeywordSearchVo.KSvo::class.java)
                    if (vo.type == "lp") {
                        val intent = Intent(activity, LpActivity::class.java)
                        intent.putExtra("cate", vo.cate)
                        intent.putExtra("lpkeyword", keyword)
                        var useKeyword = keyword
                        // When the reply has an in-keyword, it becomes the recent word recorded
                        // with type "L"; otherwise the typed keyword is used.
                        if (vo.inKeyword.isNotEmpty()) {
                            intent.putExtra("in_keyword", vo.inKeyword)
                            useKeyword = vo.inKeyword
                        }
                        addSearchItem(activity, useKeyword, vo.cate, "L")
                        activity.startActivityAddAnimation(intent, -1)
                        activity.finish()
                        ApplicationMinovo.arrNavigation.clear()
                    } else if (vo.type == "srp") {
                        addSearchItem(activity, keyword, vo.cate, "S")
                        goSrpActivity(activity, keyword, vo.cate)
                    } else {
                        // Any type other than "lp" or "srp" hands vo.url over with no emptiness
                        // check, then records the keyword as "S".
                        activity.shouldOverrideUrlLoading(null, vo.url, null)
                        addSearchItem(activity, keyword, "", "S")
                    }
                    listener(true)
                } catch (e: Exception) {
                    listener(false)
                    e.printStackTrace()
                }
            }

            override fun onFailed(e: Throwable) {
                e.printStackTrace()
                // A failed request reports false, which makes onSearch fall back to SRP.
                listener(false)
            }
        }))
    }
}
