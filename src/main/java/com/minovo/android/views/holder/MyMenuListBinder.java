/*
 * Binds a horizontal RecyclerView of menu items, picking the cell layout from a numeric type code
 * given at construction. The adapter is created on the first OnBind and reused afterwards with
 * only its data replaced. The type and listener fixed at construction therefore decide the layout
 * for the whole life of the binder.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.adapter.MymenuPagerAdapter;
import com.minovo.android.extend.activity.BaseActivity;

import java.util.ArrayList;

public class MyMenuListBinder {
    BaseActivity mAct;
    RecyclerView lp_recent;
    int width = 0;
    int mType = 0;
    MymenuPagerAdapter mAdapter;
    ImageButton btn_add;
    MymenuPagerAdapter.OnItemChangeListener mListener;

    public MyMenuListBinder(BaseActivity act, View v, int type) {
        mAct = act;
        lp_recent = (RecyclerView) v.findViewById(R.id.lp_mymenu);
        lp_recent.setLayoutManager(new LinearLayoutManager(act, RecyclerView.HORIZONTAL, false));
        mType = type;
    }

    /**
     * Matches the three-argument constructor but also keeps the listener passed on to the adapter;
     * the other constructor leaves it null.
     */
    public MyMenuListBinder(BaseActivity act, View v, int type, MymenuPagerAdapter.OnItemChangeListener listener) {
        mAct = act;
        lp_recent = (RecyclerView) v.findViewById(R.id.lp_mymenu);
        lp_recent.setLayoutManager(new LinearLayoutManager(act, RecyclerView.HORIZONTAL, false));
        mType = type;
        mListener = listener;
    }

    public void OnBind(final ArrayList<Object> _local) {
        if (mAdapter == null) {
            // Types 9993 to 9999, except 9996, each pick their own layout, and 9995 also passes
            // the extra true flag. Any other type, including 9996, falls back to
            // view_mymenu_coupon_filter with the flag set.
            if (mType == 9998) {
                mAdapter = new MymenuPagerAdapter(mAct, lp_recent, R.layout.cell_mymenu_pager_item, mListener);
            } else if (mType == 9999) {
                mAdapter = new MymenuPagerAdapter(mAct, lp_recent, R.layout.view_right_menu_browser_icon, mListener);
            } else if (mType == 9997) {
                mAdapter = new MymenuPagerAdapter(mAct, lp_recent, R.layout.view_my_menu_shop_guide_icon, mListener);
            } else if (mType == 9995){
                mAdapter = new MymenuPagerAdapter(mAct, lp_recent, R.layout.cell_mymenu_pager_coupon, mListener, true);
            } else if (mType == 9994){
                mAdapter = new MymenuPagerAdapter(mAct, lp_recent, R.layout.cell_mymenu_pager_newcar_item, mListener);
            } else if (mType == 9993){
                mAdapter = new MymenuPagerAdapter(mAct, lp_recent, R.layout.cell_mymenu_pager_newcar_item_2021, mListener);
            }else
                mAdapter = new MymenuPagerAdapter(mAct, lp_recent, R.layout.view_mymenu_coupon_filter, mListener, true);
            // Stable ids are set before the adapter is attached, because RecyclerView refuses the
            // change once observers are registered.
            mAdapter.setHasStableIds(true);
        }
        mAdapter.setData(_local);
        lp_recent.setAdapter(mAdapter);
    }

    public void setPosition(int position){
        // Only type 9996 scrolls, and only for positions above 3: position 2 leaves the list where
        // it is, while position 5 scrolls to item 5.
        if(mType==9996&&position>3)
            lp_recent.scrollToPosition(position);
    }
}
