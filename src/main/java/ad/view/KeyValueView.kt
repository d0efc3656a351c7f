/*
 * Shows a key and a value in two text views inflated from a layout, and lets callers set both
 * texts and the value's text colour in one call.
 */
package ad.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import app.ads.R
import com.naver.ads.ui.NasFrameLayout

class KeyValueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : NasFrameLayout(context, attrs), ViewExtensions {

    /**
     * Both views are looked up lazily, so first access has to come after the init block has
     * inflated the layout into this view.
     */
    val keyTextView: TextView by lazy { findViewById<TextView>(R.id.key_text_view) }
    val valueTextView: TextView by lazy { findViewById<TextView>(R.id.value_text_view) }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.key_value_view, this, true)
    }

    fun setContent(key: CharSequence?, value: CharSequence?, @ColorRes color: Int) {
         keyTextView.text = key
         valueTextView.text = value
         valueTextView.setTextColor(getColor(color))
    }
}
