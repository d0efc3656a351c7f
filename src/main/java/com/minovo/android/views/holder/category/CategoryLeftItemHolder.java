/*
 * Draws one icon row of the left-hand mall-item list from a CategoryMallItemVo and passes taps to
 * the shared CategoryPresenter. OnBind fills in the title, loads the icon through the Universal
 * Image Loader singleton with the application's display options, and sets the underline and
 * new-tag marker. The click listener set in the constructor reports the item and position stored
 * by the last bind.
 */
package com.minovo.android.views.holder.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.util.category.CategoryPresenter;
import com.minovo.android.vo.CategoryMallItemVo;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CategoryLeftItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    CategoryPresenter mPresenter;
    TextView tv_cate_item_title;
    View v_cate_item_underline;
    ImageView iv_cate_item;

    View v_cate1_title_right_line;
    ImageView iv_cate_newtag;

    CategoryMallItemVo mData;
    int mPosition;

    public CategoryLeftItemHolder(CategoryPresenter presenter, View view) {
        super(view);
        mPresenter = presenter;
        tv_cate_item_title = (TextView) view.findViewById(R.id.tv_cate_item_title);
        v_cate_item_underline = view.findViewById(R.id.v_cate_item_underline);
        iv_cate_item = (ImageView) view.findViewById(R.id.iv_cate_item);
        v_cate1_title_right_line = view.findViewById(R.id.v_cate1_title_right_line);
        iv_cate_newtag = (ImageView) view.findViewById(R.id.iv_cate_newtag);

        view.setOnClickListener(this);
    }

    /**
     * The listSize argument is used only to decide whether this row is the last one, so it must
     * equal the list's real length.
     */
    public void OnBind(Object object, int pos, int listSize) {
        mData = (CategoryMallItemVo) object;
        // The new-tag marker is hidden before the null check, so a recycled row never keeps a
        // marker from an earlier item, even when the bind returns early.
        iv_cate_newtag.setVisibility(View.GONE);
        if(mData == null){
            return;
        }

        mPosition = pos;
        tv_cate_item_title.setText(mData.key);
        // The image options come from the activity's Application, cast to ApplicationMinovo, which
        // the presenter's activity is therefore expected to belong to.
        ImageLoader.getInstance().displayImage(mData.icon, iv_cate_item, ((ApplicationMinovo) mPresenter.getmAct().getApplication()).getImageLoaderOption());
        // The last row hides its underline. With a listSize of 5, only pos 4 hides it.
        v_cate_item_underline.setVisibility(pos == listSize - 1 ? View.GONE : View.VISIBLE);
        // The marker is shown only when the flag is exactly "Y". The string is compared
        // case-sensitively.
        if(mData.newtag.equals("Y")){
            iv_cate_newtag.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) { 
        mPresenter.clickLeftItem(mData, mPosition);
    }
}
