/*
 * Builds a horizontal path of up to four category levels from an LpCateMapVo and lets the user
 * jump back to the second or third level. onBind inflates one cell for each level whose name is
 * non-empty and appends the cells in level order. It colors each cell by whether a deeper level
 * follows, then hides the arrow on the last cell shown. Cells for the second and third levels
 * carry their CategoryVo as a tag and use this holder as their click listener. onClick copies the
 * tagged item and asks ListCommonPresenter to refresh the selection with its cate value.
 */
package com.minovo.android.views.holder.pelvator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.Utils;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.CategoryVo;
import com.minovo.android.vo.pelvator.LpCateMapVo;

public class LpCateMapHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ListCommonPresenter mPresenter;
    LinearLayout frame_cell_lp_cate_map;
    LayoutInflater mInflater;
    public LpCateMapHolder(ListCommonPresenter presenter, View view) {
        super(view);
        mPresenter = presenter;
        frame_cell_lp_cate_map = (LinearLayout) view.findViewById(R.id.frame_cell_lp_cate_map);
        // The inflater comes from the presenter's activity, so the presenter must already hold
        // that activity when the holder is built.
        mInflater = (LayoutInflater) mPresenter.getmAct().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void onBind(LpCateMapVo vo){
        // Clearing the container first stops a recycled holder from adding a second set of cells
        // on top of the old one.
        frame_cell_lp_cate_map.removeAllViews();

        // There is one slot per level, in the same order as the cells. A slot stays null when its
        // level is skipped, and the final loop relies on that to find the last cell shown.
        View addView[] = new View[4];

        int normalColor = mPresenter.getmAct().getResources().getColor(R.color.text_30a7f7);
        Drawable normalDrawble = mPresenter.getmAct().getResources().getDrawable(R.drawable.icon_12_arrow_02_b);
        // In this mode the highlight color and arrow drawable are swapped for the alternatives.
        // Those alternatives are then applied to whichever level is deepest.
        if(mPresenter.isBravaTecFasionCate) {
            normalColor = mPresenter.getmAct().getResources().getColor(R.color.color_pelvator_333333);
            normalDrawble = mPresenter.getmAct().getResources().getDrawable(R.drawable.icon_12_arrow_02_black);
        }

        // The first level gets a tag but no click listener, so tapping it does nothing. It always
        // uses the muted color and shows its arrow, unless it ends up as the last cell.
        if(!Utils.isEmpty(vo.getCateDea().name)){
            addView[0] = mInflater.inflate(R.layout.cell_lp_cate_map_cell, null, false);

            TextView tv_cell_lp_cate_map = (TextView) addView[0].findViewById(R.id.tv_cell_lp_cate_map);
            tv_cell_lp_cate_map.setText(vo.getCateDea().name);
            tv_cell_lp_cate_map.setTag(vo.getCateDea());
            tv_cell_lp_cate_map.setTextColor(mPresenter.getmAct().getResources().getColor(R.color.color_pelvator_6f7b8b));

            View iv_cell_lp_ok_select = addView[0].findViewById(R.id.iv_cell_lp_ok_select);
            iv_cell_lp_ok_select.setVisibility(View.GONE);

            View iv_cell_lp_arrow = addView[0].findViewById(R.id.iv_cell_lp_arrow);
            iv_cell_lp_arrow.setVisibility(View.VISIBLE);

            frame_cell_lp_cate_map.addView(addView[0]);
        }
        if(!Utils.isEmpty(vo.getCateJung().name)){
            addView[1] = mInflater.inflate(R.layout.cell_lp_cate_map_cell, null, false);

            TextView tv_cell_lp_cate_map = (TextView) addView[1].findViewById(R.id.tv_cell_lp_cate_map);
            tv_cell_lp_cate_map.setText(vo.getCateJung().name);
            tv_cell_lp_cate_map.setTag(vo.getCateJung());
            tv_cell_lp_cate_map.setOnClickListener(this);

            View iv_cell_lp_ok_select = addView[1].findViewById(R.id.iv_cell_lp_ok_select);
            iv_cell_lp_ok_select.setVisibility(View.VISIBLE);

            View iv_cell_lp_arrow = addView[1].findViewById(R.id.iv_cell_lp_arrow);
            iv_cell_lp_arrow.setVisibility(View.VISIBLE);

            // If a third level exists, the second level is drawn muted with the plain arrow
            // drawable. Otherwise it is the deepest clickable level and gets normalColor and
            // normalDrawble.
            if(!Utils.isEmpty(vo.getCateSo().name)) {
                tv_cell_lp_cate_map.setTextColor(mPresenter.getmAct().getResources().getColor(R.color.color_pelvator_6f7b8b));
                ((ImageView) addView[1].findViewById(R.id.iv_cell_lp_ok_select)).setImageDrawable(mPresenter.getmAct().getResources().getDrawable(R.drawable.icon_12_arrow_02));
            } else {
                tv_cell_lp_cate_map.setTextColor(normalColor);
                ((ImageView) addView[1].findViewById(R.id.iv_cell_lp_ok_select)).setImageDrawable(normalDrawble);
            }

            frame_cell_lp_cate_map.addView(addView[1]);
        }

        if(!Utils.isEmpty(vo.getCateSo().name)){
            addView[2] = mInflater.inflate(R.layout.cell_lp_cate_map_cell, null, false);

            TextView tv_cell_lp_cate_map = (TextView) addView[2].findViewById(R.id.tv_cell_lp_cate_map);
            tv_cell_lp_cate_map.setText(vo.getCateSo().name);
            tv_cell_lp_cate_map.setTag(vo.getCateSo());
            tv_cell_lp_cate_map.setOnClickListener(this);

            View iv_cell_lp_ok_select = addView[2].findViewById(R.id.iv_cell_lp_ok_select);
            iv_cell_lp_ok_select.setVisibility(View.VISIBLE);
            // The same rule applies one level down. A non-empty fourth-level name makes this cell
            // muted with its arrow shown. Without one, the cell takes the highlight color and
            // hides its arrow.
            if(!Utils.isEmpty(vo.getCateMi().getG_name())) {
                tv_cell_lp_cate_map.setTextColor(mPresenter.getmAct().getResources().getColor(R.color.color_pelvator_6f7b8b));
                ((ImageView) addView[2].findViewById(R.id.iv_cell_lp_ok_select)).setImageDrawable(mPresenter.getmAct().getResources().getDrawable(R.drawable.icon_12_arrow_02));
                View iv_cell_lp_arrow = addView[2].findViewById(R.id.iv_cell_lp_arrow);
                iv_cell_lp_arrow.setVisibility(View.VISIBLE);
            } else {
                tv_cell_lp_cate_map.setTextColor(normalColor);
                ((ImageView) addView[2].findViewById(R.id.iv_cell_lp_ok_select)).setImageDrawable(normalDrawble);
                View iv_cell_lp_arrow = addView[2].findViewById(R.id.iv_cell_lp_arrow);
                iv_cell_lp_arrow.setVisibility(View.GONE);
            }

            frame_cell_lp_cate_map.addView(addView[2]);
        }

        // The fourth-level cell has no tag and no listener, so it only displays text. Its name has
        // tags replaced by spaces and "@" removed, so "x<br>y@" becomes "x y".
        if(!Utils.isEmpty(vo.getCateMi().getG_name())) {
            addView[3] = mInflater.inflate(R.layout.cell_lp_cate_map_cell, null, false);

            TextView tv_cell_lp_cate_map = (TextView) addView[3].findViewById(R.id.tv_cell_lp_cate_map);
            tv_cell_lp_cate_map.setTextColor(normalColor);
            tv_cell_lp_cate_map.setText(vo.getCateMi().getG_name().replaceAll("<[^>]*>", " ").replace("@", ""));

            View iv_cell_lp_ok_select = addView[3].findViewById(R.id.iv_cell_lp_ok_select);
            iv_cell_lp_ok_select.setVisibility(View.GONE);
            View iv_cell_lp_arrow = addView[3].findViewById(R.id.iv_cell_lp_arrow);
            iv_cell_lp_arrow.setVisibility(View.GONE);

            frame_cell_lp_cate_map.addView(addView[3]);
        }

        // Hide the arrow after the last shown entry
        View target;
        // The loop scans from the deepest slot down and stops at the first filled one. For
        // example, if only the first and second levels are shown, slot 1 is found and its arrow is
        // hidden. If no level is shown, nothing changes.
        for(int i = addView.length -1 ; i >= 0; i--){
            if(addView[i] != null){
                target = (View) addView[i].findViewById(R.id.iv_cell_lp_arrow);
                target.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the first three cells carry a CategoryVo tag, so the null check filters out taps on
        // any view without one.
        CategoryVo categoryVo = (CategoryVo) view.getTag();

        if(categoryVo != null) {
            // A fresh CategoryVo is filled through copy before it is logged and its cate value is
            // passed on. The tagged original is not used past this point.
            CategoryVo vo = new CategoryVo();
            vo.copy(categoryVo);
            Utils.Print(vo.toString());
            mPresenter.refreshLpCateSelect(vo.cate);
        }
    }
}
