/*
 * Feeds the event tab's RecyclerView from a mixed list of rows. getItemViewType reads each row's
 * class: an ArrayList starting with a CategoryMenuItemData is the category strip, any other
 * ArrayList is the exhibition block, an ErrorPageVo is the error row, and anything else is the
 * footer. onCreateViewHolder builds the matching view and onBindViewHolder fills it. The category
 * labels are built in code and pass taps to MainEventFragment.setEventTopCate.
 */
package com.minovo.android.pick.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.act.main.mainFragment.MainEventFragment;
import com.minovo.android.category.vo.CategoryMenuItemData;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.pick.holder.SpecialExhibitionHolder;
import com.minovo.android.pick.vo.ExhibitionItemData;
import com.minovo.android.util.Utils;
import com.minovo.android.views.holder.BlankViewHolder;
import com.minovo.android.views.holder.FooterHolder;
import com.minovo.android.vo.ErrorPageVo;

import java.util.ArrayList;

/**
 * List of the event tab (MainEventFragment): the category row (a list of CategoryMenuItemData),
 * the special-exhibition block (a list of ExhibitionItemData), the footer; or the error row.
 */
public class ReEventListAdatar extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int TYPE_CATEGORY = 0, TYPE_EXHIBITION = 1, TYPE_FOOTER = 2, TYPE_ERROR = 3;

    final BaseActivity mAct;
    final MainEventFragment mFragment;
    final LayoutInflater mInflater;
    final ArrayList<Object> data = new ArrayList<>();

    public ReEventListAdatar(BaseActivity act, MainEventFragment fragment) {
        mAct = act;
        mFragment = fragment;
        mInflater = LayoutInflater.from(act);
    }

    /** Copies the rows (the fragment reuses its list) and redraws. */
    public void setData(ArrayList<Object> rows) {
        // Clearing first means a null argument empties the list instead of keeping the old rows.
        data.clear();
        if (rows != null) data.addAll(rows);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        // Example: [CategoryMenuItemData, …] gives TYPE_CATEGORY and [ExhibitionItemData, …] gives
        // TYPE_EXHIBITION. An empty list also gives TYPE_EXHIBITION, since the first-item test
        // needs an item.
        if (item instanceof ArrayList) {
            ArrayList<?> list = (ArrayList<?>) item;
            return !list.isEmpty() && list.get(0) instanceof CategoryMenuItemData ? TYPE_CATEGORY : TYPE_EXHIBITION;
        }
        if (item instanceof ErrorPageVo) return TYPE_ERROR;
        // A null row also lands here, because instanceof is false for null.
        return TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CATEGORY:
                // onBindViewHolder reaches the labels as child 0 of this scroll view, so this
                // single LinearLayout must stay its first child.
                HorizontalScrollView scroll = new HorizontalScrollView(parent.getContext());
                scroll.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                scroll.addView(new LinearLayout(parent.getContext()));
                return new BlankViewHolder(scroll);
            case TYPE_EXHIBITION:
                return new SpecialExhibitionHolder(mInflater.inflate(R.layout.seleted_special_tab_view, parent, false), mAct, mFragment);
            case TYPE_ERROR:
                return new BlankViewHolder(mInflater.inflate(R.layout.view_hotdeal_error, parent, false));
            default:
                return new FooterHolder(mInflater.inflate(R.layout.cell_minovo_footer_2020, parent, false));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = data.get(position);
        // Holder class picks the first two branches. The strip shares BlankViewHolder with the
        // error row, so it is matched by view type instead, and error rows get no binding.
        if (holder instanceof SpecialExhibitionHolder) {
            ((SpecialExhibitionHolder) holder).onBind((ArrayList<ExhibitionItemData>) item);
        } else if (holder instanceof FooterHolder) {
            ((FooterHolder) holder).onBind(mAct, mInflater);
            ((FooterHolder) holder).setAdapter(this);
        } else if (getItemViewType(position) == TYPE_CATEGORY) {
            // One label per category; the checked one is bold, a tap selects it in the fragment.
            LinearLayout row = (LinearLayout) ((HorizontalScrollView) holder.itemView).getChildAt(0);
            // A recycled strip still holds its previous labels, so they are removed before the
            // current ones are added.
            row.removeAllViews();
            // 10 dp converted to pixels for this density, applied on all four sides of each label.
            int pad = Utils.pxFromDp(mAct, 10);
            for (Object o : (ArrayList<?>) item) {
                final CategoryMenuItemData cate = (CategoryMenuItemData) o;
                TextView label = new TextView(mAct);
                label.setPadding(pad, pad, pad, pad);
                label.setText(cate.getTitle());
                label.setTypeface(null, cate.isCheck() ? Typeface.BOLD : Typeface.NORMAL);
                label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Check state is changed nowhere in this adapter, so the bold label moves
                        // only when the rows are bound again.
                        mFragment.setEventTopCate(cate);
                    }
                });
                row.addView(label);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
