/*
 * Binds one configured shop row from a SiteDefine: its logo, name, stored ID text and, when the
 * shop is enabled, a refresh control. Clicking the refresh control logs an event and opens the
 * shop-login screen for that shop code. Clicking the logo overlay opens the shop's bridge URL.
 */
package com.minovo.android.browser

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShopLoginBinding
import com.minovo.android.R
import com.minovo.android.util.AppRefresher
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.util.Utilk
import sitelogin.SiteDefine

class ShopLoginSetupHolder(
    var presenter: MinovoShoppingmallListPresenter,
    var binding: ShopLoginBinding
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    /**
     * Holds the item from the latest bind, and clicks made before any bind do nothing.
     */
    var vo: SiteDefine? = null

    fun bind(vo: SiteDefine) {
        this.vo = vo

        var shopCodeInfo = AppRefresher.getInstance(presenter.activity).findLogo(vo.shopCode)

        if (shopCodeInfo != null && shopCodeInfo.img_logo_96 != null) GlideImageLoader.loadPlain(
            (presenter.context),
            shopCodeInfo.img_logo_96,
            AppUtils.dpToPx(presenter.context,4),
            binding.ivLogoShop
        ) else binding.ivLogoShop.setImageDrawable(null)

        if (vo.isLastItem) {
            binding.bottomLine.visibility = View.GONE

        } else {
            binding.bottomLine.visibility = View.VISIBLE
        }


        binding.tvShopName.setText(vo.homeShoppingName)
        // The ID text is set when sharedTag is non-empty and cleared otherwise.
        if(!vo.sharedTag.isNullOrEmpty()) binding.tvShopLoginId.setText(vo.sharedTag)
        else binding.tvShopLoginId.setText("")

        // Enabled rows show the refresh control and use the enabled ID colour, while disabled rows
        // hide it and use the disabled colour. Both branches set every visibility, so a recycled
        // view is fully reset.
        if (vo.enabled) {
            binding.tvShopName.visibility = View.VISIBLE
            binding.tvShopLoginId.visibility = View.VISIBLE
            binding.llConnectInfoRefresh.visibility = View.VISIBLE

            binding.tvShopLoginId.setTextColor(presenter.activity.getColor(R.color.shop_login_id_enabled))

        } else {
            binding.tvShopName.visibility = View.VISIBLE
            binding.tvShopLoginId.visibility = View.VISIBLE
            binding.llConnectInfoRefresh.visibility = View.GONE

            binding.tvShopLoginId.setTextColor(presenter.activity.getColor(R.color.shop_login_id_disabled))

        }

        // Listeners are set again on each bind, and onClick tells the views apart by comparing ids
        // with these binding views.
        binding.llConnectInfoRefresh.setOnClickListener(this)
        binding.vLogoShopFilter.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (view != null) {
            var id: Int = view.getId()
            if (id == binding.llConnectInfoRefresh.id) {
                vo?.let {
                    presenter.logShopSetup("connect_shop_login_setup")
                    // This path launches right away, with no login-status check like the one in
                    // the connectable-shop row.
                    var intent2= Utilk.createShopLoginIntent(null, presenter.activity, it.shopCode);
                    presenter.activity.launchActivity("MinovoBrowserLoginActivity", intent2);
                    presenter.activity.applyEnterAnimation();


                }

            } else if (id == binding.vLogoShopFilter.id) {
                vo?.let {
                    AppUtils.openUrl(it.mainCodeUrlBridge, presenter.activity);
                }
            }
        }
    }
}
