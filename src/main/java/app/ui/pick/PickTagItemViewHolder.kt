/*
 * Binds one keyword section of the pick list: a # title, a grid of up to four items and at most
 * one banner. Details outside their date period are dropped first; the rest are split by type,
 * with the first type 1 or 2 entry becoming the banner and type 3 entries becoming items. Items go
 * to a PickListManager on the inner RecyclerView, while the banner is inflated into container, its
 * image loaded through Glide with ThumbLoadListener resizing it.
 */
package app.ui.pick

import app.main.activity.MinovoBaseActivity
import android.content.Context
import android.graphics.Bitmap
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.mainFragment.MainPickFragment
import com.minovo.android.util.Constants2
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.vo.PickDataVo

class PickTagItemViewHolder(itemView: View, var context: Context) : RecyclerView.ViewHolder(itemView) {
    var titleView: TextView = itemView.findViewById<TextView>(R.id.title_text)
    var recyclerView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
    var container: LinearLayout = itemView.findViewById<LinearLayout>(R.id.container)
    var dividerView: View = itemView.findViewById<View>(R.id.pick_ad_divider)
    fun bind(vo: PickDataVo.PickKWDData) {
        // A # anywhere in the keyword stops the prefix: "sale" shows "#sale", but "a#b" shows
        // unchanged.
        if (vo.keyword.contains("#")) {
            titleView.setText(vo.keyword)
        } else {
            titleView.setText("#" + vo.keyword)
        }
        // array2 collects items, array3 the banner and array4 the details whose period check
        // passes.
        val array2 = ArrayList<PickDataVo.KeywordDetailData>()
        val array3 = ArrayList<PickDataVo.KeywordDetailData>()
        val array4 = ArrayList<PickDataVo.KeywordDetailData>()
        for (data in vo.details) {
            if(MainPickFragment().isWithinPeriod(data.startDate,data.endDate)){
                array4.add(data)
            }
        }
        // Type 1 and 2 entries feed the single banner, type 3 entries the item list
        for (data in array4) {
            // Tablet and phone branches apply the same rules; any type other than 1, 2 or 3 is
            // skipped.
            if ((context as MinovoBaseActivity).isTablet()) {
                when (data.type) {
                    1, 2 -> {
                        // Only the first type 1 or 2 entry is kept; later ones are dropped.
                        if (array3.size == 0) {
                            array3.add(data)
                        }
                        continue
                    }
                    3 -> {
                        // At most four type 3 entries are kept, in list order.
                        if (array2.size < 4) {
                            array2.add(data)
                        }
                    }
                    else -> continue
                }
                continue
            }
            when (data.type) {
                1, 2 -> {
                    if (array3.size == 0) {
                        array3.add(data)
                    }
                    continue
                }
                3 -> {
                    if (array2.size < 4) {
                        array2.add(data)
                    }
                }
                else -> continue
            }
        }
        val array5 = ArrayList<PickDataVo.KeywordDetailData>()
        if (array2.isNotEmpty()) {
            // Phones trim exactly three items to two; one, two or four items pass through
            // unchanged.
            if ((context as MinovoBaseActivity).isTablet()==false && array2.size == 3) {
                array5.addAll(array2.subList(0, 2))
            } else {
                array5.addAll(array2)
            }
            PickListManager(context as MinovoBaseActivity, recyclerView, MainPickFragment.getLoadRequestCode()).showItems(ArrayList<Any>(array5))
        } else {
            // Clearing the adapter stops a recycled row from still showing the previous section's
            // items.
            recyclerView.adapter = null
        }
        if (array3.isNotEmpty()) {
            dividerView.visibility = View.VISIBLE
            container.visibility = View.VISIBLE
            val data = array3[0]
            val screenWidth: Int = (context as MinovoBaseActivity).getCachedScreenWidth()
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Views left by an earlier bind are removed so a recycled row never shows two banners.
            container.removeAllViews()
            // With attachToRoot true, inflate returns container itself, so the lookups, height,
            // tag and click listener below all act on container.
            val view = inflater.inflate(R.layout.pick_ad_item, container, true)
            val imageView = view.findViewById<ImageView>(R.id.image)
            GlideImageLoader.loadBitmapListener(
                context,
                data.imageUrl,
                imageView,
                ThumbLoadListener(
                    imageView,
                    screenWidth
                )
            )
            // Integer arithmetic: if SCREEN_WIDTH equals screenWidth the height is 208 px; a
            // larger screenWidth shrinks it, truncating any fraction.
            view.layoutParams.height = Constants2.SCREEN_WIDTH * 208 / screenWidth
            view.findViewById<TextView>(R.id.ad_title).setText(data.title)
            view.findViewById<TextView>(R.id.ad_subtitle).setText(stripHtml(data.subTitle))
            view.findViewById<TextView>(R.id.ad_advert).setText(stripHtml(data.adText))
            view.findViewById<TextView>(R.id.buy_text).setText(context.getResources().getText(R.string.pick_buy_now))
            view.setTag(vo)
            view.setOnClickListener { view2 ->
                this.onGuideClick( data, view2)
            }
            return
        }
        dividerView.visibility = View.GONE
        container.visibility = View.GONE
    }
    /**
     * Both callbacks return false, so Glide still delivers the result or failure to the target as
     * usual.
     */
    internal class ThumbLoadListener(
        private val view: ImageView?,
        private val screenWidth: Int
    ) : RequestListener<Bitmap> {

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
            return false
        }

        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean):Boolean {
            if (view != null) {
                // Makes the image square, scaled as 156 * SCREEN_WIDTH / screenWidth.
                view.layoutParams.height = Constants2.SCREEN_WIDTH * 156 / screenWidth
                view.layoutParams.width = Constants2.SCREEN_WIDTH * 156 / screenWidth
            }
            return false
        }

    }
    /**
     * Empty input and any parsing exception both give an empty string; otherwise the markup is
     * parsed and plain text is kept.
     */
    private fun stripHtml(html: String): String {
        return if (html.length == 0) {
            ""
        } else try {
            Html.fromHtml(html).toString()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Opens the banner's linkUrl through the activity, then logs the guide tap.
     */
    private fun onGuideClick(data: PickDataVo.KeywordDetailData, v: View) {
        val activity = context as MinovoBaseActivity
        activity.loadUrlIfValid(null, data.linkUrl, null)
        val application = activity.application as ApplicationMinovo
        application.trackSelectContent("home_pick","guide")
    }
}
