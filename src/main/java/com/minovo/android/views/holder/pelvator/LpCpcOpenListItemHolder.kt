/*
 * Shows a titled block of ad products inside one row of an outer list. The outer holder sets the
 * section title, gives its inner RecyclerView a vertical layout manager and a new adapter, then
 * hands over the product list. The nested adapter keeps its own copy of the items and marks the
 * final position so each row can hide its bottom divider. The row holder branches on the item's
 * runtime type: CpcListDataVo and Cpc11stListDataVo each get a square image, shop name, price,
 * delivery text and a click handler. Any other object only has its divider and visibility reset.
 */
package com.minovo.android.views.holder.pelvator

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.minovo.android.R
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.mart.view.BottomSpacesitemDecoration
import com.minovo.android.util.CommonWebView
import com.minovo.android.util.Cons
import com.minovo.android.util.GlideUtil
import com.minovo.android.util.ShopLogoMap
import com.minovo.android.util.Utils
import com.minovo.android.util.pelvator.ListCommonPresenter
import com.minovo.android.vo.pelvator.Cpc11DataVo
import com.minovo.android.vo.pelvator.Cpc11stListDataVo
import com.minovo.android.vo.pelvator.CpcDataVo
import com.minovo.android.vo.pelvator.CpcListDataVo
import java.util.Locale

/**
 * The type Lp cpc open list item holder.
 * 캠페인 파워클릭 오픈마켓 ( 파워클릭 ) CPP , 캠페인 11st ( 애드오피스 ) Cpc11DataVo
 */
