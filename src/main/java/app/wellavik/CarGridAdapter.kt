/*
 * Shows a page of car entries as a grid of cards and handles a tap on one. CarPagerAdapter creates
 * one instance per pager page and hands it a slice of items. onCreateViewHolder inflates a
 * data-bound card, onBindViewHolder gives each holder its item, and the holder sizes and loads the
 * image and exposes itself to the layout binding. bind logs an analytics event and opens the
 * item's mobile link through an ACTION_VIEW intent.
 */
package app.wellavik

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecomGoodsBinding
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.MainActivity
import com.minovo.android.act.main.mainFragment.MainHomeFragment
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.GlideImageLoader
import app.main.activity.MinovoBaseActivity

/**
 * page is the pager page index given by CarPagerAdapter; onBindViewHolder passes it to bindData as
 * top.
 */
class CarGridAdapter(
    val context: Context, val page: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: ArrayList<CarItem> = arrayListOf()

    /**
     * A null or empty list keeps the current items but still triggers a full redraw; otherwise the
     * list is replaced wholesale.
     */
    fun updateItems(mdata: List<CarItem>) {
        if (!mdata.isNullOrEmpty()) {
            items.clear()
            items.addAll(mdata)
        }
        notifyDataSetChanged()
    }

    val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // CarItem does not override hashCode, so the id is the object's identity hash, not one
        // derived from its fields.
        return items[position].hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The size check keeps the modulo below from dividing by zero.
        if (items.size > 0) {
            when (holder) {
                is CarItemViewHolder -> {
                    holder.bindData(items[position % items.size], position, page)
                }
            }
        }
    }

    interface CarItemBinder {
        fun bind(item: CarItem, position: Int, top: Int)
    }

    class CarItemViewHolder(
        var binding: RecomGoodsBinding,
        var context: Context
    ) :
        RecyclerView.ViewHolder(binding.root), CarItemBinder {

        /**
         * Sends a select-content event labelled car_contents_ plus RECOMMEND_SPAN * i + position,
         * e.g. i = 1 and position 2 give RECOMMEND_SPAN + 2; tracking is skipped unless the
         * context is a MinovoBaseActivity whose application is ApplicationMinovo.
         */
        override fun bind(data: CarItem, position: Int, i: Int) {
            (context as? MinovoBaseActivity)?.application?.let {
                if (it is ApplicationMinovo) {
                    it.trackSelectContent(
                        "homemain_car",
                        "car_contents_" + ((MainHomeFragment.RECOMMEND_SPAN * i) + position)
                    )
                }
            }
            // Navigation runs only when imageUrl is non-empty; linkMo goes through
            // resolveUrlWithToken and the resolved URL opens in an ACTION_VIEW intent.
            if (data.imageUrl.length > 0) {
                (context as? MinovoBaseActivity)?.resolveUrlWithToken(data.linkMo) { newUrl ->
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(newUrl))
                    (context as MinovoBaseActivity).startActivity(intent)
                }
            }
        }

        fun bindData(item: CarItem, position: Int, top: Int) {
            // The holder itself goes into the layout's goodsItem and carFilter variables;
            // topMargin receives the position and bottomMargin the page index.
            binding.goodsItem = this
            binding.topMargin = position
            binding.bottomMargin = top
            binding.carItem = item as CarItem?
            binding.carFilter = this
            // Two cards share the screen width minus largeSpacing, and the image keeps a 158:92
            // ratio; e.g. width 1080 and spacing 60 give 510 wide and 510 * 92 / 158 = 296 high
            // after integer division. The cast requires the context to be a MainActivity.
            val layoutWidth = (Constants2.SCREEN_WIDTH - (context as MainActivity).largeSpacing) / 2
            val imageHeight = layoutWidth * 92 / 158
            binding.carImageLayout.layoutParams.width = layoutWidth
            binding.carImageLayout.layoutParams.height = imageHeight
            // An empty imageUrl skips loading and leaves the image view untouched; otherwise
            // corners are rounded by 8 dp converted to pixels.
            if (item.imageUrl.length > 0) {
                GlideImageLoader.loadRoundedWithFallback(
                    context,
                    item.imageUrl,
                    AppUtils.dpToPx(context, 8),
                    binding.carImage,
                    R.drawable.imagePlaceholder
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RecomGoodsBinding = DataBindingUtil.inflate(
            inflater, R.layout.carItem, parent, false
        )
        return CarItemViewHolder(binding, context)
    }

}
