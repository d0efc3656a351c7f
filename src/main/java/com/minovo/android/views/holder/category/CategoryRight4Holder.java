/*
 * Draws a fourth-level row of the right-hand category list. The title is a cleaned-up form of the
 * item name, and either a depth image or a dot is shown depending on group_flag. Taps forward the
 * stored item and position to CategoryPresenter.clickRightItem.
 */
package com.minovo.android.views.holder.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.category.CategoryPresenter;
import com.minovo.android.vo.CategoryVo;

public class CategoryRight4Holder extends RecyclerView.ViewHolder implements View.OnClickListener{

    CategoryPresenter mCategoryPresenter;
    TextView tv_cate4_title ;
    ImageView iv_cate4_imagedepth, iv_cate4_imagedot;

    CategoryVo mData;
    int position;

    public CategoryRight4Holder(CategoryPresenter presenter, View view) {
        super(view);
        mCategoryPresenter = presenter;
        tv_cate4_title = (TextView) view.findViewById(R.id.tv_cate4_title);
        iv_cate4_imagedepth = (ImageView) view.findViewById(R.id.iv_cate4_imagedepth);
        iv_cate4_imagedot = (ImageView) view.findViewById(R.id.iv_cate4_imagedot);

        view.setOnClickListener(this);
    }

    public void OnBind(CategoryVo vo, int pos) {
        mData = vo;
        position = pos;
        // The pattern matches any run from "<" up to the next ">". Each match is replaced by a
        // single space, so "a<b>c" becomes "a c".
        String tag = "<[^>]*>";
        String msg = mData.name.replaceAll(tag, " ");
        // Any "@" left after tag stripping is removed from the shown text.
        msg = msg.replace("@","");
        tv_cate4_title.setText(msg);
        // A group_flag of exactly 2 shows the dot and hides the depth image. Every other value
        // does the reverse, so exactly one of the two images is visible.
        if(mData.group_flag ==2){
        	iv_cate4_imagedepth.setVisibility(View.GONE);
        	iv_cate4_imagedot.setVisibility(View.VISIBLE);
        }else{
        	iv_cate4_imagedepth.setVisibility(View.VISIBLE);
        	iv_cate4_imagedot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        mCategoryPresenter.clickRightItem(mData, position);
    }
}
