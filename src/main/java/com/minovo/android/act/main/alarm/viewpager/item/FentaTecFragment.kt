/*
 * Shows one alarm tab as a swipe-to-refresh list that loads rows in pages of 50 and opens each
 * row's linked page when tapped. The nNo and index arguments are read lazily and tag every intent
 * sent to FentaTecViewModel, which holds the page number, the total count and the list. The
 * fragment only sends intents and renders what the view model emits. initData requests the first
 * page, and observeEvent passes each emitted list to the adapter and the paging helper. Effects
 * toggle the refresh spinner or forward read-flag and title updates to the AlarmViewModel obtained
 * through parentViewModels.
 */
package com.minovo.android.act.main.alarm.viewpager.item

import alarm.adapter.AlarmAdapter
import fentatec.adapter.FentaTecAdapterItem
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.alarm.AlarmActivity
import com.minovo.android.act.main.alarm.viewmodel.AlarmUiEvent
import com.minovo.android.act.main.alarm.viewmodel.AlarmViewModel
import com.minovo.android.act.main.alarm.viewpager.item.viewmodel.AlarmItemEvent
import com.minovo.android.act.main.alarm.viewpager.item.viewmodel.FentaTecEvent
import com.minovo.android.act.main.alarm.viewpager.item.viewmodel.FentaTecViewModel
import com.minovo.android.base.fragment.BaseBindingFragment
import app.main.activity.MinovoBaseActivity
import com.minovo.android.model.response.AlarmData
import com.minovo.android.util.AppUtils
import com.minovo.android.util.LogSender
import com.minovo.android.util.Utilk
import com.minovo.android.util.extension.parentViewModels
import androidx.lifecycle.repeatOnLifecycle
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.util.extension.viewLifecycleScope
import com.minovo.android.util.recycler.EndlessScrollListener
import app.binding.ListRefreshBinding
import kotlinx.coroutines.launch

abstract class FentaTecFragment : BaseBindingFragment<ListRefreshBinding>() {

