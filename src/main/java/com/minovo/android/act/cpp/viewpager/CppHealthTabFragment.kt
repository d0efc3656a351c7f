/*
 * Shows a two-pane category browser in a tab: the left list holds depth-0 categories, and the
 * right six-column grid holds depth-1 and depth-2 categories and image banners. Clicks, the retry
 * button and ReceiveIntent effects from the host's CppViewModel all become intents sent to
 * tabViewModel through emitIntent. Touch listeners on both lists share tabViewModel's initialY and
 * isScrollingDown to track drag direction, and on release they call
 * CppActivity.handleScrollVisible. initData starts tabViewModel before its first request, and that
 * request loads the left categories for the depth index passed to newInstance.
 */
package com.minovo.android.act.cpp.viewpager

import valbeto.CppItemAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.cpp.CppActivity
import com.minovo.android.act.cpp.CppViewModel
import com.minovo.android.act.main.LpActivity
import com.minovo.android.act.main.MainActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utilk
import com.minovo.android.util.extension.hostViewModels
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.util.extension.fragmentScope
import com.minovo.android.util.recycler.IndicatorDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ErrorSearchListBinding
import app.cpp.item.CppItem
import kotlinx.coroutines.launch
import model.CppListData

@AndroidEntryPoint
class CppHealthTabFragment : CppTabComponentFragmentBase<ErrorSearchListBinding>() {
    /**
     * Scoped to this fragment; besides loading data it holds the drag state (initialY,
     * isScrollingDown, isAnimation) that both touch handlers read and write.
     */
    val tabViewModel: CppTabViewModel by viewModels()
    /**
     * Only its effectFlow is used here; a ReceiveIntent effect selects a health category as if it
     * had been tapped on the left.
     */
    private val cppViewModel: CppViewModel by hostViewModels()
    /**
     * Read once, on first use in initData or onRetryClick, so later changes to arguments are not
     * seen.
     */
    private val depthIndex: String by lazy {
        readDepthIndex()
    }

    /**
     * An item decoration rather than a list adapter: it is added to leftRcv, attached in
     * configBinding and detached in onDestroyView.
     */
    val healthAdapter by lazy {
        createDefaultAdapter()
    }

    /**
     * Left and right adapters are built the same way and differ only in which click handler they
     * call.
     */
    val leftListAdapter by lazy {
        createAdapter()
    }

    val rightListAdapter by lazy {
        createRightListAdapter()
    }

    private fun createDefaultAdapter() : IndicatorDecoration = IndicatorDecoration()

    private fun createAdapter(): CppItemAdapter {
        // The adapter gets null if the host is not an MinovoBaseActivity, or if the fragment is not
        // yet attached when it is first accessed.
        return CppItemAdapter(
            activity as? MinovoBaseActivity,
            onItemClick = { data ->
                onLeftItemClick(data)
            }
        )
    }

    private fun createRightListAdapter(): CppItemAdapter {
        return CppItemAdapter(
            activity as? MinovoBaseActivity,
            onItemClick = { data ->
                onRightItemClick(data)
            }
        )
    }

    internal val smoothScroller by lazy {
        createSmoothScroller()
    }

