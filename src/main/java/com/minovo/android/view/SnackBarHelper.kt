package com.minovo.android.view

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/** A short message bar at the bottom of view's screen; dismissible(false) keeps it from being swiped away. */
class SnackBarHelper(view: View, text: String) {
    private val snackbar: Snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT)

    fun dismissible(swipeable: Boolean) {
        snackbar.behavior = object : BaseTransientBottomBar.Behavior() {
            override fun canSwipeDismissView(child: View): Boolean = swipeable
        }
    }

    fun show() = snackbar.show()

    fun dismiss() = snackbar.dismiss()
}
