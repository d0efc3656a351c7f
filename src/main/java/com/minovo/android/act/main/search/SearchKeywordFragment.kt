/*
 * Shows a search screen's recent-keyword history and a server-fetched popular-keyword ranking,
 * each in its own RecyclerView fed by SearchViewModel lists. onCreateView inflates the binding,
 * gets the view model and prefs, then calls setRecyclerView, which reads recent keywords from Room
 * on the IO dispatcher, removes case-insensitive duplicates and hands them to setupLists to attach
 * adapters and observers. fetchRecentKeywords then requests the ranking and pushes the parsed
 * entries through initRankList. The boolean pref "search_list_save_toggle" (default true) is the
 * shared state that decides whether history is loaded, which empty message appears and what the
 * toggle label reads.
 */
package com.minovo.android.act.main.search

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import minovo.api.MainApi
import com.minovo.android.R
import com.minovo.android.db.room.database.MinovoDataBase
import app.main.activity.MinovoBaseActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.DisposableHolder
import com.minovo.android.util.MinovoPrefs
import com.minovo.android.util.Utilk
import com.minovo.android.util.Utils
import com.minovo.android.util.extension.fragmentScope
import com.minovo.android.vo.pelvator.EmptyVo
import com.google.gson.GsonBuilder
import app.binding.SearchPopularBinding
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ApiCallback
import app.network.RetrofitProvider
import app.network.RxHelper
import org.json.JSONException
import org.json.JSONObject
import text.TextFormatter

class SearchKeywordFragment : Fragment(), View.OnClickListener {
    lateinit var searchViewModel: SearchViewModel
    var autoViewModel: com.minovo.android.act.main.search.SeachAutoViewModel = com.minovo.android.act.main.search.SeachAutoViewModel()
    lateinit var binder: SearchPopularBinding
    var appContext: Context? = null
    var prefs: MinovoPrefs? = null
    var itemAdapter: SearchAdapter? = null
    var rankAdapter: SearchAdapter? = null
    /**
     * Holds the popular-ranking entries parsed from the last server response. It is cleared and
     * refilled each time a response contains keywordList.
     */
    var recentKeywords: ArrayList<PopularKeyword> = ArrayList()

    /**
     * Dispatches on the clicked view's id. Only the three ids below do anything, and other ids are
     * ignored.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.llHomeHeader) {
            val p = prefs ?: return
            // A missing pref reads as true, so the first tap turns saving off. The label is then
            // refreshed and setCenterMsg reloads or clears the list to match.
            val isOn = p.getBooleanOr("search_list_save_toggle", true)
            p.putBoolean("search_list_save_toggle", !isOn)
            updateRecentToggle()
            setCenterMsg()
        } else if (id == R.id.llHomeContent) {
            showClearDialog()
            (requireActivity() as? SearchReActivity)?.logEvent("search_recent_keyword_del_all")
        } else if (id == R.id.cardHomeSection) {
            val activity = context as? MinovoBaseActivity
            activity?.handleMinovoGate(Constants2.POPULAR_KEYWORDS_URL)
            (requireActivity() as? SearchReActivity)?.logEvent("search_hot_keyword_more")
        }
    }
    /**
     * Receives every item-list emission. An empty list gets an EmptyVo row appended so the adapter
     * shows a message instead of nothing, which means the list passed in is mutated.
     */
    private fun onItemListChanged(list: ArrayList<Any>) {
        if (list.size == 0) {
            binder.btnSearchRemoveAll.visibility = View.GONE
            // This is true only when prefs exist and the pref is explicitly false. Null prefs
            // count as saving on, so the "no recent keywords" message is shown.
            val isOff = prefs?.getBooleanOr("search_list_save_toggle", true) == false
            val msg = if (isOff) "검색어 저장 기능이 꺼져 있습니다." else "최근 검색어가 없습니다."
            list.add(EmptyVo(msg))
            itemAdapter?.updateItems(list as ArrayList<Any?>)
        } else {
            binder.btnSearchRemoveAll.visibility = View.VISIBLE
            itemAdapter?.updateItems(list as ArrayList<Any?>)
        }
    }

    private fun onRankListChanged(list: ArrayList<Any>) {
        rankAdapter?.updateItems(list as ArrayList<Any?>)
    }

    /**
     * DB rows and page data are removed only while a MinovoBaseActivity is attached. The in-memory list
     * is cleared and the view scrolled to top either way.
     */
    private fun onClearConfirmed(di: DialogInterface, i: Int) {
        // The cast fails softly, so a non-MinovoBaseActivity host skips only the DB and page-data
        // cleanup.
        val activity = activity as? MinovoBaseActivity
        if (activity != null) {
            SearchUtil.deleteAllSearchItem(activity, fragmentScope())
            Utilk.clearPageData(null, activity)
        }

        searchViewModel.clearItemList()
        binder.scrollView.scrollY = 0
    }

