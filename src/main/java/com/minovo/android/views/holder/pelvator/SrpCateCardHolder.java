/*
 * Lists the sub-categories of a search as tappable rows and applies the tapped one as the category
 * filter. The constructor uses the item view as the row container when it is a LinearLayout, and
 * otherwise adds a new one inside it. onBind rebuilds the rows on every call and highlights the
 * one whose code equals the presenter's category parameter. A tap replaces the presenter's
 * selection list with that category, sets the parameter and asks the presenter to refresh.
 */
package com.minovo.android.views.holder.pelvator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.Utils;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.pelvator.LpSelect;
import com.minovo.android.vo.pelvator.SrpCateListVo;
import com.minovo.android.vo.pelvator.SrpSearchCateListVo;

/**
 * Category card of a search result: one row per sub-category with its result count. Tapping a row
 * makes it the only selected filter (category type 3) and reloads the list.
 */
public class SrpCateCardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ListCommonPresenter mPresenter;
    LinearLayout frame;

    public SrpCateCardHolder(ListCommonPresenter presenter, View itemView) {
        super(itemView);
        mPresenter = presenter;
        // frame stays null only when the item view is not a ViewGroup, and in that case onBind
        // draws nothing.
        frame = itemView instanceof LinearLayout ? (LinearLayout) itemView : null;
        if (frame == null && itemView instanceof ViewGroup) {
            frame = new LinearLayout(itemView.getContext());
            ((ViewGroup) itemView).addView(frame);
        }
        if (frame != null) frame.setOrientation(LinearLayout.VERTICAL);
    }

    public void onBind(SrpSearchCateListVo vo) {
        if (frame == null) return;
        frame.removeAllViews();
        int pad = Utils.pxFromDp(itemView.getContext(), 10);
        for (SrpCateListVo cate : vo.getmSrpCateListVo()) {
            TextView row = new TextView(itemView.getContext());
            row.setPadding(pad, pad, pad, pad);
            // Each row shows the name followed by the count in parentheses, so a name with count
            // 42 reads as "name (42)".
            row.setText(Utils.convertHtml(cate.getCa_name()) + " (" + cate.getSearch_cnt() + ")");
            // equals is called on ca_code, so that code must not be null; a missing category
            // parameter only leaves every row unhighlighted.
            row.setTextColor(mPresenter.getColor(cate.getCa_code().equals(mPresenter.getParams("category"))
                    ? R.color.color_pelvator_30a7f6 : R.color.color_pelvator_555555));
            row.setTag(cate);
            row.setOnClickListener(this);
            frame.addView(row);
        }
    }

    @Override
    public void onClick(View v) {
        if (!(v.getTag() instanceof SrpCateListVo)) return;
        SrpCateListVo cate = (SrpCateListVo) v.getTag();
        // Clearing the selection list before adding makes the tapped category the only selection,
        // so any other filters are dropped.
        mPresenter.getArrMainSelect().clear();
        mPresenter.setParams("category", cate.getCa_code());
        mPresenter.getArrMainSelect().add(new LpSelect(cate, 3, 0, 0, cate.getCa_code(), cate.getCa_name()));
        mPresenter.doEventTrackerFA("filter", "filter_select_cate");
        // The refresh runs last, after both the category parameter and the new selection are in
        // place.
        mPresenter.refreshMainSelect();
    }
}
