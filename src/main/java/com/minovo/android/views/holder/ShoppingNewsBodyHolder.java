/*
 * Caches the views of one news row at construction, so the adapter can set the title, date,
 * separator, source and thumbnail without looking them up on each bind; the holder binds nothing
 * itself.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

/**
 * Shopping news row: title, date, source (after a separator) and an optional thumbnail. The
 * adapter fills the views directly.
 */
public class ShoppingNewsBodyHolder extends RecyclerView.ViewHolder {
    public LinearLayout frame_news, ll_iv_news;
    public TextView tv_news_title, tv_news_date, tv_news_slash, tv_news_from;
    public ImageView iv_news;

    public ShoppingNewsBodyHolder(View view) {
        super(view);
        frame_news = view.findViewById(R.id.frame_news);
        // The thumbnail's wrapper is kept apart from the image, so the adapter can show or hide
        // the thumbnail area as a whole.
        ll_iv_news = view.findViewById(R.id.ll_iv_news);
        tv_news_title = view.findViewById(R.id.tv_news_title);
        tv_news_date = view.findViewById(R.id.tv_news_date);
        tv_news_slash = view.findViewById(R.id.tv_news_slash);
        tv_news_from = view.findViewById(R.id.tv_news_from);
        iv_news = view.findViewById(R.id.iv_news);
    }
}