    // ===== Arguments =====
    private val nNoLazy = lazy {
        // A missing Bundle, a missing key or any exception thrown while reading the value all
        // produce 0.
        try {
            arguments?.getInt(ARG_N_NO, 0) ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
    private val indexLazy = lazy {
        try {
            arguments?.getInt(ARG_INDEX, 0) ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    // ===== Adapter & Helpers =====
    private val adapterLazy = lazy {
        // handleItemClick receives adapter rows together with a click type, while onAlarmItemClick
        // receives bare AlarmData. Because this lazy calls requireActivity, its first read must
        // happen while the fragment is attached.
        AlarmAdapter(
            { item, type -> handleItemClick(item, type) },
            { onAlarmItemClick(it) },
            requireActivity() as MinovoBaseActivity
        )
    }
    private val alarmViewModelLazy = parentViewModels<AlarmViewModel>()
    private val tabViewModelLazy = viewModels<FentaTecViewModel>()
    private val pagingHelperLazy = lazy {
        // The page size of 50 matches the threshold used in bindEvent. The callback forwards the
        // helper's argument together with this tab's nNo.
        EndlessScrollListener(50, 1, {
            tabViewModel.emitIntent(AlarmItemEvent.GetAlarmData(nNo, it))
        })
    }

    private val alarmViewModel: AlarmViewModel by alarmViewModelLazy
    private val adapter: AlarmAdapter by adapterLazy
    private val pagingHelper: EndlessScrollListener by pagingHelperLazy
    val tabViewModel: FentaTecViewModel by tabViewModelLazy

    // ===== Convenience properties =====
    val nNo: Int get() = nNoLazy.value
    val index: Int get() = indexLazy.value

    override fun configBinding(binding: ListRefreshBinding) {
        binding.listAdapter = adapter
    }

    override fun bindComponent() {

    }

    override fun bindEvent() {
        binding.refreshLayout.setOnRefreshListener {
            tabViewModel.emitIntent(AlarmItemEvent.RefreshAlarmData(nNo))
        }

        // Change animations are switched off, so lists from submitList replace rows without an
        // animation.
        binding.recyclerView.itemAnimator = null
        // The load check runs only when the last visible position is exactly the last index
        // already loaded. For example, with pageNo 2 the threshold is 2*50-1 = 99, so seeing row
        // 99 passes 99 to checkLoadMore.
        binding.recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            val lm = binding.recyclerView.layoutManager as LinearLayoutManager
            // Load the next page once the last item of the current page becomes visible
            if (lm.findLastVisibleItemPosition() == tabViewModel.pageNo * 50 - 1) {
                pagingHelper.checkLoadMore(tabViewModel.pageNo * 50 - 1)
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrolling down shows the scroll-to-top image and scrolling up hides it, using
                // alpha only. Alpha is compared first so it is not written again on every scroll
                // event.
                if (dy > 0) {
                    if (binding.scrollTopImage.alpha != 1f) {
                        binding.scrollTopImage.alpha = 1f
                    }
                } else if (dy < 0) {
                    if (binding.scrollTopImage.alpha != 0f) {
                        binding.scrollTopImage.alpha = 0f
                    }
                }
            }
        })

        // The throttled click jumps straight to row 0 without animating the scroll.
        binding.scrollTopImage.setThrottleClickListener {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    override val contentView: Int get() {
        return R.layout.swipe_refresh_list
    }

    override fun initData() {
        tabViewModel.start()
        // The first request has no page argument, so the event's default applies.
        tabViewModel.emitIntent(AlarmItemEvent.GetAlarmData(nNo))
    }

    override fun observeEvent() {
        super.observeEvent()

        viewLifecycleScope.launch {
            // The list is collected from CREATED onward, so the adapter stays in step while the
            // fragment is stopped. Effects are collected only while RESUMED, so effects emitted in
            // other states are not handled here.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                tabViewModel.adapterDataFlow.collect { list ->
                    adapter.submitList(list)
                    // Paging counts the rows shown against the total the server reported.
                    pagingHelper.setItemCount(list.size, tabViewModel.totalSize)
                }

            }
        }

        viewLifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                tabViewModel.effectFlow.collect { event ->
                    handleViewEvent(event)
                }
            }
        }

        registerLoading(tabViewModel.showLoadingFlow)
        registerCommonErrorMessage(tabViewModel.commonErrorMessageFlow)
    }

    /**
     * ShowLoading clears the paging count before showing the spinner. OnRefreshMenu sends two
     * intents to the parent view model in order: first the read flag, then the title.
     */
    fun handleViewEvent(event: FentaTecEvent) {
        when(event) {
            is FentaTecEvent.RefreshData -> {
                tabViewModel.emitIntent(AlarmItemEvent.RefreshAlarmData(nNo))
            }
            is FentaTecEvent.ShowLoading -> {
                showRefreshing()
            }
            is FentaTecEvent.HideLoading -> {
                hideLoading()
            }
            is FentaTecEvent.OnRefreshMenu -> {
                alarmViewModel.emitIntent(AlarmUiEvent.ChangeAlarmReadFlagEvent(event.mNo))
                alarmViewModel.emitIntent(AlarmUiEvent.RefreshAlarmTitleEvent(event.pageIndex))
            }
        }
    }

    fun handleItemClick(item: FentaTecAdapterItem.DataItem, type: Int) {
        when (type) {
            // Types 0, 4 and 5 mark an unread row as read, record analytics, then open the row.
            // Product rows open directly. Other rows go through goVipActivity with the same type,
            // and that method uses 4 and 5 to choose the source tag. Type 1 opens without marking
            // the row read, and type 2 only toggles the sub-list.
            0, 4, 5 -> {
                // Only a row whose rYn equals "N" sends ReadAlarmData, carrying this tab's index.
                if (item.item.rYn?.isNotEmpty() == true && item.item.rYn == "N") {
                    tabViewModel.emitIntent(AlarmItemEvent.ReadAlarmData(item.item.mNo, item.item.rNo, index))
                }

                trackAlarmBox(item.item.nNo)

                if (item.item.prodType == "P") {
                    Utilk.openUrl(
                        requireActivity() as MinovoBaseActivity,
                        item.item.mobileUrl,
                        isProduct = true,
                        prodNo = item.item.prodNo.toString(),
                        isFinish = false
                    )
                } else {
                    // When nNo is 2, an ntcDcd of "1" or "3" sends a log before opening. Any other
                    // value just opens the row.
                    if (item.item.nNo == 2) {
                        when (item.item.ntcDcd) {
                            "1" -> {
                                LogSender.getInstance(context).showLog("31368")
                            }
                            "3" -> {
                                LogSender.getInstance(context).showLog("31369")
                            }
                        }
                        goVipActivity(item.item, type)
                    } else {
                        goVipActivity(item.item, type)
                    }
                }
            }
            1 -> {
                goVipActivity(item.item, type)
            }
            2 -> {
                tabViewModel.emitIntent(AlarmItemEvent.ChangeAlarmIsShowSubListFlag(item.item))
            }
        }
    }

