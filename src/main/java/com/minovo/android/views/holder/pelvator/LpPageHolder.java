/*
 * Draws a page bar of up to five numbered buttons and turns taps into page changes through the
 * presenter. onBind reads the window start, page count and current page from the presenter, labels
 * each slot with its 1-based number and tags it with the 0-based index. onClick reads that tag
 * back, or computes a jump for the previous and next controls. All page state lives in the
 * presenter, so the bar changes only when it is rebound.
 */
package com.minovo.android.views.holder.pelvator;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.pelvator.LpPageVo;

/**
 * Page index bar at the end of a list page: five page buttons from the presenter's page start,
 * plus previous/next buttons that move by five pages.
 */
public class LpPageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ListCommonPresenter mPresenter;
    /**
     * Fixed at five slots; the loops below and the group-of-five arithmetic in onClick depend on
     * this count.
     */
    TextView[] pageButtons = new TextView[5];

    public LpPageHolder(ListCommonPresenter presenter, View itemView) {
        super(itemView);
        mPresenter = presenter;
        int[] ids = {R.id.tv_lp_page_index1, R.id.tv_lp_page_index2, R.id.tv_lp_page_index3, R.id.tv_lp_page_index4, R.id.tv_lp_page_index5};
        for (int i = 0; i < 5; i++) {
            pageButtons[i] = itemView.findViewById(ids[i]);
            if (pageButtons[i] != null) pageButtons[i].setOnClickListener(this);
        }
        View prev = itemView.findViewById(R.id.frame_lp_page_prev);
        if (prev != null) prev.setOnClickListener(this);
        View next = itemView.findViewById(R.id.frame_lp_page_next);
        if (next != null) next.setOnClickListener(this);
    }

    public void onBind(LpPageVo vo) {
        int start = mPresenter.getPageStartIndex();
        int max = mPresenter.getPageMax();
        int page = mPresenter.getPageIndex();
        for (int slot = 0; slot < 5; slot++) {
            TextView button = pageButtons[slot];
            if (button == null) continue;
            int index = start + slot;
            // Slots past the last page are hidden; for example, start 10 with max 12 shows 11 and
            // 12 and hides three slots.
            if (index < max) {
                button.setText(String.valueOf(index + 1));
                // The tag carries the 0-based page index that onClick reads back.
                button.setTag(index);
                button.setTextColor(mPresenter.getColor(index == page ? R.color.pageSelected : R.color.pageNormal));
                button.setVisibility(View.VISIBLE);
            } else {
                button.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int page = mPresenter.getPageIndex();
        int max = mPresenter.getPageMax();
        int move;
        if (v.getId() == R.id.frame_lp_page_prev) {
            // back to the first page of the previous group of five
            move = Math.max(0, (page / 5 - 1) * 5);
        } else if (v.getId() == R.id.frame_lp_page_next) {
            // Next jumps to the first page of the following group, capped at the last page; page 7
            // with max 9 gives min(8, 10) = 8.
            move = Math.min(max - 1, (page / 5 + 1) * 5);
        } else if (v.getTag() instanceof Integer) {
            move = (Integer) v.getTag();
        } else {
            return;
        }
        // The event is logged for every handled tap, even when the page does not change.
        mPresenter.doEventTrackerFA("list_pagination");
        // Skips a move to the current page, as with next on page 8 of 9, which gives 8; move >= 0
        // drops the -1 that next yields when max is 0.
        if (move != page && move >= 0) {
            mPresenter.pageChange(move);
        }
    }
}
