/*
 * Shows a two-page pager whose pages are built from factories published by CppViewModel; page 1 is
 * the health page. Launch parameters come lazily from the "url" extra's query string, falling back
 * to plain extras, and go to the view model in onPrepare. The factories flow then fills the
 * adapter and may jump to page 1. A MotionLayout header moves between its start and end states in
 * step with the pager, and viewModel.motionState records the direction so the transition listener
 * swaps header images once per transition.
 */
package com.minovo.android.act.cpp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.viewModels
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.uxlog.UxLogHelper
import com.minovo.android.util.extension.setThrottleClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MainTabBinding
import ixvozo.ActivityFragmentAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CppActivity : CppBaseActivity<MainTabBinding>() {

    override fun getLayoutResId(): Int = R.layout.main_tab

    val viewModel by viewModels<CppViewModel>()

    /**
     * Starts with no pages; the pages arrive only when fragmentFactories emits a list in
     * initObservers.
     */
    private val pagerAdapter by lazy {
        ActivityFragmentAdapter(this, emptyList())
    }

    val url by lazy {
        intent?.getStringExtra("url")
    }

    val uri by lazy {
        // With no "url" extra this parses an empty string, so every query lookup below returns
        // null and the extra or "" fallback is used.
        Uri.parse(url ?: "")
    }

    val pageIndex by lazy {
        uri.getQueryParameter("page_index") ?: intent?.getStringExtra("page_index")
    }

    val healthIndex by lazy {
        uri.getQueryParameter("health_index") ?: intent?.getStringExtra("health_index")
    }

    /**
     * "gcate" wins over "cate", so a link carrying both passes only the gcate value.
     */
    private val cate by lazy {
        uri.getQueryParameter("gcate") ?: uri.getQueryParameter("cate") ?: ""
    }

    val scate by lazy {
        uri.getQueryParameter("scate") ?: ""
    }

    override fun initViews(binding: MainTabBinding) {
        binding.adapter = pagerAdapter
    }

    override fun onPrepare() {
        // start() runs before the first intent is emitted, so the view model is started before
        // CreateFragment is handled.
        viewModel.start()
        viewModel.emitIntent(CppViewModel.Intent.CreateFragment(cate, scate, healthIndex))
    }

    override fun initObservers() {
        lifecycleScope.launch {
            // collectLatest cancels an unfinished replacement if a newer list arrives, and a null
            // list is skipped, leaving the current pages in place.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.fragmentFactories.collectLatest {
                        pagerAdapter.replaceFactories(it ?: return@collectLatest, isNotify = true, view = binding.viewPager) {
                            // A page_index that is not numeric counts as 0. Any
                            // value other than 0 opens the health tab once the factories are in
                            // place.
                            if ((pageIndex?.toIntOrNull() ?: 0) != 0) selectHealthTab()
                        }
                    }
                }
            }
        }
        registerCommonErrorMessage(viewModel.commonErrorMessageFlow.filterNotNull(), true ,false)
        registerLoading(viewModel.showLoadingFlow)
    }

    override fun initListeners() {
        // Swiping is off, so only the header taps and the select functions change pages, which
        // keeps the pager and the header state in step; a limit of 2 keeps both pages alive.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = 2

        binding.motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                // 전환마다 한 번만 헤더 이미지를 바꾼다
                if (motionLayout?.getTag(R.id.tag_transition_handled) == null) {
                    // Example: after a tap toward START, progress falls from 1 toward 0; at 0.49
                    // the left images are set and the tag is stored, so later frames of the same
                    // transition skip this block.
                    if (viewModel.motionState == CppViewModel.MotionState.START && progress < 0.5f) {
                        binding.thumbLayout.setBackgroundResource(R.drawable.bg_tab_left)
                        binding.thumbImage.setImageResource(R.drawable.img_tab_left)
                        motionLayout?.setTag(R.id.tag_transition_handled, true)
                    } else if (viewModel.motionState == CppViewModel.MotionState.END && progress > 0.5f) {
                        binding.thumbLayout.setBackgroundResource(R.drawable.bg_tab_right)
                        binding.thumbImage.setImageResource(R.drawable.img_tab_right)
                        motionLayout?.setTag(R.id.tag_transition_handled, true)
                    }
                }
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                motionLayout?.let {
                    // Clearing the tag lets the next transition swap the images again.
                    it.setTag(R.id.tag_transition_handled, null)
                }
            }

            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
            }

        })



        binding.backImage.setThrottleClickListener {
            (application as? ApplicationMinovo)?.trackSelectContent("cpp", "common_exit")
            finish()
        }

        binding.tabImageLeft.setThrottleClickListener {
            // Acts only from the end state, so tapping the tab that is already shown does nothing.
            if (binding.motionLayout.currentState == R.id.state_end) {
                (application as? ApplicationMinovo)?.trackSelectContent("cpp", "cpp_head_minovo")
                viewModel.motionState = CppViewModel.MotionState.START
                binding.motionLayout.transitionToStart()
                binding.viewPager.setCurrentItem(0,false)
            }
        }

        binding.tabImageRight.setThrottleClickListener {
            if (binding.motionLayout.currentState == R.id.state_start) {
                (application as? ApplicationMinovo)?.trackSelectContent("cpp", "cpp_head_healthy")
                viewModel.motionState = CppViewModel.MotionState.END
                binding.motionLayout.transitionToEnd()
                binding.viewPager.setCurrentItem(1,false)
            }
        }
    }

    override fun finish() {
        finishWithoutCheck()
        // From API 34 the close animation is set with overrideActivityTransition and an enter
        // animation of 0; older versions use the deprecated call with both animations.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                0,
                R.anim.anim_slide_out_left
            )
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
        }
    }

    override fun onNewIntent(intent: Intent) {
        // On page 0 with depth0Index 0 the new intent is dropped entirely: no tab switch, no log,
        // and super is not called.
        if(binding.viewPager.currentItem == 0 && viewModel.depth0Index == 0) return
        val url = intent?.getStringExtra("url")
        // Parameters are read again from the new intent, because the lazy properties stay fixed to
        // the launch intent.
        val cat = url?.let { Uri.parse(url).getQueryParameter("gcate") ?: Uri.parse(url).getQueryParameter("cate") } ?: ""
        val scat = url?.let { Uri.parse(url).getQueryParameter("scate") } ?: ""
        val health_index =url?.let { Uri.parse(url).getQueryParameter("health_index") } ?: "0"
        // A non-numeric page_index query value becomes null and falls back to the int extra, which
        // defaults to 0 when absent.
        val pageIndex = url?.let { Uri.parse(url).getQueryParameter("page_index")?.toIntOrNull() } ?: intent?.getIntExtra("page_index", 0)
        // Any nonzero value counts, e.g. 2 also opens the health tab.
        val isHealthPage = (pageIndex != 0)
        // 들어오는 페이지가 건강컬럼이면
        if(isHealthPage) {
            selectHealthTab()
        } else if (binding.viewPager.currentItem != 0) { // 새로 들어오는 페이지는 에누리 페이지인데 현재 화면이 건강 컬럼 페이지 일 경우에만
            selectCategoryTab()
        }
        viewModel.emitIntent(CppViewModel.Intent.SendIntent(cat,scat,health_index))
        // Only exactly 1 logs "health"; the gcate field then carries health_index instead of the
        // category, and an empty value becomes "0".
        val tab = if (pageIndex == 1) "health" else "minovo"
        val gcate = if (pageIndex == 1) {
            health_index.ifEmpty { "0" }
        } else cat.ifEmpty { "0" }
        UxLogHelper.sendUxLog(
            page = "EAS",
            params = mapOf(
                "tab" to tab,
                "gcate" to gcate
            )
        )
        // With the intent cleared, the check in onResume fails and the log already sent here is
        // not sent again on the resume that follows.
        setIntent(null)
        super.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        if(getIntent() != null){
            // Uses the lazy values from the launch intent and compares page_index as text, so "01"
            // logs "minovo".
            val tab = if (pageIndex == "1") "health" else "minovo"
            val gcate = if (pageIndex == "1")  {
                healthIndex?.ifEmpty { "0" } ?: "0"
            } else cate.ifEmpty { "0" }

            UxLogHelper.sendUxLog(
                page = "EAS",
                params = mapOf(
                    "tab" to tab,
                    "gcate" to gcate
                )
            )
        }
    }

    /**
     * The tab lists report their scroll direction: scrolling down (negative) slides the bottom bar away, scrolling up
     * (positive) brings it back.
     */
    fun handleScrollVisible(direction: Int) {
        val bar = binding.bottomNavigationView
        // Moving down by the bar's own height hides it below the screen over 200 ms; a direction
        // of 0 shows it.
        bar.animate().translationY(if (direction < 0) bar.height.toFloat() else 0f).setDuration(200).start()
    }

    /**
     * Does the same as a left header tap, but without checking the current state first and with
     * its own tracking label.
     */
    fun selectCategoryTab() {
        (application as? ApplicationMinovo)?.trackSelectContent("common", "tabbar_category")
        viewModel.motionState = CppViewModel.MotionState.START
        binding.motionLayout.transitionToStart()
        binding.viewPager.setCurrentItem(0,false)
    }

    /**
     * Does the same as a right header tap, also without a state check, and is the path used by
     * links and by the factory callback.
     */
    fun selectHealthTab() {
        (application as? ApplicationMinovo)?.trackSelectContent("common", "tabbar_category_healthy")
        viewModel.motionState = CppViewModel.MotionState.END
        binding.motionLayout.transitionToEnd()
        binding.viewPager.setCurrentItem(1,false)
    }

    companion object {
        /**
         * These keys match the literal names read by the lazy properties and by onNewIntent.
         */
        const val GCATE_PARAM = "gcate"
        const val CATE_PARAM = "cate"
        const val SCATE_PARAM = "scate"
        const val HEALTH_INDEX_PARAM = "health_index"
        const val PAGE_INDEX_PARAM = "page_index"
    }
}
