/*
 * Draws a third-level row of the right-hand category list. The presenter decides whether the row
 * shows an arrow, and an "@" in the name decides whether a depth image is shown. Taps go to
 * CategoryPresenter.clickRightItem with the item and position stored by the last bind.
 */
package com.minovo.android.views.holder.category;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.category.CategoryPresenter;
import com.minovo.android.vo.CategoryVo;

public class CategoryRight3Holder extends RecyclerView.ViewHolder implements View.OnClickListener{

    CategoryPresenter mCategoryPresenter;
    TextView tv_cate3_title;
    ImageView iv_cate3_arrow, iv_cate3_imagedepth;

    CategoryVo mData;
    int position;

    public CategoryRight3Holder(CategoryPresenter presenter, View view) {
        super(view);
        mCategoryPresenter = presenter;
        tv_cate3_title = (TextView) view.findViewById(R.id.tv_cate3_title);
        iv_cate3_arrow = (ImageView) view.findViewById(R.id.iv_cate3_arrow);
        iv_cate3_imagedepth = (ImageView) view.findViewById(R.id.iv_cate3_imagedepth);

        view.setOnClickListener(this);
    }

    public void OnBind(CategoryVo vo, int pos) {
        mData = vo;

        // When the presenter reports that this item goes straight to a destination, the arrow is
        // hidden. Otherwise the arrow is shown.
        if(mCategoryPresenter.isDirectGo(mData)) {
            iv_cate3_arrow.setVisibility(View.GONE);
        } else {
            iv_cate3_arrow.setVisibility(View.VISIBLE);
        }


        // An "@" anywhere in the name turns on the depth image. Every "@" is then removed from the
        // shown text, so "@Shoes" displays as "Shoes".
        if(mData.name.contains("@")){
            iv_cate3_imagedepth.setVisibility(View.VISIBLE);
            tv_cate3_title.setText(mData.name.replace("@",""));
        } else {
            iv_cate3_imagedepth.setVisibility(View.GONE);
            tv_cate3_title.setText(mData.name);
        }

        position = pos;

        // The arrow drawable and the typeface are updated even when the arrow was hidden above. As
        // a result the arrow already shows the right state if a later bind makes it visible.
        if(mData.fSelect){
            iv_cate3_arrow.setImageResource(R.drawable.dwon_btn_on);
            tv_cate3_title.setTypeface(null, Typeface.BOLD);
        } else {
            iv_cate3_arrow.setImageResource(R.drawable.dwon_btn_off);
            tv_cate3_title.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public void onClick(View view) {
        // Position is stored during binding, so taps report the row index that was last bound.
        mCategoryPresenter.clickRightItem(mData, position);
    }
}
