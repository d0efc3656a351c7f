/*
 * Shows a search result card with a title and a horizontal row of tabs built from a JSON array.
 * The constructor creates the tab row and appends it, wrapped in a horizontal scroll view, to the
 * item view. onBind rebuilds the tabs on every call and colors the one whose index matches the
 * presenter's stored tab index. A tab tap stores its index in the presenter and rebinds the same
 * item so the colors update.
 */
package com.minovo.android.views.holder.pelvator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.Utils;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.pelvator.Srp2CTypeVo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * C-type card of a search result: its title and one tab per list entry. The selected tab index is
 * kept in the presenter, so a rebound card keeps it. The tab label key ("name") is a guess.
 */
public class SrpCTypeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ListCommonPresenter mPresenter;
    TextView tv_title;
    LinearLayout frame_tabs;
    Srp2CTypeVo mVo;

    public SrpCTypeHolder(ListCommonPresenter presenter, View itemView) {
        super(itemView);
        mPresenter = presenter;
        tv_title = itemView.findViewById(R.id.tv_title);
        // The tab row is created here rather than found in the layout, and it is attached only
        // when the item view is a ViewGroup; otherwise tabs are built but never shown.
        frame_tabs = new LinearLayout(itemView.getContext());
        frame_tabs.setOrientation(LinearLayout.HORIZONTAL);
        if (itemView instanceof ViewGroup) {
            HorizontalScrollView scroll = new HorizontalScrollView(itemView.getContext());
            scroll.addView(frame_tabs);
            ((ViewGroup) itemView).addView(scroll);
        }
    }

    public void onBind(Srp2CTypeVo vo) {
        mVo = vo;
        if (tv_title != null) tv_title.setText(Utils.convertHtml(vo.getTitle()));
        // Removing the old tabs first keeps a recycled card from stacking the tabs of its previous
        // item.
        frame_tabs.removeAllViews();
        JSONArray list = vo.getList();
        if (list == null) return;
        int pad = Utils.pxFromDp(itemView.getContext(), 8);
        // The selected index is a single presenter value shared by every card this holder binds,
        // not a value stored per card.
        int selected = mPresenter.getSrpCTypeTabIndex();
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            // Entries that are not objects are skipped, but i still advances, so each tag equals
            // the entry's position in the JSON array.
            if (item == null) continue;
            TextView tab = new TextView(itemView.getContext());
            tab.setPadding(pad, pad, pad, pad);
            tab.setText(Utils.convertHtml(item.optString("name")));
            tab.setTextColor(mPresenter.getColor(i == selected ? R.color.color_pelvator_30a7f6 : R.color.color_pelvator_555555));
            tab.setTag(i);
            tab.setOnClickListener(this);
            frame_tabs.addView(tab);
        }
    }

    @Override
    public void onClick(View v) {
        if (!(v.getTag() instanceof Integer) || mVo == null) return;
        mPresenter.setSrpCTypeTabIndex((Integer) v.getTag());
        mPresenter.doEventTrackerFA("srp_ctype_tab");
        // Rebinding the stored item rebuilds the tabs so the new selection color shows in this
        // card.
        onBind(mVo);
    }
}
