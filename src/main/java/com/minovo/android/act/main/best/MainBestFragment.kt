/*
 * Shows a grid of best items in a swipe-to-refresh RecyclerView, with the data supplied by
 * MainBestViewModel. initData takes a starting shop code from the tab data and asks the view model
 * for items. observeEvent then collects adapterDataFlow into the adapter and hides loading once
 * each list is bound. Pull-to-refresh and a changed column count both go through reloadData, which
 * shows the spinner and emits Reload. A shop code can also arrive in the activity intent's
 * "shopCode" extra, which onResume and ShopTabCallback read and consume.
 */
package com.minovo.android.act.main.best

import android.app.Activity
import android.graphics.Rect
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.activity.MinovoBaseActivity
import app.best2.BestAdapterData.BestAdItem as BestAdAdapterItem
import app.best2.BestAdapterData.BestAdapterDataBestItem
import com.minovo.android.R
import com.minovo.android.act.main.MainActivity
import com.minovo.android.act.main.best.viewmodel.MainBestViewModel
import com.minovo.android.act.main.best.viewmodel.MainBestViewModel.ViewEffect
import com.minovo.android.act.main.best.viewmodel.MainBestViewModel.ViewIntent
import com.minovo.android.util.AppRefresher
import com.minovo.android.util.AppUtils
import com.minovo.android.util.MainTabDataUtil
import com.minovo.android.util.Utilk
import com.minovo.android.util.extension.setThrottleClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MainFragmentBinding
import elbelia.dialog.ZzimMinPriceDialog
import tordalia.MultiItemAdapter as BestMultiItemAdapter
import branevan.ShopTabHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainBestFragment : BestHiltFragment<MainFragmentBinding>() {

    override fun configBinding(binding: MainFragmentBinding) {
        val animator = DefaultItemAnimator()
        binding.adapter = adapter
        binding.recyclerView.itemAnimator = animator
    }

    override fun onPause() {
        binding.recyclerView.stopScroll()
        // Stores the current column count at pause so that reloadIfColumnsChanged in onResume can
        // compare it with the resource value, which may differ after a configuration change.
        viewModel.gridItemCount = resources.getInteger(R.integer.gridColumns)
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        showLoadingProgress(false)
    }

    override fun bindComponent() {
    }

    /**
     * Kept so a repeated bindEvent can remove the previous scroll listener before adding a new
     * one, instead of stacking duplicates.
     */
    private var scrollHideListener: RecyclerView.OnScrollListener? = null

    override fun bindEvent() {
        binding.swipeRefresh.setOnRefreshListener { this.onRefresh() }

        // The grid has 6 spans, and each row is filled by items' spanCount: spanCount 3 gives two
        // per row, spanCount 2 gives three per row. A position with no item takes the whole row.
        val layoutManager = GridLayoutManager(context, 6)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = adapter.getItem(position)
                return item?.spanCount ?: 6
            }
        }
        binding.recyclerView.layoutManager = layoutManager

        // Guards against adding a second decoration, whose offsets would apply again, when
        // bindEvent runs on a cached view.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    val item = adapter.getItem(position)

                    // The first two positions, the last position and ad items get no horizontal
                    // inset from this block. Every other item gets 16dp on both sides.
                    if (position >= 2 &&
                        adapter.itemCount - 1 != position &&
                        item !is BestAdAdapterItem
                    ) {
                        outRect.set(
                            AppUtils.dpToPx(context, 16),
                            0,
                            AppUtils.dpToPx(context, 16),
                            0
                        )
                    }

                    // Horizontal spacing of grid items depends on their column
                    if (item is BestAdapterDataBestItem) {
                        // This runs after the block above, so for BestAdapterDataBestItem it replaces the 16dp
                        // padding set there.
                        val gridColumns =
                            resources.getInteger(R.integer.gridColumns)
                        // Only 2 and 3 are handled. For other column values, a best item keeps
                        // whatever this decoration set earlier.
                        when (gridColumns) {
                            2 -> {
                                // Items are placed in a three-slot cycle by index. Index 1 gets
                                // 16dp left and 2.5dp right, index 2 gets 9.5dp on both sides, and
                                // index 3 gets 2.5dp left and 16dp right. Index 0 gives -1 in
                                // Kotlin and so lands in the else branch.
                                when ((item.index - 1) % 3) {
                                    0 -> outRect.set(
                                        AppUtils.dpToPx(context, 16),
                                        0,
                                        AppUtils.dpToPx(context, 2.5f),
                                        0
                                    )

                                    1 -> outRect.set(
                                        AppUtils.dpToPx(context, 9.5f),
                                        0,
                                        AppUtils.dpToPx(context, 9.5f),
                                        0
                                    )

                                    else -> outRect.set(
                                        AppUtils.dpToPx(context, 2.5f),
                                        0,
                                        AppUtils.dpToPx(context, 16),
                                        0
                                    )
                                }
                            }

                            3 -> {
                                // Alternates by index: index 1 gets 16dp left and 6dp right, and
                                // index 2 gets 6dp left and 16dp right. Index 0 gives -1, which
                                // matches no branch, so the earlier offsets stay.
                                when ((item.index - 1) % 2) {
                                    0 -> outRect.set(
                                        AppUtils.dpToPx(context, 16),
                                        0,
                                        AppUtils.dpToPx(context, 6),
                                        0
                                    )

                                    1 -> outRect.set(
                                        AppUtils.dpToPx(context, 6),
                                        0,
                                        AppUtils.dpToPx(context, 16),
                                        0
                                    )
                                }
                            }
                        }
                    }
                }
            })
        }

        scrollHideListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Passes the scroll delta and the total vertical offset to the activity, which decides
            // whether to hide or show the button layout.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                (activity as? MainActivity)?.handleScrollHide(
                    binding.buttonLayout,
                    dy,
                    binding.swipeRefresh,
                    recyclerView.computeVerticalScrollOffset()
                )
            }
        }.also { scrollHideListener = it })

        // Jumps straight to the top, hides the scroll-top button layout and asks the activity to
        // animate the top layout back in.
        binding.imageScrollTop.setThrottleClickListener {
            binding.recyclerView.scrollToPosition(0)
            binding.buttonLayout.visibility = View.GONE
            (activity as? MainActivity)?.animateTopLayout(true, binding.buttonLayout)
        }
    }

    override val contentView: Int get() = R.layout.recycler_emoney_best_coupon_list

    override val useCacheView: Boolean get() = true

    /**
     * Starts the view model, then overwrites firstShop, firstShopBack and shopCode only when the
     * SHOPBEST tab yields a non-empty code. Otherwise the view model's existing values stay.
     */
    override fun initData() {
        viewModel.start()
        (activity as? MinovoBaseActivity)?.let { activity ->
            val shopCode = findShopCode(activity)

            if (shopCode.isNotEmpty()) {
                viewModel.firstShop = shopCode
                viewModel.firstShopBack = shopCode
                viewModel.shopCode = shopCode
            }
        }

        // Prefers firstShop and falls back to shopCode when firstShop is empty.
        if (viewModel.firstShop.isNotEmpty()) {
            viewModel.emitIntent(
                ViewIntent.GetBestItems(
                    viewModel.firstShop,
                    true
                )
            )
        } else {
            viewModel.emitIntent(
                ViewIntent.GetBestItems(
                    viewModel.shopCode,
                    true
                )
            )
        }
    }

    override fun initDataOnResume() {}

    override fun observeEvent() {
        super.observeEvent()

        lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED and restarts when it
            // returns there. collectLatest drops the handling of an older list once a newer one is
            // emitted.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.adapterDataFlow.collectLatest { adapterItems ->
                        adapter.bind(adapterItems) { hideLoadingAndStop() }
                    }
                }
            }
        }

        registerLoadingProgress(viewModel.showLoadingFlow)
    }

    override fun onResume() {
        super.onResume()
        // Clears any refresh spinner left from before the fragment was paused.
        stopRefreshing()
        // The extra is removed once read, so a given shop code is selected at most once.
        val shopCode = extractTabShopCode(activity)

        if (shopCode.isNotEmpty()) {
            // tabHolder is null until ShopTabCallback.onBound runs, so nothing is selected before
            // the tab row has been bound.
            tabHolder?.selectShop(shopCode)
        }

        (activity as? MainActivity)?.animateTopLayout(true, binding.buttonLayout)

        reloadIfColumnsChanged()

    }

    fun reloadIfColumnsChanged() {
        val columns = resources.getInteger(R.integer.gridColumns)
        // Zero means no pause has been recorded yet, so the first resume never reloads. For
        // example, pausing with 2 columns and resuming with 3 triggers a reload.
        if (viewModel.gridItemCount != 0 && viewModel.gridItemCount != columns) {
            reloadData()
        }
    }

    /**
     * Created on first use in configBinding. Shop-tab events go to ShopTabCallback, and the
     * adapter's retry action goes to requestRetry.
     */
    private val adapter: BestMultiItemAdapter by lazy {
        BestMultiItemAdapter(
            activity as? MinovoBaseActivity,
            false,
            "best_detail_",
            ShopTabCallback(this),
            ::requestRetry
        )
    }

    val viewModel: MainBestViewModel by viewModels()

    /**
     * The adapter's retry action asks the view model to change the list footer.
     */
    private fun requestRetry() {
        viewModel.emitIntent(
            ViewIntent.ChangeFooter
        )
    }

    private fun onRefresh() = reloadData()

    /**
     * Runs after the adapter has bound each new list, ending both the view model's loading state
     * and the swipe spinner.
     */
    private fun hideLoadingAndStop() {
        viewModel.hideLoading()
        stopRefreshing()
    }

    companion object {
        fun newInstance(url: String, shopCode: Int): MainBestFragment {
            val fragment = MainBestFragment()
            fragment.arguments = bundleOf("id" to shopCode, "url" to url)
            return fragment
        }
    }

    /**
     * Returns "hot" for a null, empty or "0" code. Otherwise it returns the name of the logo
     * AppRefresher finds for the code, or "" when there is no context or no match. Any exception
     * is printed and yields "".
     */
    fun tabNameOf(code: String?): String {
        var result = ""
        try {
            var tabName = "hot"
            if (!code.isNullOrEmpty() && code != "0") {
                tabName = context?.let {
                    AppRefresher.getInstance(it).findLogo(code)?.name
                } ?: ""
            }
            result = tabName
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * Uses the first main tab whose type is SHOPBEST and returns its defaultSelect, or "" when
     * there is no such tab.
     */
    fun findShopCode(activity: MinovoBaseActivity): String {
        val currentTab =
            MainTabDataUtil.getInstance(activity).arrTabMainData.firstOrNull { it.type == "SHOPBEST" }

        return if (currentTab != null) currentTab.defaultSelect!! else ""
    }

    // Reads a shop code passed as "...tabShopCode=<code>" in the "shopCode" extra and consumes it
    fun extractTabShopCode(activity: Activity?): String {

        if (activity is MinovoBaseActivity) {
            activity.intent.getStringExtra("shopCode")?.let { raw ->
                try {
                    if (raw.contains("tabShopCode=")) {
                        // Takes the text after the marker. For example, "list?tabShopCode=105"
                        // yields "105". If the marker appears twice, only the text between the two
                        // occurrences is kept.
                        val shopCode = raw.split("tabShopCode=")[1]
                        if (shopCode.isNotBlank()) {
                            // The extra is removed only when a non-blank code is found. A blank
                            // code leaves the extra in place and returns "".
                            activity.intent.removeExtra("shopCode")
                            return shopCode
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        return ""
    }

    /**
     * Maps each view-model effect to a UI action: a login refresh, an error dialog, or ending the
     * refresh spinner.
     */
    fun handleViewEvent(event: ViewEffect) {
        when (event) {
            is ViewEffect.ShowRefresh -> Utilk.refreshLogin(activity as? MinovoBaseActivity)
            is ViewEffect.ShowError -> {
                (activity as? MinovoBaseActivity)?.let { ZzimMinPriceDialog(it).show() }
            }

            is ViewEffect.LoadCompleted -> stopRefreshing()
        }
    }

    fun stopRefreshing() {
        try {
            // Any exception from accessing the binding is printed and ignored, so this call can be
            // made at any point in the lifecycle.
            binding.swipeRefresh.isRefreshing = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Assigned by ShopTabCallback.onBound when the adapter binds its shop tab row.
     */
    var tabHolder: ShopTabHolder? = null

    /**
     * Shows the spinner before emitting Reload. The spinner is cleared again through
     * hideLoadingAndStop or a LoadCompleted effect.
     */
    fun reloadData() {
        startRefreshing()
        viewModel.emitIntent(ViewIntent.Reload)
    }

    fun startRefreshing() {
        try {
            binding.swipeRefresh.isRefreshing = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
