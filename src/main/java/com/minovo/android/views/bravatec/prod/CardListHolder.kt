/*
 * Binds one selectable card row and toggles its checked state on tap. bindCard gives the card and
 * this holder to the data-binding layout, then sizes the texts by screen density and colours them
 * and the check icon by checked state. onClick flips the card, clears any checked all entry and
 * redraws position 0 for it, redraws this row, and reports the card to the main view's data
 * listener with false as the second argument.
 */
package com.minovo.android.views.bravatec.prod

import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardListItemBinding
import com.minovo.android.R
import app.main.activity.MinovoBaseActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.vo.pelvator.ListSpecVo
import androidx.core.content.ContextCompat
import app.listing2.LpListPresenter

class CardListHolder(var presenter: LpListPresenter, var binder: CardListItemBinding, var adapter : ProdListAdapter) : RecyclerView.ViewHolder(binder.root), View.OnClickListener {
    fun bindCard(vo: ListSpecVo.CardValue, position: Int) {

        binder.setCardValue(vo)

        binder.setBravaTecItem(this)

        binder.itemText.text = vo.name

        // Throws if the presenter's activity is not a MinovoBaseActivity.
        val baseActivity = presenter.activity as MinovoBaseActivity

        // For example, a density of 3.0 gets the smaller 14/13 dp sizes, while 1.5 gets 16/15 dp.
        if(baseActivity.getDensity(presenter.activity) >= 2.0) {
            binder.itemText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
            binder.countText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F)
        }
        else{
            binder.itemText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
            binder.countText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
        }

        // Checked rows use one colour for name and count; unchecked rows use separate name and
        // count colours.
        if(vo.isChecked) {
            binder.itemText.setTextColor(presenter.activity.getColor(R.color.checkedTextColor))
            binder.countText.setTextColor(presenter.activity.getColor(R.color.checkedTextColor))
            binder.image.setImageDrawable(ContextCompat.getDrawable(presenter.activity, R.drawable.checkOn))
        } else {
            binder.itemText.setTextColor(presenter.activity.getColor(R.color.defaultTextColor))
            binder.countText.setTextColor(presenter.activity.getColor(R.color.countTextColor))
            binder.image.setImageDrawable(ContextCompat.getDrawable(presenter.activity, R.drawable.checkOff))
        }

        // The rocket image is always hidden and the count always shown in these rows.
        binder.rocketImage.visibility = View.GONE
        binder.countText.text = String.format("(%s)", AppUtils.formatCount(vo.cnt.toString()))
        binder.countText.visibility = View.VISIBLE
    }

    override fun onClick(view: View?) {
        view?.run {
            when (this.id) {
                R.id.cardItem-> {
                    view.tag.run {
                        val cardval = this as ListSpecVo.CardValue
                        // isReset is the state before the toggle, so false means the tap is
                        // checking the card.
                        val isReset = cardval.isChecked
                        cardval.isChecked = !isReset

                        // Only checking is logged; unchecking sends no log.
                        if (!isReset) {
                            presenter.sendLog("select_card_click")
                        }

                        // a single card unchecks the "all" entry at the top
                        val allvo = adapter.items.firstOrNull { it is ListSpecVo.CardValue && it.isAllItem && it.isChecked }
                        // This runs on both check and uncheck; an all entry that is already
                        // unchecked is not found, so nothing extra is redrawn.
                        allvo?.run {
                            (allvo as? ListSpecVo.CardValue)?.apply { isChecked = false }
                            // Only position 0 is redrawn, so the all entry is expected to be the
                            // first item.
                            adapter.notifyItemChanged(0)
                        }

                        // layoutPosition is this row's current place in the layout, so only this
                        // row is redrawn.
                        adapter.notifyItemChanged(layoutPosition)
                        adapter.mainView.dataUpdaterListner?.onCardSelected(this, false)
                    }
                }
            }
        }
    }
}
