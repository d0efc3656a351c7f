/*
 * Looks up the four news tab frames, underline views and labels once, and exposes them as parallel
 * public arrays for the code that binds the header.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public class NewsBodyHeaderHolder extends RecyclerView.ViewHolder {

    public LinearLayout frame_news_tab[];
    public View line_news_tab[];
    public TextView tv_news_tab[];

    public NewsBodyHeaderHolder(View v) {
        super(v);
        // The arrays share one index per tab: index 0 holds frame_news_tab1, line_news_tab1 and
        // tv_news_tab1, up to index 3 for tab 4, so adding a tab means resizing all three arrays
        // and adding three lookups.
        frame_news_tab=new LinearLayout[4];
        line_news_tab=new View[4];
        tv_news_tab=new TextView[4];
        frame_news_tab[0] = (LinearLayout)v.findViewById(R.id.frame_news_tab1);
        frame_news_tab[1] = (LinearLayout)v.findViewById(R.id.frame_news_tab2);
        frame_news_tab[2] = (LinearLayout)v.findViewById(R.id.frame_news_tab3);
        frame_news_tab[3] = (LinearLayout)v.findViewById(R.id.frame_news_tab4);


        line_news_tab[0]=(View)v.findViewById(R.id.line_news_tab1);
        line_news_tab[1]=(View)v.findViewById(R.id.line_news_tab2);
        line_news_tab[2]=(View)v.findViewById(R.id.line_news_tab3);
        line_news_tab[3]=(View)v.findViewById(R.id.line_news_tab4);

        tv_news_tab[0]=(TextView)v.findViewById(R.id.tv_news_tab1);
        tv_news_tab[1]=(TextView)v.findViewById(R.id.tv_news_tab2);
        tv_news_tab[2]=(TextView)v.findViewById(R.id.tv_news_tab3);
        tv_news_tab[3]=(TextView)v.findViewById(R.id.tv_news_tab4);

    }



}
