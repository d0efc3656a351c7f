/*
 * Looks up the views of a two-tile news row once and exposes them as parallel arrays, so the
 * adapter can fill tile i through the frame, image and text at the same index.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

/**
 * Shopping news row of two image tiles (slot 0 and 1). The adapter fills the views directly.
 */
public class ShoppingNews2ImageBodyHolder extends RecyclerView.ViewHolder {
    /**
     * Index 0 is the first tile and index 1 the second, and all three arrays keep that order with
     * exactly two slots.
     */
    public View[] frame_news_2image = new View[2];
    public ImageView[] iv_news_2image = new ImageView[2];
    public TextView[] tv_news_2image = new TextView[2];

    public ShoppingNews2ImageBodyHolder(View v) {
        super(v);
        frame_news_2image[0] = v.findViewById(R.id.frame_news_image1);
        frame_news_2image[1] = v.findViewById(R.id.frame_news_image2);
        iv_news_2image[0] = v.findViewById(R.id.iv_news_image1);
        iv_news_2image[1] = v.findViewById(R.id.iv_news_image2);
        tv_news_2image[0] = v.findViewById(R.id.tv_news_image1);
        tv_news_2image[1] = v.findViewById(R.id.tv_news_image2);
    }
}
