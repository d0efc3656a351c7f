/*
 * Shows MainKnowVo.KnowItem entries in two layouts and adds a progress row for positions beyond
 * the list. getItemViewType reads each item's type, and onCreateViewHolder turns that view type
 * into a goods-style or news-style holder. onBindViewHolder hands the item to that holder. Both
 * holders size their image area from the screen width, store the item in a view tag, and on tap
 * open its url through MainActivity and log a content event. The context must be a
 * MinovoBaseActivity, otherwise the constructor's cast fails, and it must be a MainActivity for
 * taps and community layout to work.
 */
package com.minovo.android.act.main.mainFragment.gardanix

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.act.main.MainActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.views.holder.ProgressViewHolder
import app.binding.ShoppingGoodsItemBinding
import app.binding.ShoppingNewsItemBinding

class KnowAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {
    var inflater: LayoutInflater
    var items: ArrayList<MainKnowVo.KnowItem> = ArrayList()
    var context:Context
    var activity:MinovoBaseActivity
    init {
        this.context = context
        // The cast throws ClassCastException when the context is not a MinovoBaseActivity, so the
        // adapter cannot be created from any other context.
        activity = context as MinovoBaseActivity
        inflater = activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    override fun getItemId(position: Int): Long {
        var position = position
        // Wraps onto the list, for example position 12 with 5 items gives index 2, and then takes
        // that item's hashCode as the id.
        position = if (items.size != 0) position % items.size else position
        return items[position].hashCode().toLong()
    }

    // Positions past the loaded data get the progress item
    override fun getItemViewType(position: Int): Int {
        var item: MainKnowVo.KnowItem? = null
        if (items.size > position) {
            item = items[position]

            if (item != null) {
                // "nuri" maps to singleViewType, which onCreateViewHolder turns into
                // CommunityViewHolder with the goods layout. Every other type maps to
                // fullViewType, which becomes NuriViewHolder with the news layout.
                return if (item.type == "nuri") MainKnowAdapter.Companion.singleViewType else MainKnowAdapter.Companion.fullViewType
            }
        }
        // -200 matches neither constant, so onCreateViewHolder falls through to the progress
        // holder.
        return -200
    }

    fun updateItems(mdata: ArrayList<MainKnowVo.KnowItem>) {
        if (!mdata.isEmpty()) {
            items = mdata
        }
        notifyDataSetChanged()
    }


    /**
     * Only positions that getItemViewType found inside the list get these two holder types, so
     * reading items[position] stays in range here. Progress holders are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is NuriViewHolder){
            holder.bind(items!![position],position)
        }else if(holder is CommunityViewHolder){
            holder.bind(items!![position],position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == MainKnowAdapter.Companion.singleViewType) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.shopping_goods_item, parent, false)
            return CommunityViewHolder(binding as ShoppingGoodsItemBinding, context)
        } else if (viewType == MainKnowAdapter.Companion.fullViewType) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.shopping_news_item, parent, false)
            return NuriViewHolder(binding as ShoppingNewsItemBinding, context)
        }
        // Any view type other than the two known ones, including -200, gets the progress row.
        return ProgressViewHolder(inflater!!.inflate(R.layout.item_progress, parent, false), 0)

    }

    /**
     * Binds a news row. A tap opens the item url and logs an "minovo_tv" content event.
     */
    class NuriViewHolder(binder: ShoppingNewsItemBinding, context: Context) : RecyclerView.ViewHolder(binder.root), View.OnClickListener {
        var binding: ShoppingNewsItemBinding = binder
        var context: Context = context
        var itemPosition:Int = 0
        fun bind(vo: MainKnowVo.KnowItem, position: Int){
            this.itemPosition = position
            binding.item = vo

            // The tag is how onClick gets the item back, because the listener is the holder itself
            // and is shared across binds.
            binding.imageItemLayout.tag = vo
            binding.imageItemLayout.setOnClickListener(this)

            // Falls back to 360 when the activity can't report its width
            var displayWidth: Int
            try {
                displayWidth = (context as MinovoBaseActivity).cachedScreenWidth
            } catch (e: Exception) {
                e.printStackTrace()
                displayWidth = 360
            }

            // The width is scaled to the current screen, for example SCREEN_WIDTH 1080 with
            // displayWidth 360 gives 396 px. Integer division truncates the result.
            val imgWidth = Constants2.SCREEN_WIDTH * 132 / displayWidth

            // Same scale for the height, so 1080 * 78 / 360 gives 234 px and keeps a 132:78 shape.
            val imgHeight = Constants2.SCREEN_WIDTH * 78 / displayWidth

            binding.goodsImageContainer.layoutParams.width = imgWidth
            binding.goodsImageContainer.layoutParams.height = imgHeight

            if(!vo!!.img_url.isNullOrEmpty()){
                // Loads through Glide with 4 dp rounded corners and image_placeholder as the
                // fallback.
                GlideImageLoader.loadRoundedWithFallback(context, vo.img_url, AppUtils.dpToPx(context, 4), binding!!.goodsImage, R.drawable.image_placeholder)
            }

            // Html.fromHtml renders any markup in the title rather than showing the tags.
            binding.titleText.text = Html.fromHtml(vo.title)
            binding.sourceText.text = vo.source_name

        }
        override fun onClick(view: View?) {
            // Any failure is swallowed and the tap does nothing. That covers a missing tag, a null
            // url, or a context that is not MainActivity.
            try {
                val vo = (view?.tag as MainKnowVo.KnowItem)
                if(vo?.url!!.length > 0){
                    ((context as MainActivity)).loadUrlIfValid(null, vo.url, null)
                    ((context as MainActivity)).logContentEvent("homemain_gardanix", "minovo_tv")
                }
            }catch (e:Exception){

            }
        }
    }

    class CommunityViewHolder(binder: ShoppingGoodsItemBinding, context: Context) : RecyclerView.ViewHolder(binder.root), View.OnClickListener {
        var binding: ShoppingGoodsItemBinding = binder
        var context: Context = context
        var itemPosition:Int = 0
        fun bind(vo: MainKnowVo.KnowItem, position: Int){
            this.itemPosition = position
            binding!!.item = vo

            binding.itemLayout.tag = vo
            binding.itemLayout.setOnClickListener(this)

            var displayWidth = 0
            try {
                displayWidth = (context as MinovoBaseActivity).cachedScreenWidth
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Half of what is left after largeSpacing, for example (1080 - 40) / 2 = 520 px wide.
            val imgWidth = (Constants2.SCREEN_WIDTH - (context as MainActivity).largeSpacing) / 2
            // Keeps a 158:92 shape, so 520 * 92 / 158 truncates to 302 px.
            val imgHeight = imgWidth * 92 / 158
            binding!!.imageContainer.layoutParams.width = imgWidth
            binding!!.imageContainer.layoutParams.height = imgHeight


            binding.goodsNameText.text = Html.fromHtml(vo.title)
            // Hidden first so that a recycled row does not keep a tag from an earlier item. It is
            // shown again only when bg_name is non-empty.
            binding.tagLayout.visibility = View.GONE
            if (vo.bg_name.length > 0) {
                binding.tagText.text = vo.bg_name
                binding.tagLayout.visibility = View.VISIBLE
            }

        }
        override fun onClick(view: View?) {
            // Same flow as NuriViewHolder, but the logged label is "community".
            try {
                val vo = (view?.tag as MainKnowVo.KnowItem)
                if(vo?.url!!.length > 0){
                    ((context as MainActivity)).loadUrlIfValid(null, vo.url, null)
                    ((context as MainActivity)).logContentEvent("homemain_gardanix", "community")
                }
            }catch (e:Exception){

            }
        }
    }
}
