/*
 * Invokes the optional callback when the animator ends; with a null callback, the end does
 * nothing.
 */
package com.minovo.android.util.recycler

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class AnimationEndListener(private val doneListener: (() -> Unit)?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        doneListener?.invoke()
    }
}
