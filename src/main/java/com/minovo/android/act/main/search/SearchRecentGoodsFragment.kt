/*
 * Shows a vertical list of recent goods whose rows come from the view model's livedataItems and
 * are handed to SearchRecentAdapter. It also flips an item's zzim flag after a login check, sends
 * that state through ZzimManager, and on success swaps the row for a copy and reposts the list.
 * Screens started through launchWithActivityKey return to activityResultLauncher, which either
 * re-syncs flags from the returned parcel data or reloads the list. setOnScrollListener must be
 * called before onCreateView. The host must be a MinovoBaseActivity for the list to be set up at
 * all.
 */
package com.minovo.android.act.main.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.activity.MinovoBaseActivity
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.util.Cons
import com.minovo.android.util.Constants2
import com.minovo.android.util.ZzimManager
import com.minovo.android.util.ZzimManager.ZzimListener
import com.minovo.android.util.extension.fragmentScope
import com.minovo.android.views.LinearLayoutManagerWrapper
import com.minovo.android.vo.TempParcelData
import app.binding.SearchRecentBinding
import elbelia.dialog.ZzimMinPriceDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import recent.RecentItemVo
import org.json.JSONObject

class SearchRecentGoodsFragment : Fragment() {

    private var firstParam: String? = null
    private var secondParam: String? = null



    lateinit var searchRecentGoodsAdapter:  SearchRecentAdapter

    /**
     * Read only once, in onCreateView. A listener set after the view exists is never attached to
     * the RecyclerView.
     */
    var scrollListener: SearchItemSelectionListener? = null

