/*
 * Adds a layout-change listener that passes the changed view to action on every layout change; the
 * listener is never removed and v is asserted non-null.
 */
package app.bravatec

import android.view.View

fun View.doOnLayoutChange(action: (View) -> Unit) {
    this.addOnLayoutChangeListener(object: View.OnLayoutChangeListener{
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            action.invoke(v!!)
        }

    })
}
