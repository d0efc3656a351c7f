/*
 * Binds one subscription folder row in a RecyclerView. It shows the folder name and count, and
 * stores the folder object as the tag of both the row and its menu icon. Taps on the menu icon go
 * to the adapter's OnItemClickListener along with the row position.
 */
package com.minovo.android.subscription.setting

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.subscription.SubscriptionFolderSettingReActivity
import com.minovo.android.subscription.SubscriptionPresenter
import com.minovo.android.subscription.vo.SubscriptFolderVo

class SubscriptionFolderItemHolder(
    itemView: View,
    var context: Context,
    var listener: SubscriptionFolderSettingReActivity.FolderListAdapter.OnItemClickListener
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    var tv_folder_title: TextView = itemView.findViewById(R.id.tv_folder_title)
    var tv_folder_innder_cnt: TextView = itemView.findViewById(R.id.tv_folder_inner_cnt)
    var iv_folder_menu: ImageView = itemView.findViewById(R.id.iv_folder_menu)
    var presenter: SubscriptionPresenter? = null

    fun onBind(vo: SubscriptFolderVo.Folder, presenter: SubscriptionPresenter) {

        tv_folder_title.text = vo.folder_name
        // The count is followed by a counting suffix, so a count of 5 is shown as "5개".
        tv_folder_innder_cnt.text = "${vo.folder_cnt}개"

        iv_folder_menu.tag = vo

        itemView.tag = vo
        itemView.setOnClickListener(this)

        // The default folder (id 1) has no menu
        if (vo.folder_id == 1) {
            iv_folder_menu.visibility = View.GONE
        } else {
            // Visibility is set in both branches because a recycled holder may still carry the
            // state of the previous folder it showed.
            iv_folder_menu.visibility = View.VISIBLE
            iv_folder_menu.setOnClickListener {
                // position is read when the tap happens, not at bind time, so it is the holder's
                // current adapter position.
                listener.onItemClick(it, position)
            }
        }

        this.presenter = presenter
    }

    override fun onClick(v: View?) {

    }
}
