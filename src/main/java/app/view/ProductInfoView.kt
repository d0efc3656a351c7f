/*
 * Custom view over a shop-select binding. Its chained setters fill the binding's two text fields,
 * adjust the margins of llShopSelect and mirror the selected state into the binding. Each setter
 * returns the view, so calls can be chained.
 */
package app.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import app.base.BindingView
import app.binding.ShopSelectBinding
import com.minovo.android.R

class ProductInfoView : BindingView<ShopSelectBinding> {
    

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 레이아웃 리소스 ID
     */
    override fun getLayoutResourceId(): Int = R.layout.layout_shop_select

    fun setMargins(left: Int, top: Int, right: Int, bottom: Int): ProductInfoView {
        // Margins are applied only when the layout params support them; otherwise the layout is
        // left unchanged.
        val params = binding.llShopSelect.layoutParams as? ViewGroup.MarginLayoutParams
        params?.setMargins(left, top, right, bottom)
        if (params != null) binding.llShopSelect.layoutParams = params
        return this
    }

    fun bindData(data: subscription.list.SubscriptList.ShopTab): ProductInfoView {
        // The tab's shopName goes to shopNameText and its icon goes to shopName, the same fields
        // that setSubtitle and setText write.
        binding.shopNameText = data.shopName
        binding.shopName = data.icon
        return this
    }

    fun bindDataWithMargins(
        data: subscription.list.SubscriptList.ShopTab,
        left: Int, top: Int, right: Int, bottom: Int
    ): ProductInfoView {
        val params = binding.llShopSelect.layoutParams as? ViewGroup.MarginLayoutParams
        params?.setMargins(left, top, right, bottom)
        if (params != null) binding.llShopSelect.layoutParams = params
        binding.shopNameText = data.shopName
        binding.shopName = data.icon
        return this
    }

    fun setText(text: String?): ProductInfoView {
        // Null is stored as an empty string.
        binding.shopName = text ?: ""
        return this
    }

    fun setSubtitle(text: String?): ProductInfoView {
        binding.shopNameText = text ?: ""
        return this
    }

    /**
     * 선택 상태 변경
     */
    override fun setSelected(isSelected: Boolean) {
        // Updates the view's own selected state first, then passes the same value to the binding.
        super.setSelected(isSelected)
        binding.isSelected = isSelected
    }
}
