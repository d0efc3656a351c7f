/*
 * Binds one shop entry in a selectable shop list and toggles its checked state on tap. bind pushes
 * the ShopValue into the data binding. It then styles the name, count and check icon by isChecked.
 * When DefineVo has spec images for the shop code, it swaps the count for an image. bind also
 * remembers the position it was given. onClick flips isChecked on the tagged ShopValue, asks the
 * adapter to redraw that stored position, and reports the shop to the main view's listener if one
 * is set.
 */
package com.minovo.android.views.bravatec.prod

import app.main.activity.MinovoBaseActivity
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShopListItemBinding
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.vo.DefineVo
import com.minovo.android.vo.pelvator.ListSpecVo.ShopValue
import androidx.core.content.ContextCompat
import app.listing2.LpListPresenter

class ShopViewHolder(
    var presenter: LpListPresenter,
    var binder: ShopListItemBinding,
    var adapter: ProdListAdapter
) : RecyclerView.ViewHolder(binder.root), View.OnClickListener {

    /**
     * This is the position passed to the latest bind. onClick refreshes this index, so it reflects
     * bind time, not the current adapter position.
     */
    var bindPosition = 0
    fun bind(vo: ShopValue, position: Int) {
        binder.setShopValue(vo)
        binder.setProdItem(this)
        binder.shopText.text = vo.shop_name
        // A density of 2.0 or more selects the smaller text size branch.
        if ((presenter.getActivity() as MinovoBaseActivity).getDensity(presenter.getActivity()) >= 2.0) {
            binder.shopText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            binder.shopText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        } else {
            binder.shopText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            binder.shopText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        }
        // The checked state picks the text colors and the check icon. In the unchecked state, the
        // count text uses its own color resource, not the shop text color.
        if (vo.isChecked) {
            binder.shopText.setTextColor(presenter.getActivity().getColor(R.color.shop_text_checked))
            binder.countText.setTextColor(presenter.getActivity().getColor(R.color.shop_text_checked))
            binder.shopIcon
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        presenter.getActivity(),
                        R.drawable.ic_check_on
                    )
                )
        } else {
            binder.shopText.setTextColor(presenter.getActivity().getColor(R.color.shop_text_unchecked))
            binder.countText.setTextColor(presenter.getActivity().getColor(R.color.shop_count_unchecked))
            binder.shopIcon
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        presenter.getActivity(),
                        R.drawable.ic_check_off
                    )
                )
        }
        // The icon is reset to GONE first so a recycled row does not keep it. It becomes visible
        // again only on the spec image path.
        binder.rocketIcon.visibility = View.GONE
        val specImgVo = DefineVo.getInstance().getSpecImgsByShopCode(vo.shop_code)
        if (specImgVo != null) {
            binder.countText.visibility = View.GONE
            // The image height is fixed at 16 dp in pixels, and the width is derived from it.
            val appbarProdItemHeight =
                AppUtils.dpToPx(presenter.getActivity(), 16)
            // Example: a height of 32 px and a getLpModelRate of 2.5 give 80 px. toInt truncates
            // fractional widths.
            val lpModelImageWidth = (appbarProdItemHeight * specImgVo.getLpModelRate()).toInt()
            binder.rocketIcon.visibility = View.VISIBLE
            // Every occurrence of getChange() is removed from the displayed shop name.
            binder.shopText.setText(
                binder.shopText.getText().toString().replace(specImgVo.getChange(), "")
            )
            GlideImageLoader.loadConditional(
                presenter.getActivity(),
                specImgVo.getFilterImg(),
                itemView.findViewById<ImageView>(R.id.iv_shop_spec_img),
                R.drawable.img_spec_placeholder,
                lpModelImageWidth,
                appbarProdItemHeight
            )
        } else {
            binder.countText.visibility = View.VISIBLE
        }
        // The count text is set even when it is hidden, wrapped in parentheses around the
        // formatted number.
        binder.countText.text = "(" + AppUtils.formatNumber(vo.shop_prod_cnt.toString()) + ")"
        this.bindPosition = position
    }

    override fun onClick(view: View?) {
        if (view != null && view.id == R.id.layout_shop_item) {
            // The checked state is flipped on the shared ShopValue itself, so the next bind reads
            // the new value.
            var vo = view.tag as ShopValue
            val isChecked = vo.isChecked
            vo.isChecked = !isChecked
            // The log is sent only on an unchecked to checked change.
            if (!isChecked) {
                presenter.sendLog("select_shop_click")
            }
            adapter.notifyItemChanged(bindPosition)

            // When dataUpdaterListner is null, only the row redraw happens.
            adapter.mainView.dataUpdaterListner
                ?.onShopSelected(vo)
        }
    }

}
