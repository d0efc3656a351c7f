/*
 * Shows a looping strip of banners in a RecyclerView. replaceBanners fills the banners list, and
 * getItemCount reports Int.MAX_VALUE so that every position maps back onto that list by modulo.
 * Each bind loads the banner image with 8dp rounded cropping and sets a throttled click. The click
 * opens the landing URL and, when linkUrl was given, reports a select-content event.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.vo.Banner

class BannerAdapter(
    private val activity: MinovoBaseActivity?,
    private val linkUrl: String? = null,
    private val linkTitle: String? = null,
) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    val banners = ArrayList<Banner>()

    // Effectively endless so the banners loop.
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // Guards against an empty list, which would otherwise make the modulo below divide by
        // zero.
        if (banners.size == 0) return
        // The position wraps around the list: with 3 banners, position 7 gives index 1.
        val banner = banners[position % banners.size] ?: return
        banner.imageUrl?.let {
            (holder.bannerImage.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // The "W," prefix makes ConstraintLayout derive the width from the height using
                // imageRatio, and reassigning layoutParams applies the changed ratio.
                dimensionRatio = "W," + banner.imageRatio
                holder.bannerImage.layoutParams = this
            }

            GlideImageLoader.loadCroppedListener(
                holder.bannerImage.context,
                it,
                AppUtils.dpToPx(holder.bannerImage.context, 8f).toInt(),
                holder.bannerImage,
                null
            )
        }
        // Holders are recycled, so the old listener is cleared first. Without this, a banner with
        // no landingUrl would keep the previous banner's click.
        holder.container.setOnClickListener(null)
        banner.landingUrl?.let { landingUrl ->
            holder.container.setThrottleClickListener {
                activity?.loadUrlIfValid(null, landingUrl, null)
                // A missing linkTitle is reported as an empty string.
                if (linkUrl != null) {
                    (activity?.application as? ApplicationMinovo)?.trackSelectContent(linkUrl, linkTitle ?: "")
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_banner, parent, false)
        )
    }

    fun replaceBanners(list: List<Banner>) {
        banners.clear()
        banners.addAll(list)
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ConstraintLayout = view.findViewById(R.id.banner_container)
        val bannerImage: ImageView = view.findViewById(R.id.banner_img)
    }
}
