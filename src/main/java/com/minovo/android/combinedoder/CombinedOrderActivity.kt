/*
 * Shows a paged order list in a RecyclerView, with rows held by the OrderListData adapter and
 * loaded by OrderPresenter, plus a loading overlay and a CombinedOrderBottomView panel that shares
 * the same presenter. onCreate wires the views and then starts presenter.loadData(). Scrolling
 * does two things: it shows or hides the top button from a running offset, and when the reported
 * position reaches the last row it posts a load that appends more presenter rows. Pull-to-refresh,
 * an account change and some activity results recreate the whole activity. Every child screen is
 * started through launchActivity, which tags the intent with an "ACTIVITY_KEY" type.
 */
package com.minovo.android.combinedoder

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.shoppingcloud.ShoppingCloudManager
import com.minovo.android.util.Constants
import com.minovo.android.views.BaseBottomView
import com.minovo.android.views.BlockSwipeRefreshLayout
import com.minovo.android.vo.FooterVo

import io.reactivex.disposables.CompositeDisposable

import com.minovo.android.AppLog

import login.LoginManager

import settings.AppSettings

import com.minovo.android.extend.activity.BaseActivity

class CombinedOrderActivity : BaseActivity(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Running sum of vertical scroll deltas since creation or the last top-button tap; zero is
     * treated as being at the top of the list.
     */
    var scrollOffset = 0
    var recyclerView: RecyclerView? = null
    /**
     * Assigned only at the end of onCreate, so showBottomView or onBackKeyPressed called before
     * then would throw.
     */
    lateinit var bottom_view_holder : CombinedOrderBottomView
    var crawlerLoader: CrawlerLoaderView? = null
    /**
     * Stops scroll events from posting a second append while one is already queued or running.
     */
    var loadingMore = false

    var swipeRefreshLayout: BlockSwipeRefreshLayout? = null
    var topButton: ImageView? = null

    var adapter: OrderListData? = null
    var presenter: OrderPresenter? = null
    /**
     * Cleared in onPause rather than disposed, so the same container can still take new
     * subscriptions afterwards.
     */
    var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * onResume compares this with the user id in AppSettings and recreates the activity when they
     * differ.
     */
    var userId: String = ""

    /**
     * Registered as a field initializer so registration happens before the activity starts; every
     * result from launchActivity comes back through onActivityResult below.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            onActivityResult(this, result)
        }

    private fun onEmptyClick(view: View?) {
    }

    private fun onBackClick(activity: CombinedOrderActivity, view: View?) {
        activity.finish()
    }

    private fun onCloseClick(activity: CombinedOrderActivity, view: View?) {
        activity.finish()
    }

    /**
     * Moves the list and then resets scrollOffset to 0, so the next scroll delta is counted from
     * the top again; the button hides itself and the tap is reported to analytics.
     */
    private fun onScrollTopClick(activity: CombinedOrderActivity, view: View) {
        activity
            .findViewById<RecyclerView>(R.id.recycler_view)
            .G1(0)
        activity.scrollOffset = 0
        view.setVisibility(View.INVISIBLE)

        activity.application.let {
            (it as ApplicationMinovo).doEventTrackerFA("orderlist", "orderlist_top")
        }
    }

    /**
     * Routing depends on the "ACTIVITY_KEY" string in the result's extras, and a result with no
     * data or no extras does nothing. With RESULT_OK, "MinovoBrowserLoginActivity" passes its
     * shopcode to the presenter, and any other key, including a missing one, recreates the
     * activity. With RESULT_CANCELED, only "LoginActivityTitle" closes this screen.
     */
    private fun onActivityResult(activity: CombinedOrderActivity, result: ActivityResult) {
        AppLog.debug("---startForActivityResult > " + result.resultCode + " : " + result.data)
        when (result.resultCode) {
            RESULT_OK -> {
                result.data?.let { data ->
                    val extras = data.extras
                    extras?.let { bundle ->
                        if (bundle.getString("ACTIVITY_KEY").equals("MinovoBrowserLoginActivity")) {
                            bundle.getString("shopcode")?.let { shopCodeExtra ->
                                activity.presenter?.selectShop(shopCodeExtra)
                            }
                        } else {
                           activity.recreate()
                        }
                    }
                }
            }

            RESULT_CANCELED -> {
                result.data?.let { data ->
                    val extras = data.extras
                    val m = extras?.let { bundle -> bundle.getString("ACTIVITY_KEY") } ?: ""
                    if (m.equals("LoginActivityTitle")) {
                        activity.finish()
                    }
                }
            }

            else -> {

            }
        }
    }

    /**
     * Makes the bottom container visible first and then calls onDismiss on the panel inside it.
     */
    public fun showBottomView() {
        findViewById<FrameLayout>(R.id.bottom_container).visibility = View.VISIBLE
        bottom_view_holder.onDismiss()
    }

    /**
     * Back presses peel off layers in a fixed order: the loading overlay, then the option layout,
     * then the bottom container (hidden over 300 and its state backed up). The activity finishes
     * only when none of these is visible. Every branch returns true.
     */
    override fun onBackKeyPressed(): Boolean {
        if (findViewById<RelativeLayout>(R.id.loading_layout).visibility == View.VISIBLE) {
            findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
        } else if (bottom_view_holder
                .findViewById<LinearLayoutCompat>(R.id.bottom_option_layout)
                .visibility == View.VISIBLE
        ) {
            bottom_view_holder.findViewById<LinearLayoutCompat>(R.id.bottom_option_layout).visibility = View.GONE
        } else {
            if (findViewById<FrameLayout>(R.id.bottom_container).visibility == View.VISIBLE) {
                bottom_view_holder.resetScrollAndHide(300)
                bottom_view_holder.saveBackup()
            } else {
                finish()
            }
        }


        return true
    }

    /**
     * Does nothing when the overlay view is not present in the layout; otherwise hides the overlay
     * and the crawler loader.
     */
    fun hideLoadingView() {
        if (findViewById<RelativeLayout>(R.id.loading_layout) != null) {
            findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
            if (crawlerLoader != null) {
                crawlerLoader!!.hide()
            }
        }
    }

    fun hideLoadingOverlay() {
        if (findViewById<RelativeLayout>(R.id.loading_layout) != null) {
            findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
            if (crawlerLoader != null) {
                crawlerLoader!!.hide()
            }
        }
    }

    /**
     * Detaches the adapter from the RecyclerView before dropping it, then clears every view,
     * adapter and presenter reference the activity holds.
     */
    fun releaseViews() {
        swipeRefreshLayout?.removeAllViews()
        swipeRefreshLayout = null
        topButton = null
        recyclerView?.adapter = null
        recyclerView = null
        adapter = null
        presenter = null
        crawlerLoader = null
    }

    /**
     * Re-attaches the adapter and forces a full rebind, hides the overlay, and then starts
     * ShoppingCloudManager unless it is disabled by the constant.
     */
    fun refreshList() {
        findViewById<RecyclerView>(R.id.recycler_view).setAdapter(adapter)
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
        hideLoadingView()
        if (!Constants.isShoppingCloudDisabled) {
            ShoppingCloudManager.getInstance(this).start(this)
        }
    }

    /**
     * The transition is chosen after super.finish() so that the override applies to this closing
     * activity.
     */
    override fun finish() {
        super.finish()

        // 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION
        if (Integer.valueOf(intent.flags).equals(65536)) {
            applyExitAnimation("no")
            overridePendingTransition(0, 0)
        } else {
            applyDefaultExitAnimation()
        }
    }

    fun setTopButtonVisibility(visibility: Int) {
        topButton?.visibility = visibility
    }

    /**
     * The overlay shows either the progress spinner (here, with the crawler hidden) or the crawler
     * loader (showContent, with the spinner gone); in both cases the overlay itself stays visible.
     */
    fun showLoading() {
        if (findViewById<RelativeLayout>(R.id.loading_layout) != null) {
            if (crawlerLoader != null) crawlerLoader!!.hide()
            findViewById<ProgressBar>(R.id.loading_progress).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        }
    }

    fun showContent() {
        if (findViewById<RelativeLayout>(R.id.loading_layout) != null) {
            crawlerLoader?.visibility = View.VISIBLE
            findViewById<ProgressBar>(R.id.loading_progress).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        }
    }

    /**
     * The type string is later read back by onActivityResult. The transition runs only if launch()
     * did not throw, and any exception is printed and swallowed.
     */
    fun launchActivity(type: String, intent: Intent) {
        try {
            intent.putExtra("ACTIVITY_KEY", type)
            activityLauncher.launch(intent)
            applyTransition()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The order below matters: the presenter must exist before the adapter and the bottom
        // panel, both of which take it non-null.
        setContentView(R.layout.activity_combined_order)

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        swipeRefreshLayout?.setEnabled(true)
        swipeRefreshLayout?.setColorSchemeResources(R.color.swipe_refresh_color)
        swipeRefreshLayout?.setOnRefreshListener(this)

        recyclerView = findViewById(R.id.recycler_view)

        crawlerLoader = findViewById(R.id.crawler_loader_view)

        findViewById<TextView>(R.id.title_text).setText("통합주문")


        // Only the close button is visible; both buttons finish the activity.
        findViewById<LinearLayout>(R.id.back_button).visibility = View.GONE
        findViewById<LinearLayout>(R.id.back_button).setOnClickListener(View.OnClickListener { view: View? ->
            onBackClick(
                this,
                view
            )
        })

        findViewById<LinearLayout>(R.id.close_button).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.close_button).setOnClickListener(View.OnClickListener { view ->
            onCloseClick(
                this,
                view
            )
        })

        presenter = OrderPresenter(this)
        // Empties the presenter's cache so that a recreated activity starts from fresh data.
        presenter?.cachedItems?.clear()

        adapter = OrderListData(this, presenter!!).also {
            // Stable ids make RecyclerView rely on getItemId, so every row needs its own unique
            // id.
            it.setHasStableIds(true)
        }

        recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@CombinedOrderActivity)
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            adapter = this@CombinedOrderActivity.adapter
        }

        recyclerView?.r(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // After releaseViews has cleared the adapter, late scroll callbacks stop here.
                this@CombinedOrderActivity.adapter ?: return

                scrollOffset += dy
                // For example, scrolling down 120 and then up 120 brings the offset back to 0,
                // which hides the button. Before the first scroll it is INVISIBLE rather than
                // GONE.
                if (scrollOffset == 0) {
                    setTopButtonVisibility(View.GONE)
                } else {
                    setTopButtonVisibility(View.VISIBLE)
                }

                val presenter = this@CombinedOrderActivity.presenter ?: return

                if (!loadingMore) {
                    // When the layout manager is not a LinearLayoutManager the position falls back
                    // to 0, so a one-row list would still trigger an append.
                    val currentPosition = (recyclerView.layoutManager as? LinearLayoutManager)?.C2() ?: 0
                    if (currentPosition == this@CombinedOrderActivity.adapter!!.items.size - 1) {
                        loadingMore = true
                        // The append is posted so the adapter is changed after the current scroll
                        // callback returns; changing it inside that callback is not allowed by
                        // RecyclerView.
                        findViewById<RecyclerView>(R.id.recycler_view).post { addMoreLoadData(this@CombinedOrderActivity, presenter) }
                    }
                }
            }

            // Appends the presenter's items that follow the last group already shown in the list
            private fun addMoreLoadData(activity: CombinedOrderActivity, presenter: OrderPresenter) {
                // Set before any check so further scroll events don't post another load; it
                // returns to false once this attempt ends.
                loadingMore = true
                // Captured before the list is cleared and rebuilt, so the removed footer rows
                // can be counted.
                var currentSize = adapter!!.items.size

                if (adapter!!.items.isEmpty()) { loadingMore = false; return }
                if (presenter.items.isEmpty()) { loadingMore = false; return }
                try {
                    val listItems = adapter?.items!!
                    // Starts as the final row (often a footer) and is then replaced by the last
                    // Group row found in the list; if there is no Group, startposition stays 0.
                    var lastItem: Any? = listItems.last()
                    AppLog.debug("[addMoreLoadData lastItem] $lastItem")

                    var startposition = 0
                    adapter?.items!!.forEach { item ->
                        if (item is OrderListItem.Group) {
                            lastItem = item
                        }
                    }

                    if (lastItem is OrderListItem.Group) {
                        // Finds the presenter's Group with the same key and sets startposition
                        // just after it; if a key appears more than once, the last match wins.
                        activity.presenter!!.items.forEachIndexed { index, item ->
                            if (item is OrderListItem.Group) {
                                if (item.key == (lastItem as OrderListItem.Group).key) {
                                    startposition = index + 1
                                }
                            }
                        }
                    }

                    // This is a count of Group entries, not an index. It only guards against a
                    // presenter that holds no groups at all.
                    val endposition = presenter.items.filterIsInstance<OrderListItem.Group>().size

                    AppLog.debug("[addMoreLoadData endposition] $currentSize, ${presenter.items.size}, $startposition")
                    // startposition only decides whether to append. For example, with presenter
                    // items [A, a1, B, b1, C] and B shown last, it becomes 3, which is less than
                    // 5, so the append goes ahead. Which rows are added is left to
                    // createItems(true).
                    if (endposition > 0 && startposition < presenter.items.size) {
                        // Snapshot of the shown rows without FooterVo entries; the new rows are
                        // appended after these.
                        var items = ArrayList<Any>(adapter?.items!!.filter { it !is FooterVo })
                        AppLog.debug("[addMoreLoadData lastItem] $startposition, ${presenter.items.size}")

                        adapter?.items!!.clear()
                        adapter?.items!!.addAll(items)
                        adapter?.items!!.addAll(activity.presenter!!.createItems(true))
                        // The removed count is the number of footer rows dropped: for example, 5
                        // rows before and 4 kept gives 1 removed at position 4, and all the new
                        // rows are then inserted from position 4.
                        adapter!!.notifyItemRangeRemoved(items.size, currentSize - items.size)
                        adapter!!.notifyItemRangeInserted(items.size, adapter!!.items.size - items.size)

                        loadingMore = false
                    }
                } catch (e: Exception) {
                    // If the incremental update fails partway through, a full rebind brings the
                    // view back in line with whatever items now holds.
                    e.printStackTrace()
                    adapter?.notifyDataSetChanged()
                } finally {
                    loadingMore = false
                }


            }
        })

        topButton = findViewById(R.id.top_button)
        topButton?.visibility = View.INVISIBLE
        topButton?.setOnClickListener {
            onScrollTopClick(this, it)
        }

        // Giving the overlay a click listener makes it clickable, so taps on it are consumed and
        // do not reach the list underneath.
        findViewById<RelativeLayout>(R.id.loading_layout).setOnClickListener { onEmptyClick(it) }
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

        presenter!!.loadData()

        // Returns the launching intent with RESULT_OK unless a later call replaces it.
        setResult(RESULT_OK, intent)


        // The cast throws if the view with this id is not a CombinedOrderBottomView.
        bottom_view_holder = findViewById<View?>(R.id.bottom_view_holder) as CombinedOrderBottomView
        bottom_view_holder.ownerActivity = this
        bottom_view_holder.containerLayout = findViewById<FrameLayout?>(R.id.bottom_container)
        bottom_view_holder.setPresenter(presenter!!)
        bottom_view_holder.setBottonAniState(BaseBottomView.ANI_STATE_DEFAULT)
    }

    override fun onDestroy() {
        // The overlay is hidden before releaseViews, because that call drops crawlerLoader.
        if (findViewById<RelativeLayout>(R.id.loading_layout).visibility == View.VISIBLE) {
            findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
            if (crawlerLoader != null) {
                crawlerLoader!!.hide()
            }
        }
        releaseViews()
        super.onDestroy()
    }

    override fun onPause() {
		super.onPause()
        if (!disposables.isDisposed) {
            disposables.clear()
        }
    }

    /**
     * When the user is logged out, login is opened with the "LoginActivityTitle" key, which the
     * RESULT_CANCELED branch matches to close this screen. A changed user id recreates at once.
     * Otherwise the activity is recreated when checkLogin reports success.
     */
    override fun onResume() {
        super.onResume()
        val loginManager = LoginManager.getInstance(this)
        if (!loginManager.isLoggedIn()) {
            val intent = Intent(this, LoginActivityTitle::class.java)
            intent.putExtra("initUrl", Constants.LOGIN_URL)
            launchActivity("LoginActivityTitle", intent)
        }
        else if (userId != AppSettings.getInstance(this).getUserInfo().getUserId()) {
            recreate()
        } else {
            checkLogin(this, object : BaseActivity.Callback {
                override fun onSuccess() {
                    recreate()
                }

                override fun onError(code: Int, msg: String) {
                }
            }, false)
        }

        application.let {
            (it as ApplicationMinovo).trackScreen(this, "orderlist")
        }
    }

    /**
     * Refreshing rebuilds the activity: a new presenter, a new loadData call and scrollOffset back
     * to 0.
     */
    override fun onRefresh() {
        recreate()
    }
}
