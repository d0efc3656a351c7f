/*
 * Exposes the two image frames, images and captions of a two-image news row as public fields,
 * looked up once by id so the binding code can fill them without further lookups.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public class News2ImageBodyHolder extends RecyclerView.ViewHolder{

    public LinearLayout frame_news_image1;
    public LinearLayout frame_news_image2;
    public ImageView iv_news_image1;
    public ImageView iv_news_image2;
    public TextView tv_news_image1;
    public TextView tv_news_image2;

    public News2ImageBodyHolder(View v) {
        super(v);
        // The 1 and 2 suffixes pair each frame with its own image and caption.
        frame_news_image1 = (LinearLayout)v.findViewById(R.id.frame_news_image1);
        frame_news_image2 = (LinearLayout)v.findViewById(R.id.frame_news_image2);

        iv_news_image1=(ImageView)v.findViewById(R.id.iv_news_image1);
        iv_news_image2=(ImageView)v.findViewById(R.id.iv_news_image2);

        tv_news_image1=(TextView) v.findViewById(R.id.tv_news_image1);
        tv_news_image2=(TextView) v.findViewById(R.id.tv_news_image2);

    }


}
