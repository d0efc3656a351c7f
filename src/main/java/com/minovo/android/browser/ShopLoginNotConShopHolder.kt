/*
 * Binds one connectable-shop row from a SiteDefine: its logo, name, divider and click handlers.
 * The bound item is kept in vo for later clicks. A click whose id matches the connect id checks
 * login status on the IO dispatcher. Back on the main thread, it opens the shop-login screen if
 * the user is logged in, or the login page if not. The other matched id opens the shop's bridge
 * URL.
 */
package com.minovo.android.browser

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShopLoginBinding2
import com.minovo.android.R
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.util.AppRefresher
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.util.Utilk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sitelogin.SiteDefine

class ShopLoginNotConShopHolder(
    var presenter: MinovoShoppingmallListPresenter,
    val binding: ShopLoginBinding2
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    /**
     * This is replaced on every bind. It stays null until the first bind, and until then clicks do
     * nothing.
     */
    var vo: SiteDefine? = null

    fun bind(vo: SiteDefine) {
        this.vo = vo

        // Without a cached logo entry or its img_logo_96 value, the drawable is cleared, so a
        // recycled view does not keep another shop's logo.
        var shopCodeInfo = AppRefresher.getInstance(presenter.activity).findLogo(vo.shopCode)

        if (shopCodeInfo != null && shopCodeInfo.img_logo_96 != null) GlideImageLoader.loadPlain(
            (presenter.context),
            shopCodeInfo.img_logo_96,
            AppUtils.dpToPx(presenter.context,4),
            binding.ivLogoShop
        ) else binding.ivLogoShop.setImageDrawable(null)

        // The last row hides its bottom divider. Other rows show it again, since a recycled view
        // may have had it hidden.
        if (vo.isLastItem) {
            binding.bottomLine.visibility = View.GONE

        } else {
            binding.bottomLine.visibility = View.VISIBLE
        }


        binding.tvShopName.setText(vo.homeShoppingName)
        binding.tvShopName.setVisibility(View.VISIBLE)
        // The connect view carries the bound SiteDefine as its tag.
        binding.tvGoConnectShop.setTag(vo)
        binding.tvGoConnectShop.setOnClickListener(this)
        binding.vLogoShopFilter.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (view != null) {
            var id: Int = view.getId()
            // Clicks are told apart by view id, and ids other than the two checked here are
            // ignored.
            if (id == R.id.tv_shoplogin_desc) {
                vo?.let {
                    presenter.logShopSetup("connect_shop_login")
                    presenter.activity.lifecycleScope.launch(Dispatchers.IO) {
                            // isLogin runs off the main thread, and its result picks the branch
                            // once back on Main.
                            var cookie = presenter.activity.loginGate.isLogin()

                            withContext(Dispatchers.Main){
                                if (cookie) {
                                    // The bound item's shopCode goes into the login intent, and
                                    // the enter animation runs after the launch.
                                    var loginintent = Utilk.createShopLoginIntent(
                                        null,
                                        presenter.activity,
                                        it.shopCode
                                    )
                                    presenter.activity.launchActivity(
                                        "MinovoBrowserLoginActivity",
                                        loginintent);
                                    presenter.activity.applyEnterAnimation();
                                } else {

                                    // When the user is not logged in, this opens
                                    // LoginActivityTitle with LOGIN_URL under the initUrl extra,
                                    // without the enter animation.
                                    var intent =
                                        Intent(presenter.activity, LoginActivityTitle::class.java);
                                    intent.putExtra("initUrl", Constants2.LOGIN_URL);
                                    presenter.activity.launchActivity(
                                        "MinovoBrowserLoginActivity",
                                        intent
                                    );
                                }
                            }
                        }
                }

            } else if (id == R.id.v_shoplogin_line) {
                vo?.let {
                    AppUtils.openUrl(it.mainCodeUrlBridge, presenter.activity);
                }
            }
        }
    }
}
