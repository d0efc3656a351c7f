/*
 * Builds a RecyclerView list of CategoryVo rows, choosing a row layout and holder from each item's
 * level and, for level 2, from whether icon_image is empty. getItemViewType and onBindViewHolder
 * apply the same level test, so the holder class created for a position is the class that
 * onBindViewHolder casts to, and the two switches must change together. Any level outside 1 to 4
 * becomes an 8dp spacer row. The list is stored by reference through seteData, and the presenter
 * is passed to every holder except the spacer.
 */
package com.minovo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.category.CategoryPresenter;
import com.minovo.android.views.holder.CategoryRightFashionHolder;
import com.minovo.android.views.holder.Space8dpHolder;
import com.minovo.android.views.holder.category.CategoryRight1Holder;
import com.minovo.android.views.holder.category.CategoryRight2Holder;
import com.minovo.android.views.holder.category.CategoryRight3Holder;
import com.minovo.android.views.holder.category.CategoryRight4Holder;
import com.minovo.android.vo.CategoryVo;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter {
    CategoryPresenter mCategoryPresenter;
    LayoutInflater mInflater;
    ArrayList<CategoryVo> datas;

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; the
     * RecyclerView reuses a holder only for rows with the same id, so each layout needs its own
     * value.
     */
    final int CELL_NAME_CATE_1          = 0;
    final int CELL_NAME_CATE_2          = 1;
    final int CELL_NAME_CATE_3          = 2;
    final int CELL_NAME_CATE_4          = 3;
    final int CELL_NAME_CATE_NONE       = 5;
    final int CELL_NAME_CATE_FASHION    = 6;

    public CategoryAdapter(CategoryPresenter presenter) {
        mCategoryPresenter = presenter;
        // The inflater is taken from the presenter's activity, so the presenter must already
        // return an activity when the adapter is constructed.
        mInflater = (LayoutInflater) mCategoryPresenter.getmAct().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only stores the list and does not notify the RecyclerView, so the caller must call a notify
     * method afterwards for the new rows to appear.
     */
    public void seteData(ArrayList<CategoryVo> arr) {
        datas = arr;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // getItemViewType only returns these six constants, so every type it produces has a branch
        // here; the trailing null is reached only for some other value.
        if (viewType == CELL_NAME_CATE_1 ) {
            return new CategoryRight1Holder(mCategoryPresenter, mInflater.inflate(R.layout.cell_cate_right1, parent, false));
        } else if(viewType == CELL_NAME_CATE_2){
            return new CategoryRight2Holder(mCategoryPresenter, mInflater.inflate(R.layout.cell_cate_right2, parent, false));
        } else if(viewType == CELL_NAME_CATE_3){
            return new CategoryRight3Holder(mCategoryPresenter, mInflater.inflate(R.layout.cell_cate_right3, parent, false));
        } else if(viewType == CELL_NAME_CATE_4){
            return new CategoryRight4Holder(mCategoryPresenter, mInflater.inflate(R.layout.cell_cate_right4, parent, false));
        }else if(viewType == CELL_NAME_CATE_NONE){
            return new Space8dpHolder(mInflater.inflate(R.layout.cell_space_8dp, parent, false));
        }else if(viewType == CELL_NAME_CATE_FASHION){
            return new CategoryRightFashionHolder(mCategoryPresenter, mInflater.inflate(R.layout.cell_cate_fashion, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (datas.get(position).level) {
            case 1:
                ((CategoryRight1Holder)holder).OnBind(datas.get(position),position);
                break;
            case 2:
                // This is the same test getItemViewType used: an empty icon_image created a
                // CategoryRight2Holder and any other value created a CategoryRightFashionHolder,
                // so the cast matches the holder.
                if(datas.get(position).icon_image.isEmpty()) {
                    ((CategoryRight2Holder)holder).OnBind(datas.get(position),position);
                }else{
                    ((CategoryRightFashionHolder)holder).OnBind(datas.get(position),position);
                }
                break;
            case 3:
                ((CategoryRight3Holder)holder).OnBind(datas.get(position),position);
                break;
            case 4:
                ((CategoryRight4Holder)holder).OnBind(datas.get(position),position);
                break;
            // Any other level, for example 0, was given CELL_NAME_CATE_NONE and so holds a
            // Space8dpHolder, which binds without data.
            default:
                ((Space8dpHolder)holder).OnBind();
                break;
        }
    }
    @Override
    public int getItemViewType(int position) {

        switch (datas.get(position).level) {
            case 1:
                return CELL_NAME_CATE_1;
            case 2:
                if(datas.get(position).icon_image.isEmpty()) {
                    return CELL_NAME_CATE_2;
                }else{
                    return CELL_NAME_CATE_FASHION;
                }
            case 3:
                return CELL_NAME_CATE_3;
            case 4:
                return CELL_NAME_CATE_4;
            default:
                return CELL_NAME_CATE_NONE;
        }
    }


    @Override
    public int getItemCount() {
        // Reports no rows until seteData has supplied a list.
        if (datas == null) {
            return 0;
        } else {
            return datas.size();
        }
    }
}
