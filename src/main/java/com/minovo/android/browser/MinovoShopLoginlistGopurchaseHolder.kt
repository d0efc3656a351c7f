/*
 * Binds a row whose button logs "shopping_report" and opens ShoppingManagerActivity, passing 0 as
 * the "tab_index" extra.
 */
package com.minovo.android.browser

import android.content.Intent
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.R
import com.minovo.android.act.main.ShoppingManagerActivity

class MinovoShopLoginlistGopurchaseHolder(var presenter: MinovoShoppingmallListPresenter, itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun onBind() {
        // Each bind installs a new listener, which replaces the one from an earlier bind of this
        // recycled holder.
        itemView.findViewById<Button>(R.id.btn_go_purchaselist)
            .setOnClickListener(View.OnClickListener {
                if (presenter != null) {
                    presenter!!.doEventTrackerFA("shopping_report")
                    val intent = Intent(presenter!!.activity, ShoppingManagerActivity::class.java)
                    intent.putExtra("tab_index", 0)
                    presenter!!.activity.startActivityAddAnimation(intent, -1)
                }
            })
    }
}
