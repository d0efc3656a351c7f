/*
 * Shows a pull-to-refresh list in a fragment and hands every user action (retry, item click, pull,
 * a RESULT_OK activity result) to the view model as an intent. Rendering comes back through two
 * flows collected in observeEvent: adapterDataFlow feeds the adapter, and effectFlow drives the
 * refresh spinner. The adapter and the result launcher are lazy, and building the adapter reads
 * resultLauncher. So registerForActivityResult runs when configBinding first reads adapter.
 * Scrolling and resume visuals are delegated to the host only when it is a MainActivity.
 */
package com.minovo.android.act.main.mainFragment.gardanix

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.act.main.MainActivity
import com.minovo.android.act.main.mainFragment.gardanix.viewmodel.GardaNixFragmentViewModel
import com.minovo.android.util.extension.fragmentScope
import com.minovo.android.util.extension.setThrottleClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MainListBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import gardanix.adapter.ListItem

@AndroidEntryPoint
class MainGardaNixFragment : GardaNixFragmentBase<MainListBinding>() {

  companion object {
    @JvmStatic
    fun newInstance(id: Int): MainGardaNixFragment {
      return MainGardaNixFragment().apply {
        arguments = bundleOf(
            "id" to id
        )
      }
    }
  }

  private val argumentId by lazy {
    readIdArgument()
  }

  /**
   * Registration happens on first read, which is inside createAdapter; the Activity Result API
   * expects this before the fragment is started.
   */
  private val resultLauncher by lazy {
    createResultLauncher()
  }

  val adapter by lazy {
    createAdapter()
  }

  private val viewModel: GardaNixFragmentViewModel by viewModels()

  override fun configBinding(binding: MainListBinding) {
    binding.adapter = adapter
    binding.swipeRefresh.setColorSchemeResources(R.color.swipeRefreshColor)
  }

  /**
   * activity is null before attach or when the host is not an MinovoBaseActivity; the adapter then
   * gets null.
   */
  private fun createAdapter(): ListItem = ListItem(
      activity = activity as? MinovoBaseActivity,
      activityResultLauncher = resultLauncher,
      retry = ::onRetryClicked,
      onClickItem = ::onItemClicked
  )

  private fun onRetryClicked() {
    viewModel.emitIntent(GardaNixFragmentViewModel.GardaNixIntent.Refresh)
  }

  private fun onItemClicked(
      position: Int,
      type: GardaNixFragmentViewModel.SectionType
  ) {
    viewModel.emitIntent(GardaNixFragmentViewModel.GardaNixIntent.OnCategoryClicked(position, type))
  }

  /**
   * Hides the button row and jumps to the first item.
   */
  private fun onImageTopClicked(view: View) {
    binding.apply {
      buttonLayout.visibility = View.GONE
      recyclerView.scrollToPosition(0)
    }
  }

  override val contentView: Int get() {
    return R.layout.layout_main_list
  }

  override fun initData() {
    viewModel.start()
  }

  override fun bindEvent() {
    binding.apply {
      topImage.setThrottleClickListener(contract = ::onImageTopClicked)
      swipeRefresh.setOnRefreshListener(::onRefreshAction)
      // Passes the host both the step dy and the absolute scroll offset; on any other host
      // activity, scrolling has no side effect.
      recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          (activity as? MainActivity)
              ?.handleScrollHide(binding.buttonLayout, dy, binding.swipeRefresh, recyclerView.computeVerticalScrollOffset())
        }
      })
    }
  }

  override fun observeEvent() {
    fragmentScope().launch {
      // Blocks run while the lifecycle is at least CREATED and are cancelled below it. The two
      // inner launches let effects arrive while the list collector is suspended.
      repeatOnLifecycle(Lifecycle.State.CREATED) {
        launch {
          // collectLatest drops an unfinished commit when a newer list arrives, so the indicators
          // are cleared only for the latest list.
          viewModel.adapterDataFlow.collectLatest {
            // Once the list is committed, the loading and refresh indicators are cleared
            adapter.commitList(it) {
              viewModel.hideLoading()
              showRefreshing(false)
            }
          }
        }

        launch {
          viewModel.effectFlow.collect(::handleEffect)
        }
      }
    }
    // Registered outside the coroutine, once per observeEvent call.
    registerLoadingProgress(viewModel.showLoadingFlow)
    registerCommonErrorMessage(viewModel.commonErrorMessageFlow)
  }

  /**
   * Returns "" when there are no arguments, no "id" key, or reading throws.
   */
  private fun readIdArgument(): String {
    return arguments?.let {
      try{
        it.get("id")?.toString() ?: ""
      }catch (e: Exception){
        e.printStackTrace()
        ""
      }
    } ?: ""
  }

  private fun createResultLauncher(): ActivityResultLauncher<Intent> {
    return registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
      onActivityResult(result)
    }
  }

  private fun onActivityResult(result: ActivityResult) {
    // Any other result code, such as a cancel, leaves the list as it is.
    if (result.resultCode == Activity.RESULT_OK) {
      refresh()
    }
  }

  /**
   * The spinner is cleared right after the intent is emitted, and again when the refreshed list is
   * committed.
   */
  private fun refresh() {
    fragmentScope().launch {
      try {
        viewModel.emitIntent(GardaNixFragmentViewModel.GardaNixIntent.Refresh)
        showRefreshing(false)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  private fun showRefreshing(refreshing: Boolean) {
    fragmentScope().launch {
      binding.swipeRefresh.isRefreshing = refreshing
    }
  }

  private fun onRefreshAction() {
    refresh()
  }

  /**
   * ShowRefreshing is the only effect handled here.
   */
  private fun handleEffect(effect: GardaNixFragmentViewModel.GardaNixEffect) {
    when (effect) {
      is GardaNixFragmentViewModel.GardaNixEffect.ShowRefreshing -> {
        showRefreshing(effect.isShowRefreshing)
      }
    }
  }

  /**
   * Runs on every resume, so the top layout is re-shown after returning from another screen.
   */
  override fun onResume() {
    super.onResume()
    (activity as? MainActivity)?.animateTopLayout(true, binding.buttonLayout)
  }
}
