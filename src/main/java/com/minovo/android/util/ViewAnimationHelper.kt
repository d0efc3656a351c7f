/*
 * Animates views inside a ConstraintLayout. animateBottomMargin runs a 300 ms integer animation
 * that writes the bottom margin on every frame through updateBottomMargin, and slideOutToLeft
 * moves a view left by its own width over 300 ms, then hides it and resets its offset via
 * hideView.
 */
package com.minovo.android.util

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

object ViewAnimationHelper {

    fun updateBottomMargin(view: View, valueAnimator: ValueAnimator) {
        // Views whose params are not ConstraintLayout params are left unchanged; a non-Int
        // animated value sets the margin to 0.
        val params = view.layoutParams as? ConstraintLayout.LayoutParams ?: return
        params.bottomMargin = valueAnimator.animatedValue as? Int ?: 0
        // Assigning the params back requests a new layout; changing the field alone would not move
        // the view.
        view.layoutParams = params
    }

    fun hideView(view: View) {
        view.visibility = View.GONE
        // The translation returns to 0 so the view reappears in place when made visible again.
        view.translationX = 0f
    }

    fun animateBottomMargin(view: View, start: Int, end: Int) {
        val valueAnimator = ValueAnimator.ofInt(start, end).apply {
            addUpdateListener { animation ->
                updateBottomMargin(view, animation)
            }
        }
        AnimatorSet().apply {
            play(valueAnimator)
            duration = 300
            this.start()
        }
    }

    fun slideOutToLeft(view: View) {
        // Moving the view by its own width puts its right edge where its left edge was; an
        // unmeasured view has width 0 and simply disappears after 300 ms.
        val width = view.width.toFloat()

        view.animate()
            .translationX(-width)
            .setDuration(300)
            .withEndAction { hideView(view) }
            .start()
    }
}
