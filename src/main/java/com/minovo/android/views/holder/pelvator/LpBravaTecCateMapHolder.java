/*
 * Rebuilds the path row on each bind from four category depths. It finds the deepest level with a
 * name, inflates one cell for each named level up to that one, and wires only the upper levels to
 * taps. A tap passes the tagged category's code to the presenter, which refreshes the list.
 */
package com.minovo.android.views.holder.pelvator;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.Utils;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.pelvator.ListCateMapVo;

import category.CategoryData;

/**
 * Category path of the smart finder LP: one cell per named level, the deepest in the highlight
 * color (dark for fashion categories). Tapping an upper level reloads the list with that category.
 */
public class LpBravaTecCateMapHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ListCommonPresenter mPresenter;
    LinearLayout frame_cell_lp_cate_map;

    public LpBravaTecCateMapHolder(ListCommonPresenter presenter, View itemView) {
        super(itemView);
        mPresenter = presenter;
        frame_cell_lp_cate_map = itemView.findViewById(R.id.frame_cell_lp_cate_map);
    }

    public void onBind(ListCateMapVo vo, boolean isFashion) {
        if (frame_cell_lp_cate_map == null) return;
        frame_cell_lp_cate_map.removeAllViews();
        CategoryData.CategoryItem[] levels = {vo.getCategoryDepth1(), vo.getCategoryDepth2(), vo.getCategoryDepth3(), vo.getCategoryDepth4()};
        // last stays -1 when no level has a name, so the second loop adds no cells and the row
        // stays empty.
        int last = -1;
        for (int i = 0; i < levels.length; i++) {
            if (levels[i] != null && !Utils.isEmpty(levels[i].getName())) last = i;
        }
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        // normal is used only for the deepest level; upper levels always get one fixed color of
        // their own.
        int normal = mPresenter.getColor(isFashion ? R.color.color_pelvator_333333 : R.color.text_30a7f7);
        for (int i = 0; i <= last; i++) {
            // Gaps are skipped: with depths 1 and 3 named, last is 2 and two cells appear, depth 1
            // with an arrow and depth 3 without.
            if (levels[i] == null || Utils.isEmpty(levels[i].getName())) continue;
            View cell = inflater.inflate(R.layout.cell_lp_cate_map_cell, frame_cell_lp_cate_map, false);
            TextView name = cell.findViewById(R.id.tv_cell_lp_cate_map);
            name.setText(levels[i].getName());
            View arrow = cell.findViewById(R.id.iv_cell_lp_arrow);
            if (arrow != null) arrow.setVisibility(i == last ? View.GONE : View.VISIBLE);
            if (i == last) {
                name.setTextColor(normal);
            } else {
                name.setTextColor(mPresenter.getColor(R.color.color_pelvator_6f7b8b));
                // Only upper levels get a tag and a listener, so the deepest cell cannot be
                // tapped.
                name.setTag(levels[i]);
                name.setOnClickListener(this);
            }
            frame_cell_lp_cate_map.addView(cell);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof CategoryData.CategoryItem) {
            mPresenter.refreshLpCateSelect(((CategoryData.CategoryItem) v.getTag()).getCode());
        }
    }
}
