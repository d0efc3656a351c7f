/*
 * Binds one pick-list item to a recycled row view, and the item's runtime type decides what is
 * filled in: a subtitle card, a keyword detail card (content or guide variant) or a keyword tab.
 * Pixel sizes are scaled from a design width, so each card keeps the same share of the screen
 * width on any device. Image views are resized again once ImageLoader reports that loading is
 * complete. A click on a card hands its link URL to the activity's shouldOverrideUrlLoading, and
 * the keyword detail cards also log a tracking event through the application.
 */
package com.minovo.android.views.holder.pick

import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.util.Cons
import com.minovo.android.util.Utils
import com.minovo.android.vo.PickDataVo
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener

/**
 * The activity is kept so that click callbacks can open links and reach the application for
 * tracking. Where onBind sets a visibility or typeface, it sets it in both branches, so a reused
 * row does not keep that state from its previous item.
 */
class PickRecyclerViewHolder(
    itemView: View
    , var activity: BaseActivity) : RecyclerView.ViewHolder(itemView) {

    fun onBind(vo: Any, isOneItem: Boolean) {
        if(isOneItem && adapterPosition == 0){
            itemView.measure(0, 0)
            val metrics = activity.resources.displayMetrics
            val displayWidth = metrics.widthPixels
        }

        // Sizes below are scaled from a design width (360 unless the activity provides one)
        var designdeviceWidth = 360
        // If reading the activity's design width throws, the default of 360 stays and the
        // exception is only printed.
        try{
            designdeviceWidth = activity.designdeviceWidth
        }catch (e: Exception){
            e.printStackTrace()
        }


        // Items of any other type leave the row as it was.
        when (vo) {
            is PickDataVo.SubTitleData -> {

                // The image view is sized again once the bitmap has loaded. With a 720-pixel
                // screen and a design width of 360, 720 * 110 / 360 gives a 220-pixel square, and
                // the integer division rounds any remainder down.
                ImageLoader.getInstance().displayImage(vo.mobl_img_url, itemView.findViewById<ImageView>(R.id.iv_goods), object : SimpleImageLoadingListener() {
                    override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                        if (view != null) {
                            view.layoutParams.height = Cons.MAIN_SCREEN_WIDTH * 110 / designdeviceWidth
                            view.layoutParams.width = Cons.MAIN_SCREEN_WIDTH * 110 / designdeviceWidth
                        }
                    }
                })
                // The card itself gets the same square size at once, before any image arrives.
                itemView.findViewById<CardView>(R.id.cardview).layoutParams.height = Cons.MAIN_SCREEN_WIDTH * 110 / designdeviceWidth
                itemView.findViewById<CardView>(R.id.cardview).layoutParams.width = Cons.MAIN_SCREEN_WIDTH * 110 / designdeviceWidth
                val tv_centergoods_name = itemView.findViewById<TextView>(R.id.tv_centergoods_name).apply {
                    text = vo.dtl_sub_tl
                }
                val tv_center_detail = itemView.findViewById<TextView>(R.id.tv_center_detail).apply {
                    text = vo.dtl_sub_tl
                }
                itemView.tag = vo
                itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Only the link URL comes from the item; the other two arguments are
                        // passed as null.
                        activity.shouldOverrideUrlLoading(null, vo.dtl_mobl_lnk_url, null)
                    }
                })
            }

            is PickDataVo.KeywordDetailData -> {

                // An empty kb_title selects the content card and a non-empty one selects the guide
                // card. Each branch fills its own set of view ids and logs its own tracking label.
                if (Utils.isEmpty(vo.kb_title)) {
                    ImageLoader.getInstance().displayImage(vo.mobl_img_url, itemView.findViewById<ImageView>(R.id.iv_event_goods), object : SimpleImageLoadingListener() {
                        override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                            if(view != null) {
                                view.layoutParams.height = Cons.MAIN_SCREEN_WIDTH * 164 / designdeviceWidth
                                view.layoutParams.width = Cons.MAIN_SCREEN_WIDTH * 164 / designdeviceWidth
                            }
                        }
                    })
                    // The row width is fixed to the 164-unit card width, which is 492 pixels on a
                    // 1080-pixel screen with the default design width.
                    itemView.layoutParams.width = Cons.MAIN_SCREEN_WIDTH * 164 / designdeviceWidth
                    // A type code of 0 hides the code badge, and any other value shows it with
                    // codeText. Visibility is set in both cases, so a reused row drops an earlier
                    // badge.
                    if (vo.dtl_tp_cd == 0) {
                        itemView.findViewById<LinearLayout>(R.id.ll_pick_event_code).visibility = View.GONE
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_kb_cd).setText(vo.codeText)
                        itemView.findViewById<LinearLayout>(R.id.ll_pick_event_code).visibility = View.VISIBLE
                    }
                    // Title and detail pass through convertHTML, which turns the HTML into plain
                    // text, so markup does not carry over as styling.
                    itemView.findViewById<TextView>(R.id.tv_item_title).setText(convertHTML(vo.detailTitle))
                    itemView.findViewById<TextView>(R.id.tv_item_detail).setText(convertHTML(vo.detailsub))

                    itemView.setTag(vo)
                    itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            activity.shouldOverrideUrlLoading(null, vo.dtl_mobl_lnk_url, null)
                            (activity.application as ApplicationMinovo).doEventTrackerFA("home_pick", "content")
                        }
                    })
                } else {
                    // The guide image is a 340 by 100 unit banner rather than a square. On a
                    // 720-pixel screen that gives 720 * 340 / 360 = 680 by 720 * 100 / 360 = 200
                    // pixels.
                    ImageLoader.getInstance().displayImage(vo.mobl_img_url, itemView.findViewById<ImageView>(R.id.iv_knowbox_goods), object : SimpleImageLoadingListener() {
                        override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                            if (view != null) {
                                view.layoutParams.width = Cons.MAIN_SCREEN_WIDTH * 340 / designdeviceWidth
                                view.layoutParams.height = Cons.MAIN_SCREEN_WIDTH * 100 / designdeviceWidth
                            }
                        }
                    })
                    itemView.layoutParams.width = Cons.MAIN_SCREEN_WIDTH * 340 / designdeviceWidth
                    if (vo.dtl_tp_cd == 0) {
                        itemView.findViewById<LinearLayout>(R.id.ll_pick_knowbox_code).visibility = View.GONE
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_kb_cd_knowbox).setText(vo.codeText)
                        itemView.findViewById<LinearLayout>(R.id.ll_pick_knowbox_code).visibility = View.VISIBLE
                    }
                    itemView.findViewById<TextView>(R.id.tv_knowbox_title).setText(convertHTML(vo.kb_title))
                    itemView.findViewById<TextView>(R.id.tv_knowbox_detail).setText(convertHTML(vo.kbPreview))

                    itemView.setTag(vo)
                    itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            activity.shouldOverrideUrlLoading(null, vo.dtl_mobl_lnk_url, null)
                            (activity.application as ApplicationMinovo).doEventTrackerFA("home_pick", "guide")
                        }
                    })
                }
            }

            is PickDataVo.PickKWDTabVo -> {

                // A selected tab is bold and any other is normal; both states are set because the
                // holder is reused.
                itemView.findViewById<TextView>(R.id.tv_tag_title).setText(vo.kwd)
                if (vo.isSelect) {
                    itemView.findViewById<TextView>(R.id.tv_tag_title).setTypeface(null, Typeface.BOLD)
                } else {
                    itemView.findViewById<TextView>(R.id.tv_tag_title).setTypeface(null, Typeface.NORMAL)
                }

            }
        }
    }

    /**
     * An empty string returns empty directly. Any exception thrown while parsing also yields an
     * empty string instead of propagating to the caller.
     */
    private fun convertHTML(source :String ?): String {
        if(source?.length == 0){
            return ""
        }
        try {
            return Html.fromHtml(source).toString()
        }catch (e: Exception){
            return ""
        }
    }

}
