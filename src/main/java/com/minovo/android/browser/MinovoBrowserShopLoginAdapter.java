/*
 * Feeds the reorder list from the base adapter's data list and answers drag moves by swapping
 * items in that same list. The base adapter is asked first for both the view type and the view
 * holder; only positions it leaves unclaimed that hold a MinovoBrowserDataVo become shop rows,
 * bound by MinovoBrowserShopEditHolder with the stored image options and listener.
 */
package com.minovo.android.browser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.browser.utils.MinovoBrowserDataVo;
import com.minovo.android.extend.BaseCycleAdapter;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.ItemTouchHelperCallback;
import com.minovo.android.util.ItemTouchListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.Collections;

public class MinovoBrowserShopLoginAdapter extends BaseCycleAdapter implements View.OnClickListener, ItemTouchHelperCallback.OnItemMoveListener {

    private final String TAG = "MinovoBrowserShopLoginAdapter";

    private final int VIEW_TYPE_CONNECTED_LIST = 7;
    private final int VIEW_TYPE_TITLE = 8;

    private DisplayImageOptions mOption;
    public LayoutInflater mInflater;
    private RecyclerView mRecyclerView;
    private ItemTouchListener mListener;

    public MinovoBrowserShopLoginAdapter(BaseActivity context, DisplayImageOptions imageOption, ItemTouchListener listener) {
        mAct = context;
        mOption = imageOption;
        mInflater = (LayoutInflater) mAct.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mListener = listener;
    }

    /**
     * Returns the list field itself, not a copy, so after drags it holds the order the activity
     * saves.
     */
    public ArrayList<Object> getdata() {
        return data;
    }

    public void clear() {
        data.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (viewHolder != null) {
            return viewHolder;
        }

        View view = null;
        // Any type that neither the base nor this branch handles yields null.
        if (viewType == VIEW_TYPE_CONNECTED_LIST) {
            view = mInflater.inflate(R.layout.view_browser_sortingmall, parent, false);

            return new MinovoBrowserShopEditHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object object = data.get(position);
        if ((holder instanceof MinovoBrowserShopEditHolder)) {
            MinovoBrowserShopEditHolder myHolder = (MinovoBrowserShopEditHolder) holder;
            // Holders of other types are left as the base created them and are not bound here.
            myHolder.onBind(mAct, (MinovoBrowserDataVo) object, mOption, mListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        // Integer.MAX_VALUE from the base means it does not claim the position. Only then does an
        // MinovoBrowserDataVo item get the shop-row type.
        if (viewType == Integer.MAX_VALUE) {
            Object o = data.get(position);
            if (o != null && o instanceof MinovoBrowserDataVo) {
                return VIEW_TYPE_CONNECTED_LIST;
            }
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // 이동 대상이 쇼핑몰 항목이면 변경 안내 후 데이터 교환
        if (data != null && data.get(toPosition) != null && data.get(toPosition) instanceof MinovoBrowserDataVo) {
            MinovoBrowserDataVo itemShop = (MinovoBrowserDataVo) data.get(fromPosition);
            Toast.makeText(mAct,
                    itemShop.HOMESHOPPINGNAME + " 연결 순서가 변경 되었습니다.",
                    Toast.LENGTH_SHORT).show();
        }
        // Swap plus notifyItemMoved moves one step: with [A, B, C], moving 0 to 1 gives [B, A, C]
        // and animates A down one row.
        Collections.swap(data, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }
}
