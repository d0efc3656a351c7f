/*
 * Data binding class for the cell_lp_card_main layout. It is abstract, so a concrete subclass
 * supplies the binding logic while this class holds the view references. It exposes twenty-one
 * fields: plain views, one custom LpCardOtherSpecView, and two nested binding objects of types
 * LpCardBinding2 and AiReviewBinding. The static inflate and bind methods obtain instances through
 * ViewDataBinding using this layout id, with the default binding component unless the caller
 * passes one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.views.LpCardOtherSpecView;

public abstract class LpCardBinding3 extends ViewDataBinding {
    /**
     * A nested binding, not a view: reach the views it holds through its own fields.
     */
    @NonNull
    public final LpCardBinding2 cellLpCardBasic;

    @NonNull
    public final ConstraintLayout clCardSpecExpand;

    @NonNull
    public final LinearLayout frameAtt;

    @NonNull
    public final LinearLayout frameLpCardMain;

    @NonNull
    public final LinearLayout frameLpCardMainNewsShoptag;

    @NonNull
    public final LinearLayout frameLpCardMainShoptag;

    @NonNull
    public final LinearLayout frameLpCardMainTip1;

    @NonNull
    public final LinearLayout frameLpCardMainTip2;

    /**
     * Also a nested binding object, typed AiReviewBinding, not a view.
     */
    @NonNull
    public final AiReviewBinding includeAi;

    @NonNull
    public final ImageView ivCardSpecExpand;

    @NonNull
    public final LinearLayout llFrameLpCardMainTip;

    @NonNull
    public final LinearLayout llLpcardExtendAll;

    /**
     * Custom view type, stored as given with no setup in this class.
     */
    @NonNull
    public final LpCardOtherSpecView lpcardOptionSpecView;

    @NonNull
    public final RelativeLayout rlTaglistView;

    @NonNull
    public final TextView tvLpCardCellTag;

    @NonNull
    public final TextView tvLpCardCellTagDetail;

    @NonNull
    public final TextView tvLpCardMainNewsTitle;

    @NonNull
    public final TextView tvLpCardMainTipTitle1;

    @NonNull
    public final TextView tvLpCardMainTipTitle2;

    @NonNull
    public final TextView tvLpCardMainTipTitleTag1;

    @NonNull
    public final TextView tvLpCardMainTipTitleTag2;

    /**
     * Assigns each of the twenty-one view arguments to its same-named field. The first three
     * arguments go to ViewDataBinding.
     */
    public LpCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            LpCardBinding2 cellLpCardBasic, ConstraintLayout clCardSpecExpand, LinearLayout frameAtt,
            LinearLayout frameLpCardMain, LinearLayout frameLpCardMainNewsShoptag,
            LinearLayout frameLpCardMainShoptag, LinearLayout frameLpCardMainTip1,
            LinearLayout frameLpCardMainTip2, AiReviewBinding includeAi, ImageView ivCardSpecExpand,
            LinearLayout llFrameLpCardMainTip, LinearLayout llLpcardExtendAll,
            LpCardOtherSpecView lpcardOptionSpecView, RelativeLayout rlTaglistView,
            TextView tvLpCardCellTag, TextView tvLpCardCellTagDetail,
            TextView tvLpCardMainNewsTitle, TextView tvLpCardMainTipTitle1,
            TextView tvLpCardMainTipTitle2, TextView tvLpCardMainTipTitleTag1,
            TextView tvLpCardMainTipTitleTag2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cellLpCardBasic = cellLpCardBasic;
        this.clCardSpecExpand = clCardSpecExpand;
        this.frameAtt = frameAtt;
        this.frameLpCardMain = frameLpCardMain;
        this.frameLpCardMainNewsShoptag = frameLpCardMainNewsShoptag;
        this.frameLpCardMainShoptag = frameLpCardMainShoptag;
        this.frameLpCardMainTip1 = frameLpCardMainTip1;
        this.frameLpCardMainTip2 = frameLpCardMainTip2;
        this.includeAi = includeAi;
        this.ivCardSpecExpand = ivCardSpecExpand;
        this.llFrameLpCardMainTip = llFrameLpCardMainTip;
        this.llLpcardExtendAll = llLpcardExtendAll;
        this.lpcardOptionSpecView = lpcardOptionSpecView;
        this.rlTaglistView = rlTaglistView;
        this.tvLpCardCellTag = tvLpCardCellTag;
        this.tvLpCardCellTagDetail = tvLpCardCellTagDetail;
        this.tvLpCardMainNewsTitle = tvLpCardMainNewsTitle;
        this.tvLpCardMainTipTitle1 = tvLpCardMainTipTitle1;
        this.tvLpCardMainTipTitle2 = tvLpCardMainTipTitle2;
        this.tvLpCardMainTipTitleTag1 = tvLpCardMainTipTitleTag1;
        this.tvLpCardMainTipTitleTag2 = tvLpCardMainTipTitleTag2;
    }

    /**
     * Uses the default component. root and attachToRoot behave as in LayoutInflater, so with
     * attachToRoot false the root only supplies layout parameters.
     */
    @NonNull
    public static LpCardBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that lets the caller choose the binding component, which may be null.
     */
    @NonNull
    @Deprecated
    public static LpCardBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LpCardBinding3>inflateInternal(inflater, com.minovo.android.R.layout.cell_lp_card_main, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, the same as passing null and false with the default component.
     */
    @NonNull
    public static LpCardBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LpCardBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LpCardBinding3>inflateInternal(inflater, com.minovo.android.R.layout.cell_lp_card_main, null, false, component);
    }

    /**
     * Wraps an existing view inflated from cell_lp_card_main instead of creating a new one.
     */
    public static LpCardBinding3 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LpCardBinding3 bind(@NonNull View view, @Nullable Object component) {
        // Casts the library result to this type for the caller.
        return (LpCardBinding3)bind(component, view, com.minovo.android.R.layout.cell_lp_card_main);
    }
}
