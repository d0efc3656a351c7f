/*
 * Lists recent mart keywords, one row view per entry, in the order given. setData copies the
 * caller's list into mList and redraws everything; clear empties it. Each bind hands the row its
 * keyword together with the listener held at that moment. So setOnKeywordClickListener should come
 * before rows are bound, or rows bound earlier keep the old listener.
 */
package com.minovo.android.mart.controller;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.mart.view.MinovoMartSearchRowView;
import com.minovo.android.mart.vo.MinovoMartSearchVo;

import java.util.ArrayList;

/** Recent mart keywords of the mart search screen, one MinovoMartSearchRowView each. */
public class MinovoMartSearchRecentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Its own list, so later changes to the list passed to setData don't reach the adapter until
     * setData runs again.
     */
    private final ArrayList<MinovoMartSearchVo> mList = new ArrayList<>();
    private MinovoMartSearchRowView.OnKeywordClickListener mListener;

    public MinovoMartSearchRecentAdapter(Context context) {
        mContext = context;
    }

    public void setData(ArrayList<MinovoMartSearchVo> list) {
        mList.clear();
        // A null list leaves the adapter empty instead of failing.
        if (list != null) mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void setOnKeywordClickListener(MinovoMartSearchRowView.OnKeywordClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new MinovoMartSearchRowView(mContext)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MinovoMartSearchRowView) holder.itemView).setData(mList.get(position).keyword, mListener);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
