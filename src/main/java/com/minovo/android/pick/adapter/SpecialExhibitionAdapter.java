/*
 * Shows each exhibition as a vertical cell built in code: a full-width image over two text lines.
 * setData replaces the items and redraws, onCreateViewHolder builds the cell, and onBindViewHolder
 * fills its children by position and sets the tap.
 */
package com.minovo.android.pick.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.pick.vo.ExhibitionItemData;
import com.minovo.android.util.Utils;
import com.minovo.android.views.holder.BlankViewHolder;

import java.util.ArrayList;

/**
 * Grid of the special exhibitions (SpecialExhibitionHolder): banner image, then the two name lines.
 * A tap opens the plan's mobile url through the activity's link handling.
 */
public class SpecialExhibitionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final Context mContext;
    /**
     * A separate list, so changes to the caller's list only show after setData is called again.
     */
    final ArrayList<ExhibitionItemData> data = new ArrayList<>();

    public SpecialExhibitionAdapter(Context context) {
        mContext = context;
    }

    public void setData(ArrayList<ExhibitionItemData> items) {
        data.clear();
        // A null argument leaves the grid empty.
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(parent.getContext());
        // With a match-parent width and a wrap-content height, adjustViewBounds lets the image
        // height follow its aspect ratio.
        image.setAdjustViewBounds(true);
        cell.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cell.addView(new TextView(parent.getContext()));
        cell.addView(new TextView(parent.getContext()));
        return new BlankViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ExhibitionItemData item = data.get(position);
        LinearLayout cell = (LinearLayout) holder.itemView;
        // Children are read as 0, 1 and 2, the order in which onCreateViewHolder added them;
        // changing that order there breaks these casts.
        Utils.displayImageDefaultForScale((ImageView) cell.getChildAt(0), item.getBan_img_url(),
                R.drawable.minovo_rod_fit, ImageView.ScaleType.FIT_XY, mContext);
        ((TextView) cell.getChildAt(1)).setText(item.getBan_nm1());
        ((TextView) cell.getChildAt(2)).setText(item.getBan_nm2());
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the Context is not a BaseActivity, for example an application context, the
                // tap does nothing.
                if (mContext instanceof BaseActivity) {
                    BaseActivity act = (BaseActivity) mContext;
                    // goLinkActivity is tried first; only when it returns false is the same m_url
                    // passed to goMinovoGate.
                    if (!act.goLinkActivity(item.getM_url())) act.goMinovoGate(item.getM_url());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
