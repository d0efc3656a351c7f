package bravatec.chart.extensions

import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Obtains attributes for given [FrameLayout].
 *
 * @param attributeSet The AttributeSet to retrieve styled attributes.
 * @param attrsId The attributes id of styleable.
 */
fun FrameLayout.obtainAttributes(attributeSet: AttributeSet?, attrsId: IntArray): TypedArray {
    // Zero defStyleAttr and defStyleRes mean no default style applies. The caller must recycle the
    // returned TypedArray.
    return context.theme
        .obtainStyledAttributes(
            attributeSet,
            attrsId,
            0,
            0
        )
}
