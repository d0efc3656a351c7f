package com.minovo.android.views.holder;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

/** Recommended goods title row; the adapter handles ib_recommandgoods (home settings). */
public class MainRecommandGoodsTitleHolder extends RecyclerView.ViewHolder {
    public ImageButton ib_recommandgoods;

    public MainRecommandGoodsTitleHolder(View view) {
        super(view);
        ib_recommandgoods = view.findViewById(R.id.ib_recommandgoods);
    }
}
