package com.minovo.android.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The horizontal list of the mallree and used-car rows (cell_minovo_footer_2020, cell_srp_card_ctype);
 * its holders set a LinearLayoutManager, an endless adapter and a snap helper on it.
 */
public class CyclingRecyclerView extends RecyclerView {

    public CyclingRecyclerView(Context context) {
        super(context);
    }

    public CyclingRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
