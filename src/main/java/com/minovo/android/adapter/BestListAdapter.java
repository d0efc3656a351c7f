/*
 * Feeds a RecyclerView of best-deal items, a bottom tab bar and blank spacer rows. View types are
 * first offered to BaseCycleAdapter; only when the base class does not claim a position
 * (Integer.MAX_VALUE) or returns no holder does this class map its own item classes to types 1, 5
 * and 0 and build the matching holders. The banner title and shop code set through setGaInfo are
 * passed to each deal row when it is bound.
 */
package com.minovo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.extend.BaseCycleAdapter;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;
import com.minovo.android.views.holder.BestDealHolder;
import com.minovo.android.views.holder.TabbarBottomTabHolder;
import com.minovo.android.vo.BestDataVo;
import com.minovo.android.vo.BestDealVo;
import com.minovo.android.vo.TabbarBottomVo;
import com.minovo.android.vo.pelvator.EmptyVo;

public class BestListAdapter extends BaseCycleAdapter {
    public static final int VIEW_TYPE_SUBTAB_BOTTOMTAB = 5;
    String mShopCode;
    String mTitle = "";
    int mSpanCnt;
    TabbarBottomTabHolder.onTabbarBottomTabListener mListener;


    public BestListAdapter(BaseActivity act, int column, TabbarBottomTabHolder.onTabbarBottomTabListener listener) {
        mAct = act;
        this.mSpanCnt = column;
        mInflater = (LayoutInflater) mAct.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mListener = listener;
    }

    /**
     * Both values are read when each deal row is bound, so call this before the list is shown, or
     * rows that are already bound keep the old values.
     */
    public void setGaInfo(String strBannerTitle, String mShopCode) {
        this.mTitle = strBannerTitle;
        this.mShopCode = mShopCode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Utils.Print("BestListAdapter onCreateViewHolder viewType " + viewType);
        // The base class gets the first chance to build a holder; a non-null result means the view
        // type is one it owns.
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (holder != null) {
            return holder;
        } else if (viewType == 1) {
            return new BestDealHolder(mInflater.inflate(R.layout.cell_best_sub, parent, false), mAct);
        } else if (viewType == VIEW_TYPE_SUBTAB_BOTTOMTAB) {
            return new TabbarBottomTabHolder(mInflater.inflate(R.layout.view_mallbest_tab, parent, false));
        } else if (viewType == 0) {
            return new EmptyMarginViewHolder(mAct, mInflater.inflate(R.layout.cell_empty_view_white, parent, false));
        } else {
            // Types this class does not recognise, including -200 from getItemViewType, produce no
            // holder here.
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (holder instanceof TabbarBottomTabHolder) {
            TabbarBottomTabHolder viewHolder = (TabbarBottomTabHolder) holder;
            TabbarBottomVo vo = (TabbarBottomVo) data.get(position);

            // Only a tab item flagged as first gets a full bind with the listener. Later binds
            // just move the selected tab to the stored index, which avoids rebuilding the tab
            // views.
            if (!vo.isFirst()) {
                viewHolder.setSelectView(vo.getSelectIndex());
            } else {
                viewHolder.onBind(mAct, (TabbarBottomVo) data.get(position), TabbarBottomTabHolder.TABGROUP_MODE_BEST, mListener);
            }
        } else if (holder instanceof BestDealHolder) {
            ((BestDealHolder) holder).OnBind((BestDealVo) data.get(position), position, mTitle, mShopCode);
        } else if (holder instanceof EmptyMarginViewHolder) {
            EmptyMarginViewHolder viewHolder = (EmptyMarginViewHolder) holder;
            int margin = ((EmptyVo) data.get(position)).getMargin();
            viewHolder.onBind(margin);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int vt = super.getItemViewType(position);

        // Integer.MAX_VALUE is the base class's way of saying it does not handle this position.
        // BestDataVo and BestDealVo both map to type 1.
        if (vt != Integer.MAX_VALUE) {
            return vt;
        } else if (data.get(position) instanceof BestDataVo) {
            return 1;
        } else if (data.get(position) instanceof TabbarBottomVo) {
            return VIEW_TYPE_SUBTAB_BOTTOMTAB;
        } else if (data.get(position) instanceof BestDealVo) {
            return 1;
        } else if (data.get(position) instanceof EmptyVo) {
            return 0;
        } else {
            return -200;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    public class EmptyMarginViewHolder extends RecyclerView.ViewHolder {
        private BaseActivity mAct;
        private LayoutInflater mInflater;

        public EmptyMarginViewHolder(BaseActivity act, View itemView) {
            super(itemView);
            mAct = act;

        }

        public void onBind(int dp) {
            // The dp margin is converted to pixels and scaled by the screen's height-to-width
            // ratio. The multiplication comes before the division so integer math keeps precision;
            // for example, with a 1920 by 1080 screen and 30 px, 1920 * 30 / 1080 gives 53.
            itemView.getLayoutParams().height = (Cons.MAIN_SCREEN_HEIGHT * Utils.pxFromDp(mAct, dp)) / Cons.MAIN_SCREEN_WIDTH;
            itemView.setBackgroundColor(mAct.getResources().getColor(R.color.main_bg));
        }
    }
}
