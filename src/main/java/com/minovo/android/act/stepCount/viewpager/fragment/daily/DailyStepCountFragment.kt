/*
 * Shows a swipeable set of daily step pages with two labels derived from the step count, arrow
 * buttons, and two tap areas that open a reward history page and a banner link. The fragment sends
 * intents (start, LoadDateIntent, LoadMonthIntent) to its view model. It reacts to the view state,
 * step count, loading and error flows collected in observeEvent. Reaching the second-to-last page
 * asks for one more day, starting from the last page's date. A Refresh state clears the adapter
 * and reloads everything from today and tomorrow.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.daily

import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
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
import com.minovo.android.util.extension.repeatOnViewLifecycle
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.util.extension.viewLifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import app.binding.StepCountFragmentBinding
import app.dialog.DialogUtil
import ixvozo.FragmentFactoryAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DailyStepCountFragment :
    Hilt_DailyItemFragmentHiltBase<StepCountFragmentBinding>() {
    /**
     * Scoped to the hosting activity, so every caller that asks the activity gets the same
     * instance.
     */
    internal val stepperViewModel by viewModels<StepperActivityViewModel>(ownerProducer = { requireActivity() })
    val stepCountViewModel by viewModels<StepCountFragmentViewModel>()

    /**
     * Starts with no pages; reloadAdapter empties it again through clearFactories.
     */
    internal val adapter: FragmentFactoryAdapter by lazy {
        FragmentFactoryAdapter(this, listOf())
    }

    var displayText: String = ""

    override val contentView: Int = R.layout.fragment_daily_step_count
    /**
     * Placeholder label values stay until updateStepText writes values computed from the step
     * flow.
     */
    override fun configBinding(binding: StepCountFragmentBinding) {
        binding.adapter = adapter
        binding.goalLabel = "0.0"
        binding.dateLabel = "0"
    }


    /**
     * start() runs before the first LoadDateIntent, which begins loading from tomorrow's date.
     */
    override fun initData() {
        stepCountViewModel.start()
        stepCountViewModel.emitIntent(
            StepCountFragmentViewModel.StepCountIntent.LoadDateIntent(
                DateUtils.getTomorrowDate()
            )
        )
    }

    override fun initDataOnResume() {
    }

    /**
     * Setting the adapter to null and back makes ViewPager2 drop its current pages before the
     * month and date loads refill them. Any exception is printed and swallowed, so a failed
     * refresh leaves the pager as it was at that point.
     */
    private fun reloadAdapter() {
        try {
            adapter.clearFactories()
            binding.viewpager.adapter = null
            binding.viewpager.adapter = adapter
            stepCountViewModel.emitIntent(
                StepCountFragmentViewModel.StepCountIntent.LoadMonthIntent(
                    DateUtils.getToday()
                )
            )
            stepCountViewModel.emitIntent(
                StepCountFragmentViewModel.StepCountIntent.LoadDateIntent(
                    DateUtils.getTomorrowDate()
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun bindComponent() {
        setFooterView(binding.root)
    }

    override fun bindEvent() {
        // The left arrow moves to a higher position and the right arrow to a lower one;
        // updateArrows disables them at those ends.
        binding.layoutLeft.setThrottleClickListener(contract = {
            binding.viewpager.setCurrentItem(binding.viewpager.currentItem + 1)
        })
        binding.layoutRight.setThrottleClickListener(contract = {
            binding.viewpager.setCurrentItem(binding.viewpager.currentItem - 1)
        })
        // Records the tap, then opens RewardActivity on the history URL with no transition
        // animation.
        binding.layoutInfo4.setThrottleClickListener(contract = {
            (context?.applicationContext as? ApplicationMinovo)
                ?.trackSelectContent("myhealth_daily", "emoney")
            val intent = Intent(activity, RewardActivity::class.java)
            intent.addFlags(Constants2.REWARD_INTENT_FLAGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.putExtra("url", Constants2.EMONEY_HISTORY_URL)
            startActivity(intent)
        })
        // The landing URL is null when no banner is bound; the other two arguments are always null
        // here.
        binding.layoutInfo5.setThrottleClickListener(contract = {
            (context?.applicationContext as? ApplicationMinovo)
                ?.trackSelectContent("myhealth_daily", "promotion_banner")
            (activity as MinovoBaseActivity).loadUrlIfValid(
                null,
                binding.banner?.bannerLandingUrl,
                null
            )
        })
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                stepCountViewModel.currentDailyIndex = position
                // Fires on the second-to-last page; for example, with 5 pages, selecting position
                // 3 requests one more day.
                if (adapter.itemCount - 2 == position) {
                    // 하루치 데이터 가져오기
                    if (stepCountViewModel.canLoadMore) {
                        // Cleared before emitting, so selecting the same page again cannot queue a
                        // second load for the same date.
                        stepCountViewModel.canLoadMore = false
                        val currentFragment =
                            adapter.getFragment(position) as? DailyStepFragment
                        // The next load starts from the last page's date, and only when the
                        // current page is a DailyStepFragment.
                        val addDate =
                            if (currentFragment != null) {
                                (adapter.getFragment(adapter.itemCount - 1) as DailyStepFragment).getDate()
                            } else null
                        addDate?.let {
                            stepCountViewModel.emitIntent(
                                StepCountFragmentViewModel.StepCountIntent.LoadDateIntent(
                                    it,
                                    false
                                )
                            )
                        }
                    }
                }

                updateArrows(position)
                // When sendFA is false, one page change goes unlogged and logging is switched back
                // on; restartPaging uses this so its jump is not counted as user paging.
                if (stepCountViewModel.sendFA) {
                    (activity?.application as? ApplicationMinovo)
                        ?.trackSelectContent("myhealth_daily", "paging")
                } else {
                    stepCountViewModel.sendFA = true
                }
            }
        })
    }

    override fun observeEvent() {
        super.observeEvent()
        viewLifecycleScope.launch {
            // Collection restarts each time the view reaches CREATED and stops with the view, so
            // no collector outlives its binding.
            repeatOnViewLifecycle(Lifecycle.State.CREATED) {
                // the daily pages, the step info (banner, consent), the hourly chart and the shown day's month
                ObserveEventScope(this@DailyStepCountFragment).run(this)
                launch {
                    stepCountViewModel.viewStateFlow.collect { state -> handleState(state) }
                }
            }
        }
        viewLifecycleScope.launch {
            // Step text is only updated while the fragment is resumed; the latest value is
            // collected again on each resume.
            repeatOnViewLifecycle(Lifecycle.State.RESUMED) {
                stepCountViewModel.stepCountStringFlow.collect { updateStepText(it) }
            }
        }
        // Shows the loading indicator and common error messages driven by the view model's flows.
        registerLoading(stepCountViewModel.showLoadingFlow)
        registerCommonErrorMessage(stepCountViewModel.commonErrorMessageFlow, true, false)
    }


    /**
     * An error hides the loading indicator and shows a dialog that cannot be cancelled. Its
     * confirm button closes the activity only when the state's finish flag is set.
     */
    fun handleState(state: StepCountFragmentViewModel.StepCountViewState) {
        when (state) {
            is StepCountFragmentViewModel.StepCountViewState.ShowErrorState -> {
                stepCountViewModel.hideLoading()
                DialogUtil.createCenteredDialog(
                    requireContext(),
                    state.message ?: getString(R.string.DEFAULT_ERROR_MESSAGE),
                    cancelable = false,
                    confirmAction = {
                        if (state.finish)
                            activity?.finish()
                    },
                    showCancel = false,
                    confirmTextColorRes = R.color.DIALOG_CONFIRM
                ).show()
            }

            StepCountFragmentViewModel.StepCountViewState.Refresh -> {
                reloadAdapter()
            }
        }
    }

    /**
     * Arrows are dimmed to 0.3 alpha when disabled. Position 0 disables the right arrow, and also
     * the left arrow if there is only one page. The last position disables the left arrow, and any
     * other position enables both. Each view is only written when its enabled state actually
     * changes.
     */
    private fun updateArrows(position: Int) {
        if (position == 0) {
            if (binding.layoutRight.isEnabled) {
                binding.layoutRight.isEnabled = false
                binding.layoutRight.alpha = 0.3f
            }

            if (adapter.itemCount == 1) {
                if (binding.layoutLeft.isEnabled) {
                    binding.layoutLeft.isEnabled = false
                    binding.layoutLeft.alpha = 0.3f
                }
            } else {
                if (!binding.layoutLeft.isEnabled) {
                    binding.layoutLeft.isEnabled = true
                    binding.layoutLeft.alpha = 1f
                }
            }
        } else if (adapter.itemCount - 1 == position) {
            if (binding.layoutLeft.isEnabled) {
                binding.layoutLeft.isEnabled = false
                binding.layoutLeft.alpha = 0.3f
            }

            if (!binding.layoutRight.isEnabled) {
                binding.layoutRight.isEnabled = true
                binding.layoutRight.alpha = 1f
            }
        } else {
            if (!binding.layoutRight.isEnabled) {
                binding.layoutRight.isEnabled = true
                binding.layoutRight.alpha = 1f
            }

            if (!binding.layoutLeft.isEnabled) {
                binding.layoutLeft.isEnabled = true
                binding.layoutLeft.alpha = 1f
            }
        }
    }

    /**
     * Posting defers the jump until the pager has handled pending work. The jump to page 0 has no
     * animation and is not logged.
     */
    fun restartPaging() {
        try {
            stepCountViewModel.sendFA = false
            binding.viewpager.post {
                binding.viewpager.setCurrentItem(0, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateStepText(stepCount: Int) {
        // Negative counts are clamped to 0 before any label is computed.
        val step = when {
            stepCount < 0 -> 0
            else -> stepCount
        }
        // On page 0, the uuidCk flag on the chart view forces both labels to zero; every other
        // page always shows computed values.
        if (binding.viewpager.currentItem == 0) {
            if (binding.layoutChartView.uuidCk) {
                binding.dateLabel = "0"
                binding.goalLabel = "0.0"
            } else {
                // Example: 12345 steps gives round(493.8) = 494 for dateLabel, and round(86.415) /
                // 10 = 8.6 for goalLabel, before comma formatting.
                binding.dateLabel = AppUtils.formatWithComma(String.format("%.0f", Math.round(step * 0.04).toDouble()))
                binding.goalLabel = AppUtils.formatWithComma((Math.round(step * 0.0007 * 10) / 10.0).toString())
            }
        } else {
            binding.dateLabel = AppUtils.formatWithComma(String.format("%.0f", Math.round(step * 0.04).toDouble()))
            binding.goalLabel = AppUtils.formatWithComma((Math.round(step * 0.0007 * 10) / 10.0).toString())
        }
    }
}
