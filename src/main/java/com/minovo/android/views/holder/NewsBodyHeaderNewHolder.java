/*
 * Exposes a header row's horizontal scroll view and a linear layout as public fields, looked up
 * once by id, for the code that binds the header to fill and scroll.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public class NewsBodyHeaderNewHolder extends RecyclerView.ViewHolder {

    public LinearLayout sv_allnews_frame;
    public HorizontalScrollView sv_allnews_tab;

    public NewsBodyHeaderNewHolder(View v) {
        super(v);
        sv_allnews_frame = (LinearLayout)v.findViewById(R.id.sv_allnews_frame);
        sv_allnews_tab = (HorizontalScrollView)v.findViewById(R.id.sv_allnews_tab);
    }

}
