/*
 * Runs a category product list screen. onCreate reads a "url" extra, takes the category code from
 * its gcate or cate query parameter, and builds a CateController from that code, the scate
 * parameter and this activity. It then wires a CppListAdapter into the RecyclerView and passes the
 * adapter to the controller. Scroll callbacks slide the top and bottom bars away or back and
 * toggle the scroll-to-top button, and the bottom tab opens sibling screens. The expanded flag is
 * kept in step with the category card's visibility by the toggle, collapseLayout and onResume.
 * Both lateinit views must be assigned in onCreate before anything reads them.
 */
package com.minovo.android.category

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.cpp.CppActivity
import com.minovo.android.act.main.MainActivity
import com.minovo.android.act.main.RewardActivity
import com.minovo.android.act.main.search.SearchReActivity
import com.minovo.android.subscription.tab.ZzimTabActivity
import com.minovo.android.views.BottomTabView
import com.minovo.android.views.LinearLayoutManagerWrapper

import shared.app.core.category.CateController
import shared.app.core.category.adapter.CategoryListAdapter
import shared.app.core.category.adapter.CppListAdapter
import com.minovo.android.databinding.ActivityReCategoryBinding
import app.main.activity.MinovoBaseActivity
import shared.app.core.util.ActivityUtils
import shared.app.core.util.AppConfig
import com.minovo.android.util.MinovoPrefs
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import category.CategoryData

import java.util.ArrayList

class CppRenewalActivity : MinovoBaseActivity() {
    private lateinit var layout: ActivityReCategoryBinding
    private lateinit var mListToolBarView: BottomTabView
    /**
     * Stays "" when there is no "url" extra or no cate parameter. It becomes null when the raw URL
     * contains "gcate" but the gcate query lookup returns null.
     */
    private var cateCode: String? = ""
    private val gcateKey: String = "gcate"
    private val scateKey: String = "scate"
    /**
     * True only while cardDaecateList is VISIBLE. Every code path that hides the card also sets
     * this flag to false.
     */
    private var expanded: Boolean = false
    /**
     * Null when no "url" extra arrived or the code is null, so every call goes through ?. and is
     * simply skipped.
     */
    private var cateCcontroller: CateController? = null
    private var adapter: CppListAdapter? = null
    /**
     * Held as a decimal string, starting at "1". updateSortOrder keeps this copy and the
     * controller's copy in step.
     */
    private var sortOrder = "1"
    /**
     * Sum of every dy delivered by the list's scroll listener, for example deltas 30 then -10
     * leave 20.
     */
    private var scrollY: Int = 0

    fun getCateCode(): String? = this.cateCode
    fun setCateCode(str: String?) {
        this.cateCode = str
    }

    fun getAdapter(): CppListAdapter? = this.adapter
    fun setAdapter(adapter: CppListAdapter?) {
        this.adapter = adapter
    }

    fun setTitleText(title: String) {
        this.layout.categoryTitle.text = title
    }

    /**
     * The Long is turned into a decimal string, for example 3L becomes "3". It is stored locally
     * first, then forwarded to the controller when one exists.
     */
    fun updateSortOrder(j: Long) {
        try {
            this.sortOrder = j.toString()
            this.cateCcontroller?.setSortOrder(j.toString())
        } catch (e: Exception) {
        }
    }

    fun getSortOrder(): String = this.sortOrder
    fun setSortOrder(str: String) {
        this.sortOrder = str
    }

    /**
     * The event is logged before the flag flips. The arrow icon is swapped along with the card
     * visibility so both reflect the new state.
     */
    private fun onCategoryToggleClicked() {
        (application as ApplicationMinovo).doEventTrackerFA("cpp", "common_more")
        this.expanded = !this.expanded
        if (this.expanded) {
            this.layout.cardDaecateList.visibility = View.VISIBLE
            this.layout.ivCategoryExpand.setImageResource(R.drawable.icon_24_cate_arrow_02)
            return
        }
        this.layout.cardDaecateList.visibility = View.GONE
        this.layout.ivCategoryExpand.setImageResource(R.drawable.icon_24_cate_arrow_01)
    }

    fun isExpanded(): Boolean = this.expanded
    fun setExpanded(z: Boolean) {
        this.expanded = z
    }

