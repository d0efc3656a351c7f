/*
 * Draws one row of the left-hand top-level category list from a CategoryVo and sends taps on that
 * row to the shared CategoryPresenter. OnBind stores the item and its position so that the click
 * listener, set once in the constructor, reports whichever item the recycled row currently shows.
 */
package com.minovo.android.views.holder.category;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.category.CategoryPresenter;
import com.minovo.android.vo.CategoryVo;

public class CategoryLeft1Holder extends RecyclerView.ViewHolder implements View.OnClickListener{

    CategoryPresenter mPresenter;
    TextView tv_cate1_title;
    View v_cate1_title_right_line;
    View v_cate1_title_underline;

    CategoryVo mData;
    int mPosition;

    public CategoryLeft1Holder(CategoryPresenter presenter, View view) {
        super(view);
        mPresenter = presenter;
        tv_cate1_title = (TextView) view.findViewById(R.id.tv_cate1_title);
        v_cate1_title_right_line = view.findViewById(R.id.v_cate1_title_right_line);
        v_cate1_title_underline = view.findViewById(R.id.v_cate1_title_underline);

        view.setOnClickListener(this);
    }

    /**
     * The caller must pass a CategoryVo, because the cast fails for any other type. The method
     * also overwrites the stored item and position that onClick later uses.
     */
    public void OnBind(Object object, int pos) {
        mData = (CategoryVo) object;
        mPosition = pos;
        // Every property is set in both branches, because a recycled row may still carry the
        // styling of its previous item. A selected row gets a white background and hides its
        // right-edge line.
        if(mData.fSelect) {
            itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tv_cate1_title.setTextColor(Color.parseColor("#30a7f7"));
            v_cate1_title_right_line.setVisibility(View.GONE);
        } else {
            itemView.setBackgroundColor(Color.parseColor("#e9f4fa"));
            tv_cate1_title.setTextColor(Color.parseColor("#5c7395"));
            v_cate1_title_right_line.setVisibility(View.VISIBLE);
        }

        // When fLast is set the underline is hidden, so no separator is drawn below that item.
        if(mData.fLast) {
            v_cate1_title_underline.setVisibility(View.GONE);
        } else {
            v_cate1_title_underline.setVisibility(View.VISIBLE);
        }

        // Each "/" in the name becomes a line break, so "A/B" shows on two lines as "A" and "B".
        tv_cate1_title.setText(mData.name.replaceAll("/","\n"));
    }

    @Override
    public void onClick(View view) {
        // The presenter receives the item and position stored by the most recent OnBind.
        mPresenter.clickLeftItem(mData, mPosition);
    }
}
