/*
 * Shows the product entries of one pick keyword as square image cards with a title and an optional
 * topic tag, and opens an entry's link when it is clicked. The owning view holder passes in a new
 * list through updateItems, and each card is sized from the screen width so that three fit across.
 * The adapter's context must be the main activity type, since binding and clicks cast it both to
 * that type and to its base activity.
 */
package app.keyword

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.PickItemBinding2
import app.main.activity.MinovoBaseActivity
import com.minovo.android.AppLog
import com.minovo.android.R
import com.minovo.android.act.main.MainActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.GlideImageLoader
import androidx.core.text.HtmlCompat

class MainPickAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both the inflater and the activity come from the constructor's context, so a context that is
     * not the base activity type fails here at creation.
     */
    var activity:MinovoBaseActivity = context as MinovoBaseActivity
    var inflater:LayoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    var items: ArrayList<PickData.KeywordDetail> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // The id is the item's hash code widened to Long, so equal items get equal ids.
        return items[position].hashCode().toLong()
    }

    /**
     * An empty list is ignored and the previous items stay shown. The view still redraws with
     * them.
     */
    fun updateItems(mdata: ArrayList<PickData.KeywordDetail> ){
        if (!mdata.isEmpty()) {
            items = mdata
        }
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder)
        if(items.size > 0 ) {
            // The modulo wraps the position onto the list. For example, with 6 items position 7
            // reads index 1. The size check above prevents a division by zero on an empty list.
            val pos = position % items.size
            val itemData = items[pos]
            holder.bind( itemData , position)
        }
    }

    /**
     * This inflates the pick item layout and casts its binding to the generated binding class that
     * the holder works with.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding2 = DataBindingUtil.inflate<ViewDataBinding>(inflater,R.layout.mainPickItem, parent, false) as PickItemBinding2
        return ItemViewHolder(itemBinding2 , context)
    }



    class ItemViewHolder(binder: PickItemBinding2, var context: Context) : RecyclerView.ViewHolder(binder.root) , View.OnClickListener{
        var binding: PickItemBinding2 = binder
        var itemPosition: Int = 0

        /**
         * Every bind reassigns all the per-item state, because holders are reused across
         * positions.
         */
        fun bind(vo: PickData.KeywordDetail, position : Int) {
            itemPosition = position
            binding.searchKeyword = this
            binding.goodsItem = vo

            try {
                (context as MinovoBaseActivity).cachedScreenWidth
            }catch (ex:Exception) {
                ex.printStackTrace()
            }


            // The side of each square is the screen width minus the activity's spacing, split
            // three ways with integer division. For example, (1080 - 30) / 3 gives 350 px.
            val length = (Constants2.SCREEN_WIDTH - (context as MainActivity).smallSpacing )/3
            binding.rlIvMainPickGoods.layoutParams!!.width = length
            binding.rlIvMainPickGoods.getLayoutParams()!!.height = length

            GlideImageLoader.loadRoundedWithFallback(context,vo.mobileImageUrl,AppUtils.dpToPx(context,4),binding.ivMainPickGoods, R.drawable.imagePlaceholder)
            // Titles containing entities or markup are rendered as HTML
            if (vo.titleHtml.contains("&") || vo.titleHtml.contains("<")) {
                binding.tvDetailGoodsName.text = HtmlCompat.fromHtml(vo.titleHtml,0)
            }else {
                binding.tvDetailGoodsName.text = vo.titleHtml
            }
            // The tip is hidden first so that a reused holder does not keep a tag from an earlier
            // item. It is shown again only for a non-empty topic name.
            binding.llPickItemTip.setVisibility(View.GONE)

            if( vo.topicName.length > 0 ){
                binding.tvPickItemTip.setText(vo.topicName)
                binding.llPickItemTip.setVisibility(View.VISIBLE)
            }

        }

        override fun onClick(v: View?) {
            if (v == null) {
                return
            }
            // The click expects the view's tag to hold a keyword detail. Any other tag fails the
            // cast.
            var data = v.tag as PickData.KeywordDetail
            when (v.id) {
                R.id.ivMainpickBanner -> {
                    AppLog.debug("[iv_mainpick_banner] " + data.mobileLinkUrl)
                    // The URL is loaded and the content event is logged only when a link is
                    // present.
                    if (data.mobileLinkUrl.length > 0) {
                        (context as MinovoBaseActivity).loadUrlIfValid(null, data.mobileLinkUrl,null)
                        (context as MainActivity).logContentEvent("homemain_pick","pick_contents_${position + 1}")
                    }
                }
            }

        }

    }
}
