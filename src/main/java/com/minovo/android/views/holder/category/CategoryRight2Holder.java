/*
 * Draws a second-level row of the right-hand category list, showing its expanded or collapsed
 * state from fSelect. Taps send the stored item and position to CategoryPresenter.clickRightItem.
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

public class CategoryRight2Holder  extends RecyclerView.ViewHolder implements View.OnClickListener{

    CategoryPresenter mCategoryPresenter;
    TextView tv_cate2_title;
    ImageView iv_cate2_arrow;

    CategoryVo mData;
    int position;

    public CategoryRight2Holder(CategoryPresenter presenter, View view) {
        super(view);
        mCategoryPresenter = presenter;
        tv_cate2_title = (TextView) view.findViewById(R.id.tv_cate2_title);
        iv_cate2_arrow = (ImageView) view.findViewById(R.id.iv_cate2_arrow);

        view.setOnClickListener(this);
    }

    /**
     * Both the arrow and the typeface are set in either branch, so a recycled row never keeps the
     * state of its previous item.
     */
    public void OnBind(CategoryVo vo, int pos) {
        mData = vo;
        position = pos;

        // A selected item shows the "on" arrow drawable and a bold title. An unselected item shows
        // the "off" drawable and a normal-weight title.
        if(mData.fSelect){
            iv_cate2_arrow.setImageResource(R.drawable.dwon_btn_on);
            tv_cate2_title.setTypeface(null, Typeface.BOLD);
        } else {
            iv_cate2_arrow.setImageResource(R.drawable.dwon_btn_off);
            tv_cate2_title.setTypeface(null, Typeface.NORMAL);
        }
        tv_cate2_title.setText(mData.name);
    }

    @Override
    public void onClick(View view) {
        // The item and position used here come from the most recent OnBind.
        mCategoryPresenter.clickRightItem(mData, position);
    }
}
