/*
 * Fills a wrapping FlexboxLayout with one TextView chip per tag, bold when the tag is selected.
 * setTagList removes the old chips first, so each call shows just the given list.
 */
package com.minovo.android.pick.holder

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.main.activity.MinovoBaseActivity
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.vo.PickDataVo

/** The PICK row's expandable tag list: one chip per keyword (id pick_tag_item, tagged with its keyword vo); taps go to the listener. */
class PickTaglistExpadbleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FlexboxLayout(context, attrs) {

    fun setTagList(activity: MinovoBaseActivity, tags: ArrayList<PickDataVo.PickKWDTabVo>, listener: View.OnClickListener) {
        removeAllViews()
        flexWrap = FlexWrap.WRAP
        val pad = AppUtils.dpToPx(activity, 8)
        for (tag in tags) {
            val chip = TextView(activity)
            chip.id = R.id.pick_tag_item
            // Every chip shares the id pick_tag_item, so a shared listener can tell chips apart
            // only through the vo on view.tag.
            chip.tag = tag
            chip.text = tag.keyword
            chip.setTypeface(null, if (tag.isSelected) Typeface.BOLD else Typeface.NORMAL)
            // 8 dp at the sides and half that at top and bottom; integer division drops an odd
            // pixel.
            chip.setPadding(pad, pad / 2, pad, pad / 2)
            chip.setOnClickListener(listener)
            addView(chip)
        }
    }
}