    /**
     * An empty list leaves the recycler untouched and adds no click listener to the title, so the
     * card can never be toggled open. Each non-empty call installs a fresh CategoryListAdapter and
     * replaces any earlier one.
     */
    fun showCategoryList(arrList: ArrayList<CategoryData.CategoryItem>) {
        if (!arrList.isEmpty()) {
            this.layout.recyclerDaecate.setLayoutManager(LinearLayoutManagerWrapper(this, 1, false))
            layout.recyclerDaecate.setItemViewCacheSize(20)
            val categoryAdapter = CategoryListAdapter(this)
            this.layout.recyclerDaecate.adapter = categoryAdapter
            categoryAdapter.setItems(arrList)
            this.layout.ivCategoryExpand.setImageResource(R.drawable.icon_24_cate_arrow_01)
            this.layout.titleLayout.setOnClickListener { onCategoryToggleClicked() }
        }
    }

    /**
     * The event name joins "cpp", the code and "_search", for example code "12" gives
     * "cpp12_search". A null code is appended as the text "null".
     */
    private fun onSearchClicked() {
        (application as ApplicationMinovo).doEventTrackerFA("cpp", StringBuilder("cpp").append(this.cateCode).append("_search").toString())
        // The search screen gets its own intent, so a later finish() still reads the launch flags.
        val searchIntent = Intent(this@CppRenewalActivity, SearchReActivity::class.java)
        startActivityWithAnimation(searchIntent, 1)
    }

    private fun onExitClicked() {
        (application as ApplicationMinovo).doEventTrackerFA("cpp", "common_exit")
        finish()
    }

    fun getLayoutBinding(): ActivityReCategoryBinding = this.layout
    fun setLayoutBinding(binding: ActivityReCategoryBinding) {
        this.layout = binding
    }

    fun getToolbarView(): BottomTabView = this.mListToolBarView
    fun setToolbarView(view: BottomTabView) {
        this.mListToolBarView = view
    }

    /**
     * Both bars return to translation 0 over 200 ms, matching the restore path in onScrolled. The
     * top button is hidden at once rather than waiting for the scroll callback to see offset 0.
     */
    private fun onScrollTopClicked() {
        this.layout.btnCommonTop.visibility = View.GONE

        this.mListToolBarView.animate()?.translationY(0f)?.setDuration(200)?.start()
        this.layout.toolBartLayout.animate()?.translationY(0f)?.setDuration(200)?.start()
        this.layout.cppReyclerview.scrollToPosition(0)
    }

    fun getCateCcontroller(): CateController? = this.cateCcontroller
    fun setCateCcontroller(controller: CateController?) {
        this.cateCcontroller = controller
    }

    /**
     * Unlike the toggle, this leaves the arrow icon as it is and only resets the flag and the card
     * visibility.
     */
    fun collapseLayout() {
        this.expanded = false
        this.layout.cardDaecateList.visibility = View.GONE
    }

    fun getScrollY(): Int = this.scrollY
    fun setScrollY(i: Int) {
        this.scrollY = i
    }

