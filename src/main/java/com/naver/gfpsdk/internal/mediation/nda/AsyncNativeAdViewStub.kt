/*
 * A FrameLayout placeholder that inflates one layout into itself and hands the result to listeners
 * as a GfpNativeAdView. Inflation normally runs off the main thread through AsyncLayoutInflater.
 * It runs synchronously when a Compose host is found in the parent chain. Both paths end in
 * onInflateFinished, which adds the single child, marks the stub inflated and notifies every
 * queued listener once. Listeners added after that point are called immediately, so callers get
 * the view whatever the order. Both public entry points require the main thread.
 */
package com.naver.gfpsdk.internal.mediation.nda

import ads.util.Preconditions2
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.naver.gfpsdk.GfpNativeAdView

class AsyncNativeAdViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), AsyncLayoutInflater.OnInflateFinishedListener {

    private var inflater: AsyncLayoutInflater = AsyncLayoutInflater(context)
    private val inflateListeners = mutableListOf<OnInflatedListener>()
    private var inflateEnabled: Boolean = false
    /**
     * Set to true in onInflateFinished and never reset, so listeners added later are answered at
     * once instead of being queued.
     */
    private var inflated: Boolean = false

    /**
     * Null before inflation, and also null when the inflated root is not a GfpNativeAdView.
     */
    val nativeAdView: GfpNativeAdView?
        get() = getChildAt(0) as? GfpNativeAdView

    init {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        )
    }

    /**
     * 레이아웃을 비동기적으로 inflate합니다.
     */
    @MainThread
    fun inflateAsync(
        parent: ViewGroup?,
        @LayoutRes layoutResId: Int,
        inflateEnabled: Boolean,
    ) {
        Preconditions2.checkMainThread()
        this.inflateEnabled = inflateEnabled
        // ComposeView 하위 계층에서는 AsyncNativeAdView를 비동기적으로 inflate하지 않습니다.
        if (isInComposeHierarchy(parent)) {
            // attachToRoot is false so the view comes back detached and is added exactly once, in
            // onInflateFinished, through the single-child addView check.
            val inflatedView = LayoutInflater.from(context).inflate(layoutResId, this, false)
            onInflateFinished(inflatedView, layoutResId, this)
        } else {
            inflater.inflate(layoutResId, this, this)
        }
    }

    /**
     * Walks up from the given parent by class-name substring, so any class whose name contains
     * "AndroidComposeView" matches; a null parent returns false.
     */
    private fun isInComposeHierarchy(parent: ViewParent?): Boolean {
        var currentParent: ViewParent? = parent
        while (null != currentParent) {
            val className = currentParent.javaClass.name
            if (className.contains("AndroidComposeView")) {
                return true
            }
            currentParent = currentParent.getParent()
        }
        return false
    }

    /**
     * 인플레이션이 끝나면 호출될 리스너를 추가합니다. 이미 끝났다면 즉시 호출합니다.
     */
    @MainThread
    fun addOnInflatedListener(listener: OnInflatedListener) {
        Preconditions2.checkMainThread()
        if (inflated) {
            listener.onNativeAdViewReady(nativeAdView)
        } else {
            inflateListeners.add(listener)
        }
    }

    /**
     * 자식을 하나만 갖도록 강제합니다.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Once a child exists, a second inflation or any other addView fails this check.
        Preconditions2.checkState(
            0 == childCount,
            "AsyncNativeAdViewStub can have only one child added.",
        )
        super.addView(child, index, params)
    }

    override fun onInflateFinished(view: View, resid: Int, parent: ViewGroup?) {
        inflated = true
        addView(view)
        for (listener in inflateListeners) {
            listener.onNativeAdViewReady(nativeAdView)
        }
        // Clearing ensures each queued listener is called at most once.
        inflateListeners.clear()
    }

    /**
     * GfpNativeAdView가 인플레이션된 후 호출되는 리스너
     */
    fun interface OnInflatedListener {

        /**
         * 네이티브 광고를 렌더링하는 GfpNativeAdView를 전송합니다.
         */
        fun onNativeAdViewReady(nativeAdView: GfpNativeAdView?)
    }
}
