/*
 * A view backed by a binding that copies a BannerTab's title, subtitle and tag into its header
 * fields. The header is visible only while the view is selected, and bindProduct returns the view
 * for chaining.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import app.benefit.BannerTab
import app.binding.HeaderLayoutBinding
import com.minovo.android.R
import app.base.BindingView

class ProductItemView : BindingView<HeaderLayoutBinding> {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr)

    override fun getLayoutResourceId(): Int = R.layout.productItem

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        binding.headerVisible = selected
    }

    fun bindProduct(
        product: BannerTab?
    ): ProductItemView {

        binding.apply {

            // With a null product nothing is written, so the values from an earlier bind stay
            // shown.
            product?.let {
                headerTitle = it.title
                headerSubtitle = it.subtitle
                headerTag = it.tag
            }

            return this@ProductItemView
        }
    }
}