    /**
     * The exit transition is chosen after super.finish(), based on the flags this activity was
     * launched with. Without the no-animation flag, the base class exit animation plays.
     */
    public override fun finish() {
        super.finish()
        // 65536 = Intent.FLAG_ACTIVITY_NO_ANIMATION
        if((this.intent.flags and 65536) != 0){
            applyTransitionByFlag("no")
        }else{
            applyExitAnimation()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Must run first, since every later step reads the lateinit layout binding.
        layout = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_re_category) as ActivityReCategoryBinding


        val findViewById = findViewById<View>(R.id.toobarview) as BottomTabView
        this.mListToolBarView = findViewById
        val intent2 = intent
        val extras = intent2.getExtras()
        // Without a "url" extra, no category code is read and no controller is built. The adapter
        // and all listeners are still set up below.
        if (extras != null && extras.containsKey("url")) {
            val uriStringData = extras.getString("url")
            val parse = Uri.parse(uriStringData)
            // getQueryParameter throws on an opaque URI such as "mailto:x". Returning here also
            // skips the adapter, the listeners and activity registration.
            if (parse.isOpaque()) {
                finish()
                return
            }
            if (uriStringData!!.contains(gcateKey)) {
                AppConfig.currentCateCode = parse.getQueryParameter(gcateKey)
                this.cateCode = parse.getQueryParameter(gcateKey)
            } else {
                // When "cate" is also missing, AppConfig is left alone and cateCode keeps "".
                // Because "" is not null, a controller is still built with an empty code.
                val queryParameter = parse.getQueryParameter("cate")
                if (queryParameter != null) {
                    AppConfig.currentCateCode = queryParameter
                    this.cateCode = queryParameter
                }
            }
            // Called without a callback, before the controller exists.
            loadSubscribeState(null)
            cateCcontroller =
                this.cateCode?.let { CateController(it, parse.getQueryParameter(scateKey), this, this) }
        }
        // The adapter is created unconditionally. It reaches the controller only when one was
        // built above.
        adapter = CppListAdapter(this)
        this.layout.recentButton.visibility = View.VISIBLE
        this.layout.recentButton.refresh()
        this.layout.cppReyclerview.setAdapter(adapter)
        this.cateCcontroller?.setListAdapter(adapter)
        // The screen always opens with the category card hidden and the expanded flag false.
        collapseLayout()
        this.layout.cppReyclerview.setLayoutManager(LinearLayoutManagerWrapper(this, 1, false))
        this.layout.btnBack.setOnClickListener() { onExitClicked() }
        this.layout.btnCommonTop.visibility = View.GONE
        // On every scroll event the listener accumulates dy, runs the shared onScrolled logic, and
        // shows the top button whenever the list's offset is not 0.
        this.layout.cppReyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, i: Int) {
                super.onScrollStateChanged(recyclerView, i)
            }

