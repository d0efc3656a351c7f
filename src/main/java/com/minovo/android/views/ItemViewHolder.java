/*
 * Holds the thumbnail, item layout and icon views found in one list item view, and sizes the item
 * layout as soon as they are found.
 */
package com.minovo.android.views;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.listing2.LpListPresenter;
import com.minovo.android.R;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Utilk;

public class ItemViewHolder {

    public ImageView thumbnailView;
    public ConstraintLayout itemLayout;
    public ImageView iconView;
    public LpListPresenter presenter;

    public ItemViewHolder(View view, LpListPresenter presenter) {
        // The presenter is stored first because updateLayoutSize reads its activity for the dp
        // conversion.
        this.presenter = presenter;

        thumbnailView = view.findViewById(R.id.iv_thumbnail);
        itemLayout = view.findViewById(R.id.layout_item);
        iconView = view.findViewById(R.id.iv_icon);

            updateLayoutSize();

    }

    public ImageView getThumbnailView() {
        return thumbnailView;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public void updateLayoutSize() {
        int itemWidth = AppUtils.dpToPx(presenter.getActivity(), 128);
        if (itemLayout != null) {
            // Width is 16 dp more than the 128 dp height; a missing item layout is left unsized.
            itemLayout.getLayoutParams().width = itemWidth + AppUtils.dpToPx(presenter.getActivity() , 16);
            itemLayout.getLayoutParams().height = itemWidth;
        }
    }
}
