/*
 * Binds a RecyclerView that always holds exactly one banner row: onCreateViewHolder inflates the
 * banner layout into a BannerHolder, and onBindViewHolder loads an image into its ImageView
 * through GlideImageLoader.loadSafe, sized to the screen width and a height derived from it.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.GlideImageLoader

/**
 * Shows one banner image, sized from Constants2.SCREEN_WIDTH.
 */
class TnkBannerAdapter(private val context: Context) : RecyclerView.Adapter<TnkBannerAdapter.BannerHolder>() {

    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        val width = Constants2.SCREEN_WIDTH
        // Height is an integer division of the screen width, with a larger divisor on tablets; a
        // width of 1080 gives 1080 / 175 = 6 on phones and 1080 / 266 = 4 on tablets.
        val height = if (AppUtils.isTablet(context)) Constants2.SCREEN_WIDTH / 266  else Constants2.SCREEN_WIDTH / 175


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
            R.layout.TNK_BANNER_ITEM, parent, false
        )
        return BannerHolder(view)
    }

    /**
     * ViewHolder
     */

    class BannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Both views are looked up once per holder, so the inflated layout must contain these ids
         * or construction throws.
         */
        private val imageView: ImageView = itemView.findViewById(R.id.IMAGE_VIEW)
        private val titleView: TextView = itemView.findViewById(R.id.TITLE_VIEW)

        fun getImageView() = imageView

        fun getTitleView() = titleView

    }
}