    /**
     * SNAP_TO_START makes a scroll to a target item end with that item's top aligned to the top of
     * the list.
     */
    private fun createSmoothScroller(): LinearSmoothScroller = object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
    }

    /**
     * Bundle.getString with a default gives "" when the key is missing or holds null; the trailing
     * ?: covers a null arguments bundle, so the result is never null.
     */
    private fun readDepthIndex(): String {
        return try {
            arguments?.getString(ARG_DEPTH_INDEX, "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        } ?: ""
    }

    private fun onGoHomeClick(view: View) {
        Intent(context, MainActivity::class.java).apply {
            // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task and drops the
            // activities above it, instead of stacking a new copy; the host is then finished.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(this)
        }
        (activity?.application as? ApplicationMinovo)?.trackSelectContent("cpp_healthy", "none_cate_minovoHome")
        activity?.finish()
    }

    private fun onRetryClick(view: View) {
        (activity?.application as? ApplicationMinovo)?.trackSelectContent("cpp_healthy", "none_cate_restart")
        // Repeats the same left-category request as initData, using the same depthIndex.
        tabViewModel.emitIntent(
            CppTabViewModel.CppTabIntent.GetLeftHealthCategoryData(
                depthIndex
            )
        )
    }

    private fun onSearchClick(view: View) {
        (activity?.application as? ApplicationMinovo)?.trackSelectContent("cpp_healthy", "search")
        (activity as? MinovoBaseActivity)?.loadUrlIfValid(
            null,
            "https://m.shop.example/healthy/m/search.jsp?freetoken=webservice#search",
            null
        )
    }

    override fun configBinding(binding: ErrorSearchListBinding) {
        binding.apply {
            title = "#fe5c00"

            leftVisible = true
            leftRcv.addItemDecoration(healthAdapter)
            // With no item animator, updates to the right list redraw at once without the default
            // add and change animations.
            rightRcv.itemAnimator = null
            val layoutManager = GridLayoutManager(context, 6)
            // The grid has 6 columns, and each item takes its own spanCount: 2 gives three items
            // per row, 3 gives two and 6 gives one. When getItem returns null the item takes the
            // full row of 6.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    rightListAdapter.getItem(position)?.let {
                        return it.spanCount
                    }
                    return 6
                }
            }
            rightRcv.layoutManager = layoutManager
            leftAdapter = leftListAdapter
            rightAdapter = rightListAdapter
            healthAdapter.attachToRecyclerView(binding.leftRcv)
        }
    }

    private fun openGoods(goods: CppListData.Goods) {
        // A non-empty url opens through loadUrlIfValid after normalization; otherwise LpActivity
        // opens with the goods' cate and gSeqno as extras.
        val url = goods.url.takeIf { it.isNotEmpty() }
        if (!url.isNullOrEmpty()) {
            (activity as? MinovoBaseActivity)?.loadUrlIfValid(null, AppUtils.normalizeUrl(url), null)
        } else {
            val intent = Intent(activity, LpActivity::class.java)
            intent.putExtra("cate", goods.cate)
            intent.putExtra("g_seqno", goods.gSeqno)
            startActivity(intent)
        }
    }

    /**
     * Nothing to bind here; the lists are set up in configBinding.
     */
    override fun bindComponent() {
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindEvent() {
        binding.layoutGoHome.setThrottleClickListener { onGoHomeClick(it) }
        binding.layoutRetry.setThrottleClickListener { onRetryClick(it) }
        binding.layoutSearch.setThrottleClickListener { onSearchClick(it) }
        // The right list uses onScrollTouch; the left list's lambda below has the same logic but
        // first blocks touches while tabViewModel.isAnimation is set.
        binding.rightRcv.setOnTouchListener(::onScrollTouch)

        binding.leftRcv.setOnTouchListener { _, event ->
            if (tabViewModel.isAnimation) {
                // Returning true consumes the event, so the left list cannot be dragged while an
                // animation runs.
                return@setOnTouchListener true
            }
            when (event?.action) {

                MotionEvent.ACTION_MOVE -> {
                    val y = event.y

                    // initialY of 0 means no sample yet in this gesture, so the first MOVE only
                    // records a baseline. For example, with a previous y of 300 and now 320, y
                    // grew and the flag turns true; from 320 back to 310 it turns false. Equal
                    // values leave it unchanged.
                    if (tabViewModel.initialY != 0f && tabViewModel.initialY < y && !tabViewModel.isScrollingDown) {
                        tabViewModel.isScrollingDown = true
                    } else if (tabViewModel.initialY != 0f && tabViewModel.initialY > y && tabViewModel.isScrollingDown) {
                        tabViewModel.isScrollingDown = false
                    }

                    tabViewModel.initialY = y
                }

                MotionEvent.ACTION_UP -> {
                    // Resetting to 0 makes the next gesture start from a fresh baseline instead of
                    // comparing against this one's last point.
                    tabViewModel.initialY = 0f

                    // negative direction while scrolling down, positive otherwise
                    (activity as? CppActivity)?.let {
                        it.handleScrollVisible(if (tabViewModel.isScrollingDown) -11 else 11)
                    }
                }
            }
            // Returning false lets the RecyclerView still scroll from the same events.
            return@setOnTouchListener false
        }
    }

    /**
     * Same direction tracking as the left list's listener, with no animation guard; it shares the
     * same tabViewModel fields.
     */
    private fun onScrollTouch(view: View, event: MotionEvent?): Boolean {
        when (event?.action) {

            MotionEvent.ACTION_MOVE -> {
                val y = event.y

                if (tabViewModel.initialY != 0f && tabViewModel.initialY < y && !tabViewModel.isScrollingDown) {
                    tabViewModel.isScrollingDown = true
                } else if (tabViewModel.initialY != 0f && tabViewModel.initialY > y && tabViewModel.isScrollingDown) {
                    tabViewModel.isScrollingDown = false
                }

                tabViewModel.initialY = y
            }

            MotionEvent.ACTION_UP -> {
                tabViewModel.initialY = 0f

                // negative direction while scrolling down, positive otherwise
                (activity as? CppActivity)?.let {
                    it.handleScrollVisible(if (tabViewModel.isScrollingDown) -11 else 11)
                }
            }
        }
        // Never consumes the event, so normal scrolling continues.
        return false
    }

    private fun onLeftItemClick(data: CppItem) {
        when (data) {
            is CppItem.Depth0CategoryItem -> {
                // The id must parse as an Int: requestCategory and the tracking label both call
                // toInt, which throws otherwise. For id "0" the label is cpp1_cate_depth0.
                requestCategory(data.id)
                (activity?.application as? ApplicationMinovo)?.trackSelectContent("cpp_healthy", "cpp${data.id.toInt() + 1}_cate_depth0")
            }
            else -> {
                // NO-OP
            }
        }
    }

    private fun onRightItemClick(data: CppItem) {
        when (data) {
            is CppItem.Depth1CategoryItem -> {
                (activity?.application as? ApplicationMinovo)?.trackSelectContent("cpp_healthy", "cpp${data.depth0Position + 1}_cate_depth1")
                when {
                    // A depth-1 item with no children is selected directly; one with children
                    // opens its depth-2 list instead.
                    data.item.childItems.isNullOrEmpty() -> {
                        tabViewModel.emitIntent(CppTabViewModel.CppTabIntent.SelectDepth1Data(data.id))
                    }

                    else -> {
                        tabViewModel.emitIntent(
                            CppTabViewModel.CppTabIntent.ShowDepth2List(data)
                        )
                    }
                }
            }
            is CppItem.Depth2CategoryItem -> {
                (activity?.application as? ApplicationMinovo)?.trackSelectContent("cpp_healthy", "cpp${data.depth0Position + 1}_cate_depth2")
                // Depth-2 selection sends the parent id with its own id.
                tabViewModel.emitIntent(CppTabViewModel.CppTabIntent.SelectDepth2Data(data.parentId, data.id))
            }
            is CppItem.Depth2CategoryImageItem -> {
                (activity?.application as? ApplicationMinovo)?.trackSelectContent("cpp_healthy", "cpp${data.depth0Position + 1}_cate_banner")
                (activity as? MinovoBaseActivity)?.loadUrlIfValid(
                    null,
                    data.item.linkUrl,
                    null
                )
            }
            else -> {
                // NO-OP
            }
        }
    }

    private fun onCppViewModelEvent(effect: CppViewModel.Effect) {
        when (effect) {
            is CppViewModel.Effect.ReceiveIntent -> {
                // Goes through the same path as a left-list tap, so selectHealthIndex must also be
                // numeric.
                requestCategory(effect.selectHealthIndex)
            }
        }
    }

    internal fun onTabViewModelEvent(effect: CppTabViewModel.CppTabEffect) {
        // Every effect falls into the empty else branch, so tab effects are collected but not
        // acted on.
        when (effect) {
            else -> {

            }
        }
    }

    override val contentView: Int get() = R.layout.act_makeshop_search_list

    override fun initData() {
        // start is called before any emitIntent, and isFirst is set before the first left-category
        // request.
        tabViewModel.start()
        tabViewModel.isFirst = true
        tabViewModel.emitIntent(
            CppTabViewModel.CppTabIntent.GetLeftHealthCategoryData(
                depthIndex
            )
        )
    }

    private fun requestCategory(
        depth0Code: String
    ) {
        // Sends two intents in order: first select the depth-0 code, then load its depth-1 data
        // with the code parsed as the position, so "2" gives position 2 with isHealth true.
        tabViewModel.emitIntent(CppTabViewModel.CppTabIntent.SelectDepth0Data(depth0Code))
        tabViewModel.emitIntent(CppTabViewModel.CppTabIntent.GetDepth1Data(position = depth0Code.toInt(), isHealth = true))
    }

    internal fun setBindingFlag(flag: Boolean?) {
        try {
            // A null flag is passed straight to rightVisible; any exception from reaching binding
            // is printed and swallowed, leaving visibility unchanged.
            binding.rightVisible = (flag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun observeEvent() {
        super.observeEvent()
        // repeatOnLifecycle suspends until the view lifecycle is destroyed, so the CREATED block
        // runs in its own coroutine and the RESUMED block below starts alongside it.
        fragmentScope().launch {
            launch { repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // Collected from CREATED onward, so host effects are handled even while the
                    // fragment is not resumed.
                    cppViewModel.effectFlow.collect {
                        onCppViewModelEvent(it)
                    }
                }
            } }
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    // Tab effects are collected only while RESUMED, and the collection restarts on
                    // each resume.
                    tabViewModel.effectFlow.collect {
                        onTabViewModelEvent(it)
                    }
                }
            }
        }
        registerCommonErrorMessage(tabViewModel.commonErrorMessageFlow, true, false)
        registerLoading(tabViewModel.showLoadingFlow)
    }

    override fun onDestroyView() {
        try {
            // Detached before super.onDestroyView, while binding.leftRcv can still be reached; a
            // failure is printed and teardown continues.
            healthAdapter.detachFromRecyclerView(binding.leftRcv)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    companion object {
        const val ARG_DEPTH_INDEX = "0DepthIndex"
        const val DELAY_MS = 100L

        /**
         * A null depthIndex is stored as null in the bundle, and readDepthIndex later turns it
         * into "".
         */
        fun newInstance(depthIndex: String? = null): CppHealthTabFragment {
            return CppHealthTabFragment().apply {
                arguments = bundleOf(
                    ARG_DEPTH_INDEX to depthIndex
                )
            }
        }
    }
}
