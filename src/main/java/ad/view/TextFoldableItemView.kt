/*
 * Inspector row with two text lines and an optional foldable detail text. setContent fills the
 * texts and shows the expand button only when the detail text is non-empty. Clicking the row
 * toggles the detail through setExpanded, which does nothing while the button is hidden. The
 * detail text scrolls inside the row and copies itself to the clipboard when clicked.
 */
package ad.view

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.R
import com.naver.ads.ui.NasFrameLayout

internal class TextFoldableItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : NasFrameLayout(context, attrs), AdInspectorUi {
    /**
     * These are lazy so that findViewById runs after the inflate in init, which comes before their
     * first use.
     */
    private val text1View by lazy { findViewById<TextView>(R.id.text1) }
    private val text2View by lazy { findViewById<TextView>(R.id.text2) }
    private val moreButton by lazy { findViewById<ImageView>(R.id.more_button) }
    private val moreTextView by lazy { findViewById<TextView>(R.id.more_text) }

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        LayoutInflater.from(context).inflate(R.layout.text_foldable_item_view, this, true)

        setOnClickListener {
            toggleMoreText(it)
        }
        moreTextView.movementMethod = ScrollingMovementMethod.getInstance()
        // Asks the parent not to intercept, so the scrolling text keeps its drag gestures;
        // returning false lets the view's own touch and click handling continue.
        moreTextView.setOnTouchListener(::disallowParentIntercept)
        moreTextView.setOnClickListener { copyMoreText(context, it) }
    }

    private fun toggleMoreText(view: View) {
        setExpanded(moreTextView.visibility != View.VISIBLE)
    }
    private fun copyMoreText(context: Context, view: View) {
        ClipboardUtil.copyToClipboard(context, moreTextView.text)
    }
    private fun disallowParentIntercept(view: View, event: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }

    fun setContent(text1: CharSequence?, text2: CharSequence?, moreText: CharSequence?) {
        text1View.text = text1
        text2View.text = text2
        text2View.visibility = if (text2.isNullOrEmpty()) View.GONE else View.VISIBLE
        moreButton.visibility = if (moreText.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Hiding the button also collapses the detail, so it cannot stay open with no toggle.
        if (moreButton.visibility == View.GONE) {
            moreTextView.visibility = View.GONE
        }
        moreTextView.text = moreText
    }

    fun setExpanded(expanded: Boolean) {
        if (moreButton.visibility == View.VISIBLE) {
            moreTextView.visibility = if (expanded) View.VISIBLE else View.GONE
            if (moreTextView.visibility == View.VISIBLE) {
                moreButton.setImageResource(R.drawable.ic_collapse)
            } else {
                moreButton.setImageResource(R.drawable.ic_expand)
            }
        }
    }
}
