/*
 * Shows the pick list by reading a cached copy of the data at PICK_DATA_URL first, and fetching it
 * over the network when there is no cache or reading it fails. The network path saves the body
 * under the URL's last path segment, which is the file name the cache read uses, and then parses
 * it. parseResponse turns the JSON into a mixed item list for MainPickTabAdapter: active banners,
 * a title, the tab list, the accepted keyword groups and a footer. On failure, onLoadFailed swaps
 * the list for a placeholder and a footer. mAdapter must be assigned in onCreateView before either
 * load path can call back.
 */
package com.minovo.android.act.main.mainFragment

import com.minovo.android.util.Utils
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter2.MainPickTabAdapter
import app.adapter2.GalriVanBaseAdapter
import app.list.BaseListFragment
import app.main.activity.MinovoBaseActivity
import app.network.ApiCallback
import app.network.RetrofitProvider
import app.network.RxHelper
import com.minovo.android.R
import com.minovo.android.ApplicationMinovo
import com.minovo.android.act.main.MainActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.vo.FooterVo
import com.minovo.android.vo.PickDataVo
import com.google.gson.Gson
import minovo.api.MainApi
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MainPickFragment : BaseListFragment() {

    /**
     * Assigned in onCreateView before the cache read starts, because every load and failure path
     * touches it.
     */
    lateinit var mAdapter: MainPickTabAdapter

    /**
     * The same list object is put into the adapter's items, so clearing and refilling it here
     * changes what the adapter's tab row holds.
     */
    var pickTabs: ArrayList<PickDataVo.PickKWDTabVo> = ArrayList<PickDataVo.PickKWDTabVo>()


    /**
     * Decodes the buffer's whole backing array as UTF-8. A null buffer means there is no cached
     * copy, so the network fetch runs instead.
     */
    private fun onBufferLoaded(buffer: ByteBuffer?) {
        AppUtils.log("MainPICKFragment inputstream onComplete ${buffer?.array()?.size ?: "null"}mUrl $mUrl")
        if (buffer != null) {
            val inputStr = String(buffer.array(), Charsets.UTF_8)
            parseResponse(inputStr)
        } else {
            updateUrl(mUrl)
        }
    }

    /**
     * A failed cache read also falls back to fetching mUrl over the network.
     */
    private fun onBufferError(e: Throwable) {
        e.printStackTrace()
        updateUrl(mUrl)
    }

    /**
     * Handed to the adapter so it can ask the fragment to scroll the list to a given item.
     */
    interface ScrollPositionListener {
        fun scrollToPosition(position: Int)
    }

    /**
     * Called from parseResponse inside runOnUiThread. It stops the refresh spinner, swaps the
     * progress bar for the list and redraws every row.
     */
    private fun showContent() {
        swipeRefresh?.isRefreshing = false
        swipeRefresh?.visibility = View.VISIBLE
        progressBar?.visibility = View.GONE
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Returns the first adapter position whose bound view holder has this simple class name.
     * findViewHolderForAdapterPosition gives null for positions not laid out, so only attached
     * holders can match. A missing list, no match or an exception all return 0, the same value as
     * a real match at the first row.
     */
    fun findViewHolderPosition(viewHolderclass : String) : Int {

        try{
            if(recyclerView != null) {
                var list = recyclerView!!

                var c_nSize = mAdapter.items.size

                for (i in 0 until c_nSize) {

                    var f_ = list.findViewHolderForAdapterPosition(i)

                    if (f_ != null) {
                        if (viewHolderclass == f_.javaClass.simpleName) {

                            return i
                        }
                    }

                }
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
        return 0
    }

    /**
     * The check is strict: start < now < end, so a date equal to either bound fails. An unparsable
     * date is caught and gives false, which drops the item.
     */
    fun isWithinPeriod(s_date : String,e_date : String) : Boolean{
        try {

            var sFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.getDefault())
            // On the stage1 subdomain the dates carry no fractional second, so the pattern without
            // ".S" is used there.
            if(Constants2.MOBILE_SUBDOMAIN == "stage1") {
                sFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            }
            sFormat.timeZone = TimeZone.getTimeZone("Asia/Seoul");


            val start: Date = sFormat.parse(s_date)

            val end: Date = sFormat.parse(e_date)

            // Formatting now and parsing it back cuts the current time to the pattern's precision,
            // so it compares at the same granularity as the parsed dates.
            val str = sFormat.format(Date())

            if (start.before(sFormat.parse(str)) && end.after(sFormat.parse(str))) {

                return true

            }
        }catch (e : Exception){
            e.printStackTrace()

        }

        return  false
    }

    fun parseResponse(str : String){
        try {
            // Cleared before rebuilding, so tabs from an earlier parse never stay in the list.
            pickTabs.clear()

            var items = ArrayList<Any>()

            // For empty input Gson returns null. Then the items are not replaced, and only
            // showContent runs.
            val pickDataVo = Gson().fromJson<PickDataVo>(str, PickDataVo::class.java)

            if (pickDataVo != null) {

                // The filtered banners go in as one item, and are left out when none is active.
                var bnnList = pickDataVo.getBannerList().filter { isWithinPeriod(it.getStartDate(),it.getEndDate()) }

                if (bnnList.isNotEmpty()) {
                    items.add(bnnList)
                }

                items.add(PickDataVo.PickTagListTitle("당신의 취향을 저격할 PICK"))

                val items2 = ArrayList<Any>()


                // index is the group's position in the full keyword list, not among the accepted
                // tabs. If group 1 of groups 0–2 is rejected, the tabs carry indexes 0 and 2.
                pickDataVo.getKeywordGroups().forEachIndexed { index, pickKwdVo ->

                    var allMallKWD = pickKwdVo.getDetails().filter {
                        ! AppUtils.isEmpty(it.getMallCode()) && isWithinPeriod(it.getStartDate(), it.getEndDate())}

                    var sMallKWD = pickKwdVo.getDetails().filter {
                        AppUtils.isEmpty(it.getMallCode()) && isWithinPeriod(it.getStartDate(), it.getEndDate())
                    }

                    // A keyword group becomes a tab only with enough active keywords of both kinds
                    if (allMallKWD.size > 0 && sMallKWD.size > 1) {
                        pickTabs.add(PickDataVo.PickKWDTabVo(pickKwdVo.getKeyword(), pickKwdVo.getTabCode(), index, false))

                        items2.add(pickKwdVo)
                    }

                }



                // The tab list is one item, added even when no group qualified. The accepted
                // groups follow in source order, then the footer.
                items.add(pickTabs)

                items.addAll(items2)

                items.add(FooterVo())

                mAdapter.replaceItems(items)


                mAdapter.updatePickData(pickDataVo)

            }
            // Posted to the UI thread because the view updates must run there, whichever thread
            // delivered the data. requireActivity throws once the fragment is detached, and the
            // catch below handles that.
            requireActivity().runOnUiThread {
                showContent()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any parse or state exception replaces the list with the failure placeholder.
            onLoadFailed()
        }
    }


    /**
     * Does nothing unless the fragment UI is active. The subscription is tracked by
     * mCompositeDisposableHelper, and each callback checks isFragmentUIActive again because the
     * response may arrive after the view is gone.
     */
    override fun updateUrl(url: String?) {
        if(isFragmentUIActive()) {
            super.updateUrl(url)
            val fetchUrl = RetrofitProvider.getInstance(context)
                .createGsonService(MainApi::class.java, true).fetchUrl(url)
            mCompositeDisposableHelper.add(RxHelper.subscribeWithCallback(fetchUrl, object :
                ApiCallback<String?> {
                override fun onFailure(t: Throwable) {
                    if (isFragmentUIActive()) {
                        onLoadFailed()
                        swipeRefresh.isRefreshing = false
                    }
                }

                override fun onSuccess(body: String?) {
                    if (isFragmentUIActive()) {

                        if (body != null) {

                            try {
                                (activity?.application as? ApplicationMinovo)?.let {
                                    AppUtils.saveToFile(
                                        it.fileDir?.path,
                                        Uri.parse(url).lastPathSegment, body
                                    )
                                }

                                parseResponse(body)

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                    }
                }
            }))
        }
    }

    fun reloadWebView() {
        mWebView?.reload()
    }

    override fun onClick(pView: View?) {
        // Only topButton clicks are passed to the base handler. Clicks from any other view are
        // ignored.
        when (pView?.id) {
            R.id.topButton -> {
                super.onClick(pView)
            }
        }
    }

    override fun onLoadFailed() {

        try {
            if (isFragmentUIActive()) {

                val items = ArrayList<Any>()

                // A single placeholder row (argument 0) plus the footer stands in for the content.
                // This path does not reset isRefreshing itself; onFailure does that after calling
                // it.
                val adapter = GalriVanBaseAdapter.PlaceholderItem(0)
                items.add(adapter)


                items.add(FooterVo())

                this.mAdapter.replaceItems(items)



                swipeRefresh?.visibility = View.VISIBLE
                progressBar?.visibility = View.GONE
                this.mAdapter.notifyDataSetChanged()
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    companion object {
        const val REQUEST_CODE_REFRESH = 4507
        const val REQUEST_CODE_LOAD = 4506

        fun getLoadRequestCode(): Int {
            return REQUEST_CODE_LOAD
        }

        fun getRefreshRequestCode(): Int {
            return REQUEST_CODE_REFRESH
        }

        /**
         * Stores "url" and "id" in the arguments. The onCreateView shown here loads from
         * Constants2.PICK_DATA_URL rather than reading this url.
         */
        @JvmStatic
        fun newInstance(url: String,id: Int): MainPickFragment {
            val fragment = MainPickFragment()
            val args = Bundle()
            args.putInt("id",id)
            args.putString("url",url)
            fragment.arguments = args
            return fragment
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)


        val rootView = inflater.inflate(R.layout.fragmentMainPick, container, false) as View

        animation = AnimationUtils.loadAnimation(activity, R.anim.topButtonAnim)

        topButton = rootView.findViewById<View>(R.id.topButton) as ImageView;
        topButton?.setOnClickListener(this@MainPickFragment);

        progressBar = rootView.findViewById<View>(R.id.progressBar) as ProgressBar;

        swipeRefresh = rootView.findViewById(R.id.swipeRefresh) as SwipeRefreshLayout;

        swipeRefresh!!.setColorSchemeResources(R.color.refreshColor)
        swipeRefresh!!.setOnRefreshListener(this@MainPickFragment);


        // The list stays hidden with the progress bar shown until showContent or onLoadFailed
        // runs.
        swipeRefresh?.visibility = View.GONE
        progressBar?.visibility = View.VISIBLE

        bannerContainer = rootView.findViewById<LinearLayout>(R.id.bannerContainer);

        recyclerView = rootView.findViewById<View>(R.id.recyclerView) as RecyclerView;

        recyclerView?.setItemViewCacheSize(10)

        recyclerView!!.layoutManager = LinearLayoutManager(context);

        // Passes each scroll delta and the absolute vertical offset to MainActivity, which can
        // hide bannerContainer. If the host is another activity, this does nothing.
        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                (activity as? MainActivity)?.handleScrollHide(bannerContainer,dy,swipeRefresh, recyclerView.computeVerticalScrollOffset())
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        val activity = activity as MinovoBaseActivity

        val adapterListener = object : ScrollPositionListener {
            override fun scrollToPosition(position: Int) {

                recyclerView?.let {
                    val layoutManager: RecyclerView.LayoutManager? = it.layoutManager
                    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position,it.paddingTop)
                }

            }
        }

        mAdapter = MainPickTabAdapter(activity,this@MainPickFragment, adapterListener!!)

        recyclerView!!.adapter = mAdapter;

        swipeRefresh?.visibility = View.GONE

        // Only the last path segment is used, as the cache file name under the app's fileDir.
        var c_oUri = Uri.parse(Constants2.PICK_DATA_URL)

        // Set before the cache read, so both fallback paths fetch this same URL.
        mUrl = Constants2.PICK_DATA_URL

        val application = requireActivity().application as ApplicationMinovo
        mCompositeDisposableHelper.add(Utils.inputStreamData(application.fileDir, c_oUri.lastPathSegment).subscribe({
            onBufferLoaded(it)
        }, {
            onBufferError(it)
        }))

        return rootView
    }

    override fun onPause() {

        super.onPause()


    }

    override fun onResume() {
        super.onResume()

    }

    override fun onStart() {

        super.onStart()

    }



}
