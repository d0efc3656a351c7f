/*
 * A view backed by a binding whose selected state drives the binding's showLogin flag. bindText
 * sets the title together with the showGrant and verifyPhone flags and returns the view for
 * chaining.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import app.binding.TitleBinding3
import com.minovo.android.R
import app.base.BindingView

class TextItemView :
    BindingView<TitleBinding3> {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr)

    override fun getLayoutResourceId(): Int = R.layout.textItem

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        binding.showLogin = selected
    }

    fun bindText(
        text: String?
        , showGrant: Boolean = false
        , verifyPhone: Boolean = false
    ): TextItemView {

        // A null text skips all three assignments, so the flags passed with it are ignored as
        // well.
        text?.let {
            binding.title = it
            binding.showGrant = showGrant
            binding.verifyPhone = verifyPhone
        }
        return this
    }
}
