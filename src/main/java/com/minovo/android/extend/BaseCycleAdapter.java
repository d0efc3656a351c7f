package com.minovo.android.extend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.extend.activity.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

/**
 * Common base of the list adapters. Subclasses ask it first for a view type (Integer.MAX_VALUE:
 * not its own), a holder (null: not its own) and a bind; then handle their own rows.
 */
public class BaseCycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    protected BaseActivity mAct;
    protected LayoutInflater mInflater;
    protected DisplayImageOptions mOption;
    protected ArrayList<Object> data = new ArrayList<>();
    protected RecyclerView mRecyclerView;

    public BaseCycleAdapter() {
        super();
    }

    /** Takes a copy of the rows, so the caller may clear or refill its list afterwards. */
    public void setData(ArrayList<Object> data) {
        this.data = data != null ? new ArrayList<>(data) : new ArrayList<>();
    }

    public void setData(ArrayList<Object> data, RecyclerView recyclerView) {
        setData(data);
        mRecyclerView = recyclerView;
    }

    public ArrayList<Object> getDataList() {
        return data;
    }

    public int getItemViewType(Object obj) {
        return Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {
        // Some subclasses keep their rows in their own list, so data is read only for the common footer row.
        return data != null && position < data.size() && data.get(position) instanceof com.minovo.android.vo.FooterVo ? com.minovo.android.util.Cons.RECYCLE_TYPE_FOOTER : Integer.MAX_VALUE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // the common footer row (FooterVo), as HomeFragmentAdapter builds it
        if (viewType == com.minovo.android.util.Cons.RECYCLE_TYPE_FOOTER) return new com.minovo.android.views.holder.FooterHolder(LayoutInflater.from(parent.getContext()).inflate(com.minovo.android.R.layout.cell_minovo_footer_2020, parent, false));
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onClick(View view) {
    }
}
