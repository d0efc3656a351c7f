package com.minovo.android.act.main.mainFragment.emoney

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MainFragmentBinding7
import app.emoney.adapter.EmoneyAdapter
import app.emoney.adapter2.ListItem
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.act.main.TnkPointsMoreActivity
import com.minovo.android.act.main.mainFragment.emoney.viewmodel.EMoneyFragmentViewModel
import com.minovo.android.util.extension.fragmentScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The e-money (MYECLUB) tab fragment that Hilt injects (EMoneyFragmentEntryPoint) and provides
 * (EMoneyFragmentProvider). MainTabDataUtil creates it for the tab data's MYECLUB tab. It lists
 * what EMoneyFragmentViewModel builds; a tab of the list loads its page from the tab's link.
 */
@AndroidEntryPoint
class MainEMoneyFragment : EMoneyBaseFragment<MainFragmentBinding7>() {

    companion object {
        /** The value of the fragment's Hilt provider (EMoneyFragmentProvider). */
        @JvmStatic
        fun unitValue(): Unit = Unit
    }

    /**
     * The view model of the fragment's current ViewModelStore: the pager removes the fragment (its store is cleared
     * with it) and adds the same instance again, which then gets a new one.
     */
    private val viewModel: EMoneyFragmentViewModel get() = ViewModelProvider(this)[EMoneyFragmentViewModel::class.java]

    /**
     * A screen opened from the list that returns RESULT_OK reloads it. Registered on each creation (initData): the pager
     * removes the fragment, which unregisters its launcher, and adds the same instance again.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /** Built on each creation (initData) with that creation's launcher, which it hands to its rows. */
    private lateinit var adapter: EmoneyAdapter

    private fun createResultLauncher(): ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) viewModel.emitIntent(EMoneyFragmentViewModel.Intent.Refresh)
        }

    private fun createAdapter(): EmoneyAdapter =
        EmoneyAdapter(
            activity = activity as? MinovoBaseActivity,
            activityLauncher = resultLauncher,
            onItemClick = { _, tag, subTabIndex -> onTabSelected(tag, subTabIndex) },
            onTnkClick = { viewModel.emitIntent(EMoneyFragmentViewModel.Intent.CheckTnkData(it)) },
            onActionClick = { index, url, key -> viewModel.emitIntent(EMoneyFragmentViewModel.Intent.GetSubTabData(index, url, key)) },
            onRefresh = { viewModel.emitIntent(EMoneyFragmentViewModel.Intent.Refresh) },
            onMoreClick = { viewModel.emitIntent(EMoneyFragmentViewModel.Intent.ChangeFooterData) },
            lifecycleOwner = this,
        )

    /** A tab of the list's tab row loads its page: the link of the tab with that tag. */
    private fun onTabSelected(tag: String?, subTabIndex: Int?) {
        val tabs = (0 until adapter.itemCount).firstNotNullOfOrNull { adapter.getItem(it) as? ListItem.EMoneyTabDataItem }?.tab
        val url = tabs?.firstOrNull { it.tag == tag }?.linkUrl
        viewModel.emitIntent(EMoneyFragmentViewModel.Intent.GetTabData(url, tag, subTabIndex))
    }

    private fun handleEffect(effect: EMoneyFragmentViewModel.Effect) {
        when (effect) {
            is EMoneyFragmentViewModel.Effect.ShowLinkPriceBottomSheet ->
                (activity as? MinovoBaseActivity)?.showLinkPriceSheet(effect.shopSeq, effect.shopCode) {}

            // A mission that may be joined opens its detail, as the mission list does.
            is EMoneyFragmentViewModel.Effect.ResultTnkData -> if (effect.success) {
                resultLauncher.launch(Intent(requireContext(), TnkPointsMoreActivity::class.java)
                    .putExtra("DATA", effect.data).putExtra("QueryVO", effect.response))
            }

            is EMoneyFragmentViewModel.Effect.ShowRefreshing -> binding.refreshLayout.isRefreshing = effect.isShowRefreshing
        }
    }

    override val contentView: Int get() = R.layout.fragment_main_tab

    override fun configBinding(binding: MainFragmentBinding7) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.setAdapter(adapter)
    }

    override fun bindEvent() {
        binding.refreshLayout.setOnRefreshListener { viewModel.emitIntent(EMoneyFragmentViewModel.Intent.Refresh) }
    }

    override fun initData() {
        resultLauncher = createResultLauncher()
        adapter = createAdapter()
        viewModel.start()
    }

    /** A login or logout since the list was loaded: it loads again for the member now logged in. */
    override fun onIdChanged() {
        viewModel.emitIntent(EMoneyFragmentViewModel.Intent.Refresh)
    }

    override fun observeEvent() {
        fragmentScope().launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.adapterDataFlow.collect { list ->
                        adapter.submitList(list)
                        binding.refreshLayout.isRefreshing = false
                    }
                }
                launch { viewModel.effectFlow.collect(::handleEffect) }
            }
        }
        registerLoadingProgress(viewModel.showLoadingFlow)
        registerCommonErrorMessage(viewModel.commonErrorMessageFlow)
    }
}
