/*
 * Shows the exhibition list in a grid RecyclerView backed by ExhibitionFragmentViewModel. Clicks,
 * swipe-to-refresh and activity results are turned into ViewModel intents, and several paths emit
 * Reload and then jump the list back to the top. The ViewModel's list flow feeds the adapter. Its
 * refreshData flow is the only thing that sets the swipe spinner, while SetRefresh intents are
 * emitted on swipe, after each list commit and on resume. Grid widths and per-column margins come
 * from integer resources, with hard-coded fallbacks when no context is attached.
 */
package com.minovo.android.act.main.mainFragment.exhibition

import app.main.activity.MinovoBaseActivity
import app.exhibition.ExhibitionAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.act.main.MainActivity
import com.minovo.android.act.main.mainFragment.exhibition.viewmodel.ExhibitionFragmentViewModel
import com.minovo.android.util.AppUtils
import com.minovo.android.util.extension.fragmentScope
import com.minovo.android.util.extension.setThrottleClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MainFragmentBinding7
import app.viewholder2.ExhibitionTitleViewHolder
import exhibition.adapter.model.ExhibitionDataItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainExhibitionFragment : ExhibitionBaseFragment<MainFragmentBinding7>() {

    companion object {
        @JvmStatic
        fun newInstance(id: Int): MainExhibitionFragment = MainExhibitionFragment().apply {
            // The id is stored as an Int, while readIdArgument reads it back as a String, so 5
            // becomes "5".
            arguments = bundleOf("id" to id)
        }
    }

    /**
     * Resolved on first access; it is an empty string when there are no arguments, the key is
     * missing or reading it throws.
     */
    private val argumentId: String by lazy { readIdArgument() }

    /**
     * Registration happens on first access, which is when createAdapter runs; the Activity Result
     * API requires registering before the fragment reaches STARTED.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> by lazy { createResultLauncher() }
    private val adapter: ExhibitionAdapter by lazy { createAdapter() }
    private val viewModel: ExhibitionFragmentViewModel by viewModels()

    private fun readIdArgument(): String {
        return arguments?.let {
            try {
                it.get("id")?.toString() ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }.orEmpty()
    }

    private fun createResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onResultReceived(result)
        }
    }

    private fun onResultReceived(result: ActivityResult) {
        // Cancelled or failed results are ignored; only RESULT_OK reloads the list.
        if (result.resultCode == Activity.RESULT_OK) {
            reloadAndScrollToTop()
        }
    }

    private fun createAdapter(): ExhibitionAdapter {
        // The adapter's onRetry callback emits ChangeFooter, while its onMoreClick callback
        // reloads and scrolls to the top.
        return ExhibitionAdapter(
            viewModel = activity as? MinovoBaseActivity,
            onItemClick = { position -> onItemClick(position) },
            onEventClick = { action -> onItemAction(action) },
            launcher = resultLauncher,
            onRetry = { onHeaderClick() },
            onMoreClick = { onRetryAction() }
        )
    }

    private fun onItemClick(position: Int) {
        viewModel.emitIntent(
            ExhibitionFragmentViewModel.Intent.OnMenuSelected(position)
        )
    }

    private fun onItemAction(action: ExhibitionFragmentViewModel.ExhibitionItemAction) {
        viewModel.emitIntent(
            ExhibitionFragmentViewModel.Intent.OnSortSelected(action)
        )
    }

    private fun onHeaderClick() {
        viewModel.emitIntent(
            ExhibitionFragmentViewModel.Intent.ChangeFooter
        )
    }

    private fun onRetryAction() {
        reloadAndScrollToTop()
    }

    private fun onImageTopClick(view: View) {
        // Hides the floating buttons and jumps straight to the first item with no smooth scroll.
        binding.buttonsLayout.visibility = View.GONE
        binding.recyclerView.scrollToPosition(0)
    }

    private fun onSwipeRefresh() {
        // Marks the refresh as active in the ViewModel before reloading; onListCommitted later
        // sends SetRefresh(false).
        viewModel.emitIntent(ExhibitionFragmentViewModel.Intent.SetRefresh(true))
        reloadAndScrollToTop()
    }

    private fun onListCommitted() {
        hideLoading()
    }

    private fun handleEffect(effect: ExhibitionFragmentViewModel.SideEffect) {
        // No effect needs handling on this screen.
    }

    private fun reloadAndScrollToTop() {
        viewModel.emitIntent(
            ExhibitionFragmentViewModel.Intent.Reload
        )
        // The scroll runs right after the intent is emitted, before any new data has been bound.
        binding.recyclerView.scrollToPosition(0)
    }

    private fun hideLoading() {
        viewModel.emitIntent(
            ExhibitionFragmentViewModel.Intent.SetRefresh(false)
        )
    }

    private fun setRefreshing(refreshing: Boolean) {
        // Any exception from reaching the binding is printed and swallowed, so a late refresh
        // value cannot crash the screen.
        try {
            binding.refreshLayout.isRefreshing = refreshing
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun configBinding(binding: MainFragmentBinding7) {
        // Falls back to 30 spans when the fragment has no context.
        val spanCount = context?.resources?.getInteger(R.integer.exhibition_span_count) ?: 30

        val gridLayoutManager = GridLayoutManager(context, spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Each item declares its own width in spans, and a position with no item gets
                    // 10.
                    return adapter.getItem(position)?.spanCount ?: 10
                }
            }
        }

        binding.recyclerView.apply {
            // Removing the item animator turns off change and move animations when lists are
            // rebound.
            itemAnimator = null
            layoutManager = gridLayoutManager
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    with(outRect) {
                        val position = parent.getChildAdapterPosition(view)
                        // A view being removed reports NO_POSITION (-1) and gets no offsets.
                        if (position == -1) return
                        val item = this@MainExhibitionFragment.adapter.getItem(position) ?: return
                        if (item is ExhibitionDataItem.ExhibitionItem) {
                            val margin = AppUtils.dpToPx(activity, 16)
                            val fullSpanSize =
                                this@MainExhibitionFragment.context?.resources
                                    ?.getInteger(R.integer.exhibition_span_count) ?: 30
                            val columnSize =
                                this@MainExhibitionFragment.context?.resources
                                    ?.getInteger(R.integer.exhibition_column_span) ?: 15
                            // Here spanSize means the number of columns, for example 30 / 15 = 2
                            // columns or 30 / 10 = 3 columns.
                            val spanSize = fullSpanSize / columnSize
                            // The column comes from the item's id, not its adapter position, so
                            // ids must run in step with grid order for the margins to line up.
                            val columnIndex = (item.id.toInt()) % spanSize
                            // With margin = 48px, two columns give column 0 left 24 / right 48 and
                            // column 1 left 48 / right 24. Three columns give 32/32, 16/48 and
                            // 48/16. Any index of 3 or more keeps zero offsets.
                            when (columnIndex) {
                                0 -> {
                                    left = margin / 2
                                    if (spanSize != 2) {
                                        left += margin / 6
                                    }
                                    right = margin
                                    if (spanSize != 2) {
                                        right = margin / 2 + margin / 6
                                    }
                                }
                                1 -> {
                                    left = if (spanSize == 2) margin else margin / 3
                                    right = if (spanSize == 2) margin / 2 else margin
                                }
                                2 -> {
                                    left = margin
                                    right = margin / 3
                                }
                            }
                        }
                    }
                }
            })
        }

        binding.setAdapter(adapter)
    }

    override fun bindEvent() {
        binding.topImage.setThrottleClickListener {
            onImageTopClick(it)
        }
        binding.refreshLayout.setOnRefreshListener { onSwipeRefresh() }

        binding.recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            // Clears the title holder's transition as soon as it leaves the window.
            override fun onChildViewDetachedFromWindow(view: View) {
                val holder = binding.recyclerView.getChildViewHolder(view)
                if (holder is ExhibitionTitleViewHolder) {
                    holder.clearTransition()
                }
            }

            override fun onChildViewAttachedToWindow(view: View) {
                val holder = binding.recyclerView.getChildViewHolder(view)
                if (holder is ExhibitionTitleViewHolder) {
                    // Posting delays enabling the transition until after the current layout pass.
                    view.post { holder.enableTransition() }
                }
            }
        })
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Passes the vertical delta and the total scroll offset to the activity, which decides
            // whether to hide the buttons.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                (activity as? MainActivity)?.handleScrollHide(
                    binding.buttonsLayout,
                    dy,
                    binding.refreshLayout,
                    recyclerView.computeVerticalScrollOffset()
                )
            }
        })
    }

    override val contentView: Int get() = R.layout.fragment_main_exhibition

    override fun initData() {
        viewModel.start()
    }

    override fun observeEvent() {
        fragmentScope().launch {
            // Runs from CREATED onward, so list binding continues while the fragment is paused.
            // collectLatest drops an unfinished bind when a newer list arrives.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.adapterDataFlow.collectLatest { list ->
                        adapter.bind(list) { onListCommitted() }
                    }
                }
                launch {
                    viewModel.effectFlow.collect(::handleEffect)
                }
            }
        }
        fragmentScope().launch {
            // The spinner is updated only while resumed; collection restarts on each resume and
            // receives whatever refreshData emits then.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.refreshData.collect { setRefreshing(it) }
            }
        }
        // Loading and error display are handed to the base fragment.
        registerLoadingProgress(viewModel.showLoadingFlow)
        registerCommonErrorMessage(viewModel.commonErrorMessageFlow)
    }

    override fun onResume() {
        super.onResume()
        // Clears any leftover refresh state on every resume, then animates the top buttons back
        // in.
        hideLoading()
        (activity as? MainActivity)?.animateTopLayout(true, binding.buttonsLayout)
    }
}
