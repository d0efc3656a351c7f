/*
 * Shows the top news card: a full-width image in 640:400 proportion with a white title, opening
 * the item's link when tapped. The constructor sizes the image once from the screen width and
 * registers the holder as the row's click listener. An OnBind overload then stores the activity
 * and item that onClick later reads. onClick passes the item's url to goNext, which makes relative
 * links absolute before handing them to the activity. OnBind must run before the row can be
 * tapped, since onClick reads the fields it sets.
 */
package com.minovo.android.views.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.adapter.GardanixAdapter;
import com.minovo.android.adapter.ShoppingnewsAdapter;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.ShoppingNewsDataVo;

public class NewsImageTopHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ImageView iv_shoppingnews_top;
    private TextView tv_shoppingnews_title;
    /**
     * mAct and mVo are replaced on every bind, so a recycled holder acts on the item it currently
     * shows.
     */
    BaseActivity mAct;
    ShoppingNewsDataVo mVo;

    public NewsImageTopHolder(View view) {
        super(view);

        iv_shoppingnews_top = (ImageView)view.findViewById(R.id.iv_shoppingnews_top);
        tv_shoppingnews_title = (TextView)view.findViewById(R.id.tv_shoppingnews_title);


        // full screen width, 640:400 ratio
        ViewGroup.LayoutParams params = iv_shoppingnews_top.getLayoutParams();
        int viewWidth = Cons.MAIN_SCREEN_WIDTH;
        // Example: a screen width of 1080 gives 1080*400/640 = 675. Integer division drops any
        // fraction, so 1001 gives 625.
        int height = (viewWidth*400)/640;
        params.width = viewWidth;
        params.height = height;
        Utils.Print("NewsImageTransBodyHolder viewWidth "+viewWidth+" height "+height);
        iv_shoppingnews_top.setLayoutParams(params);
        view.setOnClickListener(this);


    }

    /**
     * Serves GardanixAdapter's listener type. The body matches the ShoppingnewsAdapter overload
     * below, so a change to one must be copied to the other.
     */
    public void OnBind(BaseActivity mAct, ShoppingNewsDataVo vo, int position, final GardanixAdapter.ShoppingNewsTransImageDownloadListener listener){

        this.mAct = mAct;
        this.mVo = vo;
        ((ApplicationMinovo) mAct.getApplication()).getImageLoaderOption(0, 0);
        // Reset to visible first because a recycled holder may still be invisible from an earlier
        // item that had no image.
        iv_shoppingnews_top.setVisibility(View.VISIBLE);
        // Takes the first non-empty source in the order mo_img, mo_img2, rss_thumbnail. If none is
        // set, the image is hidden with INVISIBLE, which keeps its space in the layout.
        if (!Utils.isEmpty(vo.mo_img)){
            Utils.displayImageDefaultForScale(iv_shoppingnews_top, vo.mo_img, R.drawable.minovo_rod_fit, ImageView.ScaleType.FIT_XY, mAct);
        }
        else if (!Utils.isEmpty(vo.mo_img2)){
            Utils.displayImageDefaultForScale(iv_shoppingnews_top, vo.mo_img2, R.drawable.minovo_rod_fit, ImageView.ScaleType.FIT_XY, mAct);
        }
        else if (!Utils.isEmpty(vo.rss_thumbnail)){
            Utils.displayImageDefaultForScale(iv_shoppingnews_top, vo.rss_thumbnail, R.drawable.minovo_rod_fit, ImageView.ScaleType.FIT_XY, mAct);
        }
        else{
            iv_shoppingnews_top.setVisibility(View.INVISIBLE);
        }
        tv_shoppingnews_title.setTextColor(Color.WHITE);
        tv_shoppingnews_title.setText(vo.name);

    }

    public void OnBind(BaseActivity mAct, ShoppingNewsDataVo vo, int position, final ShoppingnewsAdapter.ShoppingNewsTransImageDownloadListener listener){

        this.mAct = mAct;
        this.mVo = vo;
        ((ApplicationMinovo) mAct.getApplication()).getImageLoaderOption(0, 0);
        iv_shoppingnews_top.setVisibility(View.VISIBLE);
        if (!Utils.isEmpty(vo.mo_img)){
            Utils.displayImageDefaultForScale(iv_shoppingnews_top, vo.mo_img, R.drawable.minovo_rod_fit, ImageView.ScaleType.FIT_XY, mAct);
        }
        else if (!Utils.isEmpty(vo.mo_img2)){
            Utils.displayImageDefaultForScale(iv_shoppingnews_top, vo.mo_img2, R.drawable.minovo_rod_fit, ImageView.ScaleType.FIT_XY, mAct);
        }
        else if (!Utils.isEmpty(vo.rss_thumbnail)){
            Utils.displayImageDefaultForScale(iv_shoppingnews_top, vo.rss_thumbnail, R.drawable.minovo_rod_fit, ImageView.ScaleType.FIT_XY, mAct);
        }
        else{
            iv_shoppingnews_top.setVisibility(View.INVISIBLE);
        }
        tv_shoppingnews_title.setTextColor(Color.WHITE);
        tv_shoppingnews_title.setText(vo.name);

    }

    @Override
    public void onClick(View view) {

        goNext(mVo.url);

    }

    /**
     * A url starting with "http" (which also matches "https") is passed unchanged. Anything else
     * is treated as relative and prefixed with Cons.DEPART_URL.
     */
    public void goNext(String url) {

        if (url.startsWith("http")) {
            mAct.shouldOverrideUrlLoading(null, url, null);

        } else {
            mAct.shouldOverrideUrlLoading(null, Cons.DEPART_URL + url, null);

        }
    }
}
