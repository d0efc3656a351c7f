/*
 * Sizes a spacer row when it is bound: OnBind converts the SpaceVo margin from dp to pixels with
 * the held context and writes it into the row's layout height.
 */
package com.minovo.android.views.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.util.Utils;
import com.minovo.android.vo.SpaceVo;

/**
 * Blank gap cell (cell_space_margin) whose height is the SpaceVo margin in dp.
 */
public class MarginSettingHolder extends RecyclerView.ViewHolder {
    private final Context context;

    public MarginSettingHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public void OnBind(SpaceVo vo) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (lp == null) {
            // A row that is not yet attached may have no layout params, so full width with zero
            // height is used as a base and the height is set just below.
            lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        lp.height = Utils.pxFromDp(context, vo.getMargin());
        itemView.setLayoutParams(lp);
    }
}
