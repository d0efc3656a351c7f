package com.minovo.android.views.holder.pelvator;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.Utils;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.pelvator.LpListOptionSelectVo;
import com.minovo.android.vo.pelvator.LpSelect;

import java.util.ArrayList;

/**
 * Bar of the selected filters (the presenter's main selection). Each chip removes its filter; the
 * clear button removes all of them. The row item is a marker, so the bar always draws from the
 * presenter.
 */
public class LpOptionSelectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ListCommonPresenter mPresenter;
    LinearLayout frame_lp_option_select;
    View btn_lp_option_clear;

    public LpOptionSelectHolder(ListCommonPresenter presenter, View itemView) {
        super(itemView);
        mPresenter = presenter;
        frame_lp_option_select = itemView.findViewById(R.id.frame_lp_option_select);
        btn_lp_option_clear = itemView.findViewById(R.id.btn_lp_option_clear);
        if (btn_lp_option_clear != null) btn_lp_option_clear.setOnClickListener(this);
    }

    public void onBind(LpListOptionSelectVo vo) {
        refresh();
    }

    public void refresh() {
        if (frame_lp_option_select == null) return;
        frame_lp_option_select.removeAllViews();
        ArrayList<LpSelect> selects = mPresenter.getArrMainSelect();
        if (selects == null) return;
        int pad = Utils.pxFromDp(itemView.getContext(), 8);
        for (LpSelect select : selects) {
            TextView chip = new TextView(itemView.getContext());
            chip.setPadding(pad, pad / 2, pad, pad / 2);
            chip.setText(select.objName);
            chip.setTag(select);
            chip.setOnClickListener(this);
            frame_lp_option_select.addView(chip);
        }
    }

    /** Removes one selected filter; the smart finder bar removes it from its own option list. */
    protected void removeSelect(LpSelect select) {
        mPresenter.removeSelectSpecList(select);
    }

    @Override
    public void onClick(View v) {
        if (v == btn_lp_option_clear) {
            mPresenter.removeAllSpecList();
            mPresenter.doEventTrackerFA("list_reset_prop");
        } else if (v.getTag() instanceof LpSelect) {
            removeSelect((LpSelect) v.getTag());
        }
    }
}