    /**
     * Returns false so the touch is not consumed and the scroll view still scrolls. The keyboard
     * is hidden on every move event.
     */
    private fun onRecyclerTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_MOVE) {
            (requireActivity() as SearchReActivity).hideKeyboard()
        }
        return false
    }

    fun setCenterMsg() {
        val p = prefs ?: return
        // With saving on, the list is reloaded from the DB. A null or empty result leaves the
        // current list unchanged rather than clearing it.
        if (p.getBooleanOr("search_list_save_toggle", true)) {
            fragmentScope().launch(Dispatchers.IO) {
                // If the fragment has detached by the time the IO work starts, nothing is loaded.
                val act = activity ?: return@launch

                val recentListFromDB = MinovoDataBase.getDatabase(act).adBridgeDao.getRecentKeywords()

                // The query runs on IO, and the result is handed to the view model only after
                // switching back to Main.
                withContext(Dispatchers.Main) {
                    if (!recentListFromDB.isNullOrEmpty()) {
                        val seenKeywords = hashSetOf<String>() // 중복 방지용 셋 생성

                        // 대소문자 구분 없이 중복을 제거한 새로운 리스트 생성
                        val tempRecentList = recentListFromDB
                            .filter { seenKeywords.add(it.keyword.uppercase()) } // 중복 필터링
                            .filter { it.keyword.isNotEmpty() } // 빈 문자열 필터링

                        searchViewModel.updateItemList(tempRecentList.toCollection(ArrayList()))
                    }
                }
            }
        } else {
            searchViewModel.clearItemList()
            binder.btnSearchRemoveAll.visibility = View.GONE
        }
    }


    // 인기 키워드 리스트 서버 호출
    fun fetchRecentKeywords() {
        // Utils.makeParam encodes these parameters, and TextFormatter.join appends them to
        // KEYWORD_RANK_URL.
        val params = ContentValues()
        params.put("procType", "1")
        if (TextUtils.isEmpty("")) {
            params.put("orderBy", "1")
        } else {
            params.put("orderBy", "2")
            params.put("cate", "")
        }

        val url = TextFormatter.join(Constants2.KEYWORD_RANK_URL, Utils.makeParam(params))
        // Falls back to a fresh holder when no MinovoBaseActivity disposables are available, so the
        // subscription is still retained.
        val disposables = if ((activity as? MinovoBaseActivity)?.disposables == null) DisposableHolder() else (activity as? MinovoBaseActivity)?.disposables

        // The service returns the raw response body as a String, which is parsed by hand below
        // with org.json.
        val apiInterface = RetrofitProvider.getInstance(appContext).createGsonService(MainApi::class.java, true)
        val api = apiInterface.fetchUrl(url)

        // The subscription goes into whichever holder was chosen above. The results arrive through
        // the two callbacks below.
        disposables?.add(RxHelper.subscribeWithCallback(
            api,
            object : ApiCallback<String> {
                override fun onSuccess(s: String) {
                    try {
                        val data = JSONObject(s)
                        val keywords = data.optJSONArray("keywordList")
                        // optString returns an empty string for a missing key, so an absent
                        // log_time hides the date label instead of showing a bare suffix.
                        val now = data.optString("log_time")
                        if (now == null || now.isBlank()) {
                            binder.popularDateText.visibility = View.GONE
                        } else {
                            binder.popularDateText.visibility = View.VISIBLE
                            binder.popularDateText.text = "${now}기준"
                        }
                        if (recentKeywords == null) {
                            recentKeywords = ArrayList()
                        }
                        // Array entries that are not objects are skipped. Each object is mapped by
                        // Gson, and then keyword is read again with getString, which throws if the
                        // key is missing. In that case the catch below leaves a partly filled list
                        // and the rank section's visibility untouched.
                        if (keywords != null) {
                            recentKeywords.clear()
                            val length = keywords.length()
                            for (i in 0 until length) {
                                val obj = keywords.optJSONObject(i)
                                if (obj != null) {
                                    val popularKeyword = GsonBuilder().serializeNulls().create().fromJson(obj.toString(), PopularKeyword::class.java)
                                    recentKeywords.add(popularKeyword)
                                    popularKeyword.keyword = keywords.getJSONObject(i).getString("keyword")
                                }
                            }

                            // An empty array hides both the ranking and the "more" card. A
                            // non-empty array goes to initRankList, which reaches rankAdapter
                            // through the observer set in setupLists.
                            if (recentKeywords.size == 0) {
                                binder.rankLayout.visibility = View.GONE
                                binder.moreCardView.visibility = View.GONE
                            } else {
                                binder.rankLayout.visibility = View.VISIBLE
                                binder.moreCardView.visibility = View.VISIBLE
                                searchViewModel.initRankList(recentKeywords as ArrayList<Any>)
                            }
                        }
                        // A response without keywordList hides the section but keeps the previous
                        // entries in recentKeywords.
                        if (keywords == null) {
                            binder.rankLayout.visibility = View.GONE
                            binder.moreCardView.visibility = View.GONE
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // Network failures are only logged, and the rank views keep their current state.
                override fun onFailure(throwable: Throwable) {
                    AppUtils.logError(throwable.toString())
                }
            }
        ))
    }

    fun setRecyclerView() {
        // A hard cast is used here, so the host must be a MinovoBaseActivity or this throws.
        val act = activity as MinovoBaseActivity
        val vm = searchViewModel
        val scope = fragmentScope()

        // 조건 전 미리 생성
        itemAdapter = SearchAdapter(act, vm, scope)

        val p = prefs
        if (p != null && p.getBooleanOr("search_list_save_toggle", true)) {
            // Unlike setCenterMsg, an empty DB result still reaches setupLists, so the adapters
            // and observers are wired even when there is no history.
            fragmentScope().launch(Dispatchers.IO) {
                val act = activity ?: return@launch
                val recentListFromDB =
                    MinovoDataBase.getDatabase(act).adBridgeDao.getRecentKeywords()
                withContext(Dispatchers.Main) {
                    val seenKeywords = hashSetOf<String>() // 중복 방지용 셋 생성
                    // 대소문자 구분 없이 중복을 제거한 새로운 리스트 생성
                    val tempRecentList = recentListFromDB
                        .filter { seenKeywords.add(it.keyword.uppercase()) } // 중복 필터링
                        .filter { it.keyword.isNotEmpty() } // 빈 문자열 필터링
                    setupLists(tempRecentList.toCollection(ArrayList()))
                }
            }
        } else {
            itemAdapter?.clearItems()
            setupLists(arrayListOf())
        }
    }

    fun showClearDialog() {
        // The dialog is built from appContext, which onCreateView sets to the inflater's context.
        AlertDialog.Builder(appContext)
            .setMessage("최근 검색어를 모두 삭제하시겠습니까?")
            .setPositiveButton("확인") { di, i -> onClearConfirmed(di, i) }
            .setNegativeButton("취소", null)
            .show()
    }

    fun updateRecentToggle() {
        val p = prefs ?: return
        val isOn = p.getBooleanOr("search_list_save_toggle", true)
        // Only the label and an analytics event change here. Reloading the list is left to the
        // caller.
        binder.saveToggleText.text = if (isOn) "끄기" else "켜기"
        if (isOn) {
            (requireActivity() as SearchReActivity).logEvent("search_recent_keyword_on")

        } else {
            (requireActivity() as SearchReActivity).logEvent("search_recent_keyword_off")
        }
    }

    /**
     * Wires both RecyclerViews. The item list is initialised before it is observed, and both
     * observers are tied to viewLifecycleOwner so they stop with the view.
     */
    private fun setupLists(items: ArrayList<Any>) {
        binder.recentRecycler.layoutManager = LinearLayoutManager(appContext)
        binder.recentRecycler.adapter = itemAdapter
        searchViewModel.initItemList(items)
        // Each call adds another observer, so this path should run once per view.
        searchViewModel.getItemList().observe(viewLifecycleOwner) { list -> onItemListChanged(list) }

        // rankAdapter is created only here, so onRankListChanged updates nothing until setupLists
        // has run.
        rankAdapter = SearchAdapter(activity as MinovoBaseActivity, searchViewModel, fragmentScope())
        binder.popularRecycler.layoutManager = LinearLayoutManager(appContext)
        binder.popularRecycler.adapter = rankAdapter
        searchViewModel.getRankList().observe(viewLifecycleOwner) { list -> onRankListChanged(list) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        (requireActivity() as SearchReActivity).hideKeyboard()
        super.onResume()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binder = DataBindingUtil.inflate(inflater, R.layout.search_popular, container, false)
        val v = binder.root

        binder.btnSearchSaveToggle.setOnClickListener(this)
        binder.btnSearchRemoveAll.setOnClickListener(this)
        binder.moreCardView.setOnClickListener(this)
        // Providing the view model against this fragment scopes it to the fragment rather than the
        // activity.
        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        appContext = inflater.context // Activity Context
        prefs = MinovoPrefs.getInstance(appContext)

        // The order matters: setRecyclerView reads searchViewModel and prefs, and
        // fetchRecentKeywords uses appContext, so all three must be assigned first.
        setRecyclerView()
        fetchRecentKeywords()

        // ToggleSaveText 초기화 (기본 텍스트 설정)
        val isOn = prefs?.getBooleanOr("search_list_save_toggle", true)
        // isOn is null only when prefs is null, and then the label keeps its layout default.
        if (isOn != null) {
            binder.saveToggleText.text = if (isOn) "끄기" else "켜기"
        }


        // 스크롤뷰 터치 이벤트 리스너는 SearchReActivity에서 구현한 hideKeyboard()를 호출하기 위한 것입니다.
        binder.scrollView.setOnTouchListener { view: View, event: MotionEvent ->
            onRecyclerTouch(view,
                event
            )
        }


        return v
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): SearchKeywordFragment {
            val fragment = SearchKeywordFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
