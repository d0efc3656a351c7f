/*
 * Shared base for bottom sheet fragments: it builds the dialog with a configurable start state,
 * hide rule and peek height, sends the back key to an overridable handler, and keeps loginId in
 * step with the token repository. onCreate starts a background read of the user id, and onStart
 * waits for that read, reads again and calls onIdChanged on the main thread only when the value
 * differs. The mutex guards loginId between these two coroutines. Subclasses pass flows of
 * analytics maps and error text to the register methods, which collect them only while the
 * fragment is resumed.
 */
package com.minovo.android.views.bottomsheet.base

import app.main.activity.MinovoBaseActivity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.minovo.android.ApplicationMinovo
import com.minovo.android.manager.TokenManager
import com.minovo.android.util.extension.fragmentScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.dialog.DialogUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * 모든 BottomSheet가 "가져야 하는 책임"만 정의한다.
 */
abstract class BaseBottomSheet : BottomSheetDialogFragment() {

    /**
     * Holds the empty string until the read started in onCreate finishes; that read may replace it
     * with null.
     */
    var loginId: String? = ""

    /** mutext로 race condition 방지 */
    private val mutex = Mutex()

    /**
     * Kept so onStart can join it, making its comparison see the value loaded in onCreate rather
     * than the initial one.
     */
    private var loadJob: Job? = null

    /**
     * Read inside the coroutines launched in onCreate and onStart, so injection must be done
     * before they run.
     */
    @Inject
    lateinit var tokenManager: TokenManager

    // 초기 상태 지정
    open val initialState = BottomSheetBehavior.STATE_EXPANDED

    // 높이 비율 지정
    open val heightRatio: Float = 1.0f

    // 아래로 스와이프하여 닫기를 허용할지 여부
    open val isHideable = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs off the main thread, under the same lock as the comparison in onStart.
        loadJob = lifecycleScope.launch(Dispatchers.IO) {
            mutex.withLock {
                loginId = tokenManager.tokenRepository.getUserData(false)?.userIdOrEmpty
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BaseBottomSheetDialog(requireContext(), theme).apply {
            // Only BACK on ACTION_UP is consumed; the matching ACTION_DOWN returns false, and the
            // Boolean from handleBackPressed is ignored.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    handleBackPressed()
                    return@setOnKeyListener true
                }
                false
            }

            behavior.apply {
                state = initialState
                isHideable = this@BaseBottomSheet.isHideable
                // A fraction of the screen height, truncated: a 2000-pixel display with
                // heightRatio 0.5 gives a peek height of 1000.
                peekHeight = (resources.displayMetrics.heightPixels * heightRatio).toInt()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        lifecycleScope.launch(Dispatchers.IO) {
            loadJob?.join()
            // Read outside the lock, so the lock is held only for the compare-and-set.
            val newId = tokenManager.tokenRepository.getUserData(false)?.userIdOrEmpty
            mutex.withLock {
                // On the first start both reads usually match, so onIdChanged fires only when the
                // user id changes between creation and a later start.
                if (loginId != newId) {
                    loginId = newId
                    withContext(Dispatchers.Main) { onIdChanged() }
                }
            }
        }
    }

    /**
     * loginId 변경 이벤트를 받고 싶은 경우 override
     *
     */
    open fun onIdChanged() {}

    /**
     * 고유 'back' 동작이 있는 경우 override
     *
     */
    open fun handleBackPressed(): Boolean {
        // 기본 동작: 닫기
        dismissAllowingStateLoss()
        return true
    }

    /**
     * airbridge event 구독을 위한. 특정 상황에서 이벤트를 보내고 싶을 때.
     *
     */
    fun registerAirBridgeEvent(event: Flow<HashMap<String, String>>) {
        fragmentScope().launch {
            // Collection is cancelled when the fragment leaves RESUMED and restarted on each
            // resume; collectLatest drops work on an earlier item when a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch { event.collectLatest { trackEvent(it) } }
            }
        }
    }

    fun registerCommonErrorMessage(streamMessage: Flow<String>) {
        fragmentScope().launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch { streamMessage.collectLatest { showCommonError(it) } }
            }
        }
    }

    fun dismissSafely() {
        // dismiss() throws once the state is saved, so that case dismisses while allowing state
        // loss.
        if (isStateSaved) dismissAllowingStateLoss() else dismiss()
    }

    private fun showCommonError(message: String?) {
        // A null message falls back to the default retry text.
        DialogUtil.createSimpleCenteredDialog(
                requireContext(),
                description = message ?: "잠시 후 다시 시도해 주세요.",
            ) {
                dismiss()
            }
            .show()
    }

    fun trackEvent(map: HashMap<String, String>) {
        // Nothing is tracked unless the host is an MinovoBaseActivity whose application is
        // ApplicationMinovo. Missing map keys are passed as null.
        val app = context as? MinovoBaseActivity
        val minovoApplication = app?.application as? ApplicationMinovo

        minovoApplication?.trackAirBridgeEvent(
            map["cate"],
            map["eventAction"],
            map["eventLabel"],
        )
    }

    protected class BaseBottomSheetDialog(context: Context, theme: Int) :
        BottomSheetDialog(context, theme)
}
