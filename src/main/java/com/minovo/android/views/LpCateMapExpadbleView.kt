/*
 * Rebuilds a wrapping set of text chips, one per category entry, each tagged with its CodeValue.
 * The chip whose code equals the presenter's current "category" map parameter is blue and bold.
 * Tapping any other chip asks the presenter to select that code, while tapping the selected one
 * does nothing.
 */
package com.minovo.android.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.minovo.android.util.AppUtils
import com.minovo.android.util.pelvator.ListCommonPresenter
import com.minovo.android.vo.pelvator.ListSpecVo

/** The expanded middle-category map of the smart finder: one chip per category; a tap selects that category in the list. */
class LpCateMapExpadbleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FlexboxLayout(context, attrs) {

    fun initExpandableView(presenter: ListCommonPresenter, catelist: ArrayList<ListSpecVo.CodeValue>) {
        // Cleared first, so a repeat call replaces the chips instead of appending to them.
        removeAllViews()
        flexWrap = FlexWrap.WRAP
        val pad = AppUtils.dpToPx(context, 8)
        val current = presenter.getMapLpParams()["category"]
        for (cate in catelist) {
            val chip = TextView(context)
            chip.tag = cate
            chip.text = cate.name
            val selected = cate.code == current
            chip.setTextColor(Color.parseColor(if (selected) "#198ff6" else "#222222"))
            chip.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            chip.setPadding(pad, pad / 2, pad, pad / 2)
            // selected is fixed when the chip is built, so highlights and tap behaviour change
            // only when initExpandableView runs again.
            chip.setOnClickListener { if (!selected) presenter.refreshLpCateSelect(cate.code) }
            addView(chip)
        }
    }
}
