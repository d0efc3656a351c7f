/*
 * Shows the header row of a card list, with a check icon and the card's name and formatted count,
 * and toggles that card's checked state when either the sorting view or the check icon is tapped.
 * bindCard stores the card as the tag of both views, so onClick reads it back from whichever view
 * was tapped. Checking it unchecks the non-all cards in the shared adapter list, then the whole
 * list is redrawn and the main view's data listener is told.
 */
package com.minovo.android.views.bravatec.prod

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardlistHeaderBinding
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.vo.pelvator.ListSpecVo
import androidx.core.content.ContextCompat
import app.listing2.LpListPresenter

class CardListHeaderHolder(var presenter: LpListPresenter, var binder: CardlistHeaderBinding, var adapter: ProdListAdapter) : RecyclerView.ViewHolder(binder.root), View.OnClickListener {

    fun bindCard(vo: ListSpecVo.CardValue, position: Int) {

        if(vo.isChecked) {
            binder.checkItem.setImageDrawable(ContextCompat.getDrawable(presenter.activity, R.drawable.checkOn))
        } else {
            binder.checkItem.setImageDrawable(ContextCompat.getDrawable(presenter.activity, R.drawable.checkOff))
        }

        binder.allSelect.text = vo.name + " (" + AppUtils.formatCount(vo.cnt.toString()) + ")"

        // Tags and listeners are reset on every bind because a recycled holder must point at the
        // current card.
        binder.cardlistSorting.setOnClickListener(this)
        binder.cardlistSorting.tag = vo
        binder.checkItem.tag = vo
        binder.checkItem.setOnClickListener(this)

    }

    override fun onClick(view: View?) {
        view?.run {
            when (this.id) {
                binder.cardlistSorting.id,
                binder.checkItem.id -> {
                    view.tag.run {
                        val cardval = this as ListSpecVo.CardValue
                        // isReset is the state before the toggle, so true means the tap is
                        // unchecking the card.
                        val isReset = cardval.isChecked
                        cardval.isChecked = !isReset
                        if (!isReset) {
                            presenter.sendLog("select_card_allclick")

                            // checking the "all" entry unchecks every other card
                            for(cardItem in adapter.items) {
                                val listItem = cardItem as? ListSpecVo.CardValue

                                if(listItem != null && !listItem.isAllItem) (cardItem as? ListSpecVo.CardValue)?.apply { isChecked = false }
                            }
                        }
                        // A full refresh is used because the loop above may have changed any row,
                        // not just this one.
                        adapter.notifyDataSetChanged()
                        // Passes the toggled card (the tag) with true; the single-card holder
                        // passes false for the same callback.
                        adapter.mainView.dataUpdaterListner?.onCardSelected(this, true)
                    }
                }
            }
        }
    }

}
