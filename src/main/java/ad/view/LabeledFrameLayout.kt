/*
 * Frame layout that inflates labeled_frame into itself and lets callers set the text of its
 * label_text view.
 */
package ad.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.ads.R
import com.naver.ads.ui.NasFrameLayout

internal class LabeledFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NasFrameLayout(context, attrs), ViewExtensions {

    /**
     * Looked up on first use, after init has inflated the layout.
     */
    private val labelTextView by lazy { findViewById<TextView>(R.id.label_text) }

    init {
        // Full width and content height by default; a parent may still replace these params.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        LayoutInflater.from(context).inflate(R.layout.labeled_frame, this, /* attachToRoot = */ true)
    }

    fun setLabelText(text: CharSequence?) {
        labelTextView.text = text
    }
}
