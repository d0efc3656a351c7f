/*
 * A view backed by a binding whose selected state is copied into the binding's enabled flag after
 * the base view has applied the selection.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import app.binding.BooleanItemBinding
import com.minovo.android.R
import app.base.BindingView

class SelectableItemView :
    BindingView<BooleanItemBinding> {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr)

    override fun getLayoutResourceId(): Int = R.layout.selectableItem

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        binding.enabled = selected
    }
}
