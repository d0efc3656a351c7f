/*
 * Shows a horizontally paged list of weekly step charts, one snapped page per week, with step,
 * calorie and distance info from the host's view model. Chart pages arrive from
 * viewModel.weeklyChartListFlow and are bound into weeklyAdapter. When a swipe settles,
 * onPageSelected reads the current page and sends the view model intents for the week title, the
 * chart data, month data and more pages. The two view-model fields canLoadMore and
 * checkWeeklyMonth keep load-more and month reloads from firing again for the same page or month.
 * initData must run viewModel.start() before the first intent, and postScrollToFirstItem resets
 * the pager to the first page.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.weekly

import adapter.StepChartAdapter
import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.RewardActivity
import com.minovo.android.act.stepCount.StepperActivityViewModel
import com.minovo.android.act.stepCount.viewpager.fragment.weekly.adpater.model.WeeklyChartAdapterData
import com.minovo.android.act.stepCount.viewpager.viewmodel.StepCountFragmentViewModel
import com.minovo.android.act.stepCount.viewpager.viewmodel.StepCountFragmentViewModel.StepCountIntent
import com.minovo.android.act.stepCount.viewpager.viewmodel.StepCountFragmentViewModel.StepCountViewState
import app.main.activity.MinovoBaseActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.DateUtils
import com.minovo.android.util.extension.hostViewModels
import com.minovo.android.util.extension.repeatOnViewLifecycle
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.util.extension.viewLifecycleScope
import com.minovo.android.vo.StepCountData
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentWeeklyStepCountBinding
import app.dialog.DialogUtil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WeeklyStepCountFragment : HiltWeeklyDetailFragment<FragmentWeeklyStepCountBinding>() {

    /**
     * Lazy, so configBinding, the list collector and onPageSelected all share one adapter
     * instance.
     */
    internal val weeklyAdapter by lazy {
        StepChartAdapter()
    }

    // Weekly 용 Viewmodel
    val viewModel: StepCountFragmentViewModel by viewModels()
    /**
     * Obtained through hostViewModels rather than viewModels, so it is a separate instance from
     * viewModel; it supplies stepInfoFlow for the info area and banner.
     */
    val stepperViewModel: StepperActivityViewModel by hostViewModels()

    override val contentView: Int
        get() = R.layout.fragment_weekly_step_count

    override fun observeEvent() {
        super.observeEvent()

        // LIST CREATED 상태에서 ViewModel Event Flow 구독
        viewLifecycleScope.launch {
            repeatOnViewLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // collectLatest cancels a bind still in progress when a newer list arrives. An
                    // empty list is skipped, so the adapter keeps its old pages and the loading
                    // indicator is not hidden here.
                    viewModel.weeklyChartListFlow.collectLatest { list ->
                        if (list.isEmpty()) return@collectLatest

                        weeklyAdapter.bind(list) {
                            viewModel.hideLoading()
                        }
                    }
                }
            }
        }

        // LIST STARTED 상태에서 ViewModel Event Flow 구독
        viewLifecycleScope.launch {
            repeatOnViewLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Every emitted state is passed on; showErrorDialog2 ignores any state that is
                    // not an error.
                    viewModel.viewStateFlow.collectLatest { state ->
                        showErrorDialog2(state)
                    }
                }
            }
        }

        // LIST RESUMED 상태에서 ViewModel Event Flow 구독
        viewLifecycleScope.launch {
            repeatOnViewLifecycle(Lifecycle.State.RESUMED) {
                // the steps, calories and distance of the week or month shown, and the week's title
                StepCountEventObserver(this@WeeklyStepCountFragment).observe(this)
                launch {
                    stepperViewModel.stepInfoFlow.collectLatest { stepInfo ->
                        binding.banner = stepInfo?.banner?.firstOrNull()
                        binding.stepInfo(stepInfo)
                    }
                }
            }
        }

        registerLoading(viewModel.showLoadingFlow)
        registerCommonErrorMessage(viewModel.commonErrorMessageFlow)
    }

    override fun initData() {
        viewModel.start()
        // Requests the month that contains today, given as the year-month pattern "yyyyMM".
        viewModel.emitIntent(StepCountIntent.LoadMonthIntent(DateUtils.convertFromYyyyMmDd(DateUtils.getToday(), "yyyyMM")))
    }

    override fun initDataOnResume() {
        // Runs on every resume and anchors loading at tomorrow. The scroll path in onPageSelected
        // instead passes the last loaded date and false.
        viewModel.emitIntent(StepCountIntent.LoadMoreIntent(DateUtils.getTomorrow()))
    }

    override fun bindComponent() {
        setFooterView(binding.root)
        // Snapping leaves one page aligned at rest, so the first visible position after a scroll
        // equals the current page.
        PagerSnapHelper().attachToRecyclerView(binding.itemViewPager)
    }

    override fun bindEvent() {
        // Opens the e-money history URL in RewardActivity with no transition animation, after
        // logging the tap.
        binding.layoutInfo4.setThrottleClickListener {
            (context?.applicationContext as? ApplicationMinovo)?.trackSelectContent("myhealth_weekly", "emoney")
            val intent = Intent(activity, RewardActivity::class.java)
            intent.addFlags(Constants2.REWARD_INTENT_FLAGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.putExtra("url", Constants2.EMONEY_HISTORY_URL)
            startActivity(intent)
        }

        binding.layoutInfo5.setThrottleClickListener {
            (context?.applicationContext as? ApplicationMinovo)?.trackSelectContent("myhealth_weekly", "promotion_banner")
            (activity as MinovoBaseActivity).loadUrlIfValid(null, binding.banner?.bannerLandingUrl, null)
        }

        binding.itemViewPager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acts only once a scroll has settled, so page selection runs once per swipe and
                // not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 현재 완료된 스크롤 위치를 가져옴
                    val position: Int = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    onPageSelected(position)
                }
            }
        })
    }

    override fun configBinding(binding: FragmentWeeklyStepCountBinding) {
        binding.itemViewPager.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.setItemAdapter(weeklyAdapter)
        binding.goalText("0")
        binding.distanceText("0.0")
        binding.setStepTitle("0")
        binding.setStepCount("최근 일주일동안")
        // Seeds the month label with today's month. onPageSelected later replaces it when a page
        // falls in a different month.
        binding.calorieText(DateUtils.getMonthWithoutZero(DateUtils.getToday()))
    }

    // 페이지 선택 시 더보기 조회, 주간 타이틀 / 차트 데이터 / 월 정보 갱신
    fun onPageSelected(position: Int, isScroll: Boolean = true) {
        // 더보기 로직 구현 (페이지 전환 될 때 로딩)
        if (weeklyAdapter.itemCount - 2 < position) {
            if (viewModel.canLoadMore) {
                // Cleared before the request so further idle events on the last page send no
                // duplicate load-more. Nothing in this fragment sets it back.
                viewModel.canLoadMore = false
                // 마지막 페이지의 마지막 날짜 기준으로 다음 데이터 조회
                val itemData = (weeklyAdapter.getItem(weeklyAdapter.itemCount - 1) as? WeeklyChartAdapterData.WeeklyChartData)?.data
                if (!itemData.isNullOrEmpty()) {
                    // The last entry of the last page's data serves as the anchor date for the
                    // next batch.
                    val endDate = itemData[itemData.size - 1].stepCountDate.orEmpty()
                    viewModel.emitIntent(StepCountIntent.LoadMoreIntent(endDate, false))
                }
            }
        }

        weeklyAdapter.getItem(position)?.let { weeklyChartData ->
            weeklyChartData as WeeklyChartAdapterData.WeeklyChartData
            val chartDataList: List<StepCountData> = weeklyChartData.data.orEmpty()
            // An empty page changes no title, chart or month.
            if (chartDataList.isEmpty()) return@let

            var title: String? = null
            // Any day equal to today labels the page as the recent week. Otherwise the title is a
            // range from the last entry's date to the first entry's date.
            if(chartDataList.isNotEmpty() && chartDataList.any { it.stepCountDate.orEmpty() == DateUtils.getToday() }) {
                title = "최근 일주일동안"
            } else {
                with(chartDataList) {
                    title = "${
                        DateUtils.convertFromYyyyMmDd(
                            this[this.size - 1].stepCountDate.orEmpty(),
                            "M월 d일 (E)"
                        )
                    } ~ ${
                        DateUtils.convertFromYyyyMmDd(
                            this[0].stepCountDate.orEmpty(),
                            "M월 d일 (E)"
                        )
                    }"
                }
            }
            // Both branches above assign title, so the non-null assertion always holds.
            viewModel.emitIntent(StepCountIntent.SetWeekTitleIntent(title!!))
            viewModel.emitIntent(StepCountIntent.SetChartDataIntent(chartDataList))

            // check month
            if (!AppUtils.isEmpty(chartDataList[0].stepCountDate)) {
                val month = DateUtils.getMonthWithoutZero(chartDataList[0].stepCountDate)
                if (month != viewModel.checkWeeklyMonth) {
                    // 월 변경
                    viewModel.checkWeeklyMonth = month
                    binding.calorieText(month)
                    // 월별 데이터 조회
                    viewModel.emitIntent(StepCountIntent.LoadMonthIntent(DateUtils.convertFromYyyyMmDd(chartDataList[0].stepCountDate.orEmpty(), "yyyyMM")))
                }
            }
        }

        // postScrollToFirstItem passes false, so programmatic resets are not tracked as paging.
        if(isScroll) {
            (context?.applicationContext as? ApplicationMinovo)?.trackSelectContent("myhealth_weekly", "paging")
        }
    }

    // 레이아웃 이후 첫 페이지로 이동
    fun postScrollToFirstItem() {
        try {
            // Posting defers the scroll until pending layout has run, then selects page 0
            // directly, because scrollToPosition does not go through the idle scroll callback.
            binding.itemViewPager.post {
                binding.itemViewPager.scrollToPosition(0)

                onPageSelected(0, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun showErrorDialog2(state: StepCountViewState) {
        // Any state other than ShowErrorState returns before loading is hidden.
        state as? StepCountViewState.ShowErrorState ?: return
        viewModel.hideLoading()
        // A null message falls back to the common error string.
        val msg = state.message ?: getString(R.string.common_error_message)
        DialogUtil.createCenteredDialog(requireContext(), msg,
            cancelable = false,
            confirmAction = {
                if(true == state.finish) {
                    activity?.finish()
                }
            },
            confirmTextColorRes = R.color.dialog_confirm_text
        ).show()
    }
}
