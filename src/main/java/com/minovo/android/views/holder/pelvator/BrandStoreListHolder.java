package com.minovo.android.views.holder.pelvator;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.util.Utils;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.pelvator.BrandStoreList;

/**
 * Brand store block of a list. It shows only for a successful block with at least one store, and
 * gets a top margin when the page asks for one.
 */
public class BrandStoreListHolder extends RecyclerView.ViewHolder {
    ListCommonPresenter mPresenter;

    public BrandStoreListHolder(ListCommonPresenter presenter, View itemView) {
        super(itemView);
        mPresenter = presenter;
    }

    public void onBind(BrandStoreList vo) {
        boolean show = vo.getSuccess() && vo.getData() != null && !vo.getData().getBrandStoreArr().isEmpty();
        itemView.setVisibility(show ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin = vo.getTopMargin() ? Utils.pxFromDp(mPresenter.getmAct(), 8) : 0;
            itemView.setLayoutParams(lp);
        }
    }
}
