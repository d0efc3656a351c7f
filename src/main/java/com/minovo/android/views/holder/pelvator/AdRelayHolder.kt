/*
 * Shows an ad banner row. bind sizes the top and extra banner images from the item's image
 * dimensions, loads the image, stores the item as the row's tag and sends a request to the image
 * URL. A tap reads the item back from the tag, requests its click-log URL, sends a log by item
 * type and opens the click URL through the presenter.
 */
package com.minovo.android.views.holder.pelvator

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import minovo.api.LegacyApi
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Cons
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.vo.AdRelayVo.AdRelayInnerVo
import app.listing2.LpListPresenter
import app.network.ApiCallback
import app.network.RxHelper
import app.network.ServiceFactory

class AdRelayHolder : RecyclerView.ViewHolder, View.OnClickListener  {
    var presenter : LpListPresenter;
    var view : View
    var topBannerImage: ImageView? = null
    var extraBannerImage: ImageView? = null

    constructor(presenter : LpListPresenter, itemView: View):super(itemView){
        this.presenter = presenter
        this.view = itemView

        topBannerImage = itemView.findViewById<ImageView>(R.id.adrelay_top_banner);
        extraBannerImage  = view.findViewById<ImageView>(R.id.adrelay_extra_banner)

    }

    /**
     * Sends a plain-text request for the URL and ignores the body; RequestCallback only logs
     * failures.
     */
    fun fetchUrl(url : String) {
        val api : LegacyApi = ServiceFactory.createScalarService(LegacyApi::class.java, false);
        RxHelper.enqueueCall(api.fetchPlainText(url), RequestCallback());
    }

    class RequestCallback : ApiCallback<String> {
        override fun onSuccess(response: String) {
            //--- nothing
        }
        override fun onError(t: Throwable) {
            AppUtils.logError(t.toString())
        }
    }
    fun bind(vo : AdRelayInnerVo) {
        try {
            val innerMargin = AppUtils.dp(presenter.activity, 5) * 2
            var layoutParams = topBannerImage!!.layoutParams as RelativeLayout.LayoutParams

            // The height keeps the item's aspect ratio, multiplying before dividing so integer
            // division loses little: with 1060 px available, width "640" and height "200" give
            // 1060*200/640 = 331. Without both sizes a 640:100 ratio is used, giving 165.
            if (vo.imgWidth.length > 0 && vo.imgHeight.length > 0) {
                layoutParams.height =
                    (AppUtils.screenWidth(presenter.activity) - innerMargin) * vo.imgHeight.toInt() / vo.imgWidth.toInt()
            } else {
                layoutParams.height =
                    (AppUtils.screenWidth(presenter.activity) - innerMargin) * 100 / 640
            }
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

            // Center ads get a bottom margin of AppUtils.dp of 10, and the same top margin when
            // the presenter's limit is 2. Every other type gets the inset as its top margin and no
            // bottom margin.
            if (vo.type == Cons.RECYCLE_TYPE_LP_CENTER_AD) {
                if (presenter.limit == 2) {
                    layoutParams.topMargin = AppUtils.dp(presenter.activity, 10)
                    layoutParams.bottomMargin = AppUtils.dp(presenter.activity, 10)
                } else {
                    layoutParams.topMargin = 0
                    layoutParams.bottomMargin = AppUtils.dp(presenter.activity, 10)
                }
            } else {
                layoutParams.topMargin = AppUtils.dp(presenter.activity, 5) * 2
                layoutParams.bottomMargin = 0
            }
            topBannerImage!!.layoutParams = layoutParams
            // Both images share one LayoutParams object, so the extra banner gets the same size
            // and margins.
            extraBannerImage!!.layoutParams = layoutParams
        } catch (e: Exception) {
        }
        // This runs after the try block, so the image still loads if sizing throws, for example on
        // a non-numeric size string.
        GlideImageLoader.loadFallbackListener(
            presenter.activity,
            vo.imgUrl,
            topBannerImage!!
        )

        // onClick depends on this tag to recover the item.
        view.tag = vo
        view.setOnClickListener(this)

        // This runs on every bind, so a recycled row that is bound again sends another request.
        fetchUrl(vo.imgUrl);
    }

    override fun onClick(v: View?) {
        v?.apply {
            var obj = v.tag
            obj?.apply {
                var vo : AdRelayInnerVo = obj as AdRelayInnerVo
                fetchUrl(vo.clickLog);

                if(vo.type == Cons.RECYCLE_TYPE_LP_TOP_AD || vo.type == Cons.RECYCLE_TYPE_SRP_TOP_AD) {
                    presenter.sendLog("banner_top");
                } else if(vo.type == Cons.RECYCLE_TYPE_LP_CENTER_AD) {
                    presenter.sendLog("banner_center");
                }
                presenter.openUrl(vo.clickUrl)
            }
        }
    }
}
