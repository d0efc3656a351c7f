package com.minovo.android.mart;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageButton;

import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.mart.view.MinovoMartCompareBottomView;
import com.minovo.android.mart.view.MinovoMartInCartView;

/**
 * Base of the mart screens (cart, category): holds the screen's presenter, its loading dialog, the
 * scroll-to-top button and the compare bar, which the mart fragments and the presenter drive.
 */
public class MinovoMartBaseActivity extends BaseActivity {

    /** Category tab callback: gets the code of the newly selected category. */
    public interface OnItemChangeListener {
        void OnItemChange(String cate);
    }

    public ImageButton mTopbutton;
    public MinovoMartInCartView minovoMartBottomTabView;
    public MinovoMartCompareBottomView minovoMartCompareBottomView;
    private MinovoMartPresenter mPresenter;
    private Dialog mDialog;

    public MinovoMartPresenter getMPresenter() {
        return mPresenter;
    }

    public void setMPresenter(MinovoMartPresenter presenter) {
        mPresenter = presenter;
    }

    /** The loading dialog shown by showLoading. */
    public void setDialog(Dialog dialog) {
        mDialog = dialog;
    }

    public void showLoading() {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
    }

    public void dismissLoaging() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void setVisibleTopButton(int visibility) {
        if (mTopbutton != null) {
            mTopbutton.setVisibility(visibility);
        }
    }

    /** The bottom button bar of the screen; screens that have one override this. */
    public void setVisibleButtons(int visible, int count, View.OnClickListener click) {
    }

    /** After a cart add or removal the per-mart compare summary is out of date: reload it. */
    public void updateCartCountView(int total, String seq, boolean added) {
        updateMartCompareSummaryView(this);
    }

    /** Rebuilds the compare summary bar (it requests the summary again), if the screen has one. */
    public void updateMartCompareSummaryView(Activity activity) {
        if (minovoMartCompareBottomView != null) {
            minovoMartCompareBottomView.removeAllViews();
            minovoMartCompareBottomView.initialize(activity);
        }
    }
}
