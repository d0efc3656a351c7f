/*
 * A dialog-like view inflated from a layout with a title and two buttons. onMeasure caps its width
 * and enforces a minimum height. setOnClickListener is redirected to the positive button, and
 * setNegativeClickListener wires the other button. startFadeInAnimation fades the whole view in
 * from transparent.
 */
package com.naver.gfpsdk.internal.mediation.nda

import ad.view.ViewExtensions
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.animation.doOnCancel
import anim.Interpolator2
import ads.util.ViewMeasureUtils
import com.naver.gfpsdk.mediation.nda.R

internal class PreventLeaveDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), ViewExtensions {
    /**
     * All sizes are pixel values converted from dp by dpToPx when the view is constructed.
     */
    private val dialogWidth = dpToPx(374F)
    private val dialogMinHeight = dpToPx(136F)
    private val verticalPadding = dpToPx(30F)
    private val horizontalPadding = dpToPx(20F)
    private val titleMargin = dpToPx(20F)
    private val buttonGap = dpToPx(5F)
    private val buttonHeight = dpToPx(34F)

    private val buttonContainer: LinearLayout
    private val positiveButton: TextView
    private val negativeButton: TextView
    private val titleView: TextView

    init {
        inflate(context, R.layout.gfp__ad__reward_video_prevent_leave, this)
        buttonContainer =
            findViewById(R.id.gfp__ad__reward_video_prevent_leave_container)
        positiveButton = findViewById(R.id.gfp__ad__reward_video_prevent_leave_positive_btn)
        negativeButton = findViewById(R.id.gfp__ad__reward_video_prevent_leave_negative_btn)
        titleView = findViewById(R.id.gfp__ad__reward_video_prevent_leave_title)

        // Typeface.create with an explicit weight exists only from API 28, so older devices keep
        // the layout's typeface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            titleView.typeface = Typeface.create(null as Typeface?, 500, false)
        }
    }

    fun setNegativeClickListener(listener: OnClickListener?) {
        negativeButton.setOnClickListener(listener)
    }

    fun startFadeInAnimation() {
        val animator = ValueAnimator.ofFloat(0F, 1F)
        animator.addUpdateListener {
            alpha = animator.animatedFraction
        }
        animator.apply {
            duration = 300
            interpolator = Interpolator2.EASE_IN_OUT
            // If the fade is cancelled, the view jumps to fully opaque instead of staying partly
            // transparent.
            doOnCancel {
                alpha = 1F
            }
        }.start()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width is the space offered minus side padding, capped at dialogWidth below.
        var width = View.resolveSize(suggestedMinimumWidth, widthMeasureSpec) - horizontalPadding * 2
        var height = View.resolveSize(suggestedMinimumHeight, heightMeasureSpec)

        if (width > dialogWidth) {
            width = dialogWidth
        }

        // Height is recomputed only once the title has been measured. At density 1 with a 20px
        // title, 60+20+20+34 = 134 falls under 136, so 136 is used.
        if (titleView.measuredHeight > 0) {
            val minHeight = verticalPadding * 2 + titleView.measuredHeight + titleMargin + buttonHeight
            height = if (minHeight < dialogMinHeight) { dialogMinHeight } else { minHeight }
        }
        // Padding is subtracted again for the buttons. At density 1 with a 374px width, 334
        // remains and each button gets 334/2-5 = 162px.
        val buttonWidth = width - horizontalPadding * 2
        positiveButton.layoutParams.apply {
            this.width = (buttonWidth / 2F - buttonGap).toInt()
            this.height = buttonHeight
        }
        negativeButton.layoutParams.apply {
            this.width = (buttonWidth / 2F - buttonGap).toInt()
            this.height = buttonHeight
        }

        // Only the button container is measured exactly here; the view's own measured size stays
        // as super.onMeasure set it.
        ViewMeasureUtils.measureExactly(buttonContainer, width, height)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        positiveButton.setOnClickListener(listener)
    }
}
