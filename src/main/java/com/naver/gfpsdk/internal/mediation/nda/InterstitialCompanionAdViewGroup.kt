/*
 * Interstitial companion ad view that inflates a layout holding a close button and a top gradient
 * image, and keeps that gradient above all other children. addView and bringChildToFront raise the
 * gradient again after each change, removeView ignores it, and removeAllViews adds it back. The
 * close button first runs the end-card action. After onFirstVisible it is reset and dispatches
 * EndCardShownEvent instead.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import player.CompanionAdEvent
import ads.video.player.CompanionAdSlot
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.BaseCompanionAdViewGroup
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.InterstitialCloseButton
import com.naver.gfpsdk.mediation.nda.R

@SuppressLint("ViewConstructor")
internal class InterstitialCompanionAdViewGroup @JvmOverloads constructor(
    context: Context,
    companionAdSlot: CompanionAdSlot,
    companion: ResolvedCompanion? = null,
    companionCreatives: List<ResolvedCompanion> = emptyList(),
) : BaseCompanionAdViewGroup<InterstitialCloseButton>(
    context,
    companionAdSlot,
    companion,
    companionCreatives
) {

    private var gradientView: ImageView? = null

    override fun setEndCardAction(listener: () -> Unit) {
        childView.setOnCloseClickListener { listener() }
    }

    override val companionAdDescription: String?
        get() = resources?.getString(R.string.gfp__ad__fullscreen_companion_ad_desc)

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        // Raising the gradient after every insertion keeps it drawn over newly added content.
        // During inflation gradientView is still null, so this step is skipped.
        gradientView?.let { super.bringChildToFront(it) }
    }

    override fun bringChildToFront(child: View?) {
        super.bringChildToFront(child)
        // When the child is the gradient itself, it is not raised a second time.
        if (gradientView != child) {
            gradientView?.let { super.bringChildToFront(it) }
        }
    }

    override fun onFirstVisible() {
        childView.reset()
        childView.setOnCloseClickListener { dispatchEvent(CompanionAdEvent.EndCardShownEvent) }
    }

    override fun createChildView(): InterstitialCloseButton {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__interstitial_companion, this)

        return findViewById(R.id.gfp__ad__interstitial_close_button).also {
            gradientView = findViewById(R.id.gfp__ad__interstitial_top_gradient)
        }
    }

    override fun removeAllViews() {
        super.removeAllViews()
        // The gradient survives clearing: after the base removal it is added back through the
        // overridden addView.
        gradientView?.let { addView(it) }
    }

    override fun removeView(view: View?) {
        // The gradient is never removed on its own. Only removeAllViews detaches it, and it is
        // added back right away.
        if (gradientView != view) {
            super.removeView(view)
        }
    }
}
