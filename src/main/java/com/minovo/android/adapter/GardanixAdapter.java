/*
 * Turns a mixed list of row objects into a vertical list of section titles, news cards, gaps, an
 * error row and a footer. getItemViewType picks a view type from each row's class,
 * onCreateViewHolder builds a view for that type, and onBindViewHolder reads the same row again by
 * position. setData replaces the rows without notifying, so the caller must call a notify method
 * afterwards or the view types and the rows can disagree. Title and gap views are built in code,
 * and the other views are inflated from layouts.
 */
package com.minovo.android.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Utils;
import com.minovo.android.views.holder.BlankViewHolder;
import com.minovo.android.views.holder.FooterHolder;
import com.minovo.android.views.holder.NewsImageTopHolder;
import com.minovo.android.vo.ErrorPageVo;
import com.minovo.android.vo.FooterVo;
import com.minovo.android.vo.MainTitleVo;
import com.minovo.android.vo.ShoppingNewsDataVo;
import com.minovo.android.vo.pelvator.EmptyVo;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

/**
 * List of the home shopping-knowledge (gardanix) tab: section titles, news cards, gaps around
 * sections, the error row and the footer. Rows of other kinds are left empty.
 */
public class GardanixAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType picks one of these from the row's class; TYPE_OTHER covers every other class
     * and gets a zero-height row, so an unknown row takes no space.
     */
    static final int TYPE_OTHER = 0, TYPE_TITLE = 1, TYPE_NEWS = 2, TYPE_GAP = 3, TYPE_FOOTER = 4, TYPE_ERROR = 5;

    final BaseActivity mAct;
    final LayoutInflater mInflater;
    /**
     * The adapter owns these rows: setData copies the caller's list, so later changes to that list
     * show only after the next setData.
     */
    final ArrayList<Object> data = new ArrayList<>();
    RecyclerView mRecyclerView;

    public GardanixAdapter(BaseActivity act) {
        mAct = act;
        mInflater = LayoutInflater.from(act);
    }

    /** Copies the rows; null empties the list. The caller notifies. */
    public void setData(ArrayList<Object> rows, RecyclerView recyclerView) {
        // Clearing first means a null argument leaves the list empty, and getItemCount then
        // returns 0.
        data.clear();
        if (rows != null) data.addAll(rows);
        mRecyclerView = recyclerView;
    }

    /** Shows a news image once it has loaded and hides it while loading or after a failure. */
    public class ShoppingNewsTransImageDownloadListener implements ImageLoadingListener {
        @Override
        public void onLoadingStarted(String imageUri, View view) {
            // INVISIBLE rather than GONE keeps the image's space in the layout, so the card does
            // not change size when the image appears.
            if (view != null) view.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            if (view != null) view.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (view != null) view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            if (view != null) view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order and the first match wins; a row that matches none becomes
        // TYPE_OTHER.
        Object item = data.get(position);
        if (item instanceof MainTitleVo) return TYPE_TITLE;
        if (item instanceof ShoppingNewsDataVo) return TYPE_NEWS;
        if (item instanceof EmptyVo) return TYPE_GAP;
        if (item instanceof FooterVo) return TYPE_FOOTER;
        if (item instanceof ErrorPageVo) return TYPE_ERROR;
        return TYPE_OTHER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TITLE:
                TextView title = new TextView(parent.getContext());
                // The 12dp padding is turned into pixels for this screen, and the bottom gets half
                // of it (6dp), so a title sits closer to the rows below it.
                int pad = Utils.pxFromDp(mAct, 12);
                title.setPadding(pad, pad, pad, pad / 2);
                // RecyclerView.LayoutParams are set by hand because this view is not inflated
                // against the parent; it spans the full width and is as tall as its text.
                title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new BlankViewHolder(title);
            case TYPE_NEWS:
                // Passing false inflates with the parent's layout params but does not attach the
                // view, because RecyclerView adds it itself.
                return new NewsImageTopHolder(mInflater.inflate(R.layout.cell_shoppingnews_top, parent, false));
            case TYPE_FOOTER:
                return new FooterHolder(mInflater.inflate(R.layout.cell_minovo_footer_2020, parent, false));
            case TYPE_ERROR:
                return new BlankViewHolder(mInflater.inflate(R.layout.view_hotdeal_error, parent, false));
            default:
                // Both TYPE_GAP and TYPE_OTHER land here: a gap is 10dp tall, and any other type
                // is 0 high.
                View gap = new LinearLayout(parent.getContext());
                gap.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        viewType == TYPE_GAP ? Utils.pxFromDp(mAct, 10) : 0));
                return new BlankViewHolder(gap);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = data.get(position);
        // Holders are checked by class, but title rows are checked by item, because gap, error and
        // title rows all use BlankViewHolder; a title's itemView is always the TextView made for
        // TYPE_TITLE.
        if (holder instanceof NewsImageTopHolder) {
            ((NewsImageTopHolder) holder).OnBind(mAct, (ShoppingNewsDataVo) item, position, new ShoppingNewsTransImageDownloadListener());
        } else if (holder instanceof FooterHolder) {
            ((FooterHolder) holder).onBind(mAct, mInflater);
            ((FooterHolder) holder).setAdapter(this);
        } else if (item instanceof MainTitleVo) {
            MainTitleVo vo = (MainTitleVo) item;
            TextView title = (TextView) holder.itemView;
            title.setText(vo.title);
            // The listener is set only when fMore is true; passing null clears a listener left on
            // a recycled view by an earlier title.
            title.setOnClickListener(vo.fMore ? vo.listener : null);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
