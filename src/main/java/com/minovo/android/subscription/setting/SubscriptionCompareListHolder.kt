/*
 * Binds one product card of the subscription compare list: the model name, a thumbnail sized from
 * the screen width, a favorite icon, and a nested grid of purchase-option rows. Each bind creates
 * a fresh SubscriptCompareListAdapter for that grid. onBind stamps every option with the group's
 * unit text and the card's adult flag, then copies the options into dataarr. At first it shows at
 * most four of them. Tapping the "more" label re-feeds up to eight options from dataarr and retags
 * the label "govip". Two nested holders handle the list's footer and empty rows by opening another
 * activity and finishing the current one.
 */
package com.minovo.android.subscription.setting

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.minovo.android.AppLog
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.LpActivity
import com.minovo.android.act.main.SrpActivity
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.subscription.vo.SubscriptCompareListGoods
import com.minovo.android.util.Cons
import com.minovo.android.util.GlideUtil
import com.minovo.android.util.Utils
import com.minovo.android.views.WrapContentGridLayoutManager

/**
 * The context must be a BaseActivity. Only the design-width lookup is guarded by a try. The casts
 * for the adapter and the screen rate are not guarded.
 */
class SubscriptionCompareListHolder(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    var context : Context
    var thisposition = 0
    var subscriptGoodsData : SubscriptCompareListGoods? = null
    var adatper : SubscriptCompareListAdapter? = null
    var recycler_subscription_groupmodel : RecyclerView
    var iv_search_compareitem : ImageView
    var tv_search_compareitem : TextView
    var tv_search_etc : TextView
    var v_invisible_btn : View
    var iv_compare_item_zzim : ImageView
    /**
     * Holds the full option list of the current card. It is cleared and refilled on each bind, and
     * it is kept as a field because the "more" click slices it after onBind has returned.
     */
    var dataarr = ArrayList<SubscriptCompareListGoods.GroupModel>()
    init {
        recycler_subscription_groupmodel = itemView.findViewById(R.id.recycler_subscription_groupmodel)
        iv_search_compareitem = itemView.findViewById(R.id.iv_search_compareitem)
        tv_search_compareitem = itemView.findViewById(R.id.tv_search_compareitem)
        tv_search_etc = itemView.findViewById(R.id.tv_search_etc)
        v_invisible_btn = itemView.findViewById(R.id.v_invisible_btn)
        iv_compare_item_zzim = itemView.findViewById(R.id.iv_compare_item_zzim)

        this.context = context
    }

    fun onBind(vo: SubscriptCompareListGoods, position: Int){
        thisposition = position
        subscriptGoodsData = vo
        dataarr.clear()

        vo.strModelName?.let{
            tv_search_compareitem.text = it
        }
        // 360 is the fallback design width, used when the context cast fails.
        var designdeviceWidth = 360
        try {
            val activity = context as BaseActivity
            designdeviceWidth = activity.designdeviceWidth
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Both listener methods return false, so Glide still places the loaded image or the error
        // drawable itself. The listeners only resize the view.
        GlideUtil.setImageViewResizeByDrawableWithErrorImg(context, vo.strImageUrl ?: "", iv_search_compareitem, R.drawable.whitebox8686, object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                AppLog.e("-- FAIL > " + e!!.localizedMessage)

                // On failure the view becomes a square 60 design units wide, scaled to the screen.
                // For example, a MAIN_SCREEN_WIDTH of 1080 with a design width of 360 gives
                // 1080*60/360 = 180 px per side.
                iv_search_compareitem.layoutParams.width =  Cons.MAIN_SCREEN_WIDTH * 60 / designdeviceWidth
                iv_search_compareitem.layoutParams.height = Cons.MAIN_SCREEN_WIDTH * 60 / designdeviceWidth

                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                if (iv_search_compareitem != null) {
                    if (resource is BitmapDrawable) {
                        val bitmap: Bitmap = (resource as BitmapDrawable).bitmap
                        // The width uses the same 60-unit scale, and the height keeps the bitmap's
                        // aspect ratio with integer division. For example, a 180 px width and a
                        // 400x300 bitmap give a height of 180*300/400 = 135 px. Drawables that are
                        // not bitmaps leave the layout size as it was.
                        iv_search_compareitem.layoutParams.width =  Cons.MAIN_SCREEN_WIDTH * 60 / designdeviceWidth
                        iv_search_compareitem.layoutParams.height = iv_search_compareitem.layoutParams.width * bitmap.height / bitmap.width
                    }
                }
                return false
            }
        })

        // A new adapter on each bind means option rows from a previously bound card are never
        // reused here. The grid stays hidden unless the "model" branch below shows it.
        adatper = SubscriptCompareListAdapter(context as BaseActivity)
        recycler_subscription_groupmodel.visibility = View.GONE

        var spanCount = 2 // 2개컬럼 기본
        // 기기 dpi가 2이상일때는 1개, 2미만일때는 2개
        if ((context as BaseActivity).getScreenDisplayRate(context) >= 2.0) {
            spanCount = 1
        }

        // The span count chosen above drives both the grid and the spacing rules in the
        // decoration.
        val manager = WrapContentGridLayoutManager(context, spanCount)
        recycler_subscription_groupmodel.layoutManager = manager
        recycler_subscription_groupmodel.setItemViewCacheSize(10)
        recycler_subscription_groupmodel.adapter = adatper

        // 아이템 간격설정.
        if (recycler_subscription_groupmodel.getItemDecorationCount() > 0) recycler_subscription_groupmodel.removeItemDecorationAt(0)
        // The old decoration is removed first because holders are rebound when recycled. Without
        // that, a new decoration would be added on every bind and the offsets would stack. Only
        // index 0 is removed.
        recycler_subscription_groupmodel.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val column = parent.getChildAdapterPosition(view) // item position
                val layoutParams = parent.layoutManager as WrapContentGridLayoutManager?
                layoutParams!!.getSpanSizeLookup().getSpanSize(column)
                // "column" holds the adapter position, not a column index. With two spans, even
                // positions get a 1dp left gap and odd positions get 1dp on both sides. A single
                // column gets 1dp on both sides, and every item gets a 1dp top gap.
                if (spanCount == 2) {
                    if (column % 2 == 0) {
                        outRect.left = Utils.pxFromDp(this@SubscriptionCompareListHolder.context, 1)
                    } else {
                        outRect.left = Utils.pxFromDp(this@SubscriptionCompareListHolder.context, 1)
                        outRect.right = Utils.pxFromDp(this@SubscriptionCompareListHolder.context, 1)
                    }
                } else {
                    outRect.left = Utils.pxFromDp(this@SubscriptionCompareListHolder.context, 1)
                    outRect.right = Utils.pxFromDp(this@SubscriptionCompareListHolder.context, 1)
                }
                outRect.top = Utils.pxFromDp(this@SubscriptionCompareListHolder.context, 1)
            }
        })


        // listarr holds only what the grid shows. It stays empty unless optionViewType is "model",
        // so the final setData leaves the grid empty for all other cards.
        var listarr = ArrayList<Any>()
        if(vo.strZzimYN.equals("Y")){
            iv_compare_item_zzim.setImageResource(R.drawable.icon_24_ff_4646_favorite)
        }else{
            iv_compare_item_zzim.setImageResource(R.drawable.icon_24_ccc_favorite)
        }
        iv_compare_item_zzim.setTag(vo)
        iv_compare_item_zzim.setOnClickListener(this)
        // These views are reset before the branches so that a recycled card does not keep the
        // visibility of its previous item. Afterwards the favorite icon shows only when there are
        // no options or the view type is not "model".
        v_invisible_btn.visibility = View.GONE
        tv_search_etc.visibility = View.GONE
        iv_compare_item_zzim.visibility = View.GONE
        if(!vo.groupModel.list.isEmpty()){
            vo.groupModel.list.forEach {
                // This overwrites the models inside vo. strChange "100" with strUnit "g" yields
                // "100g", which the option row prints before the price. The row hides that line
                // only when the joined text is exactly "0".
                it.strunitMM = vo.groupModel.strChange + vo.groupModel.strUnit
                it.strAdultYN = vo.strAdultYN
            }
            dataarr.addAll(vo.groupModel.list)

            if(vo.optionViewType.equals("model")){
                // With more than four options, the first four are shown along with the "more"
                // label tagged "more"; for example, six options show four. With four or fewer, all
                // of them are shown and v_invisible_btn appears instead of the label.
                if(vo.groupModel.list.size > 4){
                    listarr.addAll(dataarr.subList(0, 4))
                    tv_search_etc.setText("구매옵션 더보기")
                    tv_search_etc.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_12_aaa_arrow_03,0)
                    tv_search_etc.tag = "more"
                    tv_search_etc.setOnClickListener(this)
                    tv_search_etc.visibility = View.VISIBLE
                }else{
                    listarr.addAll(dataarr)
                    v_invisible_btn.visibility = View.VISIBLE
                }
                recycler_subscription_groupmodel.visibility = View.VISIBLE
            }else{
                iv_compare_item_zzim.visibility = View.VISIBLE
                v_invisible_btn.visibility = View.VISIBLE
            }
        }else{
            iv_compare_item_zzim.visibility = View.VISIBLE
            v_invisible_btn.visibility = View.VISIBLE
        }

        // This call runs on every path, so the adapter always receives the list computed for this
        // card, even when that list is empty.
        adatper!!.setData(listarr)
    }

    override fun onClick(view: View?) {
        view?.let{
            when(it.id){
                R.id.iv_compare_item_zzim -> {
                    val vo = view.tag as SubscriptCompareListGoods
                    AppLog.e("[ZZIM]"+vo.strZzimYN)
                    if(vo.strZzimYN.equals("Y")){
                    }
                }
                R.id.tv_search_etc -> {
                    val tag = view.tag as String
                    if (tag.equals("more")) {
                        var listarr = ArrayList<Any>()
                        // The expansion is capped at eight: six options show six, and twelve
                        // options show eight. The label then switches to the detail text and the
                        // tag "govip", so a second tap takes the other branch and never repeats
                        // this expansion.
                        val toindex = Math.min(8, dataarr.size) //8개까지
                        listarr.addAll(dataarr.subList(0, toindex))
                        adatper!!.setData(listarr)
                        tv_search_etc.setText("상세 페이지 더보기")
                        tv_search_etc.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_12_aaa_arrow_02,0)
                        tv_search_etc.tag = "govip"
                        ((context as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("subcsription_setup_search", "result_more")
                    } else if (tag.equals("govip")) {
                    }
                }
            }
        }
    }



    /**
     * Footer row: a non-empty cate opens LpActivity with that category, otherwise SrpActivity
     * opens with the keyword. In both cases the current activity finishes, so going back skips
     * this screen.
     */
    class SubscriptionCompareMoreHolder(itemView: View, activity: BaseActivity) : RecyclerView.ViewHolder(itemView) {
        var activity : BaseActivity
        var tv_more_click : TextView
        init{
            tv_more_click = itemView.findViewById(R.id.tv_more_click)
            this.activity = activity
        }
        fun onBind(vo: SubscriptCompareListGoods.More){
            tv_more_click.setOnClickListener {
                if(vo.cate.length > 0 ){
                    var intent = Intent(activity, LpActivity::class.java)
                    intent.putExtra("cate", vo.cate)
                    activity.startActivityAddAnimation(intent, -1)
                    activity.finish()
                } else {
                    var intent = Intent(activity, SrpActivity::class.java)
                    intent.putExtra("keyword", vo.keyword)
                    activity.startActivityAddAnimation(intent, -1)
                    activity.finish()
                }
            }
        }
    }

    /**
     * Empty-result row: it opens SrpActivity with both keyword and cate, finishes the current
     * activity, and then logs a tracker event through the application.
     */
    class SubscriptionCompareEmptyHolder(itemView: View, activity: BaseActivity) : RecyclerView.ViewHolder(itemView) {
        var activity : BaseActivity
        var tv_empty_click : TextView
        init{
            tv_empty_click = itemView.findViewById(R.id.tv_empty_click)
            this.activity = activity
        }
        fun onBind(vo: SubscriptCompareListGoods.Empty){
            tv_empty_click.setOnClickListener {
                var intent = Intent(activity, SrpActivity::class.java)
                intent.putExtra("keyword", vo.keyword)
                intent.putExtra("cate", vo.cate)
                activity.startActivityAddAnimation(intent, -1)

                activity.finish()
                (activity.application as ApplicationMinovo).doEventTrackerFA("subcsription_setup_search", "result_to_srp")

            }
        }
    }
}
