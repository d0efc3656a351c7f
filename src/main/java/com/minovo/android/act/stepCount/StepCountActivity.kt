/*
 * Hosts the daily, weekly and monthly step-count fragments in a view pager tied to a tab bar.
 * onPrepare starts the view model. initViews binds the lazily built adapter, attaches the tabs and
 * jumps to the page named by the intent.
 */
package com.minovo.android.act.stepCount

import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.binding.ActivityTabBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.minovo.android.R
import com.minovo.android.act.stepCount.stepSetting.StepSettingActivity
import com.minovo.android.act.stepCount.viewpager.fragment.daily.DailyStepCountFragment
import com.minovo.android.act.stepCount.viewpager.fragment.monthly.MonthlyStepCountFragment
import com.minovo.android.act.stepCount.viewpager.fragment.weekly.WeeklyStepCountFragment
import com.minovo.android.util.extension.setThrottleClickListener
import dagger.hilt.android.AndroidEntryPoint
import ixvozo.ActivityFragmentAdapter

/**
 * The step-counter screen: the Daily, Weekly and Monthly pages under one tab bar. The "move" extra
 * ("day", "week" or "month", from a stepcount_day/_week/_month link) picks the first page.
 */
@AndroidEntryPoint
class StepCountActivity : StepCountBaseActivity<ActivityTabBinding>() {

    val viewModel by viewModels<StepperActivityViewModel>()

    /**
     * Each page is a factory, so a fragment is built only when the adapter calls create.
     */
    private val adapter by lazy {
        ActivityFragmentAdapter(this, listOf(page { DailyStepCountFragment() }, page { WeeklyStepCountFragment() }, page { MonthlyStepCountFragment() }))
    }

    override fun getLayoutResId(): Int = R.layout.activity_tab

    override fun onPrepare() {
        viewModel.start()
    }

    override fun initViews(binding: ActivityTabBinding) {
        binding.tvTitle.text = "만보기"
        binding.adapter = adapter
        binding.executePendingBindings() // the pager gets its adapter now: TabLayoutMediator needs it
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.text = TAB_TITLES[position] }.attach()
        // Example: "week" is index 1, so the weekly page opens; a missing or unknown extra gives
        // -1, raised to 0, the daily page. false jumps without a scroll animation.
        binding.viewPager.setCurrentItem(TAB_MOVES.indexOf(intent.getStringExtra("move")).coerceAtLeast(0), false)
    }

    override fun initListeners() {
        binding.layoutBack.setThrottleClickListener { finish() }
        binding.layoutSetting.setThrottleClickListener {
            startActivityWithAnimation(Intent(this, StepSettingActivity::class.java), -1)
        }
    }

    private fun page(make: () -> Fragment) = object : ActivityFragmentAdapter.TabFragmentFactory {
        override fun create(): Fragment = make()
    }

    /**
     * TAB_MOVES and TAB_TITLES are indexed by page position, so both must stay in the adapter's
     * page order.
     */
    companion object {
        val TAB_MOVES = listOf("day", "week", "month")
        val TAB_TITLES = listOf("일간", "주간", "월간")
    }
}
