/*
 * Shows a two-pane category browser: a left list of depth0 categories and a right six-span grid of
 * depth1 and depth2 items, both fed by CppTabViewModel flows. Clicks in either adapter are logged
 * through trackSelectContent and turned into CppTabIntent values. The view model answers through
 * leftDataFlow and rightDataFlow, whose lists the fragment submits to the two adapters. Touch
 * listeners on both lists work out the scroll direction from successive ACTION_MOVE positions kept
 * in the view model and report it to CppActivity on release. The activity-scoped CppViewModel
 * holds the selected depth0 index and can push a new category selection through its effect flow.
 */
package com.minovo.android.act.cpp.viewpager

import valbeto.CppItemAdapter
import app.cpp.item.CppItem
import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Intent
import android.view.MotionEvent
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import app.main.activity.MinovoBaseActivity
import category.CategoryData
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.cpp.CppActivity
import com.minovo.android.act.cpp.CppViewModel
import com.minovo.android.act.cpp.viewpager.CppTabViewModel.CppTabIntent
import com.minovo.android.act.main.LpActivity
import com.minovo.android.act.main.search.SearchReActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utilk
import com.minovo.android.util.extension.fragmentScope
import com.minovo.android.util.extension.parseIntSafe
import com.minovo.android.util.extension.setThrottleClickListener
import androidx.fragment.app.activityViewModels
import com.minovo.android.util.recycler.IndicatorDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ErrorSearchListBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CppTabFragment : CppTabInjectFragmentBase<ErrorSearchListBinding>() {

    companion object {

        /**
         * Wait before leaving for a category, applied to both depth1 leaves and depth2 items in
         * depth1Adapter.
         */
        const val DELAY_MILLIS = 100L

        const val DEPTH0_KEY = "0DepthCateId"

        const val DEPTH1_KEY = "1DepthCateId"

        /**
         * Both ids may be null; Bundle.getString with a default returns that default for a null
         * value, so depth0CateId and depth1CateId then read as an empty string.
         */
        fun newInstance(depth0CateId: String? = null, depth1CateId: String? = null) = CppTabFragment().apply {
            arguments = bundleOf(
                DEPTH0_KEY to depth0CateId,
                DEPTH1_KEY to depth1CateId
            )
        }
    }

    val tabViewModel: CppTabViewModel by viewModels()

    private val cppViewModel: CppViewModel by activityViewModels()

    internal val indicatorDecoration: IndicatorDecoration by lazy {
        IndicatorDecoration()
    }

    /**
     * Read once on first access; an absent arguments bundle or missing key leaves the empty
     * string, and any exception is printed rather than thrown.
     */
    val depth0CateId: String by lazy {
        var cateId = ""
        arguments?.let {
            try {
                cateId = it.getString(DEPTH0_KEY, "") as String
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        cateId
    }

    val depth1CateId: String by lazy {
        var cateId = ""
        arguments?.let {
            try {
                cateId = it.getString(DEPTH1_KEY, "") as String
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        cateId
    }

    /**
     * Only Depth0CategoryItem clicks are handled. The tracking label is one-based, so id "2" is
     * logged as "cpp3_cate_depth0" before the right-hand list is reloaded.
     */
    val depth0Adapter: CppItemAdapter by lazy {
        CppItemAdapter(
            activity as? MinovoBaseActivity,
            { data ->
                if (data is CppItem.Depth0CategoryItem) {
                    (activity?.application as? ApplicationMinovo)
                        ?.trackSelectContent("cpp_minovo", "cpp${data.id.toInt() + 1}_cate_depth0")
                    selectDepth0(data.id, data.item)
                }
            }
        )
    }

    /**
     * Depth1 데이터를 가진 어댑터 생성
     */
    internal val depth1Adapter: CppItemAdapter by lazy {
        // Three callbacks, in order: item click, removal of a recent category, and the
        // shopping-mall expand toggle.
        CppItemAdapter(
            activity as? MinovoBaseActivity,
            { data ->
                when (data) {
                    is CppItem.Depth1CategoryItem -> {
                        (activity?.application as? ApplicationMinovo)
                            ?.trackSelectContent("cpp_minovo", "cpp${data.depth0Position + 1}_cate_depth1")
                        // A depth1 item without children is a leaf and opens its category
                        // directly; one with children asks the view model to show its depth2 list
                        // instead.
                        if (data.item.childItems.isNullOrEmpty()) {
                            fragmentScope().launch {
                                delay(DELAY_MILLIS)
                                moveToCategory(data.item)
                            }
                        } else {
                            tabViewModel.emitIntent(CppTabIntent.ShowDepth2List(data))
                        }
                    }
                    is CppItem.Depth2CategoryItem -> {
                        (activity?.application as? ApplicationMinovo)
                            ?.trackSelectContent("cpp_minovo", "cpp${data.depth0Position + 1}_cate_depth2")
                        fragmentScope().launch {
                            delay(DELAY_MILLIS)
                            moveToCategory(data.item)
                        }
                    }
                    else -> {}
                }
            },
            { data ->
                tabViewModel.emitIntent(CppTabIntent.DeleteRecentCate(data))
            },
            { isExpanded ->
                (activity?.application as? ApplicationMinovo)
                    ?.trackSelectContent("cpp_minovo", if (isExpanded) "cpp_shoppingmall_close" else "cpp_shoppingmall_more")
                // The label is chosen from the state before the toggle, so an expanded section
                // logs "cpp_shoppingmall_close".
                tabViewModel.emitIntent(CppTabIntent.ToggleShoppingMall)
            }
        )
    }

    private val tabLayoutManager: LinearLayoutManager by lazy {
        object : LinearLayoutManager(context, 0, false) {}
    }

    // Scrolls the depth0 list so the selected item snaps to the start (used by EventObserver).
    internal val smoothScroller by lazy {
        object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
    }

    override fun configBinding(binding: ErrorSearchListBinding) {
        with(binding) {

            title = "#1a70dd"

            leftVisible = false

            leftRcv.addItemDecoration(indicatorDecoration)

            val animator = DefaultItemAnimator().apply {
                addDuration = 200L
            }

            rightRcv.itemAnimator = animator

            // Each row has six spans and every item claims its own spanCount, so items with
            // spanCount 2 sit three to a row; a position with no item takes the full row.
            rightRcv.layoutManager = GridLayoutManager(context, 6).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val mold = depth1Adapter.getItem(position)
                        return mold?.spanCount ?: 6
                    }
                }
            }
            leftAdapter = depth0Adapter

            rightAdapter = depth1Adapter

            // Detached again in onDestroyView, before the binding goes away.
            indicatorDecoration.attachToRecyclerView(leftRcv)
        }
    }

    override fun bindComponent() {

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindEvent() {
        with(binding) {
            layoutSearch.setThrottleClickListener {
                (activity?.application as? ApplicationMinovo)
                    ?.trackSelectContent("cpp_minovo", "search")
                goToSearch()
            }

            // Returns false so the RecyclerView still scrolls; the listener only watches the
            // gesture.
            rightRcv.setOnTouchListener { view, event ->
                when (event?.action) {
                    MotionEvent.ACTION_MOVE -> {
                        val y = event.y

                        // 이전 터치 위치와 비교해 스크롤 방향을 판단
                        with(tabViewModel) {
                            when {
                                // initialY of 0F means no earlier sample in this gesture. The flag
                                // flips only when the direction changes, e.g. samples 100 then 140
                                // set isScrollingDown, and a later 120 clears it.
                                initialY != 0F && initialY < y && !isScrollingDown -> {
                                    isScrollingDown = true
                                }
                                initialY != 0F && initialY > y && isScrollingDown -> {
                                    isScrollingDown = false
                                }
                            }

                            // Remember this sample for the next ACTION_MOVE comparison.
                            initialY = y
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        // Reset so the next gesture does not compare against this one's last
                        // position.
                        tabViewModel.initialY = 0F

                        if (activity is CppActivity) {
                            // The last direction seen in the gesture decides the value: -11 when
                            // scrolling down, 11 otherwise.
                            val direction = when {
                                tabViewModel.isScrollingDown -> {
                                    -11
                                }
                                else -> {
                                    11
                                }
                            }
                            (activity as CppActivity).handleScrollVisible(direction)
                        }
                    }
                }

                false
            }

            // Same direction tracking as rightRcv, kept in the same view-model fields, so the two
            // lists share one scroll state.
            leftRcv.setOnTouchListener { view, event ->
                if (tabViewModel.isAnimation) {
                    // While the view model reports an animation, every touch is consumed and the
                    // list ignores it.
                    return@setOnTouchListener true
                }

                when (event?.action) {
                    MotionEvent.ACTION_MOVE -> {
                        val y = event.y

                        with(tabViewModel) {
                            when {
                                initialY != 0F && initialY < y && !isScrollingDown -> {
                                    isScrollingDown = true
                                }
                                initialY != 0F && initialY > y && isScrollingDown -> {
                                    isScrollingDown = false
                                }
                            }

                            initialY = y
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        tabViewModel.initialY = 0F

                        if (activity is CppActivity) {
                            val direction = when {
                                tabViewModel.isScrollingDown -> {
                                    -11
                                }
                                else -> {
                                    11
                                }
                            }
                            (activity as CppActivity).handleScrollVisible(direction)
                        }
                    }
                }

                false
            }
        }
    }

    fun goToSearch() {
        val options = ActivityOptions.makeCustomAnimation(
            context,
            R.anim.search_enter,
            R.anim.search_exit
        )
        activity?.let {
            it.startActivity(
                Intent(activity, SearchReActivity::class.java).apply {
                    // The extra tells SearchReActivity that it was opened with the custom enter
                    // and exit animations.
                    putExtra("ani", true)
                },
                options.toBundle()
            )
        }
    }

    override val contentView: Int get() = R.layout.act_makeshop_search_list

    override fun initData() {
        // start runs before any intent is emitted; the first request uses the ids passed through
        // newInstance, which may be empty strings.
        tabViewModel.start()
        tabViewModel.isFirst = true
        tabViewModel.emitIntent(CppTabIntent.GetDepth0Data(depth0CateId, depth1CateId))
    }

    private fun moveToCategory(item: CategoryData.CategoryItem) {
        // A non-empty link is normalized and loaded by the host activity; without one, LpActivity
        // is opened with the category code and id.
        val link = item.link.takeIf { it.isNotEmpty() }
        if (!link.isNullOrEmpty()) {
            (activity as? MinovoBaseActivity)?.loadUrlIfValid(null, AppUtils.normalizeUrl(link), null)
        } else {
            val intent = Intent(activity, LpActivity::class.java)
            intent.putExtra("cate", item.code)
            intent.putExtra("g_seqno", item.id)
            startActivity(intent)
        }
    }

    internal fun handleCppEvent(event: CppViewModel.Effect) {
        when (event) {
            is CppViewModel.Effect.ReceiveIntent -> {
                // parseIntSafe keeps a non-numeric id from throwing here, before the list is
                // requested again with the received ids.
                cppViewModel.depth0Index = event.selectedCate0Id.parseIntSafe()
                tabViewModel.emitIntent(CppTabIntent.GetDepth0Data(event.selectedCate0Id, event.selectedCate1Id))
            }
        }
    }

    internal fun handleTabEvent(event: CppTabViewModel.CppTabEffect) {
    }

    /**
     * 오른쪽 리사이클러뷰 로딩하는 함수.
     *
     * @param id [depth0Adapter]의 데이터 ID.
     * @param data [depth0Adapter]의 데이터.
     */
    fun selectDepth0(id: String, data: CategoryData.CategoryItem) {
        cppViewModel.depth0Index = id.parseIntSafe()
        tabViewModel.emitIntent(CppTabIntent.SelectDepth0Data(id))
        tabViewModel.emitIntent(CppTabIntent.GetDepth1Data(data, id.toInt()))
    }

    /**
     * Effects and the left list are collected from CREATED on; the right list only while RESUMED,
     * so depth1 updates stop below that state and resume with the latest flow value on return.
     */
    override fun observeEvent() {
        super.observeEvent()
        fragmentScope().launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    cppViewModel.effectFlow.collect { handleCppEvent(it) }
                }
                launch {
                    tabViewModel.effectFlow.collect { handleTabEvent(it) }
                }
                launch {
                    tabViewModel.leftDataFlow.collect { depth0Adapter.submitList(it) }
                }
            }
        }
        fragmentScope().launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                tabViewModel.rightDataFlow.collect { depth1Adapter.submitList(it) }
            }
        }
        // Errors and loading state from the tab view model are shown through the base fragment's
        // common handlers.
        registerCommonErrorMessage(tabViewModel.commonErrorMessageFlow, true, false)
        registerLoading(tabViewModel.showLoadingFlow)
    }

    override fun onDestroyView() {
        try {
            // Exceptions from detaching are printed so that super.onDestroyView always runs.
            indicatorDecoration.detachFromRecyclerView(binding.leftRcv)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResumeAfterPause() {
        // Recommendations are requested again only when the indicator is on the first position and
        // the host activity was started with extras.
        if (indicatorDecoration.selectedPosition == 0 && activity?.intent?.extras != null) {
            tabViewModel.emitIntent(CppTabIntent.GetCppRecommend)
        }
    }
}
