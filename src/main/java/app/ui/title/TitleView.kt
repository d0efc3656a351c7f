/*
 * Custom view that inflates view_title_tag through BindingView and shows a title prefixed with
 * "#". Its selected state is copied into the binding. setTitle and setTitleWithMargins return the
 * view so calls can be chained.
 */
package app.ui.title

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import app.binding.TabMainBinding2
import app.base.BindingView
import com.minovo.android.R

class TitleView : BindingView<TabMainBinding2> {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The shorter constructors pass null attrs and a defStyleAttr of 0 down to this one.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    override fun getLayoutResourceId() : Int {
        return R.layout.view_title_tag
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // The binding's selected variable follows the view state so the layout can react to it.
        binding.selected = selected
    }

    fun setTitle(title: String): TitleView {
        // For example, "news" is shown as "#news".
        binding.title.text = "#${title}"
        return this
    }

    fun setTitleWithMargins(title: String, left: Int, top: Int, right: Int, bottom: Int): TitleView {
        try {
            // Margins are taken in pixels exactly as given, and the title is set after them; any
            // exception is only printed, and the view is still returned.
            val params = binding.layout.layoutParams as? ViewGroup.MarginLayoutParams
            params?.setMargins(left, top, right, bottom)
            binding.layout.layoutParams = params

            setTitle(title)

        } catch (e:Exception) {
            e.printStackTrace()
        }
        return this
    }

}
