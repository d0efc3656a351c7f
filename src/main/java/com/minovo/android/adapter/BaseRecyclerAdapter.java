package com.minovo.android.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.views.holder.BlankViewHolder;

/**
 * Base of the older list adapters: subclasses give the item at a position, its view type
 * (getChildItemViewType) and the holder for a type (onCreatedViewHolder). mInflater is taken from
 * the RecyclerView's context when the first holder is created.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected LayoutInflater mInflater;

    /** A row standing for the load-error view; the base adapter gives it the error layout. */
    public static class ErrorVo {
    }

    static final int VIEW_TYPE_ERROR = -1001;

    public abstract RecyclerView.ViewHolder onCreatedViewHolder(ViewGroup parent, int viewType);

    public abstract Object getItem(int position);

    abstract int getChildItemViewType(int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(parent.getContext());
        }
        if (viewType == VIEW_TYPE_ERROR) {
            return new BlankViewHolder(mInflater.inflate(R.layout.view_hotdeal_error, parent, false));
        }
        return onCreatedViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof ErrorVo) return VIEW_TYPE_ERROR;
        return getChildItemViewType(position);
    }
}
