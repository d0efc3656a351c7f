/*
 * Shows how many shops still need connecting. Tapping anywhere on the row logs
 * "connect_managerpoint_tab_5" and opens the main e-club screen with the shopping-manager tab
 * passed as the "tabname" extra.
 */
package com.minovo.android.browser

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.R
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.util.Utils
import com.minovo.android.vo.EclubVo

class MinovoShopLoginlistGoconnectHolder(var presenter: MinovoShoppingmallListPresenter, itemView: View) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener {

    fun onBind(vo: MinovoShopListVo.MinovoShopBtn) {
        (itemView.findViewById<View>(R.id.tv_connectable_count) as TextView).text = String.format(
            presenter!!.activity.resources.getString(R.string.mymenu_shoplist_go_connect,
                    vo.needConnectListCount)
        )
        // The whole item view is the click target, so the row has no separate button.
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        presenter!!.doEventTrackerFA("connect_managerpoint_tab_5")
        // This calls startActivityAddAnimation with a second argument of -1.
        presenter!!.activity.startActivityAddAnimation(Utils.getMainEClubIntent(presenter?.activity as BaseActivity?).putExtra("tabname", EclubVo.EclubTab.ECLUB_TYPE_SHOPPINGMANAGER), -1)
    }

}
