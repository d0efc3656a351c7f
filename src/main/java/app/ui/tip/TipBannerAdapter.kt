/*
 * Feeds tip banner items into a two-column grid, inflating each cell with data binding and sizing
 * it from the screen width. The owning TipListHolder creates the adapter and pushes data in
 * through updateItems. onCreateViewHolder builds a TipItemHolder, and onBindViewHolder hands it
 * the item and its position. Each holder fills in the names, banner size and optional theme tag,
 * and registers itself as the click handler, which opens the item's url through MainActivity. The
 * holders cast the context to MainActivity for spacing, logging and navigation.
 */
package app.ui.tip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.TipImageItemBinding
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.act.main.MainActivity
import com.minovo.android.util.Constants2

/**
 * Tip 배너 목록 - 어댑터
 */
class TipBannerAdapter(var context: Context, var motherHolder: TipListHolder): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var activity: MinovoBaseActivity
    var inflater   : LayoutInflater
    var items : ArrayList<TipResponse.TipItem> = ArrayList()

    init {
        // The context must be an MinovoBaseActivity, or this cast throws when the adapter is built.
        // The holders also cast it to MainActivity.
        this.activity = context as MinovoBaseActivity
        this.inflater = activity.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getItemCount()           = items.size
    override fun getItemId(position: Int):Long   = items[position].hashCode().toLong()

    fun updateItems(mdata: ArrayList<TipResponse.TipItem> ) {
        // An empty list keeps the current items, yet the view is still told to refresh. A
        // non-empty list replaces the field with the caller's own list reference.
        if(!mdata.isEmpty()) {
            this.items = mdata
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns TipItemHolder.
        val item = holder as TipItemHolder
        val vo: TipResponse.TipItem =items[position]
        item.bind(vo, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binder = DataBindingUtil.inflate<TipImageItemBinding>(inflater, R.layout.TIP_IMAGE_ITEM, parent, false)
        return TipItemHolder(binder, this.context, motherHolder)
    }

    class TipItemHolder(var binder: TipImageItemBinding, var context: Context, var motherHolder: TipListHolder): RecyclerView.ViewHolder(binder.root), View.OnClickListener {
        var bindPosition: Int = 0

        fun bind(vo: TipResponse.TipItem, position: Int) {
            this.bindPosition = position

            binder.keywordHandler = vo
            // This holder is a View.OnClickListener and is handed to the binding as its tip
            // handler.
            binder.tipHandler = this

            binder.mTvTipBanner1.text = vo.name1
            binder.mTvTipBanner2.text = vo.name2

            try {
                (context as MinovoBaseActivity).getCachedScreenWidth()
            }
            catch (e: Exception) {
                e.printStackTrace()
            }

            val screenwidthDefault: Int = Constants2.SCREEN_WIDTH

            // 2열 배너 폭과 158:95 비율의 높이
            val bannerWidth: Int = (screenwidthDefault - (context as MainActivity).getLargeSpacing()) / 2
            // The height keeps a 158:95 ratio using integer division. For example, a 1080 width
            // with 40 spacing gives a width of (1080-40)/2 = 520 and a height of 520*95/158 = 312,
            // because the remainder is dropped.
            val bannerHeight: Int = bannerWidth * 95 / 158
            binder.mRlIvGoods.layoutParams.width = bannerWidth
            binder.mRlIvGoods.layoutParams.height = bannerHeight

            // The tag is hidden first because holders are recycled. Otherwise an item with an
            // empty themeName would still show the tag left over from an earlier item.
            binder.mLlTipTag.visibility = View.GONE

            if (vo.themeName.length > 0) {
                binder.mTvTipTag.text = vo.themeName
                binder.mLlTipTag.visibility = View.VISIBLE
            }
        }

        override fun onClick(view: View?) {
            view?.let {
                // The clicked view's tag must hold a TipItem, or this cast throws.
                val vo = it.tag as TipResponse.TipItem

                // Only a non-empty url logs the banner event and loads the page. Clicks on banners
                // without a url do nothing.
                if (vo.url.length > 0) {
                    (context as MainActivity).logContentEvent("homemain_shopping_tip", "enter_banner");
                    (context as MainActivity).loadUrlIfValid(null, vo.url.toString(), null)
                }
            }
        }
    }
}
