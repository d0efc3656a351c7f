/*
 * A view backed by a binding that shows a BannerTab's title with optional showBadge and showIcon
 * flags, and ties its selected state to the binding's divider flag. bindProduct returns the view
 * so calls can be chained.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import app.benefit.BannerTab
import app.binding.PriceSummaryBinding
import com.minovo.android.R
import app.base.BindingView

class ProductBadgeView :
    BindingView<PriceSummaryBinding> {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr)

    override fun getLayoutResourceId(): Int = R.layout.productBadge

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        binding.showDivider = selected
    }

    fun bindProduct(
        product: BannerTab?,
        showBadge: Boolean = false,
        showIcon: Boolean = false
    ): ProductBadgeView {

        binding.apply {

            // A null product leaves every binding value from the previous bind untouched,
            // including both flags.
            product?.let {
                title = it.title
                this.showBadge = showBadge
                this.showIcon = showIcon
            }

            return this@ProductBadgeView
        }
    }
}
