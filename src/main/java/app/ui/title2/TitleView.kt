/*
 * Shows a title string in tvTabMainTag and mirrors the view's selected state into the binding's
 * health variable. setTitle returns the view so calls can be chained.
 */
package app.ui.title2

import android.content.Context
import android.util.AttributeSet
import app.base.BindingView
import app.binding.TabMainTagBinding
import com.minovo.android.R

class TitleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : BindingView<TabMainTagBinding>(context, attrs, defStyleAttr) {
    override fun getLayoutResourceId(): Int
        = R.layout.tabMainTag

    fun setTitle(title: String): TitleView {
        binding.tvTabMainTag.text = title
        return this
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Set after super, so the view's selected state and the binding's health value stay in
        // step.
        binding.health = selected
    }

}