    /**
     * Stores the listener that receives each vertical scroll delta. It has to be set before the
     * fragment's view is created.
     */
    fun setOnScrollListener(listener: SearchItemSelectionListener?) {
        scrollListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // These keys match the ones written by createInstance.
            firstParam = it.getString("param1")
            secondParam = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: SearchRecentBinding
         = DataBindingUtil.inflate(inflater, com.minovo.android.R.layout.fragment_search_recent_goods, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // All setup here needs an MinovoBaseActivity host. Under any other host,
        // searchRecentGoodsAdapter stays uninitialised, and reading it throws.
        if (activity is MinovoBaseActivity) {
            searchRecentGoodsAdapter = SearchRecentAdapter(activity as MinovoBaseActivity, this)
            searchRecentGoodsAdapter.setHasStableIds(true)
            val recyclerView: RecyclerView = binding.recyclerSearchrecent
            recyclerView.layoutManager = LinearLayoutManagerWrapper(requireActivity(), LinearLayoutManager.VERTICAL, false)
            // Keeps up to 20 off-screen rows bound before they return to the shared pool.
            recyclerView.setItemViewCacheSize(20)
            recyclerView.adapter = searchRecentGoodsAdapter
            // Starts loading with the host activity and the fragment's coroutine scope. The
            // observer below then receives the results as pairs whose second element is the item
            // list.
            searchRecentGoodsViewModel.dataSettings(activity as MinovoBaseActivity, fragmentScope())
            searchRecentGoodsViewModel.livedataItems.observe(viewLifecycleOwner, Observer { pair ->
                searchRecentGoodsAdapter.submitAutoList(pair.second as ArrayList<Any>)
            })

            (activity as? SearchReActivity)?.let {
                it.hideKeyboard()
            }
            // Hidden at first; only a loadingvisible emission can show it.
            binding.progressViewLoading.visibility = View.GONE
            searchRecentGoodsViewModel.loadingvisible.observe(viewLifecycleOwner, Observer {
                // A null emission throws here because of the non-null assertion.
                if (!it!!) {
                    binding.progressViewLoading.visibility = View.GONE

                } else {
                    binding.progressViewLoading.visibility = View.VISIBLE
                }
            })


        }

        // This sits outside the host check, so the scroll forwarding is attached under any host.
        // Only dy, the vertical delta of each scroll event, reaches the listener.
        scrollListener?.let { listener ->
            binding.recyclerSearchrecent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    listener.onItemSelected(dy)
                }
            })
        }
        return binding.root
    }

    /**
     * Built directly with the fragment rather than obtained from a provider, so its list and
     * LiveData belong to this fragment object.
     */
    var searchRecentGoodsViewModel: SeachRecentGoodsViewModel = SeachRecentGoodsViewModel()

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        (activity as? SearchReActivity)?.let {
            it.hideKeyboard()
        }
        super.onResume()
    }

    companion object {
        @JvmStatic
        fun createInstance(param1: String, param2: String): SearchRecentGoodsFragment {
            val fragment = SearchRecentGoodsFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Toggles the zzim flag for RecentItemVo or SearchProduct items. Other types are ignored, and
     * nothing happens when the host is not an MinovoBaseActivity.
     */
    fun settingsSubscriptItem(item : Any) {
        // Both branches follow the same steps. The login state is read on Dispatchers.Default,
        // then work moves to Main to show the login sheet or to flip the flag. Next the new state
        // is sent, and on success the matching list entry is replaced.
        when(item){
            is RecentItemVo -> {
                (activity as? MinovoBaseActivity)?.let { baseActivity ->
                    fragmentScope().launch(Dispatchers.Default) {
                        val isLogin = baseActivity.loginGate.isLogin()
                        withContext(Dispatchers.Main){
                            if (!isLogin) {
                                // The value handed to the sheet's callback is passed on to the
                                // login screen as the snsType extra.
                                baseActivity.showLoginSheet {
                                    val intent = Intent(requireActivity(), LoginActivityTitle::class.java)
                                    intent.putExtra("initUrl", Constants2.LOGIN_URL)
                                    intent.putExtra("snsType", it)
                                    // Login is started through the host activity with request code
                                    // LOGIN_RESULT, not through activityResultLauncher, so its result does
                                    // not reach the handler below.
                                    baseActivity.startActivityWithAnimation(intent,Cons.LOGIN_RESULT)
                                }
                            } else {
                                // The flag is flipped before the request is sent. Any value other
                                // than "Y" becomes "Y", and "Y" becomes "N".
                                if(item.run { goods.jsonData.zzimYN } != "Y"){
                                    item.run { goods.jsonData.zzimYN = "Y" }
                                }else {
                                    item.run { goods.jsonData.zzimYN = "N" }
                                }
                                // The first argument is the state just set. True means the item
                                // should now be marked.
                                ZzimManager.getInstanceAttached(baseActivity).toggleZzimWithMaker(item.goods.jsonData.zzimYN == "Y",item.modelNo,item.goodsCode,item.shopCode,object : ZzimListener {
                                    override fun onSuccess() {
                                        // 요기서 찜 UI변환
                                        if(this@SearchRecentGoodsFragment.isAdded && view != null && !isDetached ) {
                                            // Reached only while the fragment is still added, has
                                            // a view and is not detached. The dialog appears only
                                            // when the item was just set to "Y".
                                            if (item.goods.jsonData.zzimYN == "Y") {
                                                ZzimMinPriceDialog(baseActivity).show()
                                            }
                                            var changeIndex = -1
                                            // If several entries match, the last one wins. For
                                            // example, matches at indices 2 and 5 leave
                                            // changeIndex at 5.
                                            searchRecentGoodsViewModel.searchRecentGoodsList.forEachIndexed { index, search_basic_item ->
                                                if (search_basic_item is RecentItemVo) {
                                                    // A RecentItemVo matches when itemType, modelNo,
                                                    // shopCode and goodsCode are all equal.
                                                    if ((search_basic_item.itemType == item.itemType) && (search_basic_item.modelNo == item.modelNo) && (search_basic_item.shopCode == item.shopCode) && (search_basic_item.goodsCode == item.goodsCode)) {
                                                        changeIndex = index
                                                    }
                                                }
                                            }
                                            if (changeIndex > -1) {
                                                // The entry at that index is replaced by a copy
                                                // rather than left in place. The whole list is then
                                                // posted, tagged "change", to the observer that
                                                // feeds submitAutoList.
                                                val item_recent = RecentItemVo.copyOf(item)
                                                searchRecentGoodsViewModel.searchRecentGoodsList.removeAt(changeIndex)
                                                searchRecentGoodsViewModel.searchRecentGoodsList.add(changeIndex, item_recent)
                                                searchRecentGoodsViewModel.livedataItems.postValue(Pair("change", searchRecentGoodsViewModel.searchRecentGoodsList))
                                            }
                                        }
                                    }
                                    override fun onError() {
                                        // Restores the flag to its value before the flip at the
                                        // top of this branch.
                                        item.goods.jsonData.zzimYN = if (item.goods.jsonData.zzimYN == "Y") "N" else "Y"
    
                                    }
    
                                    override fun onData(data: JSONObject) {
    
                                    }
                                })
                            }
                        }
                    }
                }
            }
            is SearchConstants.SearchProduct -> {
                (activity as? MinovoBaseActivity)?.let { baseActivity ->
                    fragmentScope().launch(Dispatchers.Default) {
                        val isLogin = baseActivity.loginGate.isLogin()
                        withContext(Dispatchers.Main){
                            if (!isLogin) {
                                baseActivity.showLoginSheet {
                                    val intent =
                                        Intent(requireActivity(), LoginActivityTitle::class.java)
                                    intent.putExtra("initUrl", Constants2.LOGIN_URL)
                                    intent.putExtra("snsType", it)
                                    baseActivity.startActivityWithAnimation(intent,Cons.LOGIN_RESULT)
                                }
                            } else {
                                // Same flip rule as for RecentItemVo, applied to zzimYn.
                                if (item.run { zzimYn } != "Y") {
                                    item.zzimYn = "Y"
                                } else {
                                    item.zzimYn = "N"
                                }
                                // For SearchProduct only modelNo is sent. The goods and shop codes
                                // are passed as empty strings.
                                ZzimManager.getInstanceAttached(baseActivity).toggleZzimWithMaker(
                                    item.zzimYn == "Y", item.modelNo, "", "",object : ZzimListener {
                                        override fun onSuccess() {
                                            // 요기서 찜 UI변환
                                            if(this@SearchRecentGoodsFragment.isAdded && view != null && !isDetached ) {
                                                if (item.zzimYn == "Y") {
                                                    ZzimMinPriceDialog(baseActivity).show()
                                                }
                                                var changeIndex = -1
                                                searchRecentGoodsViewModel.searchRecentGoodsList.forEachIndexed { index, search_basic_item ->
                                                    if (search_basic_item is SearchConstants.SearchProduct) {
                                                        // Unlike RecentItemVo, a SearchProduct match ignores
                                                        // shopCode.
                                                        if ((search_basic_item.itemType == item.itemType)
                                                            && (search_basic_item.modelNo == item.modelNo)
                                                            && (search_basic_item.goodsCode == item.goodsCode)
                                                        ) {
                                                            changeIndex = index
                                                        }
                                                    }
                                                }

                                                if (changeIndex > -1) {
                                                    searchRecentGoodsViewModel.searchRecentGoodsList.removeAt(
                                                        changeIndex
                                                    )
                                                    // The copy shadows the outer item for the add that
                                                    // follows.
                                                    val item =
                                                        SearchConstants.SearchProduct.copy(item)
                                                    searchRecentGoodsViewModel.searchRecentGoodsList.add(
                                                        changeIndex,
                                                        item
                                                    )
                                                    searchRecentGoodsViewModel.livedataItems.postValue(
                                                        Pair(
                                                            "change",
                                                            searchRecentGoodsViewModel.searchRecentGoodsList
                                                        )
                                                    )
                                                }
                                            }

                                        }

                                        override fun onError() {
                                            // Restores zzimYn to its value before the flip.
                                            item.zzimYn = if (item.zzimYn == "Y") "N" else "Y"

                                        }

                                        override fun onData(data: JSONObject) {

                                        }
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Registered in a property initializer, so registration happens when the fragment object is
     * built. Fragments must register before they are created. The handler does nothing unless the
     * result is RESULT_OK and carries extras.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // 마이 구독 상태값 넘어오면 리스트 갱신하기
            val extras = result.data?.extras
            if (extras != null) {
                // ACTIVITY_KEY is the tag put on the intent by launchWithActivityKey, and it must
                // be a String. "VIPACTIVITY" triggers a flag re-sync; any other value reloads the
                // list.
                if (extras.get("ACTIVITY_KEY") != null && extras.get("ACTIVITY_KEY") is String) {
                    var strItems  = extras.get("ACTIVITY_KEY") as String
                    if (strItems == "VIPACTIVITY") {
                        // VIP 에서 구독 정보 업데이트 되면 -> 받은 상태값/ 시리얼넘버 에 따라 리스트 안에 있는 아이템 직접 업데이트
                        val data: Array<Parcelable>? = result.data?.getParcelableArrayExtra("SUBS_DATA")
                        if (data != null) {
                            var string = ""
                            var boolean = false
                            // The variables are overwritten on every pass, so only the last
                            // element's boolean and string are used after the loop.
                            data.forEach {
                                val parcelData = it as TempParcelData
                                boolean = parcelData.tempBoolean
                                string = parcelData.tempString
                                // 구분 접두어(G:, P:, M:) 제거
                                if(string.contains("G:")){
                                    string = string.replace("G:","").trim()
                                }else if(string.contains("P:")){
                                    string = string.replace("P:", "").trim()
                                }else if(string.contains("M:")) {
                                    string = string.replace("M:", "").trim()
                                }
                            }
                            // strItems is reused to hold the target flag: true gives "Y" and false
                            // gives "N".
                            if(boolean) strItems = "Y"  else strItems = "N"
                            var serialString = string
                            if (serialString.contains(":")) {
                                // Continuing the example, "A:77" splits into ["A", "77"], so the
                                // serial becomes "77". A string without a colon is used as is.
                                serialString = serialString.split(":")[1]
                            }
                            // 리스트 iterate하고 값변환
                            searchRecentGoodsViewModel.searchRecentGoodsList.forEach {
                                if (it is RecentItemVo) {
                                    if (it.modelNo == serialString) {
                                        if (it.goods.jsonData.zzimYN != strItems) {
                                            settingsSubscriptItem(it)
                                        }
                                    }
                                }
                                if (it is SearchConstants.SearchProduct) {
                                    if (it.modelNo == serialString) {
                                        if (it.zzimYn != strItems) {
                                            settingsSubscriptItem(it)
                                        }
                                    }
                                }
                            }
                        }
                    }else {
                        // The host is passed with a safe cast, so a host that is not a
                        // MinovoBaseActivity yields null here.
                        searchRecentGoodsViewModel.dataSettings(activity as? MinovoBaseActivity, fragmentScope())
                    }
                }
            }
        }
    }

    /**
     * Tags the intent with strType under ACTIVITY_KEY so that the result handler can choose its
     * branch. The host's enter animation runs after the launch.
     */
    fun launchWithActivityKey(strType :String,intent: Intent) {
        intent.apply {
            putExtra("ACTIVITY_KEY", strType)
        }
        activityResultLauncher.launch(intent)
        (activity as? MinovoBaseActivity)?.applyEnterAnimation()

    }
}
