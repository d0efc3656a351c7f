/*
 * Provides one RecyclerView adapter for the used-car strip. setData copies the entries and
 * notifies. getItemCount reports Integer.MAX_VALUE while there is data, and positions map back
 * onto the list by modulo, so the strip repeats. Banner entries inflate the banner layout, and
 * every other entry inflates the brand-new-car goods layout into a plain holder.
 */
package com.minovo.android.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.vo.UsedcarVo;

import java.util.ArrayList;

/**
 * Adapters of the used-car strip (twin of BrandNewCarPagerAdapter).
 */
public class UsedcarPagerAdapter {

    /**
     * Banner and hit cards of the strip. Positions wrap onto the data, so the strip repeats endlessly.
     */
    public static class ViewPagerRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        static final int VIEW_TYPE_USEDCAR_GOODS = 0;
        static final int VIEW_TYPE_USEDCAR_BANNER = 1;

        final BaseActivity mAct;
        final int type;
        final ArrayList<Object> dataList = new ArrayList<>();

        public ViewPagerRecyclerViewAdapter(BaseActivity mAct, int type) {
            this.mAct = mAct;
            this.type = type;
        }

        public void setData(ArrayList<Object> data, String _bridge, String _freetoken) {
            dataList.clear();
            // A null list leaves the strip empty, and getItemCount then returns 0.
            if (data != null) dataList.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Example: with 3 entries, position 7 maps to 7 % 3 = 1, so it takes that entry's
            // type.
            return dataList.get(position % dataList.size()) instanceof UsedcarVo.UsedcarBanner ? VIEW_TYPE_USEDCAR_BANNER : VIEW_TYPE_USEDCAR_GOODS;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = viewType == VIEW_TYPE_USEDCAR_BANNER ? R.layout.cell_pager_usedcar_banner : R.layout.cell_pager_brandnewcar_goods;
            View v = mAct.getLayoutInflater().inflate(layout, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
            return new RecyclerView.ViewHolder(v) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // UsedcarBanner and UsedcarHitList carry no fields yet, so the cells show their layouts only.
        }

        @Override
        public int getItemCount() {
            // Returning 0 when the list is empty means getItemViewType is never called, so the
            // modulo never divides by zero.
            return dataList.isEmpty() ? 0 : Integer.MAX_VALUE;
        }
    }
}
