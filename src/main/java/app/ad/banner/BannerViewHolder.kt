/*
 * Binds one ad banner entry into a RecyclerView row. The banner frame's height comes from the
 * entry's image height, scaled to screen width, and its background is tinted from the entry's
 * colour. The image is then loaded through GlideImageLoader, and the frame collapses to zero
 * height if loading fails. A click is wired only when the entry has a click URL, with the entry
 * kept in the row's tag. onClick reads that tag back, sends the click-log request with
 * BannerCallback, opens the URL in the activity's ad web view and records an analytics event.
 */
package app.ad.banner

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import minovo.api.LegacyApi
import app.binding.MainCenterBannerBinding
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.main.activity.MinovoBaseActivity
import app.network.ApiCallback
import app.network.RxHelper
import app.network.ServiceFactory
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.Constants2
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.vo.AdRelayVo

class BannerViewHolder(var activity: MinovoBaseActivity, var binding: MainCenterBannerBinding) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    fun bind(vo: AdRelayVo.AdRelayInnerVo, i: Int) {
        // Stays 60 when the entry's height is blank, not positive, or not a number, because toInt
        // throws and the empty catch leaves it unchanged.
        var imgHeight = 60

        // Both branches reset the tag and listener because view holders are recycled, so a
        // previous entry's click target would otherwise remain on this row.
        if (vo.clickUrl.isNullOrEmpty().not()) {
            itemView.tag = vo
            itemView.setOnClickListener(this)
        } else {
            itemView.tag = null
            itemView.setOnClickListener(null)
        }

        if (vo.imgUrl.isNullOrEmpty().not()) {
            try {
                // The stored height is halved, so "240" gives 120.
                imgHeight = if (vo.imgHeight.length > 0 && vo.imgHeight.toInt() > 0) {
                    vo.imgHeight.toInt() / 2
                } else {
                    60
                }
            } catch (e: Exception) {
            }
            try {
                // Multiplies before dividing so integer division keeps precision. For example, 120
                // * 1080 / 360 = 360. A zero cachedScreenWidth throws, is caught, and leaves the
                // frame height unchanged.
                val useHeight =
                    (Constants2.SCREEN_WIDTH * imgHeight / activity.cachedScreenWidth)
                binding.frameMaincenterBanner.layoutParams.height = useHeight
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                if (vo.bgColor.isNullOrEmpty().not()) {
                    // Accepts colours with or without a leading "#", so "FF0000" is parsed as
                    // "#FF0000". An unparseable colour throws inside the try and leaves the
                    // background as it was.
                    if (vo.bgColor.startsWith("#")) {
                        binding.frameMaincenterBanner.setBackgroundColor(
                            Color.parseColor(vo.bgColor)
                        )
                    } else {
                        binding.frameMaincenterBanner.setBackgroundColor(
                            Color.parseColor("#" + vo.bgColor)
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            GlideImageLoader.loadFallbackListener(
                activity,
                vo.imgUrl,
                binding.ivMaincenterBanner,
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Collapses the banner frame when the image cannot load. Returning false
                        // still lets Glide run its own failure handling on the target.
                        binding.frameMaincenterBanner.layoutParams.height = 0
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (resource is BitmapDrawable) {
                            // The bitmap is read but not used
                            resource.bitmap
                        }
                        // Returning false lets Glide place the loaded drawable into the target as
                        // usual.
                        return false
                    }
                })
        }
    }

    override fun onClick(view: View?) {
        // The tag holds the entry stored by bind, which sets it whenever it registers this
        // listener.
        view?.let {
            (it.tag as AdRelayVo.AdRelayInnerVo).let { vo ->
                RxHelper.enqueueCall(
                    ServiceFactory.createScalarService(
                        LegacyApi::class.java, true
                    )
                        .fetchPlainText(vo.clickLog),
                    BannerCallback()
                )

                // Opens the click URL after the click-log request has been queued, without waiting
                // for that request to finish.
                activity.setupAdWebView(activity, vo.clickUrl)

                (activity.application as ApplicationMinovo).trackSelectContent(
                    "homemain_mkt_banner",
                    "enter_banner"
                )
            }
        }
    }

    /**
     * Receives the plain-text result of the click-log request.
     */
    class BannerCallback : ApiCallback<String> {
        override fun onSuccess(model: String?) {
            model?.let {
                val s = it
            }
        }

        override fun onFailure(throwable: Throwable) {

        }
    }
}
