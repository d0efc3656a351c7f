/*
 * Keeps the picked shops as an ordered list that the bottom view either refills with replaceShops
 * or flips one at a time with toggleShop. Neither call notifies the RecyclerView, so the caller
 * must refresh it afterwards. Each chip shows the shop name with its image hidden. A tap flips the
 * shop's checked flag and hands the shop to the bottom view's DataUpdateListener.
 */
package com.minovo.android.views.bravatec.prod

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listing2.LpListPresenter
import callback.ResultCallback
import com.minovo.android.R
import com.minovo.android.vo.pelvator.ListSpecVo

/**
 * Chips of the shops picked in the shop list bottom view, in pick order. Tapping a chip unpicks
 * its shop through the bottom view's DataUpdateListener.
 */
class ProdShopListAdapter(var presenter: LpListPresenter, var selectionListener: ResultCallback<Any>?, var mainView: LpProdModelBottomView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var shops: ArrayList<ListSpecVo.ShopValue> = ArrayList()

    override fun getItemCount(): Int = shops.size

    /**
     * Ids come from the shop value's hashCode, so two equal shops share an id.
     */
    override fun getItemId(index: Int): Long = shops[index].hashCode().toLong()

    fun replaceShops(datas: ArrayList<ListSpecVo.ShopValue>) {
        // Clearing first makes the list hold exactly the given shops rather than adding them to
        // the old ones.
        shops.clear()
        shops.addAll(datas)
    }

    /** Removes the shop if it is already a chip (matched by code and name), else appends it. */
    fun toggleShop(shopval: ListSpecVo.ShopValue) {
        val shopvo = shops.firstOrNull { it.shop_code == shopval.shop_code && it.shop_name == shopval.shop_name }
        if (shopvo != null) shops.remove(shopvo) else shops.add(shopval)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        (holder as ShopChipHolder).bindShop(shops[index])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = presenter.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The bottom view's dataUpdaterListner must be set before the first chip is created, or
        // the non-null assertion throws.
        return ShopChipHolder(presenter, inflater.inflate(R.layout.cardChip, null), mainView.dataUpdaterListner!!)
    }

    class ShopChipHolder(var presenter: LpListPresenter, itemView: View, var listener: LpProdModelBottomView.DataUpdateListener) : RecyclerView.ViewHolder(itemView) {
        fun bindShop(shopval: ListSpecVo.ShopValue) {
            itemView.tag = shopval
            itemView.findViewById<TextView>(R.id.cardName).text = shopval.shop_name
            itemView.findViewById<ImageView>(R.id.cardImage).visibility = View.GONE
            itemView.setOnClickListener { view ->
                presenter.sendLog("select_shop_delete")
                val shop = view.tag as ListSpecVo.ShopValue
                // The flag is flipped on the tagged shop object itself, before the listener
                // receives it.
                shop.isChecked = !shop.isChecked
                listener.onShopSelected(shop)
            }
        }
    }
}
