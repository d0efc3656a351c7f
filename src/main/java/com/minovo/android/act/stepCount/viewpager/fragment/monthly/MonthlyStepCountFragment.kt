/*
 * Shows one month of step data per page in a pager, with a footer that holds the totals, a
 * promotion banner and shortcuts to the calendar and reward screens. When the fragment is created,
 * the view model is started and asked for the month pages. The page list feeds the adapter, and
 * the step info shared through the activity view model feeds the footer binding; both are
 * collected from CREATED onward. View states are collected only while RESUMED and can open a
 * blocking error dialog. The view model's sendFA flag is shared between the page-change callback
 * and resetToFirstPage, so a jump to the first page made by code is not tracked as paging.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.monthly

import android.content.Intent
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.RewardActivity
import com.minovo.android.act.stepCount.StepperActivityViewModel
import com.minovo.android.act.stepCount.viewpager.viewmodel.StepCountFragmentViewModel
import app.main.activity.MinovoBaseActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.DateUtils
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.views.bottomsheet.stepCount.DatePickerBottomSheet
import com.minovo.android.vo.ResponseStepInfo
import com.minovo.android.vo.pelvator.SpecCollectVo
import dagger.hilt.android.AndroidEntryPoint
import app.binding.StepInfoBinding
import app.dialog.DialogUtil
import ixvozo.FragmentFactoryAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MonthlyStepCountFragment : HiltMonthlyDetailFragment<StepInfoBinding>() {

    /**
     * Scoped to the host activity, so the step info it emits is shared with that activity rather
     * than loaded by this fragment.
     */
    private val stepperViewModel by activityViewModels<StepperActivityViewModel>()
    /**
     * Starts with no factories; monthPageListFlow replaces them once a non-empty list arrives, and
     * configBinding hands this instance to the binding.
     */
    private val pagerAdapter: FragmentFactoryAdapter by lazy {
        FragmentFactoryAdapter(this, emptyList())
    }
    private val countViewModel by viewModels<StepCountFragmentViewModel>()

    override val contentView: Int = R.layout.step_info // the layout StepInfoBinding binds

    override fun bindComponent() {
        setFooterView(binding.root)
    }

    override fun initData() {
        // start() runs before the first intent, which asks for the list of month pages.
        countViewModel.start()
        countViewModel.emitIntent(StepCountFragmentViewModel.StepCountIntent.LoadMonthPagesIntent)
    }

    override fun bindEvent() {
        binding.calendarLayout.setThrottleClickListener {
            activity?.let {
                val monthDateString = countViewModel.monthDateString
                val datePicker = DatePickerBottomSheet(countViewModel.startDate, monthDateString) {
                    // Page 0 is this month, so the number of months between the picked date and
                    // today is used directly as the page index, and the jump skips the smooth
                    // scroll.
                    val moveIndex = DateUtils.getMonthsBetween(it, DateUtils.getToday())
                    binding.pager.setCurrentItem(moveIndex, false)
                }
                datePicker.show(it.supportFragmentManager, null)
            }
            (context?.applicationContext as? ApplicationMinovo)?.trackSelectContent(
                "myhealth_monthly",
                "calendar"
            )
        }
        binding.infoLayout4.setThrottleClickListener {
            (context?.applicationContext as? ApplicationMinovo)?.trackSelectContent(
                "myhealth_monthly",
                "emoney"
            )
            // The reward screen opens with the reward URL as its "url" extra and no transition
            // animation.
            val it = Intent(activity, RewardActivity::class.java)
            it.addFlags(Constants2.NEW_SCREEN_INTENT_FLAGS)
            it.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            it.putExtra("url", Constants2.URL_REWARD)
            startActivity(it)
        }
        binding.infoCard.setThrottleClickListener {
            (context?.applicationContext as? ApplicationMinovo)?.trackSelectContent(
                "myhealth_monthly",
                "promotion_banner"
            )
            (activity as MinovoBaseActivity).loadUrlIfValid(
                null,
                binding.banner?.bannerLandingUrl,
                null
            )
        }
        binding.pager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Tracks a paging event only when the flag is already set; otherwise the first
                // selection just sets the flag, so one programmatic page change goes untracked.
                if (countViewModel.sendFA) {
                    (context?.applicationContext as? ApplicationMinovo)?.trackSelectContent(
                        "myhealth_monthly",
                        "paging"
                    )
                } else {
                    countViewModel.sendFA = true
                }
            }
        })
    }

    override fun initDataOnResume() {
        countViewModel.emitIntent(StepCountFragmentViewModel.StepCountIntent.Refresh)
    }

    override fun configBinding(binding: StepInfoBinding) {
        binding.adapter = pagerAdapter
        // These are placeholders until setStepCount and setMonthText replace them; the subtitle
        // starts at the current month in year-month form.
        binding.title = "0"
        binding.note = ""
        binding.subtitle =
            DateUtils.convertFromYyyyMmDd(
                DateUtils.getToday(),
                "yyyy년 M월"
            ).toString()
    }

    override fun observeEvent() {
        super.observeEvent()

        lifecycleScope.launch {
            // CREATED keeps pages and footer updating while the fragment is started but not
            // resumed, and collectLatest drops work for an outdated emission.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // the month pages, this month first; each page loads its own month
                    countViewModel.monthPageListFlow.collectLatest { pages ->
                        if (pages.isNotEmpty()) pagerAdapter.setFactories(pages, true)
                    }
                }
                launch {
                    stepperViewModel.stepInfoFlow.collectLatest { stepInfo ->
                        stepInfo?.let {
                            setStepInfo(it)
                            // The banner is set only when the list has items, and only its first
                            // entry is used; visibility is true only for "Y" and is passed as null
                            // when bannerYN is missing.
                            if (!it.banner.isNullOrEmpty()) {
                                binding.setBanner(it.banner?.get(0))
                                binding.setVisible(it.bannerYN?.let { it == "Y" })
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            // Error states are handled only while resumed, so a dialog never opens over a paused
            // screen.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    countViewModel.viewStateFlow.collectLatest { viewState ->
                        handleViewState(viewState)
                    }
                }
            }
        }

        registerLoading(countViewModel.showLoadingFlow)
        registerCommonErrorMessage(countViewModel.commonErrorMessageFlow, true, false)
    }

    private fun handleViewState(viewState: StepCountFragmentViewModel.StepCountViewState) {
        if (viewState is StepCountFragmentViewModel.StepCountViewState.ShowErrorState) {
            // Loading is hidden before the non-cancelable dialog opens; its only button either
            // finishes the activity or sends the pager back to this month.
            countViewModel.hideLoading()
            DialogUtil.createCenteredDialog(
                requireContext(),
                viewState.message ?: getString(R.string.error_default_message),
                cancelable = false,
                confirmAction = {
                    if (viewState.finish) {
                        activity?.finish()
                    } else {
                        resetToFirstPage()
                    }
                },
                showCancel = false,
                confirmTextColorRes = R.color.dialog_confirm
            ).show()
        }
    }

    fun resetToFirstPage() {
        try {
            // Trace: on page 3 the flag becomes false, and the jump to 0 fires onPageSelected,
            // which sets the flag back to true without tracking. On page 0 the flag becomes true,
            // and the jump to the same item is expected to fire no callback.
            countViewModel.sendFA = binding.pager.currentItem == 0 // 초기 설정이 paging track에 영향 주지 않도록
            // The jump is posted to the pager's message queue instead of being made inside the
            // dialog callback.
            binding.pager.post {
                binding.pager.setCurrentItem(0, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This setter and the ones below write to the binding inside try/catch, so any exception is
     * printed and swallowed and the value is simply not shown.
     */
    fun setStepInfo(stepInfo: ResponseStepInfo) {
        try {
            binding.stepInfo = stepInfo
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setSpecData(specData: SpecCollectVo.Data?) {
        try {
            binding.specData = specData
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setStepCount(stepCount: Int) {
        try {
            // The count is formatted through AppUtils.formatNumber before it becomes the title
            // that replaces the "0" placeholder.
            binding.title = AppUtils.formatNumber(stepCount.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the empty note set in configBinding.
     */
    fun setMonthText(monthText: String) {
        try {
            binding.note = monthText
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
