/*
 * An abstract activity base that inflates a data-binding layout in onCreate and then runs its open
 * hooks in a fixed order: initBeforeView, onPrepare, onRestoreState, initListeners, initObservers,
 * initViews, then onViewReady. Subclasses supply the layout id and override only the hooks they
 * need, and every resume after the first is routed to onResumeAgain. Flows of error messages and
 * loading states are collected under lifecycleScope and drive one replaceable error dialog and one
 * lazily built loading dialog. A finger lifted outside a focused EditText clears its focus, and
 * finish adds an exit transition chosen by the intent's no-animation flag.
 */
package com.minovo.android.base.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.DialogUtil
import app.main.activity.MinovoBaseActivity
import com.minovo.android.util.extension.hasFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseBindingActivity<B : ViewDataBinding> : MinovoBaseActivity() {

    /**
     * Read once in onCreate, right after the binding is created; an override returning true makes
     * onCreate call hideSystemBars.
     */
    open fun isFullScreen(): Boolean = fullScreen

    /**
     * Assigned in onCreate before any hook runs, so reading binding earlier throws
     * UninitializedPropertyAccessException.
     */
    @Suppress("PropertyName")
    lateinit var _binding: B

    val binding: B
        get() = _binding

    @LayoutRes
    abstract fun getLayoutResId(): Int

    open fun initBeforeView() {}
    open fun onPrepare() {}
    open fun onRestoreState(savedInstanceState: Bundle?) {}
    open fun initListeners() {}
    open fun initObservers() {}
    open fun initViews(binding: B) {}
    open fun onViewReady() {}
    open fun onResumeAgain() {}

    /**
     * False until the first onResume, then true for the rest of this instance's life.
     */
    private var resumed: Boolean = false
    private var fullScreen: Boolean = false
     /**
      * Holds the last error dialog so showErrorDialog can dismiss it before building another.
      */
     private var errorDialog: Dialog? = null

    /**
     * 키보드 이외의 영역을 터치했을 때 focus clear
     * */

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only the release is checked, and the event always goes on to super. Raw screen
        // coordinates are compared with the view's global visible rectangle; a field spanning
        // (0,100)-(1080,250) keeps focus on a release at (500,200) but loses it at (500,400).
        if (event.action == MotionEvent.ACTION_UP) {
            currentFocus?.let { view ->
                if (view is EditText) {
                    val outRect = Rect()
                    view.getGlobalVisibleRect(outRect)
                    if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        view.clearFocus()
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Creating the binding first lets every hook below use binding.
        _binding = DataBindingUtil.setContentView(this, getLayoutResId())
        if (isFullScreen()) {
            hideSystemBars()
        }

        initBeforeView()
        setContentView(binding.root)

        onPrepare()
        onRestoreState(savedInstanceState)

        initListeners()
        initObservers()

        initViews(binding)
        onViewReady()
    }

    override fun onResume() {
        // The first onResume only sets the flag; later ones, such as returning from another
        // activity, call onResumeAgain before super.onResume.
        if (!resumed) {
            resumed = true
        } else {
            onResumeAgain()
        }
        super.onResume()
    }

    fun showDialogAndFinish(msg: String) {
        DialogUtil.createSimpleCenteredDialog(this, description = msg) {
            finish()
        }.show()
    }

    /**
     * streamMessage.collectLatest{
     *     showErrorDialog(it, isFinish, cancelable)
     * }
     */
    fun registerCommonErrorMessage(
        streamMessage: Flow<String>,
        isFinish: Boolean = false,
        cancelable: Boolean = true
    ) {
        this@BaseBindingActivity.lifecycleScope.launch {
            // Messages are collected only while the activity is at least RESUMED; collection is
            // cancelled when it drops below that state and restarted on the next resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    streamMessage.collectLatest { msg -> showErrorDialog(msg, isFinish, cancelable) }
                }
            }
        }

    }


    fun showErrorDialog(msg: String?, isFinish: Boolean = false, cancelable: Boolean = true) {
        // Any previous dialog is dismissed and a new one is built with this call's
        // message, cancelable and finish setting.
        errorDialog?.dismiss()
        // A null message falls back to a fixed text; the finish choice is applied only when the
        // dialog's callback fires.
        errorDialog = DialogUtil.createSimpleCenteredDialog(this, description = msg?:"잠시 후 다시 시도해 주세요.") {
            if (isFinish) finish()
        }.apply { setCancelable(cancelable) }
        errorDialog?.show()
    }

    /**
     * showLoadingFlow.collectLatest{
     *    showLoading(it)
     * }
     */
    fun registerLoading(showLoadingFlow: Flow<Boolean>) {
        this@BaseBindingActivity.lifecycleScope.launch {
            // Unlike error messages, loading states keep arriving while the activity is stopped,
            // until it is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    showLoadingFlow.collectLatest(::showLoading)
                }
            }
        }
    }

    fun showLoading(show: Boolean) {
        try {
            // A false value, or a finishing activity, dismisses the dialog; any exception from
            // show or dismiss is printed and not rethrown.
            if (show && !isFinishing) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideSystemBars() {
        // Full Screen
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            actionBar?.hide()
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            WindowInsetsControllerCompat(window, window.decorView).let { controller ->
                controller.hide(WindowInsetsCompat.Type.systemBars())
                controller.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }

    fun finishWithoutCheck() {
        // Calls the parent finish directly, skipping the transition logic in this class's finish
        // override.
        super.finish()
    }

    override fun finish() {
        super.finish()

        // The transition is applied after super.finish; the no-animation flag selects "no" instead
        // of the exit animation.
        if (intent.hasFlag(Intent.FLAG_ACTIVITY_NO_ANIMATION)) {
            applyTransitionByFlag("no")
        } else {
            applyExitAnimation()
        }
    }

    // Dialog
    val loadingDialog: Dialog by lazy {
        // Built on first access, so even showLoading(false) creates the dialog before dismissing
        // it.
        DialogUtil.createTransparentDialog(this)
    }

}
