/*
 * Shows a list of ad banners in a RecyclerView, one MainADPagerCellVo per row. setData replaces
 * the whole list on the UI thread, and onBindViewHolder hands each item to its holder's onBind.
 * onBind loads the image from TARGET, sizes the view to the bitmap's aspect ratio and hides it if
 * loading fails. It also stores the item in the row's tag. A click reads that tag back, sends a
 * GET request to JURL1, opens ALT through the activity and records an analytics event.
 */
package com.minovo.android.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.util.Cons
import com.minovo.android.util.GlideUtil
import com.minovo.android.util.Utils
import com.minovo.android.util.retrofit.ApiHelperNotUsedContext
import com.minovo.android.util.retrofit.RxJava2ApiCallBack
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper
import com.minovo.android.util.retrofit.interfaces.MinovoApiCallService
import com.minovo.android.vo.MainADPagerCellVo

/**
 *  광고 목록 아이템 Adapter
 */
class MainAdListItemAdapter(act: BaseActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var act: BaseActivity
    var mInflater: LayoutInflater

    /**
     * Items are stored as Any, but onBindViewHolder casts every element to MainADPagerCellVo, so
     * only that type may be put here.
     */
    var datas: ArrayList<Any> = ArrayList<Any>()

    init {
        this.act = act
        // The same activity is passed to every holder, which casts it back to BaseActivity.
        mInflater = act.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = mInflater.inflate(R.layout.cell_main_ad_list_item, parent, false)
        return MainAdListItemHolder(view, act)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var position = position
        // The holder's current absolute position replaces the position argument when picking the
        // item.
        position = holder.absoluteAdapterPosition
        val obj: Any = datas.get(position)
        (holder as MainAdListItemAdapter.MainAdListItemHolder).onBind(obj as MainADPagerCellVo)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * Ids come from each item's hashCode, so equal items share an id.
     */
    override fun getItemId(position: Int): Long {
        return datas.get(position).hashCode().toLong()
    }

    fun setData(arr: ArrayList<MainADPagerCellVo>) {
        // An empty list is ignored, so the rows already shown stay on screen.
        if (!arr.isEmpty()) {
            // Updating the list and notifying are posted to the UI thread, so setData may be
            // called from a background thread.
            act.runOnUiThread(Runnable {
                datas.clear()
                datas.addAll(arr)
                notifyDataSetChanged()
            })
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses the one layout, so a single constant type is enough.
        return 1
    }

    /*
	 *	광고 아이템 뷰홀더 
	 */
    class MainAdListItemHolder(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var mAct: BaseActivity
        var context: Context

        // 광고 이미지
        var iv_main_ad_list_item: ImageView?

        init {
            // 썸네일 이미지뷰
            iv_main_ad_list_item = itemView.findViewById<View>(R.id.iv_main_ad_list_item) as ImageView?
            this.context = context
            // Throws ClassCastException unless the context is a BaseActivity; the adapter always
            // passes its activity.
            mAct = context as BaseActivity
        }

        fun onBind(vo: MainADPagerCellVo) {
            // With an empty TARGET no load starts, and nothing here resets visibility or size, so
            // a reused holder keeps those values from its previous item.
            if (!Utils.isEmpty(vo.TARGET)) {
                val imageUrl: String = vo.TARGET
                Utils.Print("***HomeAdPagerAdapter displayImage $imageUrl")
                GlideUtil.setImageForGlideByDrawableWithCallback(
                    mAct, imageUrl, iv_main_ad_list_item!!,
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                        ): Boolean {
                            // Returning false still lets Glide run its normal failure handling on
                            // the target.
                            if (iv_main_ad_list_item != null) {
                                iv_main_ad_list_item!!.visibility = View.GONE
                            }

                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            if (iv_main_ad_list_item != null) {
                                if (resource is BitmapDrawable) {
                                    val b: Bitmap? = resource.bitmap
                                    // 이미지의 가로를 화면 가로의 328/360으로 맞추고 세로는 원본 비율에 맞춘다.
                                    iv_main_ad_list_item!!.getLayoutParams().width =
                                        Cons.MAIN_SCREEN_WIDTH * 328 / 360
                                    // Multiplying before dividing keeps integer precision.
                                    // Example: with MAIN_SCREEN_WIDTH 1080, width = 1080*328/360 =
                                    // 984, and a 656x328 bitmap gives height 984*328/656 = 492.
                                    // Drawables that are not BitmapDrawable keep the current size.
                                    iv_main_ad_list_item!!.getLayoutParams().height =
                                        iv_main_ad_list_item!!.getLayoutParams().width * b!!.getHeight() / b.width
                                }
                                iv_main_ad_list_item!!.visibility = View.VISIBLE
                            }

                            // Returning false lets Glide put the drawable into the ImageView
                            // itself.
                            return false
                        }
                    })
            }


            // The tag carries the bound item to onClick, and the listener is set again on each
            // bind.
            itemView.tag = vo
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            if (v != null && v.tag != null) {
                val vo: MainADPagerCellVo = v.tag as MainADPagerCellVo
                Utils.Print("HomeAdPagerAdapter MainADPagerCellVo " + vo.JURL1)
                // The response to this request is only printed, and the navigation and tracking
                // below do not depend on it.
                RxJava2ApiCallHelper.call(
                    ApiHelperNotUsedContext.getServiceDoNotContext(
                        MinovoApiCallService::class.java
                        , true
                    ).getStringResponseGetUTF8(vo.JURL1)
                    ,
                    object : RxJava2ApiCallBack<String> {
                        override fun onSuccess(s: String) {
                            Utils.Print(" HomeAdPagerAdapter  > " + s)
                        }

                        override fun onFailed(throwable: Throwable) {
                            Utils.Print(throwable.toString())
                        }
                    }
                )

                // The ad's ALT value goes through the activity's URL handling, with null for the
                // other two arguments.
                mAct.shouldOverrideUrlLoading(null, vo.ALT, null)

                var applicationMinovo: ApplicationMinovo = mAct.getApplication() as ApplicationMinovo
                // Logs a "homemain_banner" event whose label is "banner_" followed by TXT1.
                applicationMinovo.doEventTrackerFA("homemain_banner", "banner_" + vo.TXT1)
            }
        }
    }
}
