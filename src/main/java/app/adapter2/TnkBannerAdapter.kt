package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.AppResources
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.GlideImageLoader

/**
 * Shows one banner image, sized from Constants2.STATE_ONE.
 */
class TnkBannerAdapter(private val context: Context) : RecyclerView.Adapter<TnkBannerAdapter.BannerHolder>() {

    /**
     * Always exactly one banner.
     */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        val width = Constants2.STATE_ONE
        // Width is STATE_ONE; height divides it by a different number on tablets.
        val height = if (AppUtils.isTablet(context)) Constants2.STATE_ONE / 266  else Constants2.STATE_ONE / 175


        val url = "".replace("\"", "")
        GlideImageLoader.loadSafe(
            context,
            url,
            18,
            holder.getImageView(),
            width,
            height
        )

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            AppResources.LayoutIds.TNK_BANNER_ITEM, parent, false
        )
        return BannerHolder(view)
    }

    /**
     * ViewHolder
     */

    class BannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Views are looked up once, when the holder is created.
         */
        private val imageView: ImageView = itemView.findViewById(AppResources.ViewIds.IMAGE_VIEW)
        private val titleView: TextView = itemView.findViewById(AppResources.ViewIds.TITLE_VIEW)

        fun getImageView() = imageView

        fun getTitleView() = titleView

    }
}
