/*
 * Turns a plain lambda into an Animator.AnimatorListener that runs it when the animation ends.
 */
package animation

import android.animation.Animator

class KeyboardHiddenListener {

    class OnEndListener(private val onEnd: () -> Unit) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // No-op
        }

        override fun onAnimationEnd(animation: Animator) {
            onEnd()
        }

        /**
         * Android also calls onAnimationEnd after a cancel, so onEnd still runs here.
         */
        override fun onAnimationCancel(animation: Animator) {
            // No-op
        }

        override fun onAnimationRepeat(animation: Animator) {
            // No-op
        }
    }

}
