/*
 * Holds the list's title row. onBind only queries the activity's cached screen width and discards
 * both the result and any exception. onClick reads the tag and returns.
 */
package com.minovo.android.browser

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class MinovoShopLoginlistTitleHolder(var presenter: MinovoShoppingmallListPresenter, itemView: View) : RecyclerView.ViewHolder(itemView) ,
    View.OnClickListener{

    fun onBind(vo: LoginListTypes.LoginListItem) {
        try {
            presenter.activity.getCachedScreenWidth()
        } catch (e: Exception) {
        }
    }

    override fun onClick(view: View?) {
        val `object` = view?.tag ?: return
    }
}
