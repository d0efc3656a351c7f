/*
 * Hosts a row of smart-channel ad slots and keeps it within bounds while measuring. Construction
 * inflates a RecyclerView, a GridLayout and a right-edge gradient, then applies margins, a width
 * cap and a corner radius from the optional layout params. Each onMeasure caps the width, fits the
 * RecyclerView between the margins and sizes or hides the gradient. It then compares the size with
 * the last recorded one, and on a change posts a runnable that re-binds every adapter item with a
 * size payload.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots

import ad.view.BaseOrientedAdParam
import ad.view.SlotsType
import ads.util.ViewMeasureUtils
import app.ads.ThemeMode
import app.ads.ThemeUtils
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.GridLayout
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.RecyclerView
import com.naver.ads.ui.NasImageView
import com.naver.gfpsdk.internal.mediation.nda.NativeAdLayoutParams
import com.naver.gfpsdk.internal.mediation.nda.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.SpanSlotGrid
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.smartchannel.SmartChannelFlickingCase
import com.naver.gfpsdk.mediation.nda.R
import kotlin.jvm.JvmOverloads

internal class SmartChannelSlotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    resolvedTheme: ThemeMode = ThemeMode.SYSTEM,
    adLayoutParams: NativeAdLayoutParams? = null
) : BaseSlotsView(context, attrs, defStyleAttr, resolvedTheme) {
    private val recyclerView: RecyclerView
    private val slotGridView: GridLayout
    private val rightGradientView: NasImageView
    /**
     * Width in pixels at or above which the gradient is hidden, multiplied by the first cached
     * slot's scale in updateGradientVisibility.
     */
    private val gradientThreshold = dpToPx(550f)

    @VisibleForTesting
    var marginLeft = 0
        private set

    @VisibleForTesting
    var marginRight = 0
        private set

    @VisibleForTesting
    var maxWidth = 0
        private set

    @VisibleForTesting
    var lastWidth = 0
        private set

    @VisibleForTesting
    var lastHeight = 0
        private set

    /**
     * Set from posting sizeChangeNotifier until it runs or the view detaches; while set,
     * onSizeChanged returns early so only one notification is queued.
     */
    private var layoutPending = false

    override fun getSlotGridView(): GridLayout = slotGridView

    override fun getRecyclerView(): RecyclerView = recyclerView

    override fun createAdapter(slotsType: SlotsType, slots: List<ResolvedAd>): SpanSlotGrid {
        // Oriented params get the RecyclerView and any other param gets the GridLayout, so only
        // one of the two views receives items.
        val slotGrid = if (slotsType.adParam is BaseOrientedAdParam) {
            recyclerView
        } else {
            slotGridView
        }
        return SpanSlotGrid(slotGrid, slotsType, slots)
    }

    init {
        inflate(context, R.layout.gfp__ad__smart_channel_slots_view, this)
        recyclerView = findViewById(R.id.gfp__ad__recycler_view)
        slotGridView = findViewById(R.id.gfp__ad__slot_grid_view)
        rightGradientView = findViewById(R.id.gfp__ad__slot_right_gradient)
        rightGradientView.setImageDrawable(
            getDrawable(
                if (ThemeUtils.isDark(
                        resolvedTheme,
                        context
                    )
                ) R.drawable.gfp__ad__smartchannel_right_gradient_dark
                else R.drawable.gfp__ad__smartchannel_right_gradient_light
            )
        )
        // Without params, or when none resolve for this context, margins and maxWidth stay 0,
        // which turns off both the width cap and the margin fitting in onMeasure.
        adLayoutParams?.let { adLayoutParams ->
            adLayoutParams.resolveAdForContext(context)?.let { param ->
                marginLeft = dpToPx(param.leftMargin)
                marginRight = dpToPx(param.rightMargin)
                maxWidth = dpToPx(param.maxWidth)
                recyclerView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        marginLeft, dpToPx(param.topMargin),
                        marginRight, dpToPx(param.bottomMargin)
                    )
                }
                // With positive spacing the radius goes to a single corner argument; otherwise
                // every corner gets it.
                if (adLayoutParams.getSpacingPx(context, false) > 0) {
                    rightGradientView.setCornerRadius(0f, dpToFloatPx(param.radius), 0f, 0f)
                } else {
                    rightGradientView.setCornerRadius(dpToFloatPx(param.radius))
                }
                rightGradientView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    setMargins(0, dpToPx(param.topMargin), marginRight, dpToPx(param.bottomMargin))
                    gravity = Gravity.RIGHT
                }
            }
        }
    }

    fun enforceMaxWidth() {
        // A maxWidth of 0 means no cap; e.g. maxWidth 600 with a measured width of 720 gives 600,
        // keeping the measured height.
        if (maxWidth > 0 && measuredWidth > maxWidth) {
            setMeasuredDimension(maxWidth, measuredHeight)
        }
    }

    fun applyRecyclerSize() {
        ViewMeasureUtils.measureUnspecified(recyclerView, measuredWidth, measuredHeight)
        if (marginLeft <= 0 && marginRight <= 0) return

        // E.g. width 1000 with margins 40 and 40 gives 920, so a RecyclerView whose natural width
        // is 1100 is remeasured to exactly 920, keeping its height.
        val targetWidth = measuredWidth - marginLeft - marginRight
        if (targetWidth > 0 && recyclerView.measuredWidth > targetWidth) {
            ViewMeasureUtils.measureExactly(recyclerView, targetWidth, recyclerView.measuredHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The cap must run first because the later steps read measuredWidth, and the size check
        // runs last on the final dimensions.
        enforceMaxWidth()
        applyRecyclerSize()
        updateGradientVisibility()
        onSizeChanged()
    }

    // Once a size has been recorded, a later change re-binds the items after the current layout pass.
    fun onSizeChanged() {
        if (layoutPending) return
        val sizeChanged = measuredWidth != lastWidth || measuredHeight != lastHeight
        // The first valid measurement is only recorded and never triggers a re-bind.
        if (lastWidth <= 0 || lastHeight <= 0) {
            lastWidth = measuredWidth
            lastHeight = measuredHeight
            return
        }
        if (sizeChanged) {
            layoutPending = true
            // Posting runs the notify after the current measure pass instead of inside it.
            post(sizeChangeNotifier)
            lastWidth = measuredWidth
            lastHeight = measuredHeight
        }
    }

    fun updateGradientVisibility() {
        val slotGrid = slotGrid
        // Falls back to scale 1 when the first cached slot is missing or not a
        // SmartChannelFlickingCase.
        val case = slotGrid?.getCachedSlot(0) as? SmartChannelFlickingCase
        val scale = case?.scale ?: 1f
        if (measuredWidth >= gradientThreshold * scale) {
            rightGradientView.visibility = GONE
        } else {
            rightGradientView.visibility = VISIBLE
            // Gradient width follows the height: a 160px height gives 160 × 0.625 = 100px.
            ViewMeasureUtils.measureExactly(
                rightGradientView, (measuredHeight * heightRatio).toInt(), measuredHeight
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the queued runnable and clearing the flag lets size checks resume after the
        // view is attached again.
        removeCallbacks(sizeChangeNotifier)
        layoutPending = false
    }

    private val sizeChangeNotifier = Runnable {
        layoutPending = false
        // All items are marked changed with sizeChangedPayload so bound holders can react to the
        // new size; nothing happens without an adapter.
        adapter?.let { adapter ->
            adapter.notifyItemRangeChanged(0, adapter.itemCount, sizeChangedPayload)
        }
    }

    class SmartChannelSlotsViewFactory(
        val nativeSimpleBackgroundOption: NativeAdLayoutParams
    ) : BaseSlotsView.SlotsViewFactory {
        override fun createView(context: Context, resolvedTheme: ThemeMode): BaseSlotsView =
            SmartChannelSlotsView(context, resolvedTheme = resolvedTheme, adLayoutParams = nativeSimpleBackgroundOption)
    }

    companion object {
        const val sizeChangedPayload = "size_changed"

        const val heightRatio = 0.625f
    }
}
