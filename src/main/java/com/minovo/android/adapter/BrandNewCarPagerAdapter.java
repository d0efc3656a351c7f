/*
 * Splits a flat list of new-car goods and banner items into pages of a configured size, each page
 * shown as a three-column grid inside a ViewPager. setData stores the list, works out the page
 * count and keeps the bridge and freetoken strings. instantiateItem slices one page's items and
 * hands them, with those strings and the main/SRP type, to a fresh ViewPagerRecyclerViewAdapter.
 * That inner adapter reports a huge item count and wraps each position with a modulo, so its grid
 * repeats the slice endlessly, and its ViewHolder picks a goods-holder variant for each item by
 * its class.
 */
package com.minovo.android.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.minovo.android.R;
import app.main.activity.MinovoBaseActivity;
import com.minovo.android.views.holder.BrandNewGoodsHolder;
import com.minovo.android.vo.BrandNewCarVo;

import java.util.ArrayList;

public class BrandNewCarPagerAdapter extends PagerAdapter {
    public static final int TYPE_MAIN = 0;
    public static final int TYPE_SRP = 1;
    static final int VIEW_TYPE_NEWCAR_GOODS = 556;
    static final int VIEW_TYPE_NEWCAR_BANNER = 557;
    int type = TYPE_MAIN;
    private MinovoBaseActivity mAct = null;
    private ArrayList<Object> mListData = new ArrayList<>();
    private LayoutInflater mInflater;
    int maxCount;
    String bridge = "";
    String freetoken = "";

    public BrandNewCarPagerAdapter(MinovoBaseActivity context, int type) {
        mInflater = LayoutInflater.from(context);
        mAct = context;
        this.type = type;
    }

    /**
     * The list reference is kept as is, not copied, so later changes made by the caller show up on
     * pages built afterwards. A null list gives a page count of zero.
     */
    public void setData(ArrayList<Object> listData, String _bridge, String _freetoken) {
        mListData = listData;
        if (mListData == null) {
            maxCount = 0;
        } else {
            // maxCount is size / n rounded up. For example, 10 items with n = 6 gives 2.
            int itemNum = mAct.getResources().getInteger(R.integer.usedcar_pager_item_num);
            maxCount = (listData.size() + itemNum - 1) / itemNum;
        }

        bridge = _bridge;
        freetoken = _freetoken;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int browseItem = mAct.getResources().getInteger(R.integer.usedcar_pager_item_num);
        // Pages start at position times the page size. For example, with 6 items per page, page 1
        // starts at index 6 and takes up to 6 items, fewer if the list ends first.
        int index = position * browseItem;

        if (mListData.size() > 0 && index < mListData.size()) {
            ArrayList<Object> listData = new ArrayList<>();
            int i_cnt = 0;

            // The index moves forward inside the loop, so each source item lands on exactly one
            // page.
            while (i_cnt < browseItem && index < mListData.size()) {
                listData.add(mListData.get(index++));
                i_cnt++;
            }

            View view = mInflater.inflate(R.layout.view_child_recyclerview, null);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
            ViewPagerRecyclerViewAdapter adapter = new ViewPagerRecyclerViewAdapter(mAct, type);
            adapter.setData(listData, bridge, freetoken);

            // Each page gets its own adapter and grid manager, so pages share no adapter state.
            recyclerView.setLayoutManager(new GridLayoutManager(mAct, 3));
            recyclerView.setAdapter(adapter);

            container.addView(view);
            return view;
        }
        // A page index past the end of the list adds no view and returns the container itself.
        return container;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and rebuild every page whenever
        // notifyDataSetChanged runs, which is how new data from setData reaches pages that already
        // exist.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return false;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    /**
     * Shows one page's items. Positions keep wrapping over the list through position % size, so
     * the grid can be scrolled on without end.
     */
    public static class ViewPagerRecyclerViewAdapter extends RecyclerView.Adapter {

        int maxCount;
        public View.OnClickListener listener = null;
        public MinovoBaseActivity mAct;
        public LayoutInflater mInflater;
        private ArrayList<Object> dataList = new ArrayList<>();
        int type = 0;
        String bridge = "";
        String freetoken = "";

        public ViewPagerRecyclerViewAdapter(MinovoBaseActivity mAct, int type) {
            this.mAct = mAct;
            mInflater = (LayoutInflater) mAct.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.type = type;
        }

        @Override
        public int getItemViewType(int position) {

            if (dataList.size() > 0) {

                // With 3 items, positions 0, 3 and 6 all map to index 0.
                int dataposition = position % dataList.size();

                if (dataList.size() > dataposition) {

                    Object listData = dataList.get(dataposition);

                    if (listData != null) {
                        if (listData instanceof BrandNewCarVo.BrandNewWellaVik) {
                            return VIEW_TYPE_NEWCAR_BANNER;
                        } else if (listData instanceof BrandNewCarVo.BrandNewCarList) {
                            return VIEW_TYPE_NEWCAR_GOODS;
                        }
                    }
                }
            }

            // -1 is returned for an empty list, a null entry or an unknown class;
            // onCreateViewHolder then uses the goods layout for it.
            return -1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_NEWCAR_BANNER) {
                return new ViewHolder(mInflater.inflate(R.layout.cell_pager_usedcar_banner, parent, false));
            }
            return new ViewHolder(mInflater.inflate(R.layout.cell_pager_brandnewcar_goods, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            ViewHolder _holder = (ViewHolder) holder;
            final int dataposition = position % dataList.size();
            _holder.onBind(dataList.get(dataposition), mAct, type, listener, bridge, freetoken);
        }

        /**
         * Both overloads copy the elements into the adapter's own list and refresh. This one
         * leaves the bridge and freetoken values as they were.
         */
        public void setData(ArrayList<Object> data) {
            this.dataList.clear();
            if (data != null) {
                this.dataList.addAll(data);
            }

            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {

            return Integer.MAX_VALUE;
        }

        public void setData(ArrayList<Object> data, String _bridge, String _freetoken) {
            this.dataList.clear();
            if (data != null) {
                this.dataList.addAll(data);
            }

            bridge = _bridge;
            freetoken = _freetoken;
            notifyDataSetChanged();
        }

        private void setClickListener(View.OnClickListener _listener) {
            this.listener = _listener;
        }
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * A new BrandNewGoodsHolder is built around the same item view on each bind, with the
         * variant chosen by the item's class. Anything that is not a BrandNewWellaVik is cast to
         * BrandNewCarItem.
         */
        public void onBind(Object listData, MinovoBaseActivity activity, int type, View.OnClickListener listener, String bridge, String freetoken) {
            if (listData instanceof BrandNewCarVo.BrandNewWellaVik) {
                BrandNewGoodsHolder _view = new BrandNewGoodsHolder(itemView, activity, type, 236);
                _view.onBind((BrandNewCarVo.BrandNewWellaVik) listData, bridge, freetoken);
            } else {
                BrandNewGoodsHolder _view = new BrandNewGoodsHolder(itemView, activity, type, 237);
                _view.onBind((BrandNewCarVo.BrandNewCarItem) listData, bridge, freetoken);
            }
        }

    }
}
