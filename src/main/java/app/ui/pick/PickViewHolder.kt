/*
 * Fills one pick row from its item. A KeywordDetailData with an empty subLabel fills the item1
 * card with a square thumbnail through ThumbnailLoadListener. A KeywordDetailData with a subLabel
 * fills the item3 card with a fixed scaled height through ImageLoadListener. A PickKWDTabVo only
 * sets the tab text and makes it bold when selected. Sizes scale SCREEN_WIDTH by the activity's
 * cached screen width, and clicks on either card open linkUrl and report a select-content event.
 */
package app.ui.pick

import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.vo.PickDataVo
import kotlin.jvm.internal.Ref

class PickViewHolder(itemView: View, activity: MinovoBaseActivity) : RecyclerView.ViewHolder(itemView) {

    var activity: MinovoBaseActivity
    init {
        this.activity = activity
    }

    /**
     * Turns HTML markup into plain text; an empty input or any conversion error gives "".
     */
    private fun stripHtml(str: String): String {

        if (str.length == 0)
            return ""

        return try {
            Html.fromHtml(str).toString()

        } catch (e: Exception) {
            ""
        }

    }

    fun bind(vo: Any, isOneItem: Boolean) {

        if (isOneItem && adapterPosition == 0) {
            itemView.measure(0,0)
            val width = activity.resources.displayMetrics.widthPixels
        }

        // Base width for scaling item sizes; 360 is used when the activity cannot supply one
        val width = Ref.IntRef();
        width.element = 360;

        // The same IntRef is handed to the load listeners, which read element only when their
        // bitmap arrives, so they use the value set here.
        try {
            width.element = activity.getCachedScreenWidth()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (vo is PickDataVo.KeywordDetailData) {

            val data = vo

            // When AppUtils.isEmpty reports subLabel empty, the compact item1 layout is filled;
            // otherwise the item3 layout is filled.
            if (AppUtils.isEmpty(data.subLabel) ) {

                val imgView = itemView.findViewById<ImageView>(R.id.item1_image) as ImageView


                GlideImageLoader.loadBitmapListener(activity,
                    data.imageUrl,
                    imgView,
                    ThumbnailLoadListener(imgView, width))

                // For example, a SCREEN_WIDTH of 1080 and a width of 360 give a 468-pixel row
                // width, the same as the thumbnail side that ThumbnailLoadListener sets.
                itemView.layoutParams.width = Constants2.SCREEN_WIDTH * 156 / width.element

                val label = itemView.findViewById<TextView>(R.id.item1_label) as TextView

                // Type 0 hides the label. Types 1, 2 and 3 use 4.5, 4 and 10 dp of horizontal
                // padding with 3 dp vertical. Any other type keeps whatever padding the recycled
                // view had but still shows the text.
                if (data.labelType == 0) {
                    label.visibility = View.GONE
                } else {
                    when(data.labelType) {
                        1-> {
                            label.setPadding( AppUtils.floatDpToPx(activity, 4.5f)
                                , AppUtils.dpToPx(activity, 3)
                                , AppUtils.floatDpToPx(activity,4.5f)
                                , AppUtils.dpToPx(activity,3))
                        }

                        2-> label.setPadding( AppUtils.dpToPx(activity, 4)
                            , AppUtils.dpToPx(activity, 3)
                            , AppUtils.dpToPx(activity, 4)
                            , AppUtils.dpToPx(activity, 3))
                        3-> label.setPadding( AppUtils.dpToPx(activity, 10)
                            , AppUtils.dpToPx(activity, 3)
                            , AppUtils.dpToPx(activity, 10), AppUtils.dpToPx(activity, 3))
                    }

                    label.text = data.labelText
                    label.visibility = View.VISIBLE

                }

                itemView.findViewById<TextView>(R.id.item1_des_1).text = stripHtml(data.description )

                // Non-empty extraInfo limits the first line to one row and puts subDescription
                // below it. Otherwise the first line gets two rows and the second is cleared, so a
                // recycled view does not keep old text.
                if (!AppUtils.isEmpty(data.extraInfo)) {
                    itemView.findViewById<TextView>(R.id.item1_des_1).maxLines= 1
                    itemView.findViewById<TextView>(R.id.item1_des_2).text = stripHtml(data.subDescription)
                }
                else {
                    itemView.findViewById<TextView>(R.id.item1_des_1).maxLines= 2
                    itemView.findViewById<TextView>(R.id.item1_des_2).text = ""
                }

                itemView.findViewById<TextView>(R.id.text).text = stripHtml(data.bottomText )

                // The item is stored as the view's tag for code that reads the tag back.
                itemView.tag = vo


                // A click loads linkUrl through the activity and then reports a select-content
                // event with "PICK" and "contents".
                itemView.setOnClickListener {
                    activity.loadUrlIfValid(null, data.linkUrl, null )
                    (activity.application as ApplicationMinovo).trackSelectContent(
                        "PICK",
                       "contents"
                    )
                }
            }

            else {

                val imgView = itemView.findViewById<ImageView>(R.id.item3_image) as ImageView

                GlideImageLoader.loadBitmapListener(activity,
                    data.imageUrl,
                    imgView,
                    ImageLoadListener(imgView, width))

                // For example, 1080 * 208 / 360 = 624 pixels of row height.
                itemView.layoutParams.height = Constants2.SCREEN_WIDTH * 208 / width.element

                val label = itemView.findViewById<TextView>(R.id.item3_label) as TextView

                label.text = data.labelText
                // Unlike the item1 branch, type 0 does not hide the label here, and unmatched
                // types keep the previous padding.
                when(data.labelType) {
                    1-> {
                        label.setPadding( AppUtils.floatDpToPx(activity, 4.5f)
                            , AppUtils.dpToPx(activity, 3)
                            , AppUtils.floatDpToPx(activity,4.5f)
                            , AppUtils.dpToPx(activity,3))
                    }

                    2-> label.setPadding( AppUtils.dpToPx(activity, 4)
                        , AppUtils.dpToPx(activity, 3)
                        , AppUtils.dpToPx(activity, 4)
                        , AppUtils.dpToPx(activity, 3))
                    3-> label.setPadding( AppUtils.dpToPx(activity, 10)
                        , AppUtils.dpToPx(activity, 3)
                        , AppUtils.dpToPx(activity, 10), AppUtils.dpToPx(activity, 3))
                }

                itemView.findViewById<TextView>(R.id.item3_a_label).text = stripHtml(data.subLabel )
                itemView.findViewById<TextView>(R.id.item3_des).text = stripHtml(data.summary)
                itemView.findViewById<TextView>(R.id.item3_btn_label).text = activity.resources.getText(R.string.pick_title)
                itemView.tag = vo

                itemView.setOnClickListener {
                    activity.loadUrlIfValid(null, data.linkUrl, null )
                    (activity.application as ApplicationMinovo).trackSelectContent(
                        "PICK",
                       "contents"
                    )
                }

            }


        } else if (vo is PickDataVo.PickKWDTabVo) {

            // Bold marks the selected keyword tab; NORMAL is set explicitly so a recycled view
            // loses its old bold style.
            itemView.findViewById<TextView>(R.id.tab).text = vo.keyword
            if(vo.isSelected)
                itemView.findViewById<TextView>(R.id.tab).setTypeface(null, Typeface.BOLD)
            else
                itemView.findViewById<TextView>(R.id.tab).setTypeface(null, Typeface.NORMAL)
        }
    }

}
