/*
 * A FrameLayout that owns one inner FrameLayout for AdChoices content and keeps it as the topmost
 * child. The addView, bringChildToFront and removeAllViews overrides put that container back on
 * top after changing children, and removeView refuses to remove it, so callers can add or reorder
 * ad views without hiding or losing it.
 */
package app.ads

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

open class AdContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    val adChoicesContainer: FrameLayout
    var isPlaceInAdViewCorner = false
    
    interface AdViewListener {
        fun onPrivacyClicked(privacyUrl: String)
        fun onAdMuted(muteFeedback: AdMuteFeedback)
    }
    
    init {
        // Built with the outer view's attrs and style, sized to wrap its content and centred; it
        // is assigned before addView so the addView override can already refer to it.
        adChoicesContainer = FrameLayout(context, attrs, defStyleAttr).apply {
            layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER)
        }
        addView(adChoicesContainer)
    }
    
    // The AdChoices container always stays on top of the other children
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        // Calling super here keeps this from re-entering the bringChildToFront override below.
        super.bringChildToFront(adChoicesContainer)
    }
    
    override fun bringChildToFront(child: View?) {
        super.bringChildToFront(child)
        if (adChoicesContainer != child) {
            super.bringChildToFront(adChoicesContainer)
        }
    }
    
    override fun removeAllViews() {
        super.removeAllViews()
        // Clearing also drops the container, so it is put straight back through super, making it
        // again the only child.
        super.addView(adChoicesContainer)
    }
    
    override fun removeView(view: View?) {
        // Requests to remove the AdChoices container are silently ignored.
        if (adChoicesContainer != view) {
            super.removeView(view)
        }
    }
}
