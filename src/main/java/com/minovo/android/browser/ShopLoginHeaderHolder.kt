/*
 * Binds a section-header row that titles either the connected or the connectable shop group and
 * shows that group's size from the presenter's lists.
 */
package com.minovo.android.browser

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R

class ShopLoginHeaderHolder(
    var presenter: MinovoShoppingmallListPresenter,
    itemView: View
) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener {

    fun bind(vo: LoginListTypes.LoginListItem) {
        // Any exception from the width lookup is swallowed, and its result is not used, so binding
        // carries on either way.
        try {
            presenter.activity.getCachedScreenWidth()
        } catch (ignored: Exception) {
        }


        // Rows whose index is typeHeader keep their layout as inflated. typeConnected counts
        // availableItems, and every other index shows the 연결가능 title with the size of normalItems.
        if (vo.index != LoginListTypes.typeHeader) {
            val shop_login_group_title = itemView.findViewById<TextView>(R.id.tv_shop_login_group_title)
            val shop_login_group_count = itemView.findViewById<TextView>(R.id.tv_shop_login_group_count)

            if (vo.index == LoginListTypes.typeConnected) {
                shop_login_group_title.text = "연결중"
                shop_login_group_count.text = presenter.availableItems.size.toString()
            } else {
                shop_login_group_title.text = "연결가능"
                shop_login_group_count.text = presenter.normalItems.size.toString()
            }
        }
    }

    override fun onClick(view: View?) {
        view?.tag
    }
}
