/*
 * Shows the name of a top-level category heading in the right-hand list and records the item and
 * position it was bound to. The constructor registers the holder as its row's click listener.
 */
package com.minovo.android.views.holder.category;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.category.CategoryPresenter;
import com.minovo.android.vo.CategoryVo;

public class CategoryRight1Holder extends RecyclerView.ViewHolder implements View.OnClickListener{

    CategoryPresenter mCategoryPresenter;
    TextView tv_cate1_title;
    CategoryVo mData;

    int position;

    public CategoryRight1Holder(CategoryPresenter presenter, View view) {
        super(view);
        mCategoryPresenter = presenter;
        tv_cate1_title = (TextView) view.findViewById(R.id.tv_cate1_title);

        view.setOnClickListener(this);
    }

    /**
     * The stored item and position are refreshed on every bind, because RecyclerView reuses this
     * holder for different rows.
     */
    public void OnBind(CategoryVo vo, int pos) {
        mData = vo;
        tv_cate1_title.setText(mData.name);
        position = pos;
    }

    @Override
    public void onClick(View view) {
    }
}
