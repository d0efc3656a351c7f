/*
 * Single-text inspector row that inflates its layout into itself at full width and wrap-content
 * height; setText2 writes directly to its one TextView, which is found lazily after inflation.
 */
package ad.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.ads.R
import com.naver.ads.ui.NasFrameLayout

internal class TextItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : NasFrameLayout(context, attrs), AdInspectorUi {

    private val textView by lazy { findViewById<TextView>(R.id.text) }

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        LayoutInflater.from(context).inflate(R.layout.text_item_view, this, true)
    }

    /**
     * A null text clears the view.
     */
    fun setText2(text: CharSequence?) {
        textView.text = text
    }
}