            override fun onScrolled(recyclerView: RecyclerView, i: Int, i2: Int) {
                super.onScrolled(recyclerView, i, i2)
                scrollY += i2
                this@CppRenewalActivity.onScrolled(i2)
                if (recyclerView.computeVerticalScrollOffset() == 0) {
                    layout.btnCommonTop.visibility = View.GONE
                    return
                }
                layout.btnCommonTop.visibility = View.VISIBLE
            }
        })
        this.layout.btnCommonTop.setOnClickListener() { onScrollTopClicked() }
        this.layout.btnSearch.setOnClickListener() { onSearchClicked() }
        this.mListToolBarView.setOnNavigationItemSelectedListener(object :
            BottomTabView.TabClickListener {
            override fun onTabClick(view: View?) {
                // A null view yields null, which matches no branch, so the click does nothing.
                val num =
                    if (view != null) Integer.valueOf(view.getId()) else null
                // The nested checks act as a switch on the tab id. Menu1 opens CppActivity, menu2
                // returns to MainActivity, menu3 opens search, menu4 opens rewards and menu5 opens
                // ZzimTabActivity. Any other id does nothing.
                if (num == null || num.toInt() != R.id.ll_hometab_float_menu1) {
                    if (num == null || num.toInt() != R.id.ll_hometab_float_menu2) {
                        if (num == null || num.toInt() != R.id.ll_hometab_float_menu3) {
                            if (num == null || num.toInt() != R.id.ll_hometab_float_menu4) {
                                if (num != null && num.toInt() == R.id.ll_hometab_float_menu5) {
                                    val intent = Intent(
                                        this@CppRenewalActivity,
                                        ZzimTabActivity::class.java
                                    )
                                    // The no-animation flag plus overridePendingTransition(0, 0)
                                    // starts the next screen without a transition.
                                    intent.addFlags(Constants2.INTENT_FLAGS).addFlags(65536)
                                    startActivity(intent)
                                    overridePendingTransition(0, 0)
                                    (getApplication() as ApplicationMinovo).doEventTrackerFA(
                                        "common",
                                        "tabbar_subscription"
                                    )
                                }
                            } else {
                                val intent =
                                    Intent(this@CppRenewalActivity, RewardActivity::class.java)
                                intent.addFlags(Constants2.INTENT_FLAGS).addFlags(65536)
                                // The reward screen receives its page through the same "url" extra
                                // key that this activity reads.
                                intent.putExtra("url", AppConfig.rewardUrl)
                                startActivity(intent)
                                overridePendingTransition(0, 0)
                                (getApplication() as ApplicationMinovo).doEventTrackerFA(
                                    "common",
                                    "tabbar_emoney"
                                )
                            }
                        } else {
                            val intent = Intent(this@CppRenewalActivity, SearchReActivity::class.java)
                            intent.putExtra("ani", false)
                            startActivityWithAnimation(intent, 1)
                            (getApplication() as ApplicationMinovo).doEventTrackerFA(
                                "common",
                                "tabbar_search"
                            )
                        }
                    } else {
                        (getApplication() as ApplicationMinovo).doEventTrackerFA(
                            "common",
                            "tabbar_home"
                        )
                        // Clear-top and single-top bring back an existing MainActivity. This
                        // screen then finishes, so it is not left on the back stack.
                        val intent2 =
                            Intent(this@CppRenewalActivity, MainActivity::class.java)
                        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(intent2)
                        overridePendingTransition(0, 0)
                        finish()
                    }
                } else {
                    val intent =
                        Intent(this@CppRenewalActivity, CppActivity::class.java)
                    startActivityWithAnimation(intent, -1)
                    (getApplication() as ApplicationMinovo).doEventTrackerFA(
                        "common",
                        "tabbar_category"
                    )
                }
            }
        })
        // The hooks are routed to private wrappers that catch exceptions, so a failing refresh or
        // toolbar offset does not propagate to the caller.
        recentRefresher = { refreshRecentButton() }
        toolbarScroller = { i -> onToolbarScrolled(i) }
        ActivityUtils.let {
            // prepareActivity runs before registerActivity.
            it.prepareActivity(this)
            it.registerActivity(this)
        }
    }

    private fun refreshRecentButton() {
        try {
            this.layout.recentButton?.refresh()
        } catch (_: Exception) {
        }
    }

    private fun onToolbarScrolled(i: Int) {
        try {
            mListToolBarView.applyScrollOffset(i)
        } catch (_: Exception) {
        }
    }

    override fun onPause() {
        hidePopups()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A card left open is hidden on return, with the flag reset to match. The arrow icon is
        // not changed.
        if (this.layout.cardDaecateList?.visibility == View.VISIBLE) {
            this.layout.cardDaecateList?.visibility = View.GONE
            this.expanded = false
        }
        if (MinovoPrefs.getInstance(this)
                .getBooleanOr("SUBSCRIBE_STATE_CHANGE_MYZZIM", false)
        ) {
            // The flag is cleared before the reload, so a single change triggers one reload. When
            // the callback reports true, q() is called on the controller's sub list adapter if one
            // exists.
            MinovoPrefs.getInstance(this)
                .putBoolean("SUBSCRIBE_STATE_CHANGE_MYZZIM", false)
            loadSubscribeState { z ->
                if (z) {
                    val cppRenewalSubList = cateCcontroller?.getSubListAdapter()
                    if (cppRenewalSubList != null) {
                        cppRenewalSubList.q()
                    }
                }
            }
        }
    }

    public override fun onStart() {
        super.onStart()
        refreshOnStart()
    }

    /**
     * A dy of 0 is ignored. Any other value hides popups and notifies scrollHandler. Only |dy| >
     * 10 moves the bars: positive dy slides both down by 73 dp and negative dy restores them. For
     * example dy 5 hides popups only, while dy -15 brings both bars back.
     */
    fun onScrolled(i: Int) {
        if (i == 0) {
            return
        }
        hidePopups()
        if (Math.abs(i) > 10) {
            val offset = AppUtils.dpToPx(
                this, 73
            )
            if (i > 0) {
                this.mListToolBarView.animate()?.translationY(offset.toFloat())?.setDuration(200)?.start()
                this.layout.toolBartLayout.animate()?.translationY(offset.toFloat())?.setDuration(200)
                    ?.start()
            } else {
                this.mListToolBarView.animate()?.translationY(0f)?.setDuration(200)?.start()
                this.layout.toolBartLayout.animate()?.translationY(0f)?.setDuration(200)?.start()
            }
        }
        scrollHandler?.onScroll()
    }
}
