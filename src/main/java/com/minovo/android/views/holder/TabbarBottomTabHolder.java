/*
 * Builds the tab strip in code: the constructor replaces the item view's children with a
 * horizontal scroll view that holds a horizontal row. onBind clears and rebuilds that row from the
 * sub-cell items, tags each tab with its index and data, and then selects the index held in the
 * value object. A tap reads those tags back, moves the selection through setSelectView and passes
 * the mode, index and data to the listener stored by the last onBind.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.act.main.mygoods.DaeDaeCategory;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.TabbarBottomVo;

import java.util.ArrayList;

/**
 * Horizontal sub-tab strip of the hot deal, mall best and event lists. Mall tabs show the mall
 * logo (a URL item), category tabs the category name. A tap selects the tab and reports the tab
 * group, its index and its label or link to the listener.
 */
public class TabbarBottomTabHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static final int TABGROUP_MODE_HOTDEAL = 0;
    public static final int TABGROUP_MODE_HOTDEAL_CATE = 1;
    public static final int TABGROUP_MODE_BEST = 2;
    public static final int TABGROUP_MODE_BEST_CATE = 3;
    public static final int TABGROUP_MODE_EVENT = 4;

    public interface onTabbarBottomTabListener {
        void onTabbarBottomTab_Click(int mode, int position, String data);
    }

    LinearLayout frame_tabs;
    int mMode;
    int mSelectIndex;
    onTabbarBottomTabListener mListener;

    public TabbarBottomTabHolder(View itemView) {
        super(itemView);
        HorizontalScrollView scroll = new HorizontalScrollView(itemView.getContext());
        scroll.setHorizontalScrollBarEnabled(false);
        frame_tabs = new LinearLayout(itemView.getContext());
        frame_tabs.setOrientation(LinearLayout.HORIZONTAL);
        scroll.addView(frame_tabs);
        // Only a ViewGroup item view can host the strip; any other view keeps its own layout and
        // the strip is never shown.
        if (itemView instanceof ViewGroup) {
            ((ViewGroup) itemView).removeAllViews();
            ((ViewGroup) itemView).addView(scroll);
        }
    }

    public void onBind(BaseActivity act, TabbarBottomVo vo, int mode, onTabbarBottomTabListener listener) {
        mMode = mode;
        mListener = listener;
        frame_tabs.removeAllViews();
        // A missing sub-cell or item list leaves the strip empty, but the select index is still
        // applied.
        ArrayList<Object> items = vo.getSubCell() == null ? null : vo.getSubCell().getItems();
        if (items != null) {
            int pad = Utils.pxFromDp(act, 10);
            for (int i = 0; i < items.size(); i++) {
                Object item = items.get(i);
                View tab;
                String data;
                // A String item is treated as an image URL and loaded as a logo, and that URL is
                // the data reported on a tap.
                if (item instanceof String) {
                    ImageView logo = new ImageView(act);
                    GlideUtil.Companion.setImageForGlideSimple(act, (String) item, logo);
                    tab = logo;
                    data = (String) item;
                } else {
                    TextView name = new TextView(act);
                    // Other items report their text: a category's dd_name, or else the item's
                    // string form, so an Integer 5 shows and reports "5".
                    data = item instanceof DaeDaeCategory ? ((DaeDaeCategory) item).dd_name : String.valueOf(item);
                    name.setText(data);
                    tab = name;
                }
                tab.setPadding(pad, pad, pad, pad);
                // The index goes under a keyed tag, with the tv_title id reused as the key, and
                // the data goes under the plain tag, so onClick can read both.
                tab.setTag(R.id.tv_title, i);
                tab.setTag(data);
                tab.setOnClickListener(this);
                frame_tabs.addView(tab);
            }
        }
        setSelectView(vo.getSelectIndex());
    }

    /** Marks the tab at index as selected without rebuilding the strip. */
    public void setSelectView(int index) {
        mSelectIndex = index;
        for (int i = 0; i < frame_tabs.getChildCount(); i++) {
            View tab = frame_tabs.getChildAt(i);
            // Only the child at the matching index is marked selected; an index out of range, such
            // as -1, clears every tab.
            tab.setSelected(i == index);
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(tab.getContext().getResources().getColor(i == index ? R.color.color_pelvator_30a7f6 : R.color.color_pelvator_555555));
            }
        }
    }

    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag(R.id.tv_title);
        setSelectView(index);
        if (mListener != null) mListener.onTabbarBottomTab_Click(mMode, index, (String) v.getTag());
    }
}
