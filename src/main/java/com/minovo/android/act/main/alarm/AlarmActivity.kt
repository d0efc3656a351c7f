/*
 * Runs an alarm box screen: a ViewPager2 whose pages come from view-model fragment factories, with
 * a TabLayout whose tab views come from a separate view-model list. initObservers calls
 * observeEvent, which collects three view-model flows while the activity is at least CREATED.
 * Factory lists refill the adapter, tab-view lists rebuild the tabs, and effects either notify
 * FentaTecFragment pages or clear the tabs. Tab selection and page swipes drive each other, with a
 * position check that ends the loop. onStart and the permission result decide whether the
 * notification-permission banner shows.
 */
package com.minovo.android.act.main.alarm

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import app.binding.ActivityTabBinding
import com.minovo.android.AppLog
import com.minovo.android.R
import com.minovo.android.ApplicationMinovo
import com.minovo.android.act.main.alarm.viewmodel.AlarmUiEvent
import com.minovo.android.act.main.alarm.viewmodel.AlarmReadAction
import com.minovo.android.act.main.alarm.viewmodel.AlarmViewModel
import com.minovo.android.act.main.alarm.viewpager.item.FentaTecFragment
import com.minovo.android.act.setting.SettingActivity
import com.minovo.android.util.Constants2
import com.minovo.android.util.MinovoPrefs
import com.minovo.android.util.extension.setThrottleClickListener
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import ixvozo.ActivityFragmentAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AlarmActivity : AlarmBaseActivity<ActivityTabBinding>() {
    private val viewModel: AlarmViewModel by viewModels()
    var pageIndex: Int = 0

    /**
     * Lazy, so the adapter is built with this activity as host on first use in initViews; it has
     * no pages until the first factory list arrives.
     */
    private val adapter: ActivityFragmentAdapter by lazy { ActivityFragmentAdapter(this@AlarmActivity, emptyList()) }

    override fun getLayoutResId(): Int = R.layout.activity_tab

    /**
     * `also` runs the empty event after start() has returned, and onPrepare returns start()'s
     * result.
     */
    override fun onPrepare() = viewModel.start().also { viewModel.emitIntent(AlarmUiEvent.EmptyAlarmUiEvent.INSTANCE) }

    fun observeEvent() {
        lifecycleScope.launch {
            // The three child launches collect in parallel, so a slow flow does not hold up the
            // others; all restart if the lifecycle drops below CREATED and comes back.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // collectLatest cancels work for an older factory list as soon as a newer one
                    // is emitted.
                    viewModel.fragmentFactories.collectLatest { factories ->
                        adapter.replaceFactories(factories, true)

                        if( intent.hasExtra("push") ) {
                            AppLog.d("qqqee", "ee5")
                            pageIndex = intent.getIntExtra("push", 0)
                        }
                    }
                }
                launch {

                    viewModel.fentaTecDataListFlow.collectLatest { list ->
                        if( list.isNotEmpty() ) {
                            // Tabs are cleared before re-adding so repeated emissions do not pile
                            // up duplicate tabs.
                            if (binding.tabLayout.childCount > 0) {
                                binding.tabLayout.removeAllTabs()
                            }

                            list.forEach {
                                binding.tabLayout.addTab(
                                    binding.tabLayout.newTab().also{ tab ->
                                        tab.customView = it
                                    }
                                )
                            }

                            // A nonzero view-model pageIndex is a one-shot jump: with pageIndex 3,
                            // page 3 is shown without animation and the index resets to 0, so
                            // later list emissions leave the current page alone.
                            if( viewModel.pageIndex != 0 ) {
                                binding.viewPager.setCurrentItem(viewModel.pageIndex, false)
                                viewModel.pageIndex = 0
                            }

                            binding.tabLayout.visibility = View.VISIBLE
                        } else {
                            // An empty list only hides the TabLayout; existing tabs are not
                            // removed here.
                            binding.tabLayout.visibility = View.GONE
                        }

                    }
                }

                launch {
                    // Plain collect, so every effect is handled in order, none dropped for a newer
                    // one.
                    viewModel.effectFlow.collect {
                        handleEffect(it)
                    }
                }
            }
        }

        // These registrations sit outside the coroutine and run once per observeEvent call.
        registerCommonErrorMessage(viewModel.commonErrorMessageFlow.filterNotNull())
        registerLoading(viewModel.showLoadingFlow)
    }

    override fun initViews(binding: ActivityTabBinding) {
        binding.adapter = adapter
    }

    override fun initListeners() {
        binding.tabLayout.removeAllTabs()
    }

    private fun handleEffect(effect: AlarmReadAction) {
        when(effect) {
            is AlarmReadAction.ChangeAlarmReadFlag -> notifyFragments(effect.mNo)
            is AlarmReadAction.EmptyAlarmReadAction -> { binding.tabLayout.removeAllTabs() }
        }
    }

    /**
     * Sends alarmType to each FentaTecFragment in the activity's fragment manager; it returns
     * early while the adapter has no pages.
     */
    fun notifyFragments(alarmType: Int) {
        if (adapter.itemCount == 0) return
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is FentaTecFragment) {
                fragment.onItemSelected(alarmType)
            }
        }
    }

    override fun initObservers() {
        observeEvent()
        binding.layoutNeedAlarmGrant.rootLayout.setThrottleClickListener {
            requestNotificationPermission(true)
        }

        binding.layoutNeedAlarmGrant.closeButtonLayout.setThrottleClickListener {
            // Records the close time under "alarm_close_date" before hiding the banner.
            MinovoPrefs.getInstance(this).putLong("alarm_close_date", System.currentTimeMillis())
            binding.setNeedAlarmGrant(false)
        }

        binding.layoutBack.setThrottleClickListener { finish() }
        binding.layoutSetting.setThrottleClickListener {
            openSettings()
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if( tab != null ) {
                    // Moving the pager here fires onPageSelected, which sees the tab already
                    // selected and stops.
                    binding.viewPager.currentItem = tab.position

                    logTabClick(tab.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val tabLayout = binding.tabLayout
                // This check ends the loop: without it, selecting a tab for a swiped page would
                // move the pager again.
                if (tabLayout.selectedTabPosition != position) {
                    tabLayout.selectTab(tabLayout.getTabAt(position))
                }
            }
        })
    }

    private fun openSettings() {
        Intent(this, SettingActivity::class.java).apply {
            addFlags(Constants2.INTENT_FLAGS)
            putExtra("ACTIVITY_KEY", "SettingActivity")
        }.also {
            startActivityWithAnimation(it, -1)
        }
    }

    /**
     * Reports the selected alarm box tab to analytics.
     */
    private fun logTabClick(position: Int) {
        // Example: position 2 logs "tab_restock"; position 0 and any position above 4 log
        // "all_message".
        val tabName = when (position) {
            1 -> "tab_minprice"
            2 -> "tab_restock"
            3 -> "tab_emoney"
            4 -> "tab_shopping"
            else -> "all_message"
        }

        (application as? ApplicationMinovo)?.trackSelectContent("alarmbox", tabName)
    }

    override fun onStart() {
        super.onStart()
        // Re-checked on each start, so the banner reflects permission changes made while the
        // screen was hidden.
        binding.setNeedAlarmGrant(shouldShowAlarm(true))
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            10000 -> {
                // Only the first result is checked; on denial, or with an empty result array, the
                // banner is left as it was.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    binding.setNeedAlarmGrant(shouldShowAlarm(false))
                }
            }
            else -> {}
        }
    }
}
