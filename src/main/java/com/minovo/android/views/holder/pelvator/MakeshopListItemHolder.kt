/*
 * Binds a shop product row and handles its clicks. bind sizes a square thumbnail from the screen
 * widths and loads it through Glide. It also fills the name, price, review count and delivery
 * text, colors the zzim card from vo.fZzim, and stores the item in listVo for onClick. A product
 * tap opens the land URL and records a recent product. A zzim tap checks login off the main
 * thread, flips fZzim with an animation and asks the activity to toggle the subscription; it flips
 * back if that call fails.
 */
package com.minovo.android.views.holder.pelvator

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.entity.RecentProduct
import app.listing2.LpListPresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.minovo.android.AppLog
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.util.ZzimManager
import com.minovo.android.vo.pelvator.PelvaTorListVo
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import elbelia.dialog.ZzimMinPriceDialog
import org.json.JSONObject

class MakeshopListItemHolder(var presenter: LpListPresenter, itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener{
    //썸네일
    var thumbnailView: ImageView = itemView.findViewById(R.id.iv_thumbnail);
    //리뷰 개수
    var bbsCountView = itemView.findViewById(R.id.tv_bbs_count) as TextView;
    /**
     * Item from the latest bind. It is null until bind first runs, and product taps are ignored
     * while it is null.
     */
    var listVo:PelvaTorListVo?=null;
    var deliveryView = itemView.findViewById(R.id.tv_delivery) as TextView;

    fun bind(vo:PelvaTorListVo, type:Int){
        this.listVo = vo;
        // The side is Constants2.SCREEN_WIDTH * dp / screenWidth in integer math, multiplied first
        // to keep precision. For example, with SCREEN_WIDTH 1080, a cached width of 360 and type
        // 2, the side is 1080*156/360 = 468 px. The cached width falls back to 360 when the
        // activity or its value is null.
        val screenWidth = presenter.activity?.cachedScreenWidth ?: 360
        val dp = if (type == 2) 156 else 128
        thumbnailView?.layoutParams?.width = (Constants2.SCREEN_WIDTH * dp) / screenWidth
        thumbnailView?.layoutParams?.height = (Constants2.SCREEN_WIDTH * dp) / screenWidth
        // Assigning layoutParams back to the view makes it request a layout, so the new width and
        // height take effect.
        thumbnailView?.layoutParams = thumbnailView?.layoutParams

        // With an empty URL no image is requested; any earlier request is cancelled and the
        // thumbnail is cleared.
        if(!AppUtils.isEmpty(vo.strImageUrl)){
            // The activity is dereferenced with !! here, so a non-empty URL requires a live
            // activity at bind time.
            GlideImageLoader.loadDrawableListener(presenter.activity!!, vo.strImageUrl, thumbnailView, object :
                RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the square size is reapplied and a layout is requested. Returning
                    // false lets Glide go on with its normal failure handling on the target.
                    thumbnailView?.layoutParams?.height = (Constants2.SCREEN_WIDTH * dp) / screenWidth
                    thumbnailView?.layoutParams?.width = (Constants2.SCREEN_WIDTH * dp) / screenWidth
                    thumbnailView?.requestLayout()
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    // A GifDrawable gets setLoopCount(0) and then stop(); a BitmapDrawable gets the
                    // square size reapplied. Returning false lets Glide still set the resource.
                    if(resource is com.bumptech.glide.load.resource.gif.GifDrawable){
                        resource.setLoopCount(0)
                        resource.stop()
                    }else if(resource is BitmapDrawable){
                        thumbnailView?.layoutParams?.height = (Constants2.SCREEN_WIDTH * dp) / screenWidth
                        thumbnailView?.layoutParams?.width = (Constants2.SCREEN_WIDTH * dp) / screenWidth
                    }
                    return false
                }
            })

        }else{
            Glide.with(thumbnailView).clear(thumbnailView)
            thumbnailView.setImageDrawable(null)
        }
        itemView.findViewById<TextView>(R.id.tv_shop_name).text = vo.strShopName
        itemView.findViewById<TextView>(R.id.tv_model_name).text = (AppUtils.formatModelName(vo.strModelName))
        itemView.findViewById<TextView>(R.id.tv_extra).visibility = View.GONE;
        itemView.findViewById<TextView>(R.id.tv_min_price).text = (AppUtils.formatPrice(vo.strMinPrice))
        // The wrapper and the count view are shown or hidden together, and both branches set them
        // explicitly, so a recycled holder does not keep the previous item's state. The count is
        // shown in parentheses, formatted like a price.
        if (!AppUtils.isEmptyCount(vo.strBbsNum)) {
            itemView.findViewById<LinearLayout>(R.id.layout_bbs).visibility = View.VISIBLE
            bbsCountView.visibility = View.VISIBLE;
            bbsCountView.text = "(" + AppUtils.formatPrice(vo.strBbsNum) + ")";
        } else {
            itemView.findViewById<LinearLayout>(R.id.layout_bbs).visibility = View.GONE;
            bbsCountView.visibility = View.GONE;
        }

        // The delivery text and its divider are shown or hidden as a pair. The text is also
        // cleared so a recycled row shows no stale value.
        if (!AppUtils.isEmpty(vo.deliveryObj.info)) {
            deliveryView.text = (vo.deliveryObj.info)
            deliveryView.visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.delivery_divider).visibility = View.VISIBLE
        } else {
            deliveryView.text = ("")
            deliveryView.visibility = View.GONE
            itemView.findViewById<View>(R.id.delivery_divider).visibility = View.GONE
        }
        // The card color mirrors fZzim, using the same two colors that toggleZzim applies when its
        // animation ends.
        if(vo.fZzim){
            itemView.findViewById<MaterialCardView>(R.id.card_zzim).setCardBackgroundColor(Color.parseColor("#cc1a70dd"))
        }else{
            itemView.findViewById<MaterialCardView>(R.id.card_zzim).setCardBackgroundColor(Color.parseColor("#33000000"))
        }

        // Both click targets use this holder as their listener; onClick tells them apart by view
        // id and acts on listVo.
        itemView.findViewById<FrameLayout>(R.id.layout_product).setOnClickListener(this);
        itemView.findViewById<RelativeLayout>(R.id.btn_zzim).setOnClickListener(this);
    }

    /**
     * Flips fZzim at once and plays zzim_on or zzim_off on iv_zzim_anim. The card is recolored
     * only when the animation ends, and only if the activity exists and is not finishing. Calling
     * it twice returns the flag to its starting value, which the error path relies on.
     */
    fun toggleZzim(vo: PelvaTorListVo){
        vo.fZzim = !vo.fZzim
        val anim =  if(vo.fZzim) AnimationUtils.loadAnimation(itemView.context,
            R.anim.zzim_on
        ) else AnimationUtils.loadAnimation(itemView.context,
            R.anim.zzim_off
        );
        itemView.findViewById<ImageView>(R.id.iv_zzim_anim)?.visibility = View.VISIBLE
        itemView.findViewById<ImageView>(R.id.iv_zzim_anim)?.startAnimation(anim);
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(arg0: Animation) {
                if(presenter.activity != null && !presenter.activity!!.isFinishing){
                    if(itemView.findViewById<ImageView>(R.id.iv_zzim_anim) != null){
                        if(vo.fZzim){
                            itemView.findViewById<MaterialCardView>(R.id.card_zzim).setCardBackgroundColor(Color.parseColor("#cc1a70dd"))
                        }else{
                            itemView.findViewById<MaterialCardView>(R.id.card_zzim).setCardBackgroundColor(Color.parseColor("#33000000"))
                        }
                    }
                }
            }

            override fun onAnimationRepeat(arg0: Animation) {}
            override fun onAnimationStart(arg0: Animation) {}
        })
    }

    override fun onClick(view: View?) {
        if(view == null){
            return;
        }
        when(view.id){
            R.id.layout_product->{
                if(listVo == null){
                    return
                }
                // With an empty land URL a tap does nothing and sends no log. The recent-product
                // code is "M:" followed by strMakeshopID.
                if(!AppUtils.isEmpty(listVo!!.strLandUrl)){
                    presenter.sendLog("list_product_shop")
                    presenter.openLink(listVo!!.strLandUrl)
                    presenter.activity?.addRecentProduct(RecentProduct(name = listVo!!.strModelName, code = "M:" + listVo!!.strMakeshopID, imgUrl = listVo!!.strImageUrl, url = listVo!!.strLandUrl))
                }
            }
            //찜 하기 클릭
            R.id.btn_zzim->{
                presenter.sendLog("list_zzim");
                val tappedVo = listVo
                // The login check runs on Dispatchers.Default and the UI work switches back to
                // Main. The coroutine belongs to the activity's lifecycleScope, so it is cancelled
                // when the activity is destroyed.
                presenter.activity!!.lifecycleScope.launch(Dispatchers.Default) {
                    val loggedIn = presenter.activity!!.loginGate.isLogin()
                    withContext(Dispatchers.Main) {
                        if (!loggedIn) {
                            presenter.activity!!.showLoginSheet()
                        } else {
                            // listVo is captured at tap time, so a holder rebound in the
                            // meantime still acts on the tapped item.
                            val vo = tappedVo ?: return@withContext
                            // The state is flipped optimistically before the subscription call;
                            // onError flips it back and logs the failure.
                            this@MakeshopListItemHolder.toggleZzim(vo)
                            presenter.activity!!.toggleSubscription(vo, object: ZzimManager.ZzimListener{
                                override fun onError() {
                                    toggleZzim(vo)
                                    AppLog.log("[ZZIMonFail]")
                                }

                                override fun onData(obj: JSONObject) {

                                }

                                override fun onSuccess() {
                                    AppLog.log("zzim onSuccess "+vo);
                                    // The min-price dialog opens only after a successful add, when
                                    // fZzim is true, and not after a removal.
                                    if(vo.fZzim){
                                        ZzimMinPriceDialog(presenter.activity!!).show()
                                    }
                                }
                            })
                        }
                    }
                }
            }
        }
    }
}
