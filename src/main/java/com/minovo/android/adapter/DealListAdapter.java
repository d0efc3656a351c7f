/*
 * Backs a hot-deal list made of large goods rows, a bottom tab bar and a footer, through the
 * view-type and holder-creation hooks of BaseRecyclerAdapter. Data is copied into a private list
 * by setData, item types are chosen by the item's class in getChildItemViewType, and holders are
 * then built and bound from that list. The shop code and type from setShopInfo are passed to each
 * large goods holder when it is created, and the tab listener from the constructor is passed to
 * the tab bar on its first bind.
 */
package com.minovo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.views.holder.DealGoodsHolder;
import com.minovo.android.views.holder.FooterHolder;
import com.minovo.android.views.holder.HotDealHolder;
import com.minovo.android.views.holder.TabbarBottomTabHolder;
import com.minovo.android.vo.BestDealVo;
import com.minovo.android.vo.DealGoodsVo;
import com.minovo.android.vo.FooterVo;
import com.minovo.android.vo.TabbarBottomVo;

import java.util.ArrayList;

public class DealListAdapter extends BaseRecyclerAdapter {
    public static final int VIEW_TYPE_GOODS_BIG = 1;
    public static final int VIEW_TYPE_GOODS_SMALL = 2;
    public static final int VIEW_TYPE_FOOTER = 3;
    public static final int VIEW_TYPE_SUBTAB = 4;
    public static final int VIEW_TYPE_SUBTAB_BOTTOMTAB = 5;
    TabbarBottomTabHolder.onTabbarBottomTabListener mListener;
    private ArrayList<Object> data = new ArrayList<>();
    private BaseActivity mAct;
    private int mSpanCnt;
    private int mIndex;
    private LayoutInflater mInflater;
    private RecyclerView mRecyclerView;
    private String sShopCode;
    private int type;
    private int mShopCode;

    public DealListAdapter(BaseActivity act, int index, int column, TabbarBottomTabHolder.onTabbarBottomTabListener listener) {
        mAct = act;
        mSpanCnt = column;
        mIndex = index;
        mListener = listener;
        mInflater = (LayoutInflater) mAct.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The new items are copied in, but the adapter is not told to refresh here, so the caller has
     * to notify it after this call.
     */
    public void setData(ArrayList<Object> data, RecyclerView recyclerView) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }

        mRecyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * This returns the internal list itself, so changes made through it change what the adapter
     * shows.
     */
    public ArrayList<Object> getData() {
        return this.data;
    }

    @Override
    public RecyclerView.ViewHolder onCreatedViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_GOODS_BIG) {
            // The shop code and type are read when the holder is created, so setShopInfo has to be
            // called before rows are first built; holders that already exist keep the old values.
            return new HotDealHolder(mInflater.inflate(R.layout.cell_deal_goods_big, parent, false), mAct, sShopCode, type);
        }  else if (viewType == VIEW_TYPE_SUBTAB_BOTTOMTAB) {
            return new TabbarBottomTabHolder(mInflater.inflate(R.layout.view_mallbest_tab, parent, false));
        } else if (viewType == VIEW_TYPE_FOOTER) {
            // Footer rows also receive this adapter through setAdapter after binding.
            return new FooterHolder(mInflater.inflate(R.layout.cell_minovo_footer_2020, parent, false));
        } else {
            return null;
        }
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof FooterHolder) {
            ((FooterHolder) holder).onBind(mAct, mInflater);
            ((FooterHolder) holder).setAdapter(DealListAdapter.this);
        } else if (holder instanceof DealGoodsHolder) {
            ((DealGoodsHolder) holder).onBind((DealGoodsVo) data.get(position));
        } else if (holder instanceof TabbarBottomTabHolder) {
            TabbarBottomTabHolder viewHolder = (TabbarBottomTabHolder) holder;
            TabbarBottomVo vo = (TabbarBottomVo) data.get(position);

            // As in the best list, only the first-flagged tab item gets a full bind with the
            // listener, here in hot-deal mode. Later binds only update the selected index.
            if (!vo.isFirst()) {
                viewHolder.setSelectView(vo.getSelectIndex());
            } else {
                viewHolder.onBind(mAct, (TabbarBottomVo) data.get(position), TabbarBottomTabHolder.TABGROUP_MODE_HOTDEAL, mListener);
            }
        } else if (holder instanceof HotDealHolder) {
            ((HotDealHolder) holder).onBind((BestDealVo) data.get(position));
        }
    }

    @Override
    public int getChildItemViewType(int position) {
        Object obj = data.get(position);
        // DealGoodsVo and BestDealVo both map to the large goods type. Any other class returns -1,
        // and no holder is created for it.
        if (obj instanceof DealGoodsVo) {
            return VIEW_TYPE_GOODS_BIG;
        }  else if (obj instanceof FooterVo) {
            return VIEW_TYPE_FOOTER;
        } else if (obj instanceof TabbarBottomVo) {
            return VIEW_TYPE_SUBTAB_BOTTOMTAB;
        } else if (obj instanceof BestDealVo) {
            return VIEW_TYPE_GOODS_BIG;
        }
        return -1;
    }

    public void setShopInfo(String shopCode, int type) {
        this.sShopCode = shopCode;
        this.type = type;
    }

    public void setShopCode(int shopCode) {
        this.mShopCode = shopCode;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
