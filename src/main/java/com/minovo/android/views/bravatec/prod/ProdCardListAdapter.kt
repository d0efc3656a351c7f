/*
 * Keeps the selected cards shown as chips and lets each chip be tapped to toggle it. toggleCard
 * edits items by matching code and name: it adds a card that is absent and asks the presenter for
 * its spec with "K", or removes one that is present, and keeps an all entry apart from the other
 * cards. Each chip shows the card name, plus an image sized by the spec image rate when DefineVo
 * has spec images for the card's code. A chip tap flips the card and hands it to the main view's
 * data listener instead of editing items directly.
 */
package com.minovo.android.views.bravatec.prod

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callback.ResultCallback
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.vo.DefineVo
import com.minovo.android.vo.pelvator.ListSpecVo
import com.minovo.android.vo.pelvator.PelvaTorListVo
import app.listing2.LpListPresenter

class ProdCardListAdapter(var presenter: LpListPresenter, var selectionListener: ResultCallback<Any>?, var mainView: LpProdModelBottomView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    var listVo: PelvaTorListVo? = null
    var position = 0

    /**
     * Selected cards in display order; updateItems replaces them and toggleCard edits them in
     * place.
     */
    var items: ArrayList<ListSpecVo.CardValue> = ArrayList()


    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(index: Int): Long {
        return items.get(index).hashCode().toLong()
    }

    /**
     * Replaces the current items instead of merging, then redraws the whole list.
     */
    fun updateItems(datas: ArrayList<ListSpecVo.CardValue>) {
        items.clear()

        items.addAll(datas);

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {

        var vh: CardViewHolder = holder as CardViewHolder


        val shopval = items.get(index)
        vh.bindShop(shopval)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = presenter.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so the layout_ attributes on the chip's root view are not
        // applied.
        val vi = inflater.inflate(R.layout.cardChip, null)
        // The !! throws if the main view has no data listener when a chip holder is created.
        return CardViewHolder(presenter, vi, mainView.dataUpdaterListner!!)
    }

    fun toggleCard(cardval: ListSpecVo.CardValue) {
        // a checked "all" entry replaces the whole selection, or is removed if already present
        if(cardval.isAllItem && cardval.isChecked) {
            // Matching needs both code and name, so the same code under another name counts as a
            // different card.
            val cardvo = items.firstOrNull { it.code == cardval.code && it.name == cardval.name  }

            cardvo?.run {
                items.remove(cardvo)
            } ?: run {
                // Adding a checked all entry drops every other selection, e.g. [A, B] becomes
                // [All].
                items.clear()
                items.add(cardval)
                presenter.requestSpec("K", cardval.code, null)
            }
            return
        }

        // Non-all cards and unchecked all entries reach this path: a match is removed, otherwise
        // the card is added.
        val cardvo = items.firstOrNull { it.code == cardval.code && it.name == cardval.name  }

        cardvo?.run {
            items.remove(cardvo)
        } ?: run {
            // Only the first all entry is removed, e.g. [All] plus card A becomes [A].
            val allvo = items.firstOrNull { it.isAllItem }
            allvo?.run {
                items.remove(allvo)
            }

            items.add(cardval)
            // A spec is requested only when a card is added, never when one is removed.
            presenter.requestSpec("K", cardval.code, null)
        }




    }

    /**
     * Chip holder that shows one selected card and reports taps to the given data listener.
     */
    class CardViewHolder(var presenter: LpListPresenter, itemView: View, var listener: LpProdModelBottomView.DataUpdateListener) : RecyclerView.ViewHolder(itemView) {

        fun bindShop(shopval: ListSpecVo.CardValue) {

            itemView.run {
                // The tag lets handleItemClick read the card back from the tapped view.
                tag = shopval

                findViewById<TextView>(R.id.cardName).text = shopval.name
                // The image is hidden first so a recycled chip does not keep the previous card's
                // image when this code has no spec images.
                findViewById<ImageView>(R.id.cardImage).visibility = View.GONE
                val specImgs: DefineVo.SpecImgsVo? = DefineVo.getInstance().getSpecImgsByShopCode(shopval.code)
                specImgs?.run {
                   val defaultHight = AppUtils.dpToPx(presenter.activity,16)
                   // Width follows the rate, e.g. if dpToPx gives 32 px, a rate of 2.5 gives a
                   // width of 80 px.
                   val defaultWidth = specImgs.lpModelRate * defaultHight
                   findViewById<ImageView>(R.id.cardImage).visibility = View.VISIBLE
                   // When a spec image is shown, change is stripped from the displayed name.
                   findViewById<TextView>(R.id.cardName).text = findViewById<TextView>(R.id.cardName).text.toString().replace(change,"")
                   GlideImageLoader.loadSafe(presenter.activity,specImgs.lpModelImg,R.drawable.imagePlaceholder, findViewById<ImageView>(R.id.cardImage),defaultWidth.toInt(),defaultHight)
                }
                setOnClickListener { view -> handleItemClick(this@CardViewHolder, view) }
            }
        }

        companion object {
            fun handleItemClick(holder: CardViewHolder, view: View) {
                holder.presenter.sendLog("select_card_delete")
                val cardval =view.tag as ListSpecVo.CardValue
                cardval.isChecked = !cardval.isChecked
                // The second argument is the card's own isAllItem flag, where the list holders
                // pass a fixed value.
                holder.listener.onCardSelected(cardval, cardval.isAllItem)
            }
        }

    }


}
