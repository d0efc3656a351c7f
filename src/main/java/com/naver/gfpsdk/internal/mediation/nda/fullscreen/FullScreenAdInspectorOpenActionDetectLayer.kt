/*
 * Provides a frame layer that passes every touch to an InspectorOpenTouchDetector, which may open
 * the ad inspector. The detector sees each event before normal dispatch to the children. The layer
 * holds its FullScreenAd only through a weak reference and uses it to supply the inspector event
 * id. While GfpAdInspector is enabled, the layer's own onTouchEvent consumes every touch that
 * reaches it.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import ad.view.AdLoadable
import ad.view.InspectorOpenTouchDetector
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.naver.gfpsdk.GfpAdInspector
import java.lang.ref.WeakReference

internal class FullScreenAdInspectorOpenActionDetectLayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), AdLoadable {

    private val touchListener = InspectorOpenTouchDetector(this)
    /**
     * Held weakly so this view does not keep the ad alive; after the ad is collected, the getter
     * returns null.
     */
    private var openActionListener: WeakReference<FullScreenAd>? = null

    fun getOpenActionListener(): FullScreenAd? {
        return openActionListener?.get()
    }

    fun setOpenActionListener(listener: FullScreenAd?) {
        openActionListener = listener?.let { WeakReference(it) }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The detector sees the event first, and its result is ignored, so the normal dispatch to
        // the children still happens.
        touchListener.onTouch(this, event)
        return super.dispatchTouchEvent(event)
    }

    override val inspectorEventId: String? get() {
        // Null when no listener is set or the ad has already been collected.
        return getOpenActionListener()?.inspectorEventId
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true claims the whole gesture whenever the inspector is enabled; otherwise
        // FrameLayout's default handling decides.
        return if (GfpAdInspector.isEnabled()) true else super.onTouchEvent(event)
    }
}
