/*
 * A HorizontalScrollView that adds a public accessor for its horizontal scroll range, so outside
 * code can read the full content width.
 */
package com.minovo.android.views

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class LengthCustomScrollView : HorizontalScrollView {
    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    /**
     * see [View.computeHorizontalScrollRange]
     */
    fun getComputeHorizontalScrollRange() = computeHorizontalScrollRange()
}
