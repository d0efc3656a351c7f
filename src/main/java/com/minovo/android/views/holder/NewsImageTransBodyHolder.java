/*
 * Holds a news row with an image and caption, and sizes the image to a container's width at a
 * 640:400 ratio. Sizing is queued with post so that it reads the width after layout, rather than
 * the 0 an unmeasured view reports.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.Utils;

public class NewsImageTransBodyHolder extends RecyclerView.ViewHolder {

    public LinearLayout frame_news_image_trans;
    public View vShopping_trans_image_top;
    public ImageView iv_news_image_trans;
    public TextView tv_news_image_trans;

    public NewsImageTransBodyHolder(View view) {
        super(view);

        frame_news_image_trans = (LinearLayout)view.findViewById(R.id.frame_news_image_trans);
        vShopping_trans_image_top = view.findViewById(R.id.vShopping_trans_image_top);
        iv_news_image_trans = (ImageView)view.findViewById(R.id.iv_news_image_trans);
        tv_news_image_trans = (TextView)view.findViewById(R.id.tv_news_image_trans);

        // size the image after layout: container width, 640:400 ratio
        iv_news_image_trans.post(new Runnable() {
            @Override
            public void run() {

                Utils.Print("run 6667788");
                ViewGroup.LayoutParams params = iv_news_image_trans.getLayoutParams();
                // The width comes from the image view's third ancestor, so changing the layout
                // nesting changes which width is used. Example: a 720-wide ancestor gives
                // 720*400/640 = 450.
                int viewWidth = ((View)iv_news_image_trans.getParent().getParent().getParent()).getWidth();
                int height = (viewWidth*400)/640;
                params.width = viewWidth;
                params.height = height;
                Utils.Print("NewsImageTransBodyHolder viewWidth "+viewWidth+" height "+height);
                iv_news_image_trans.setLayoutParams(params);
            }
        });

    }


}
