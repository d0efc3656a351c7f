/*
 * A global layout listener that centers a floating indicator layout horizontally over a tab. It
 * estimates the layout's width as the measured title text plus 20dp. It saves the resulting left
 * edge in activity.baseX and sets the layout's x relative to activity.lastX.
 */
package com.minovo.android.act.main.mainFragment

import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.minovo.android.act.main.MainActivity
import com.minovo.android.util.AppUtils
import com.google.android.material.tabs.TabLayout

class TabIndicatorLayoutListener(
    val activity: MainActivity,
    val textView: TextView,
    val fragment: MainHomeFragment,
    val tabView: TabLayout.Tab,
    val layout: ConstraintLayout,
    ): ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        try {
            if (activity.isFinishing || activity.isDestroyed) return
            val textSize = textView.paint.measureText(fragment.floatingInfoOf.getData().getTitle())
            val w = AppUtils.dpToPx(fragment.requireContext(), 20)
            val targetWidth = textSize + w
            // center the layout over the tab
            val targetX = tabView.view.x + tabView.view.width / 2
            // For example, a tab at x=300 that is 200 wide, with a target width of 120, gives
            // targetX 400 and x 340.
            val x = targetX - targetWidth / 2
            activity.baseX = x
            val trans = x - activity.lastX
            layout.x = trans
            tabView.view.apply {
                // Removal happens only after a full pass. An early return or an exception leaves
                // the listener registered, so it runs again on the next layout.
                viewTreeObserver.removeOnGlobalLayoutListener(this@TabIndicatorLayoutListener)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
