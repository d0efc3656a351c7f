/*
 * Adapter that loops event banners without end. It reports Integer.MAX_VALUE pages whenever it has
 * items and maps each position back into the list by modulo. The constructor casts the context to
 * MinovoBaseActivity, so any other context fails at once. Each page holder scales its banner from
 * Constants2.SCREEN_WIDTH against the activity's cached screen width. It shows a preloaded bitmap
 * when one exists and otherwise loads banner_img. A click on the link view opens link_url.
 */
package com.minovo.android.views.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.MainEventItemBinding
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.util.Constants2
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.vo.MainEventVo

class MainEventAdapter(context: Context) : RecyclerView.Adapter<ViewHolder>() {
    var context: Context = context
    var activity: MinovoBaseActivity = context as MinovoBaseActivity
    var inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    var items = ArrayList<MainEventVo.InnerData>()
    override fun getItemCount(): Int {
        // An empty list reports 0 pages, so the modulo in onBindViewHolder never runs with a zero
        // divisor.
        return if (items.isEmpty()) 0 else Integer.MAX_VALUE;
    }

    override fun getItemId(position: Int): Long {
        return items.get(position).hashCode().toLong();
    }

    fun updateItems(mdata: ArrayList<MainEventVo.InnerData>){
        // An empty update keeps the current items but still triggers a full refresh.
        if(mdata.isNotEmpty()) {
            this.items = mdata
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vh = holder as MainEventViewHolder
        // For example, with 4 items, position 10 binds item 2.
        var position = position % items.size
        val data = items[position]
        vh.bind(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<MainEventItemBinding>(
            inflater,
            R.layout.mainEventItem,
            parent,
            false
        )
        return MainEventViewHolder(binding, context)
    }

    class MainEventViewHolder(
        binder: MainEventItemBinding,
        var context: Context
    ) : ViewHolder(binder.root), View.OnClickListener {
        var binding: MainEventItemBinding = binder

        fun bind(vo: MainEventVo.InnerData) {
            vo.apply {
                binding.eventViewModel = this@MainEventViewHolder
                binding.innerData = this
                // Falls back to 360 when the context is not an MinovoBaseActivity or the call
                // throws.
                val screenWidth = try {
                    (context as MinovoBaseActivity).getCachedScreenWidth()
                }catch (e:Exception){
                    e.printStackTrace()
                    360
                }
                // For example, if SCREEN_WIDTH is 1080 and the cached width is 360, the image is
                // 1080 * 346 / 360 = 1038 wide and 1080 * 328 / 360 = 984 high.
                val scaledWidth = Constants2.SCREEN_WIDTH * 346 / screenWidth
                val scaledHeight = Constants2.SCREEN_WIDTH * 328 / screenWidth
                binding.ivMainEvent.layoutParams.width = scaledWidth
                binding.ivMainEvent.layoutParams.height = scaledHeight
                // A preloaded bitmap takes priority, which skips a network load for that banner.
                if (vo.banner_bitmap == null) {
                    GlideImageLoader.loadWithFallback(
                        context,
                        banner_img,
                        binding.ivMainEvent
                    )
                } else {
                    binding.ivMainEvent.setImageBitmap(vo.banner_bitmap)
                }
            }
        }

        override fun onClick(v: View?) {
            if (v != null) {
                // The clicked view's tag must be an InnerData, or the cast throws
                // ClassCastException.
                val vo = v.tag as MainEventVo.InnerData
                if(v.id == R.id.mainEventLink){
                    val link: String? = vo.link_url
                    // A null or empty link does nothing; otherwise the URL goes to the activity
                    // with null for the other two arguments.
                    if(!link.isNullOrEmpty()){
                        (context as MinovoBaseActivity).loadUrlIfValid(
                            null,
                            vo.link_url,
                            null
                        )
                    }
                }
            }
        }
    }
}
