/*
 * Extension functions that hand each listener setup to a class from viewlistener, passing the
 * caller's lambda and, for the throttled forms, an interval that defaults to 600 ms.
 */
package com.minovo.android.util.extension

import android.view.View

/**
 * Makes the view consume every touch (viewlistener.ConsumeTouchListener).
 */
fun View.consumeTouch() {
    setOnTouchListener(viewlistener.ConsumeTouchListener())
}

fun View.setThrottleClickListener(intervalMillis: Long = 600L, contract: (View)->Unit) {
    setOnClickListener(viewlistener.ThrottleClickListener(intervalMillis, contract))
}

fun View.setLongClickListener(contract: (View) -> Unit) {
    setOnLongClickListener(viewlistener.LongClickListener(contract))
}

/**
 * A view holds one touch listener, so this replaces any set earlier, including one from
 * consumeTouch.
 */
fun View.setThrottleTouchListener(intervalMillis: Long = 600L, contract: (View) -> Unit) {
    setOnTouchListener(viewlistener.ThrottleTouchListener(intervalMillis, contract))
}