class LpCpcOpenListItemHolder(var presenter: ListCommonPresenter, itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Assigned in init, but the row holders call ShopLogoMap.getInstance themselves instead of
     * reading this field.
     */
    var logoMap: ShopLogoMap? = null
    var itemSpaces: BottomSpacesitemDecoration? = null

    /**
     * The decoration is added once per holder here; adding it in onBind would stack another
     * spacing decoration on every rebind.
     */
    init {
        logoMap = ShopLogoMap.getInstance(presenter.getmAct())
        itemSpaces = BottomSpacesitemDecoration(presenter.dpSpand)
        itemSpaces?.let {
            itemView.findViewById<RecyclerView>(R.id.recycle_openshopping).addItemDecoration(it)
        }
    }

    /**
     * Each bind installs a new layout manager and adapter, so the inner list starts fresh rather
     * than reusing the adapter from an earlier bind.
     */
    fun onBind(voEbay : CpcDataVo.CpcTopDataVo){
        itemView.findViewById<TextView>(R.id.tv_cpc_list_title).text = "파워클릭"
        itemView.findViewById<RecyclerView>(R.id.recycle_openshopping).layoutManager = LinearLayoutManager(presenter.getmAct(), RecyclerView.VERTICAL, false)
        val mAdapter = LpCpcOpenListItemAdapter(presenter, itemView.findViewById<RecyclerView>(R.id.recycle_openshopping))
        itemView.findViewById<RecyclerView>(R.id.recycle_openshopping).adapter = mAdapter
        // setData copies the elements, so later changes to the source list reach the rows only on
        // the next bind.
        mAdapter.setData(voEbay.arrCpcListDataVo as ArrayList<Any>)
    }

    /**
     * Same wiring as the other onBind; only the title text and the source list differ.
     */
    fun onBind(vo11st : Cpc11DataVo){
        itemView.findViewById<TextView>(R.id.tv_cpc_list_title).text = "애드오피스"
        itemView.findViewById<RecyclerView>(R.id.recycle_openshopping).layoutManager = LinearLayoutManager(presenter.getmAct(), RecyclerView.VERTICAL, false)
        val mAdapter = LpCpcOpenListItemAdapter(presenter, itemView.findViewById<RecyclerView>(R.id.recycle_openshopping))
        itemView.findViewById<RecyclerView>(R.id.recycle_openshopping).adapter = mAdapter
        mAdapter.setData(vo11st!!.arrCpc11DataVo as ArrayList<Any>)
    }


    /**
     * Adapter for the inner list. Each element is handed to CppListItemHolder as Any, and that
     * holder decides how to draw it by runtime type.
     */
    class LpCpcOpenListItemAdapter constructor(var presenter: ListCommonPresenter, var recyclerView: RecyclerView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var arrayList: ArrayList<Any> = ArrayList()

        /**
         * Replaces the whole contents and redraws every row through notifyDataSetChanged, without
         * per-item diffing.
         */
        fun setData(arr: ArrayList<Any>) {
            arrayList.clear()
            arrayList.addAll(arr)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            // Inflated with a null parent, so RecyclerView supplies default layout params instead
            // of those on the layout's root.
            val vi = presenter.getmAct().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val vv = vi.inflate(R.layout.cell_cpc_open_list_item, null)
            // viewType is ignored, so every row uses the same layout and holder type.
            return CppListItemHolder(presenter, vv)

        }

        override fun getItemCount(): Int {
            return arrayList.size
        }

        /**
         * Flags only the final position: with three items, position 2 gets isLastItem true and
         * positions 0 and 1 get false.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            var isLastItem = false
            if(arrayList.size > 0){
                if(position == arrayList.size - 1){
                    isLastItem = true
                }
            }
            val cppListHolder = holder as CppListItemHolder?
            cppListHolder!!.onBind(arrayList[position], isLastItem)
        }
    }

    class CppListItemHolder(var presenter: ListCommonPresenter, itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Binds one product row. Shared views are reset first because holders are recycled between
         * items of both types.
         */
        fun onBind(vo: Any, isLastItem: Boolean) {
            // Both branches set the divider explicitly, so a recycled row that was last before
            // shows its divider again.
            if (isLastItem) {
                itemView.findViewById<View>(R.id.view_bottom).visibility = View.GONE
            } else {
                itemView.findViewById<View>(R.id.view_bottom).visibility = View.VISIBLE
            }

            // Reset for every item so a recycled row does not keep an earlier state; the name view
            // may be hidden again below.
            itemView.findViewById<ImageView>(R.id.iv_coupang_rocket).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tv_lp_pluslinkad_name).visibility = View.VISIBLE
            if (vo is CpcListDataVo) {
                itemView.tag = vo
                itemView.findViewById<ImageView>(R.id.iv_lp_pluslinkad_image).tag = vo
                itemView.findViewById<RelativeLayout>(R.id.frame_lp_pluslinkad).tag = vo
                // The image is sized as a square scaled from 128 units of a design width. For
                // example, with Cons.MAIN_SCREEN_WIDTH 1080 and a design width of 360, the side is
                // 1080 * 128 / 360 = 384 px. The integer division truncates.
                var deviceWidth = 360
                val width = 128
                // Without an activity from the presenter, the 360 default is used as the design
                // width.
                if (presenter.getmAct() != null) {
                    deviceWidth = presenter.getmAct().designdeviceWidth
                }

                // Fixed copy of the width that the Glide listener below captures.
                val deviceWidthFinal = deviceWidth

                if (itemView.findViewById<ImageView>(R.id.iv_lp_pluslinkad_image) != null) {
                    val params = itemView.findViewById<ImageView>(R.id.iv_lp_pluslinkad_image).layoutParams

                    // Width and height use the same expression, so the image view is always
                    // square.
                    params.width = Cons.MAIN_SCREEN_WIDTH * width / deviceWidthFinal
                    params.height = Cons.MAIN_SCREEN_WIDTH * width / deviceWidthFinal

                    itemView.findViewById<ImageView>(R.id.iv_lp_pluslinkad_image).layoutParams = params
                }

                //성인 이고 , 성인 이미지가 아닌경우나 , 성인이 아닌경우는 모두 이미지를 보여주어야 한다.
                if (presenter.isAudlt && vo.is_adult || !vo.is_adult) {
                    // Loads the URL with a callback; an empty imgL skips loading and blanks the
                    // view instead.
                    if (!Utils.isEmpty(vo.imgL)) {
                        GlideUtil.setImageForGlideByDrawableWithCallback(presenter.getmAct(), vo.imgL, itemView.findViewById(R.id.iv_lp_pluslinkad_image), object : RequestListener<Drawable> {
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                // Returning false lets Glide go on with its normal failure
                                // handling for the target.
                                return false
                            }

                            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                // Sets the same square size again once the image has arrived.
                                // Returning false still lets Glide place the drawable on the view.
                                if (itemView.findViewById<ImageView>(R.id.iv_lp_pluslinkad_image) != null) {
                                    val params = itemView.findViewById<ImageView>(R.id.iv_lp_pluslinkad_image).layoutParams

                                    params.width = Cons.MAIN_SCREEN_WIDTH * width / deviceWidthFinal
                                    params.height = Cons.MAIN_SCREEN_WIDTH * width / deviceWidthFinal

                                    itemView.findViewById<ImageView>(R.id.iv_lp_pluslinkad_image).layoutParams = params
                                }
                                return false
                            }
                        })
                    } else {
                        // Clears any pending request so a recycled row cannot later receive an
                        // image meant for an earlier item.
                        Glide.with(itemView.context).clear(itemView.findViewById<ImageView>(R.id.iv_lp_pluslinkad_image))
                        itemView.findViewById<ImageView>(R.id.iv_lp_pluslinkad_image).setImageDrawable(null)
                    }
                } else {
                    // Reached only when the item is adult and presenter.isAudlt is false; a fixed
                    // drawable replaces the product image.
                    itemView.findViewById<ImageView>(R.id.iv_lp_pluslinkad_image).setImageResource(R.drawable.image_lp_19)
                }

                // A title that becomes empty after HTML conversion hides the name view. The view
                // was made visible above, so recycled rows show their name again.
                if (Utils.convertHtml(vo.title).toString().length == 0) {
                    itemView.findViewById<TextView>(R.id.tv_lp_pluslinkad_name).visibility = View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.tv_lp_pluslinkad_name).text = Utils.convertHtml(vo.title).toString()
                }

                // Hidden by default and shown only when the shop code resolves to a known shop.
                itemView.findViewById<TextView>(R.id.tv_lp_pluslinkad_shopname).visibility = View.GONE

                // Any exception from the lookup is swallowed, and the shop name then stays hidden.
                try {
                    // Here shopcode is numeric; zero or negative values skip the lookup.
                    if (vo.shopcode > 0) {
                        val vVo = ShopLogoMap.getInstance(presenter.getmAct()).getShopfromCode(vo.shopcode.toString())

                        if (vVo != null) {
                            itemView.findViewById<TextView>(R.id.tv_lp_pluslinkad_shopname).text = vVo.name
                            itemView.findViewById<TextView>(R.id.tv_lp_pluslinkad_shopname).visibility = View.VISIBLE
                        }
                    }

                } catch (e: Exception) {
                }


                // Price fallback order is minovo_price, then sell_price, then sale_price.
                // sale_price is shown even when it is zero.
                if (vo.minovo_price > 0L) {
                    val strMoney = Utils.getStrMoney(vo.minovo_price.toString())
                    itemView.findViewById<TextView>(R.id.tv_lp_pluslinkad_price).text = strMoney
                } else {

                    if (vo.sell_price > 0L) {
                        itemView.findViewById<TextView>(R.id.tv_lp_pluslinkad_price).text = Utils.getStrMoney(vo.sell_price.toString())
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_lp_pluslinkad_price).text = Utils.getStrMoney(vo.sale_price.toString())
                    }
                }



                // Exactly zero shows the free-shipping text. Any other value, including a negative
                // one, is formatted as money with the 원 suffix.
                if (vo.shipping_fee == 0) {
                    itemView.findViewById<TextView>(R.id.tv_truck_pay).text = "무료배송"
                } else {
                    itemView.findViewById<TextView>(R.id.tv_truck_pay).text = String.format(Locale.getDefault(), "%s원", Utils.getStrMoney(vo.shipping_fee.toString()))
                }


                // On click, the event is logged and the landing page is opened. A clickout is sent
                // only for a non-empty minovo_pl_no other than "-1". clk_t is then queued on the
                // shared web view.
                itemView.findViewById<RelativeLayout>(R.id.frame_lp_pluslinkad).setOnClickListener({
                    // Both item types log the same event name.
                    presenter.doEventTrackerFA("list_powerclick_top")
                    // Local copy captured by this bind's listener, so a click acts on the item
                    // bound at that moment.
                    val vo = vo
                    // The activity is cast to BaseActivity, so this handler requires the
                    // presenter's activity to be one.
                    Utils.goMinovoBrowser(vo.landing, presenter.getmAct() as BaseActivity)

                    if (!Utils.isEmpty0(vo.minovo_pl_no) && vo.minovo_pl_no != "-1") {
                        Utils.clickout(presenter.getmAct(), vo.minovo_pl_no, vo.shopcode, "", "")
                    }
                    // Queued on every click, whether or not a clickout was sent.
                    CommonWebView.getInstance().initWebView(presenter.getmAct()).addUrl(vo.clk_t)
                })


            } else if (vo is Cpc11stListDataVo) {
                // Unlike the CpcListDataVo branch, this branch has no adult check, so the product
                // image is always loaded.
                itemView.tag = vo
                itemView.findViewById<ImageView>(R.id.iv_lp_pluslinkad_image).tag = vo
                itemView.findViewById<RelativeLayout>(R.id.frame_lp_pluslinkad).tag = vo

                var deviceWidth = 360
                val width = 128


                if (presenter.getmAct() != null) {
                    deviceWidth = presenter.getmAct().designdeviceWidth
                }

                val deviceWidthFinal = deviceWidth

                if (itemView.findViewById<ImageView>(R.id.iv_lp_pluslinkad_image) != null) {
                    val params = itemView.findViewById<ImageView>(R.id.iv_lp_pluslinkad_image).layoutParams

                    params.width = Cons.MAIN_SCREEN_WIDTH * width / deviceWidthFinal
                    params.height = Cons.MAIN_SCREEN_WIDTH * width / deviceWidthFinal

                    itemView.findViewById<ImageView>(R.id.iv_lp_pluslinkad_image).layoutParams = params
                }

                // Same load-or-clear handling as above, using the img field.
                if (!Utils.isEmpty(vo.img)) {
                    GlideUtil.setImageForGlideByDrawableWithCallback(presenter.getmAct(), vo.img, itemView.findViewById(R.id.iv_lp_pluslinkad_image), object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            return false
                        }

                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            if (itemView.findViewById<ImageView>(R.id.iv_lp_pluslinkad_image) != null) {
                                val params = itemView.findViewById<ImageView>(R.id.iv_lp_pluslinkad_image).layoutParams

                                params.width = Cons.MAIN_SCREEN_WIDTH * width / deviceWidthFinal
                                params.height = Cons.MAIN_SCREEN_WIDTH * width / deviceWidthFinal

                                itemView.findViewById<ImageView>(R.id.iv_lp_pluslinkad_image).layoutParams = params
                            }
                            return false
                        }
                    })
                } else {
                    Glide.with(itemView.context).clear(itemView.findViewById<ImageView>(R.id.iv_lp_pluslinkad_image))
                    itemView.findViewById<ImageView>(R.id.iv_lp_pluslinkad_image).setImageDrawable(null)
                }

                // INVISIBLE rather than GONE, so the shop-name slot keeps its space when no shop
                // is found.
                itemView.findViewById<TextView>(R.id.tv_lp_pluslinkad_shopname).visibility = View.INVISIBLE

                try {
                    // Here shopcode is a nullable value checked for emptiness rather than compared
                    // with zero.
                    if (vo.shopcode != null) {
                        if (!Utils.isEmpty(vo.shopcode)) {
                            val vVo = ShopLogoMap.getInstance(presenter.getmAct()).getShopfromCode(vo.shopcode.toString())

                            if (vVo != null) {
                                itemView.findViewById<TextView>(R.id.tv_lp_pluslinkad_shopname).text = vVo.name

                                itemView.findViewById<TextView>(R.id.tv_lp_pluslinkad_shopname).visibility = View.VISIBLE
                            }
                        } else {
                            itemView.findViewById<TextView>(R.id.tv_lp_pluslinkad_shopname).visibility = View.INVISIBLE
                        }
                    }
                } catch (e: Exception) {
                }


                // The title is always set and the name view stays visible, even when the converted
                // title is empty.
                itemView.findViewById<TextView>(R.id.tv_lp_pluslinkad_name).text = Utils.convertHtml(vo.title).toString()
                // The delivery text comes from the item as HTML and is shown as converted, not
                // computed from a fee.
                itemView.findViewById<TextView>(R.id.tv_truck_pay).text = Utils.convertHtml(vo.delivery)
                // Only the single price field is used; this type has no price fallback.
                itemView.findViewById<TextView>(R.id.tv_lp_pluslinkad_price).text = Utils.getStrMoney(vo.price.toString())


                // A click logs the event and opens curl only: no clickout is sent and no tracking
                // URL is queued.
                itemView.findViewById<RelativeLayout>(R.id.frame_lp_pluslinkad).setOnClickListener({
                    presenter.doEventTrackerFA("list_powerclick_top")
                    val vo = vo
                    Utils.goMinovoBrowser(vo.curl, presenter.getmAct() as BaseActivity)
                })



            }
        }


    }
}
