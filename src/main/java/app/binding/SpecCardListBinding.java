/*
 * Holds typed references to the views of the spec card list layout, including two nested bindings
 * for included layouts, a RecyclerView for option rows and an LpCardOtherSpecView. It declares no
 * bindable variables, so it only gives access to views, and callers set their contents directly.
 * The static inflate and bind overloads resolve the default component, then create or attach the
 * binding for R.layout.spec_card_list.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.views.LpCardOtherSpecView;

public abstract class SpecCardListBinding extends ViewDataBinding {

    /**
     * A binding object rather than a view: this section is an included layout with its own
     * binding, whose views are reached through its fields.
     */
    @NonNull
    public final LpCardBinding2 cellLpCardBasic;

    @NonNull
    public final ConstraintLayout clCardSpecExpand;

    @NonNull
    public final ConstraintLayout clOptionMore;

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
     * Another nested binding for an included layout; its views are reached through its own fields,
     * not through this class.
     */
    @NonNull
    public final AiReviewBinding includeAi;

    @NonNull
    public final ImageView ivCardSpecExpand;

    @NonNull
    public final LinearLayout llFrameLpCardMainTip;

    /**
     * A custom view type; what it shows is decided by its own code, not by this binding.
     */
    @NonNull
    public final LpCardOtherSpecView lpcardOptionSpecView;

    /**
     * No adapter or layout manager is set in this class, so whoever fills the option list must
     * attach them.
     */
    @NonNull
    public final RecyclerView recyclerSgcardOption;

    @NonNull
    public final TextView srpDHint;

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

    @NonNull
    public final TextView tvOptionMoreCnt;

    @NonNull
    public final TextView tvOptionMoreText;

    /**
     * Many parameters share a type (ten TextViews, seven LinearLayouts, two ConstraintLayouts), so
     * a swapped argument still compiles but wires the wrong view. Each argument is stored under
     * the field of the same name.
     */
    public SpecCardListBinding(Object _bindingComponent, View _root, int _localFieldCount, LpCardBinding2 cellLpCardBasic, ConstraintLayout clCardSpecExpand, ConstraintLayout clOptionMore, LinearLayout frameAtt,
            LinearLayout frameLpCardMain, LinearLayout frameLpCardMainNewsShoptag, LinearLayout frameLpCardMainShoptag, LinearLayout frameLpCardMainTip1,
            LinearLayout frameLpCardMainTip2, AiReviewBinding includeAi, ImageView ivCardSpecExpand, LinearLayout llFrameLpCardMainTip,
            LpCardOtherSpecView lpcardOptionSpecView, RecyclerView recyclerSgcardOption, TextView srpDHint, TextView tvLpCardCellTag, TextView tvLpCardCellTagDetail, TextView tvLpCardMainNewsTitle,
            TextView tvLpCardMainTipTitle1, TextView tvLpCardMainTipTitle2, TextView tvLpCardMainTipTitleTag1, TextView tvLpCardMainTipTitleTag2, TextView tvOptionMoreCnt,
            TextView tvOptionMoreText) {
        // The component, root and local field count go to ViewDataBinding unchanged; the
        // assignments below only keep the already resolved views.
        super(_bindingComponent, _root, _localFieldCount);
        this.cellLpCardBasic = cellLpCardBasic;
        this.clCardSpecExpand = clCardSpecExpand;
        this.clOptionMore = clOptionMore;
        this.frameAtt = frameAtt;
        this.frameLpCardMain = frameLpCardMain;
        this.frameLpCardMainNewsShoptag = frameLpCardMainNewsShoptag;
        this.frameLpCardMainShoptag = frameLpCardMainShoptag;
        this.frameLpCardMainTip1 = frameLpCardMainTip1;
        this.frameLpCardMainTip2 = frameLpCardMainTip2;
        this.includeAi = includeAi;
        this.ivCardSpecExpand = ivCardSpecExpand;
        this.llFrameLpCardMainTip = llFrameLpCardMainTip;
        this.lpcardOptionSpecView = lpcardOptionSpecView;
        this.recyclerSgcardOption = recyclerSgcardOption;
        this.srpDHint = srpDHint;
        this.tvLpCardCellTag = tvLpCardCellTag;
        this.tvLpCardCellTagDetail = tvLpCardCellTagDetail;
        this.tvLpCardMainNewsTitle = tvLpCardMainNewsTitle;
        this.tvLpCardMainTipTitle1 = tvLpCardMainTipTitle1;
        this.tvLpCardMainTipTitle2 = tvLpCardMainTipTitle2;
        this.tvLpCardMainTipTitleTag1 = tvLpCardMainTipTitleTag1;
        this.tvLpCardMainTipTitleTag2 = tvLpCardMainTipTitleTag2;
        this.tvOptionMoreCnt = tvOptionMoreCnt;
        this.tvOptionMoreText = tvOptionMoreText;
    }

    @NonNull
    public static SpecCardListBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the @Deprecated two-argument overload, filling in the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SpecCardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Chains to the @Deprecated four-argument overload; attachToRoot true adds the layout to
        // root during inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SpecCardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast holds only if spec_card_list maps to this binding class; nested bindings such
        // as cellLpCardBasic are resolved as part of this inflation.
        return ((SpecCardListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.spec_card_list, root, attachToRoot, component));
    }

    @NonNull
    @Deprecated
    public static SpecCardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Detached inflation with no parent, so the caller must add getRoot() to a hierarchy.
        return ((SpecCardListBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.spec_card_list, null, false, component));
    }

    public static SpecCardListBinding bind(@NonNull View view) {
        // Binds to an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpecCardListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of a spec_card_list layout for the cast to hold.
        return (SpecCardListBinding)ViewDataBinding.bind(component, view, R.layout.spec_card_list);
    }
}
