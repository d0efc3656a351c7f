/*
 * Shows a RecyclerView list whose elements are either CategoryVo entries, drawn with
 * CategoryLeft1Holder, or any other object, drawn with CategoryLeftItemHolder. getItemViewType
 * picks the row kind from the element's class, and onBindViewHolder dispatches on the holder's
 * class. The element at a position must therefore still be of the same kind when that position is
 * bound.
 */
package com.minovo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.category.CategoryPresenter;
import com.minovo.android.views.holder.category.CategoryLeft1Holder;
import com.minovo.android.views.holder.category.CategoryLeftItemHolder;
import com.minovo.android.vo.CategoryVo;

import java.util.ArrayList;

public class CategoryDeaDeaAdapter extends RecyclerView.Adapter {
    CategoryPresenter mCategoryPresenter;
    LayoutInflater mInflater;
    ArrayList<Object> datas;


    final int CELL_NAME_CATE = 0;
    final int CELL_NAME_ITEM = 1;


    public CategoryDeaDeaAdapter(CategoryPresenter presenter) {
        mCategoryPresenter = presenter;
        mInflater = (LayoutInflater) mCategoryPresenter.getmAct().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Stores the list without notifying the RecyclerView; the caller must trigger the refresh.
     */
    public void setData(ArrayList<Object> arr) {
        datas = arr;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == CELL_NAME_CATE ) {
            return new CategoryLeft1Holder(mCategoryPresenter, mInflater.inflate(R.layout.cell_cate_left1, parent, false));
        } else if(viewType == CELL_NAME_ITEM){
            return new CategoryLeftItemHolder(mCategoryPresenter, mInflater.inflate(R.layout.cell_cate_left_item, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class rather than the view type. Item rows also receive
        // datas.size(), which counts CategoryVo rows too: for example, 2 category rows and 5 items
        // give 7.
        if(holder instanceof CategoryLeft1Holder) {
            ((CategoryLeft1Holder) holder).OnBind(datas.get(position), position);
        }else if(holder instanceof CategoryLeftItemHolder){
            ((CategoryLeftItemHolder) holder).OnBind(datas.get(position), position,datas.size());
        }
    }
    @Override
    public int getItemViewType(int position) {

        // Any element that is not a CategoryVo, including null, becomes an item row.
        if(datas.get(position) instanceof CategoryVo){
            return  CELL_NAME_CATE;
        }else{
            return CELL_NAME_ITEM;
        }
    }


    @Override
    public int getItemCount() {
        if (datas == null) {
            return 0;
        } else {
            return datas.size();
        }
    }
}
