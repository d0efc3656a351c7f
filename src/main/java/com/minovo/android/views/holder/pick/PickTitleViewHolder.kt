/*
 * Binds the header of the pick screen by loading a title image and a background image through
 * Universal Image Loader. After the title image loads, its size is scaled from a design width to
 * the screen width. A bundled drawable replaces the title image if loading or resizing fails.
 * Failures of the background image are ignored.
 */
package com.minovo.android.views.holder.pick

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.R
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.util.Cons
import com.minovo.android.vo.PickDataVo.PickTitleVo
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener

class PickTitleViewHolder(itemView : View, context : Context) : RecyclerView.ViewHolder(itemView){
    var context : Context = context
    var iv_title_img = itemView.findViewById<ImageView>(R.id.iv_title_img)
    var iv_title_background = itemView.findViewById<ImageView>(R.id.iv_title_background)

    fun onBind(vo : PickTitleVo) {
        // Stays 360 if getDesigndeviceWidth throws, for example when the context is not a
        // BaseActivity.
        var designWidth = 360;
        try {
            designWidth = (context as BaseActivity).getDesigndeviceWidth()
        }catch (e:Exception){
            e.printStackTrace()
        }
        var listener: ImageLoadingListener = object : SimpleImageLoadingListener() {
            override fun onLoadingFailed(imageUri: String, view: View, failReason: FailReason) {
                iv_title_img.setImageResource(R.drawable.img_title_pick); // 디폴트 이미지
            }
            // The size is integer math: with MAIN_SCREEN_WIDTH 1080 and designWidth 360, the width
            // becomes 1080*220/360 = 660 and the height 1080*130/360 = 390.
            override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                if (view != null) {
                    try{
                        (view.getLayoutParams()).width = Cons.MAIN_SCREEN_WIDTH.times(220).div(designWidth)
                        (view.getLayoutParams()).height = Cons.MAIN_SCREEN_WIDTH.times(130).div(designWidth)
                    }catch (e:Exception){
                        // Reached if the layout params are null or designWidth is 0 (an
                        // ArithmeticException); the default title image is shown instead.
                        iv_title_img.setImageResource(R.drawable.img_title_pick); // 디폴트 이미지
                    }
                }
            }
        }
        ImageLoader.getInstance().displayImage(vo.pick_title_img, iv_title_img, listener)

        // Does nothing on failure, so the background view keeps whatever it showed before.
        var listener2: ImageLoadingListener = object : SimpleImageLoadingListener() {
            override fun onLoadingFailed(imageUri: String, view: View, failReason: FailReason) {
            }
        }
        ImageLoader.getInstance().displayImage(vo.pick_title_bg_img, iv_title_background, listener2)
    }

}
