/*
 * Binds a horizontally paging ViewPager2 inside a list row, showing PelvaTorListVo cards that loop
 * endlessly when there are two or more. Each onBind builds a fresh inner adapter whose item count
 * is Integer.MAX_VALUE and which maps every page position back onto the list by modulo. The holder
 * then starts paging near the middle of that range, so the user can swipe either way. With two or
 * more items, a page-change callback updates the current/total counter and a next button advances
 * one page; with fewer, paging, the counter and the button are switched off.
 */
package com.minovo.android.views.holder.pelvator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.pelvator.PelvaTorListVo;

import java.util.ArrayList;

public class LpSupertopContensHolder extends RecyclerView.ViewHolder {
    ViewPager2 viewPager2;
    BaseActivity mAct;
    LinearLayout ll_pager_next;
    LinearLayout ll_sponsor_cnt;
    TextView tv_sponsor_current;
    TextView tv_sponsor_total;
    ListCommonPresenter presenter;
    /**
     * Held so a later onBind can unregister it; otherwise callbacks from earlier binds, each tied
     * to its own old adapter, would keep firing on this recycled pager.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    public LpSupertopContensHolder(@NonNull ListCommonPresenter presenter, @NonNull View itemView) {
        super(itemView);
        this.mAct = presenter.getmAct();
        this.presenter = presenter;
        viewPager2 = itemView.findViewById(R.id.vp_supertop_list);
        ll_pager_next = itemView.findViewById(R.id.ll_pager_next);
        ll_sponsor_cnt = itemView.findViewById(R.id.ll_sponsor_cnt);
        tv_sponsor_current = itemView.findViewById(R.id.tv_sponsor_current);
        tv_sponsor_total = itemView.findViewById(R.id.tv_sponsor_total);
        // Both start hidden; onBind shows them only when there are two or more items.
        ll_sponsor_cnt.setVisibility(View.GONE);
        ll_pager_next.setVisibility(View.GONE);

    }

    /**
     * superTop must be non-null because its size is read directly; a new adapter is set on every
     * bind, so the pager restarts at the aligned middle position each time.
     */
    public void onBind(ArrayList<PelvaTorListVo> superTop) {
        if (pageChangeCallback != null) {
            viewPager2.unregisterOnPageChangeCallback(pageChangeCallback);
            pageChangeCallback = null;
        }
        LpSupertopPagerAdapter adapter = new LpSupertopPagerAdapter(mAct);
        adapter.setData(superTop);
        viewPager2.setAdapter(adapter);
        if (superTop.size() > 1) {
            viewPager2.setUserInputEnabled(true);
            ll_sponsor_cnt.setVisibility(View.VISIBLE);
            ll_pager_next.setVisibility(View.VISIBLE);
            pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);

                    // Pager positions run into the billions, so modulo maps them back to a list
                    // index; with 2 items, page 1073741823 gives index 1 and shows "2".
                    int mCount = position % adapter.superTop.size();
                    tv_sponsor_current.setText(String.valueOf(mCount + 1));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);

                }

            };
            viewPager2.registerOnPageChangeCallback(pageChangeCallback);
            // start near the middle of the endless pager, aligned to the first item
            int middlePosition = Integer.MAX_VALUE / 2;
            // Subtracting the remainder lands on a multiple of the list size, so the first page
            // shown is index 0: with 2 items, 1073741823 % 2 = 1, giving page 1073741822; with 3
            // items the remainder is 0 and the middle is used as is.
            int setPosition = middlePosition % adapter.superTop.size();
            if (setPosition > 0)
                viewPager2.setCurrentItem(middlePosition - setPosition, false);
            else
                viewPager2.setCurrentItem(middlePosition, false);
            tv_sponsor_total.setText(String.valueOf(adapter.superTop.size()));

            ll_pager_next.setOnClickListener(view -> {
                // Smooth-scrolls one page forward; because the count is effectively endless, this
                // wraps around the list instead of stopping at the last item.
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
            });
        } else {
            // Zero or one item: swiping is disabled and the click listener is cleared, so a
            // recycled holder keeps no listener from an earlier multi-item bind.
            viewPager2.stopNestedScroll();
            viewPager2.setUserInputEnabled(false);
            ll_sponsor_cnt.setVisibility(View.GONE);
            ll_pager_next.setVisibility(View.GONE);
            ll_pager_next.setOnClickListener(null);
        }
    }


    public class LpSupertopPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Context mContext;
        public LayoutInflater mInflater;

        ArrayList<PelvaTorListVo> superTop = new ArrayList<>();

        public LpSupertopPagerAdapter(Context mContext) {
            this.mContext = mContext;
            mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each page is an LpSuperTopCardHolder sharing the outer holder's presenter, which
            // this inner, non-static class reaches directly.
            return new LpSuperTopCardHolder(presenter, mInflater.inflate(R.layout.cell_pager_supertop_goods, parent, false));
        }

        /**
         * Copies into the adapter's own list, so later changes to the caller's list don't reach
         * the pager; null leaves it empty.
         */
        public void setData(ArrayList<PelvaTorListVo> superTop) {
            this.superTop.clear();
            if (superTop != null)
                this.superTop.addAll(superTop);

            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // The card receives the item at the wrapped index but the raw, unwrapped pager
            // position.
            int mCount = position % superTop.size();

            if (holder instanceof LpSuperTopCardHolder) {
                ((LpSuperTopCardHolder) holder).onBind(superTop.get(mCount), position);
            }

        }

        @Override
        public int getItemCount() {
            // An empty list reports 0, so onBindViewHolder is never called and its modulo never
            // divides by zero.
            return superTop.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

    }
}
