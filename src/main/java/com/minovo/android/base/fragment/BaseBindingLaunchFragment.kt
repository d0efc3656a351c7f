package com.minovo.android.base.fragment

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.minovo.android.ApplicationMinovo
import com.minovo.android.act.main.MainActivity
import kotlinx.coroutines.launch

/**
 * 랜딩 URL 로 이동하거나 MainActivity 의 홈 탭을 선택하는 fragment base.
 *
 * @param B 데이터 바인딩 타입
 */
abstract class BaseBindingLaunchFragment<B : ViewDataBinding>
    : BaseBindingFragment<B>() {

    /**
     * Latch so handleMinovoGate runs at most once until clearLaunchFlag resets it; later calls go
     * to the home tab instead.
     */
    private var isLaunched = false

    /**
     * 화면 이동 latch flag 를 초기화한다.
     */
    fun clearLaunchFlag() {
        isLaunched = false
    }

    /**
     * ApplicationMinovo 가 ready 가 아니면 (탭이 아직 없으면) 바로 홈 탭 선택, 아직 이동하지 않았으면 MainActivity 의
     * handleMinovoGate(url) 로 이동, 이미 이동했으면 홈 탭 선택.
     */
    fun initLandingFragment(landingUrl: String = "") {
        val appReady = (activity?.application as? ApplicationMinovo)?.isReady == true
        if (!appReady) {
            goHomeTab()
        } else if (!isLaunched) {
            (activity as? MainActivity)?.let {
                // The freetoken parameters are appended first, then the must-freetoken ones,
                // before the URL reaches the gate.
                it.handleMinovoGate(it.appendMustFreetoken(it.appendFreetoken(landingUrl)))
                // Set only when the host is a MainActivity, so a call from any other host leaves
                // the latch open.
                isLaunched = true
            }
        } else if (activity is MainActivity) {
            goHomeTab()
        }
    }

    /** MainActivity 의 홈 탭을 선택. */
    fun goHomeTab() {
        lifecycleScope.launch {
            (activity as? MainActivity)?.selectTab(false, true)
        }
    }
}
