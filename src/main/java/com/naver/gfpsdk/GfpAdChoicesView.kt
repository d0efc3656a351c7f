/*
 * A FrameLayout whose adChoicesSize returns null in either edit mode, so it reports no size.
 */
package com.naver.gfpsdk

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class GfpAdChoicesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @Suppress("UNUSED_PARAMETER")
    fun adChoicesSize(editMode: Boolean): Int? {
        return null
    }
}
