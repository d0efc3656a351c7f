/*
 * Binds one related-product row and reacts to taps on it. The row shows the title, the spec text
 * parsed as HTML, either a formatted price or an extra text, a remote image resized once it loads,
 * and a zzim icon. bind stores the bound RelProdData as the tag of the row layout and of the zzim
 * icon, and onClick reads the item back from that tag. A zzim tap checks login off the main thread
 * and flips the item's state before the request. It then asks the activity to toggle the
 * subscription and reverts the state on error or refreshes the row on success. A row tap logs and
 * hands the item to the presenter.
 */
package com.minovo.android.views.bravatec.prod

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.minovo.android.R
import com.minovo.android.util.Constants2
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.util.ZzimManager
import com.minovo.android.vo.pelvator.ProdData.RelProdData
import elbelia.dialog.ZzimMinPriceDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listing2.LpListPresenter
import org.json.JSONObject

/**
 * The adapter is used only to refresh this holder's own row after a successful zzim toggle.
 */
class RelProdHolder(
    var presenter: LpListPresenter,
    itemView: View,
    var adapter: ProdListAdapter
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    var itemLayout = itemView.findViewById<LinearLayout>(R.id.layout_rel_prod)
    var modelImageView = itemView.findViewById<ImageView>(R.id.iv_rel_prod_model)
    var zzimImageView = itemView.findViewById<ImageView>(R.id.iv_rel_prod_zzim)
    var titleView = itemView.findViewById<TextView>(R.id.tv_rel_prod_title)
    var descriptionView = itemView.findViewById<TextView>(R.id.tv_rel_prod_spec)
    var priceView = itemView.findViewById<TextView>(R.id.tv_rel_prod_price)
    var discountView = itemView.findViewById<TextView>(R.id.tv_rel_prod_discount)
    /**
     * This must run before any click is handled, because both listeners and the tags that onClick
     * depends on are attached here.
     */
    fun bind(vo: RelProdData, position: Int) {
        itemLayout.tag = vo
        itemLayout.setOnClickListener(this)
        titleView.text = AppUtils.nullToEmpty(vo.modelnm)
        descriptionView.text =
            Html.fromHtml(AppUtils.nullToEmpty(vo.specText), Html.FROM_HTML_MODE_LEGACY)
        // 가격이 있고 부가 문구가 없을 때만 가격을 표시
        if (AppUtils.isEmpty(vo.price.trim()) || !AppUtils.isEmpty(vo.extraText)) {
            discountView.visibility = View.GONE
            priceView.text = vo.extraText
        } else {
            discountView.visibility = View.VISIBLE
            priceView.text = AppUtils.formatNumber(vo.price)
        }
        // 360 is the fallback when there is no activity. The value is used as a divisor in the
        // image size below.
        var screenWidth = 360
        if (presenter.getActivity() != null) {
            screenWidth = presenter.getActivity().getCachedScreenWidth()
        }
        if (!AppUtils.isEmpty(vo.imgUrl)) {
            // This is a fixed copy of the width for the listener to capture.
            val mScreenWidth = screenWidth
            GlideImageLoader.loadFallbackListener(
                presenter.getActivity(),
                vo.imgUrl,
                modelImageView,
                object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (modelImageView != null) {
                            if (resource is BitmapDrawable) {
                                // Worked example: with SCREEN_WIDTH 1080 and mScreenWidth 360,
                                // 1080 * 56 / 360 gives 168 px for both sides. Integer division
                                // truncates any remainder. Results that are not a BitmapDrawable
                                // keep the current layout params.
                                modelImageView.layoutParams.height =
                                    Constants2.SCREEN_WIDTH * 56 / mScreenWidth
                                modelImageView.layoutParams.width =
                                    Constants2.SCREEN_WIDTH * 56 / mScreenWidth // 가로 세로는 여기에서.. 설정합니다.
                            }
                        }
                        // Returning false lets Glide still place the drawable into modelImageView.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves the failure handling to the Glide request itself.
                        return false
                    }
                })
        }
        // Both branches set the icon explicitly, so a recycled row never keeps the previous item's
        // zzim state.
        if (vo.isZzimSelected) {
            zzimImageView.setImageResource(R.drawable.ic_zzim_on)
        } else {
            zzimImageView.setImageResource(R.drawable.ic_zzim_off)
        }
        zzimImageView.tag = vo
        zzimImageView.setOnClickListener(this)
    }

    /**
     * Clicks are dispatched by view id. The item comes from the view's tag set in bind, not from
     * the adapter position.
     */
    override fun onClick(view: View?) {
        if (view != null) {
            if (view.id == R.id.iv_rel_prod_zzim) {
                presenter.sendLog("bottom_zzim")
                // 로그인 확인 후 메인 스레드에서 찜 처리
                presenter.getActivity().lifecycleScope.launch(Dispatchers.IO) {
                    val isLogin = presenter.getActivity().loginGate.isLogin()
                        withContext(Dispatchers.Main) {
                            if (!isLogin) {
                                presenter.getActivity().showLoginSheet()
                            } else {
                                val obj = view.tag
                                if (obj is RelProdData) {
                                    val vo = obj
                                    // The state is flipped before the request so the UI reflects
                                    // it at once. onError flips it a second time to restore the
                                    // previous value.
                                    vo.updateZzimYN(if (vo.isZzimSelected) "N" else "Y")
                                    presenter.getActivity().toggleSubscription(vo, object : ZzimManager.ZzimListener {
                                        override fun onError() {
                                            vo.updateZzimYN(if (vo.isZzimSelected) "N" else "Y")
                                        }

                                        override fun onData(result: JSONObject) {}

                                        override fun onSuccess() {
                                            // By the time the request finishes, this holder may be
                                            // recycled for another item or detached. The identity
                                            // check on the tag and the NO_POSITION guard refresh
                                            // only a row still showing this vo.
                                            val pos = bindingAdapterPosition
                                            if (zzimImageView.tag === vo && pos != RecyclerView.NO_POSITION) {
                                                adapter.notifyItemChanged(pos)
                                            }
                                            // The dialog appears only when the toggle left the
                                            // item selected.
                                            if (vo.isZzimSelected){
                                                ZzimMinPriceDialog(presenter.getActivity()).show()
                                            }
                                        }
                                    })
                                }
                            }
                        }

                }
            } else if (view.id == R.id.layout_rel_prod) {
                // A row tap sends the product log and passes the tagged item to the presenter for
                // navigation.
                val obj = view.tag
                if (obj is RelProdData) {
                    val vo = obj
                    presenter.sendLog("bottom_product_vip")
                    presenter.goVipFromProd(vo)
                }
            }
        }
    }
}
