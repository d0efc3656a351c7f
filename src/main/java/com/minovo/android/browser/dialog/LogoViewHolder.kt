package com.minovo.android.browser.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.main.activity.MinovoBaseActivity
import com.bumptech.glide.Glide
import com.minovo.android.R
import com.minovo.android.util.AppRefresher
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.vo.LogoMainVo
import sitelogin.SiteDefine

/**
 * Row for one shop: logo, name and a login badge. context must be an MinovoBaseActivity, because
 * bind casts it.
 */
class LogoViewHolder(
    itemView: View,
    var context: Context,
    var listener: View.OnClickListener
) :
    RecyclerView.ViewHolder(itemView) {
    var badgeView: ImageView = itemView.findViewById<ImageView>(R.id.badgeImage)
    var iconView: ImageView = itemView.findViewById<ImageView>(R.id.logoImage)
    var titleText: TextView = itemView.findViewById<TextView>(R.id.logoTitle)
    var container: ConstraintLayout =
        itemView.findViewById<ConstraintLayout>(R.id.logoContainer)

    fun bind(item: SiteDefine) {
        val vo: LogoMainVo? = AppRefresher.getInstance(context as MinovoBaseActivity).findLogo(item.shopCode)
        // With no stored logo for shopCode, the icon view is cleared of an earlier row's logo.
        if (vo != null) {
            GlideImageLoader.loadPlain(
                context as MinovoBaseActivity,
                vo.img_logo_96,
                AppUtils.dpToPxInt(context, 4),
                iconView
            )
        } else {
            Glide.with(context).clear(iconView)
        }
        titleText.setText(item.homeShoppingName)
        // The container carries its SiteDefine as its tag, so the shared listener can tell which
        // shop was clicked.
        container.setTag(item)
        container.setOnClickListener(listener)
        // show the badge while the shop's login setting is not logged in
        val setting = item.getSetting()
        // A shop with no setting gets no badge.
        if (setting != null && !setting.loggedIn) badgeView.setVisibility(View.VISIBLE) else badgeView.setVisibility(
            View.GONE
        )
    }
}