    fun onAlarmItemClick(data: AlarmData) {
        goVipActivity(data)
    }

    fun trackAlarmBox(type: Int) {
        // Any nNo not listed, including 0, falls back to "all_message". The category strings are
        // sent exactly as written.
        val category = when (type) {
            2 -> "minprice_message"
            1 -> "emoney_message"
            3 -> "shoppiong_message"
            5 -> "restock_message"
            else -> "all_message"
        }
        ((requireActivity() as MinovoBaseActivity).application as ApplicationMinovo).trackSelectContent("alarmbox", category)
    }

    /**
     * The spinner is stopped here because a HideLoading effect is not collected once the fragment
     * leaves RESUMED.
     */
    override fun onPause() {
        hideLoading()
        super.onPause()
    }

    fun goVipActivity(data: AlarmData, type: Int = 0) {
        // mobileUrl is used unless it is empty, in which case pcUrl is used. The result then goes
        // through ensureUrl, and type 1 also normalizes it.
        var url: String? = data.mobileUrl.ifEmpty {
            data.pcUrl
        }

        url = AppUtils.ensureUrl(url)

        if (type == 1) {
            url = AppUtils.normalizeUrl(url!!)
        }

        // ntcDcd "1" adds a day tag and "3" adds a limits tag, with the prefix chosen by type. For
        // example, type 5 with "3" appends "&from=toast%7Calarm%7Climits", where %7C is an encoded
        // "|". Any other ntcDcd leaves the URL unchanged.
        when (data.ntcDcd) {
            "1" -> {
                url = when (type) {
                    4 -> {
                        "$url&from=app_push%7Calarm%7Cday"
                    }
                    5 -> {
                        "$url&from=toast%7Calarm%7Cday"
                    }
                    else -> {
                        "$url&from=alarm%7Cday"
                    }
                }
            }
            "3" -> {
                url = when (type) {
                    4 -> {
                        "$url&from=app_push%7Calarm%7Climits"
                    }
                    5 -> {
                        "$url&from=toast%7Calarm%7Climits"
                    }
                    else -> {
                        "$url&from=alarm%7Climits"
                    }
                }
            }
        }

        // After the page opens, the host's pageIndex is reset to 0. This cast requires the host
        // activity to be an AlarmActivity.
        Utilk.openUrl(
            requireActivity() as MinovoBaseActivity,
            url!!,
            true,
            modelNo = data.prodNo.toString(),
            isFinish = false
        )

        (requireActivity() as AlarmActivity).pageIndex = 0
    }

    private fun showRefreshing() {
        // An exception from the binding access is printed and otherwise ignored, and the same
        // applies in hideLoading.
        try {
            pagingHelper.setItemCount(0)
            binding.refreshLayout.isRefreshing = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hideLoading() {
        try {
            binding.refreshLayout.isRefreshing = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The parameter hides the index property, so the value passed in goes to ChangeAlarmReadFlag,
     * not this tab's argument.
     */
    fun onItemSelected(index: Int) {
        tabViewModel.emitIntent(AlarmItemEvent.ChangeAlarmReadFlag(index))
    }

    companion object {
        /**
         * These keys are the ones read by nNoLazy and indexLazy.
         */
        const val ARG_N_NO = "n_no"
        const val ARG_INDEX = "index"
    }
}
