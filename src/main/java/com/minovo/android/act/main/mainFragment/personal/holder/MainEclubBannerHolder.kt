/*
 * Fills one banner card in a RecyclerView list. It shows a welcome line with the user's name when
 * logged in, or the banner title when not, then tints the card and loads an ad image that is
 * resized once it arrives. onBind stores the banner data in the card's tag and the login state in
 * isLogin. onClick later reads both to open the banner's link and to log a tracker event that
 * depends on login state. The tutorial icon and the card both send clicks to this holder's
 * onClick, which picks the action by view id.
 */
package com.minovo.android.act.main.mainFragment.personal.holder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.MainActivity
import com.minovo.android.browser.tuto.OutBrowserTutorialDialog
import com.minovo.android.browser.utils.TokenManager
import androidx.fragment.app.FragmentActivity
import app.main.activity.MinovoBaseActivity
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.util.GlideUtil
import com.minovo.android.util.Utils
import com.minovo.android.vo.MainEclubBannerVo

import java.util.Locale

class MainEclubBannerHolder(var context: Context, itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    /**
     * Set on every bind and read in onClick to choose which banner event label gets logged.
     */
    var isLogin = false

    var tvName: TextView
    var tvMsg: TextView
    var ivAD: ImageView
    var ivTuto: ImageView
    var marginTopView: View
    var marginBottomView: View
    var cvMainEclubBanner: CardView
    /**
     * Worked out once when the holder is built: true only when the host context is a MainActivity.
     * onBind uses it to pick which spacer view to show.
     */
    val fromHome = context is MainActivity
    var mAct: FragmentActivity

    init {
        tvName = itemView.findViewById(R.id.tv_name_main)
        tvMsg = itemView.findViewById(R.id.tv_msg)
        ivAD = itemView.findViewById(R.id.iv_Ad)
        ivTuto = itemView.findViewById(R.id.iv_tutorial)
        marginTopView = itemView.findViewById(R.id.margin_top_view)
        marginBottomView = itemView.findViewById(R.id.margin_bottom_view)
        cvMainEclubBanner = itemView.findViewById(R.id.cv_main_eclub_banner)
        // The context must be a FragmentActivity, or the cast throws.
        mAct = context as FragmentActivity
    }

    fun onBind(vo: MainEclubBannerVo.TopBanner) {

        // Exactly one of the two spacers is visible, so the extra gap sits above the card on the
        // home screen and below it elsewhere.
        if (fromHome) {
            marginTopView.visibility = View.VISIBLE
            marginBottomView.visibility = View.GONE
        } else {
            marginTopView.visibility = View.GONE
            marginBottomView.visibility = View.VISIBLE
        }

        val isLogin = TokenManager.getInstance(context as FragmentActivity).isLogin()
        if(isLogin){
            tvMsg.visibility = View.VISIBLE
            this.isLogin = true

            var userName = Utils.getDefaultUserTxt(context) ?: ""
            // Names longer than 15 characters are cut, so a 20-character name keeps only its first
            // 15. A null name becomes an empty string.
            if (userName.length > 15) userName = userName.substring(0, 15)
            tvName.text = String.format(Locale.getDefault(), context.resources.getString(R.string.home_shopping_mall_welcome_text), userName)
        }else{
            this.isLogin = false
            tvName.text = vo.title
            tvMsg.visibility = View.GONE
        }

        // With no ma the tag is cleared, so a tap on the card does nothing in onClick.
        if (vo.ma != null) {
            cvMainEclubBanner.tag = vo
        } else {
            cvMainEclubBanner.tag = null
        }
        ivTuto.setOnClickListener(this)
        cvMainEclubBanner.setOnClickListener(this)

        val bg = vo.bgColor
        // A null or empty colour leaves the card's current colour. A value without "#", such as
        // "ff0000", becomes "#ff0000" before parsing.
        if (bg != null && bg.isNotEmpty()) {
            cvMainEclubBanner.setCardBackgroundColor(
                Color.parseColor(if (bg.contains("#")) bg else "#$bg")
            )
        }

        val imgUrl = vo.img
        if (imgUrl != null) {
            // Both callbacks return false, so Glide still puts the drawable on ivAD itself. The
            // sizing below only changes the layout params.
            GlideUtil.setImageForGlideByDrawableWithCallback(context, imgUrl, ivAD, object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (ivAD != null) {
                        // Fit the image to 64dp height, shrinking it if wider than the screen minus 56dp
                        if (resource is BitmapDrawable) {
                            val bitmap: Bitmap = resource.bitmap
                            val cardH = Utils.pxFromDp(context, 64)
                            // The width keeps the bitmap's aspect ratio using integer maths. For
                            // example, if 64dp is 192px and the bitmap is 600x200, the width is
                            // 192*600/200 = 576.
                            val cardW = cardH * bitmap.width / bitmap.height
                            ivAD.layoutParams.height = cardH
                            ivAD.layoutParams.width = cardW
                            try {
                                val maxWidth: Int = Utils.getScreenWidth(mAct) - Utils.pxFromDp(mAct, 56)
                                // If the fitted width is wider than the allowed maximum, the image
                                // is shrunk to that width and keeps its ratio. With a maximum of
                                // 500, a 600x200 bitmap gets height 500*200/600 = 166.
                                if (cardW > maxWidth) {
                                    ivAD.layoutParams.height =
                                        (maxWidth * bitmap.height / bitmap.width)
                                    ivAD.layoutParams.width = maxWidth
                                }
                            } catch (e: Exception) {
                            }
                        }
                        ivAD.tag = vo
                        cvMainEclubBanner.setOnClickListener(this@MainEclubBannerHolder)
                    }
                    return false
                }
            })
        }
    }

    override fun onClick(v: View?) {
        // A null view is ignored.
        if (v == null) {
            return
        }
        when (v.id) {
            R.id.iv_tutorial -> {
                // The tutorial dialog needs a BaseActivity; a MinovoBaseActivity host (the home) shows none.
                if (mAct is BaseActivity) OutBrowserTutorialDialog(mAct as BaseActivity, 0).show()
                (mAct?.application as ApplicationMinovo)?.doEventTrackerFA("homemain", "shoppingmanager_questionmark");

            }
            R.id.cv_main_eclub_banner->{
                val tag = v.tag
                if (tag != null) {
                    val vo = tag as MainEclubBannerVo.TopBanner
                    // A BaseActivity host opens vo.ma through shouldOverrideUrlLoading. Any other
                    // host is cast to MinovoBaseActivity and opens it with handleUrlLoading.
                    if (mAct is BaseActivity) (mAct as BaseActivity).shouldOverrideUrlLoading(null, vo.ma, null) else (mAct as MinovoBaseActivity).handleUrlLoading(null, vo.ma, null, false)

                    // The login state from the most recent bind decides the label: banner_2 when
                    // logged in, banner_1 when not.
                    if (isLogin){

                        (mAct?.application as ApplicationMinovo)?.doEventTrackerFA("homemain", "shoppingmanager_banner_2");
                    }else {

                        (mAct?.application as ApplicationMinovo)?.doEventTrackerFA("homemain", "shoppingmanager_banner_1");
                    }

                }
            }
        }

    }
}
