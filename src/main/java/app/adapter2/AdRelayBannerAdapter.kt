/*
 * Shows a list of ad banners, one image row per AdRelayVo.AdRelayInnerVo, and reports clicks on
 * them. replaceItems swaps the data on the UI thread, and onCreateViewHolder builds an
 * AdRelayBannerHolder for every row. bind loads the image through GlideImageLoader and then
 * resizes the view or hides it, depending on how the load ends. bind also stores the item in the
 * row's tag. onClick reads that tag back to send the clickLog request through RxHelper, open
 * clickUrl via setupAdWebView and log a select-content event.
 */
package app.adapter2

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.main.activity.MinovoBaseActivity
import app.network.ApiCallback
import app.network.RxHelper
import app.network.ServiceFactory
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.vo.AdRelayVo
import minovo.api.LegacyApi
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

class AdRelayBannerAdapter( act: MinovoBaseActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var activity: MinovoBaseActivity = act
    var inflater = act.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    var items= ArrayList<Any>()

    override fun getItemId(position: Int): Long {

       // The id is the item's hashCode, so items with equal hash codes share an id.
       return items[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // 데이터 리스트를 변경하고 UI 업데이트
    fun replaceItems(arr: ArrayList<AdRelayVo.AdRelayInnerVo>) {
        // An empty list is ignored, so the banners already shown stay in place rather than being
        // cleared.
        if( arr.isEmpty() )
            return
        // The swap is posted to the UI thread, so callers may call this from a background
        // callback; items changes only when the posted block runs.
        activity.runOnUiThread {
            this.items.clear()
            this.items.addAll(arr)
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every row has the same type, so onCreateViewHolder ignores viewType.
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads by the holder's absoluteAdapterPosition rather than the position argument; the
        // cast to AdRelayInnerVo holds because replaceItems only adds that type.
        val  item = items[holder.absoluteAdapterPosition]

        (holder as AdRelayBannerHolder).bind(item as AdRelayVo.AdRelayInnerVo)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view: View = inflater.inflate(R.layout.ad_relay_banner_item, parent,false )
        return AdRelayBannerHolder( view , activity )
    }


    class AdRelayBannerHolder( itemView :View , context: Context )  : RecyclerView.ViewHolder( itemView ) , View.OnClickListener {

        var context : Context = context
        /**
         * The context must be an MinovoBaseActivity or this cast throws when the holder is built.
         */
        var activity : MinovoBaseActivity = context as MinovoBaseActivity
        var image = itemView.findViewById<ImageView>(R.id.iv_main_ad_list_item )


        fun bind(vo : AdRelayVo.AdRelayInnerVo) {

            // With an empty imgUrl no load starts and the view keeps its earlier size and
            // visibility; the click tag below is still set.
            if( !AppUtils.isEmpty(vo.imgUrl)) {
                var url = vo.imgUrl
                GlideImageLoader.loadFallbackListener( activity,url,  image, object : RequestListener<Drawable> {

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {

                        if( image != null ) {
                            // Only bitmap drawables get resized; any other drawable is just made
                            // visible at its current layout size.
                            if(resource is BitmapDrawable) {
                                var bitmapDrawable = resource as BitmapDrawable
                                var bitmap =  bitmapDrawable.bitmap
                                // Width is 328/360 of Constants2.SCREEN_WIDTH, multiplied before
                                // dividing to keep integer precision. Height keeps the bitmap's
                                // aspect ratio: width 656 and a 600x300 bitmap give height 656 *
                                // 300 / 600 = 328.
                                image.layoutParams.width = 328 * Constants2.SCREEN_WIDTH /360
                                image.layoutParams.height = image.layoutParams.width * bitmap.height / bitmap.width
                            }
                            image.visibility = View.VISIBLE
                        }
                        // Returning false lets Glide go on to put the drawable into the ImageView.
                        return false
                    }

                    override fun onLoadFailed(
                        exception: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        if( image != null ) {
                            // A failed load takes the image out of layout so the row takes no
                            // space.
                            image.visibility = View.GONE
                        }
                        // Returning false keeps Glide's normal failure handling.
                        return false
                    }

                })

            }

            // onClick reads this tag back, so a recycled row always acts on the item it was last
            // bound to.
            itemView.tag = vo
            itemView.setOnClickListener( this )
        }

        override fun onClick(v: View?) {

            // Clicks on a view without a tag do nothing.
            if( v != null && v.tag != null ) {
                val tag =  v.tag
                val vo = tag as AdRelayVo.AdRelayInnerVo

                //  비콘 호출
                val minovoApi = ServiceFactory.createScalarService(LegacyApi::class.java, true)
                // The beacon request is handed to RxHelper before the web view opens, and its
                // result never affects navigation.
                val disposable = minovoApi.fetchPlainText(vo.clickLog)
                RxHelper.enqueueCall(disposable, AdClickCallback())
                // Opens clickUrl in the ad web view and then logs "homemain_banner" with a label
                // of "banner_" plus altText, so an altText of "spring" gives "banner_spring".
                activity.setupAdWebView( activity,  vo.clickUrl )

                    (activity.application as ApplicationMinovo).trackSelectContent("homemain_banner", "banner_${vo.altText}" );

            }
        }


        /**
         * Receives the clickLog response; neither success nor failure does anything with it, so
         * the click flow never depends on the beacon.
         */
        class AdClickCallback constructor() : ApiCallback<String> {
            override fun onSuccess(result: String?) {
                val remainPoint = result
            }

            fun onTextReceived(message: String) {
            }


            override fun onFailure(t: Throwable) {
            }
        }


    }
}
