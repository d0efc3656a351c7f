/*
 * Shows a bottom-banner ad row inside a RecyclerView. bind stores this holder and the ad data on
 * the layout binding, sizes the image to the screen width using the ad's own aspect ratio, and
 * sets the row margins by host activity. It then loads the image through Glide, hiding the image
 * when loading fails. onClick expects the clicked view's tag to hold an AdRelayInnerVo. It sends a
 * click-log request, opens the click URL in the activity's ad web view and records an analytics
 * event.
 */
package com.minovo.android.views.holder

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.FooterAdRelayBinding
import app.main.activity.MinovoBaseActivity
import app.network.ApiCallback
import app.network.RxHelper
import app.network.ServiceFactory
import com.minovo.android.ApplicationMinovo
import com.minovo.android.act.main.MainActivity
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.vo.AdRelayVo
import minovo.api.LegacyApi
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

class AdRelayViewHolder(var act: MinovoBaseActivity, var binding: FooterAdRelayBinding) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    val inflater = act.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun onClick(v: View?) {
        if (v != null) {
            // A click on a view whose tag is not an AdRelayInnerVo throws ClassCastException here.
            val vo: AdRelayVo.AdRelayInnerVo = (v.tag as AdRelayVo.AdRelayInnerVo)

            // 클릭로그
            RxHelper.enqueueCall(
                ServiceFactory.createScalarService(LegacyApi::class.java, true)
                    .fetchPlainText(vo.clickLog), AdRelayClickCallback()
            )

            // The log request is only enqueued, so its result never delays or blocks opening the
            // click URL.
            act.setupAdWebView(act, vo.clickUrl)

            (act.getApplication() as ApplicationMinovo).trackSelectContentWithName("common", "bottom_banner", "")
        }
    }


    fun bind(adRelayVo: AdRelayVo.AdRelayInnerVo) {

        binding.holder = this
        binding.adRelay = adRelayVo

        var params: LinearLayout.LayoutParams = binding.ivAdRelay.layoutParams as LinearLayout.LayoutParams
        // Height follows the ad's width-to-height ratio, while the width always fills the parent.
        if (adRelayVo.imgHeight.isNotEmpty()
            && adRelayVo.imgWidth.isNotEmpty()
        ) {
            try {
                var imgWidth: Int = adRelayVo.imgWidth.toInt()
                var imgHeight: Int = adRelayVo.imgHeight.toInt()

                // For example, a 1080 px screen with imgWidth "640" and imgHeight "200" gives 1080
                // * 200 / 640 = 337 after integer division.
                params.height = com.minovo.android.util.AppUtils.screenWidth(act) * imgHeight / imgWidth
            } catch (ex: Exception) {
                ex.printStackTrace()
                // A non-numeric size, or an imgWidth of "0" (ArithmeticException), falls back to a
                // 640:100 ratio, so 1080 px gives 168.
                params.height = com.minovo.android.util.AppUtils.screenWidth(act) * 100 / 640
            }

        } else {
            params.height = com.minovo.android.util.AppUtils.screenWidth(act) * 100 / 640
        }
        params.width = LinearLayout.LayoutParams.MATCH_PARENT
        binding.ivAdRelay.layoutParams = params

        // The casts assume the root already carries RecyclerView.LayoutParams. Margins are zero in
        // MainActivity and 10 dp elsewhere.
        if (act is MainActivity) {
            (binding.root.layoutParams as RecyclerView.LayoutParams).topMargin = 0
            (binding.root.layoutParams as RecyclerView.LayoutParams).bottomMargin = 0
        } else {
            (binding.root.layoutParams as RecyclerView.LayoutParams).topMargin = com.minovo.android.util.AppUtils.dpToPx(
                act,
                10
            )
            (binding.root.layoutParams as RecyclerView.LayoutParams).bottomMargin = com.minovo.android.util.AppUtils.dpToPx(
                act,
                10
            )
        }

        GlideImageLoader.loadFallbackListener(
            act,
            adRelayVo.imgUrl,
            binding.ivAdRelay,
            object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // This resets visibility, because a recycled holder may have been hidden by an
                    // earlier failed load.
                    binding.ivAdRelay.visibility = View.VISIBLE

                    // Returning false lets Glide still set the drawable on the ImageView.
                    return false

                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // The banner collapses entirely, so a broken image takes no space in the list.
                    binding.ivAdRelay.visibility = View.GONE
                    return false
                }

            }
        )
    }


    /**
     * The click-log response and any error are both discarded; only the request matters.
     */
    class AdRelayClickCallback : ApiCallback<String> {
        override fun onSuccess(message: String) {
            handleText(message)
        }

        override fun onError(e: Throwable) {

        }

        fun handleText(returnData: String) {
        }
    }
}
