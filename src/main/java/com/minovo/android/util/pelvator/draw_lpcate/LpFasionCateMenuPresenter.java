package com.minovo.android.util.pelvator.draw_lpcate;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.minovo.android.extend.activity.BaseListActivity;
import com.minovo.android.util.category.CategoryItem;
import com.minovo.android.util.pelvator.ListCommonPresenter;

/**
 * The fashion category sheet of a listing (bottom sheet style 6): the sub categories of a category; picking one
 * reloads the list with it and closes the sheet.
 */
public class LpFasionCateMenuPresenter {
    private final BaseListActivity mAct;
    private final ListCommonPresenter mPresenter;

    public LpFasionCateMenuPresenter(BaseListActivity act, ListCommonPresenter presenter) {
        mAct = act;
        mPresenter = presenter;
    }

    /** Fills the sheet with cateVo's sub categories; false when there is nothing to show. */
    public boolean initBottomSheet(FrameLayout containerMenu, CategoryItem.CategoryVo cateVo) {
        if (cateVo == null || mPresenter == null || mPresenter.mCategoryCtrl == null) return false;
        LinearLayout list = new LinearLayout(mAct);
        list.setOrientation(LinearLayout.VERTICAL);
        for (final CategoryItem.CategoryVo child : mPresenter.mCategoryCtrl.getChild(cateVo)) {
            TextView row = new TextView(mAct);
            row.setText(child.getNm());
            int pad = (int) (16 * mAct.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            row.setOnClickListener(v -> {
                mPresenter.refreshLpCateSelect(child.getCate());
                mPresenter.bottomFBClose();
            });
            list.addView(row);
        }
        if (list.getChildCount() == 0) return false;
        ScrollView scroll = new ScrollView(mAct);
        scroll.addView(list);
        containerMenu.removeAllViews();
        containerMenu.addView(scroll);
        containerMenu.setVisibility(View.VISIBLE);
        return true;
    }
}
