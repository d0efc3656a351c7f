/*
 * Caches the views of one plain news row (two frames, title, date, count and description text, and
 * an image) so an adapter can fill them without repeated lookups.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public class NewsBodyHolder extends RecyclerView.ViewHolder {

    public LinearLayout frame_getheight;
    public LinearLayout frame_news;
    public TextView tv_news_title, tv_news_date, tv_news_cnt, tv_news_desc;
    public ImageView iv_news;
    public NewsBodyHolder(View view) {
        super(view);

        // Every lookup happens once, when the holder is created; an id absent from the inflated
        // layout leaves its field null.
        frame_getheight = (LinearLayout)view.findViewById(R.id.frame_getheight);
        frame_news = (LinearLayout)view.findViewById(R.id.frame_news);
        tv_news_title = (TextView)view.findViewById(R.id.tv_news_title);
        tv_news_date = (TextView)view.findViewById(R.id.tv_news_date);
        tv_news_cnt = (TextView)view.findViewById(R.id.tv_news_cnt);
        tv_news_desc = (TextView)view.findViewById(R.id.tv_news_desc);
        iv_news = (ImageView)view.findViewById(R.id.iv_news);


    }
}
