/*
 * Abstract base binding for the search auto-correct guide row: it holds five views, two bindable
 * values and the factory methods that inflate or bind the view_search_autocorrect layout. Each
 * inflate overload funnels into the four-argument one, which calls inflateInternal and casts the
 * result, and bind(View) funnels into bind(View, Object). Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The two setters are abstract, so a subclass decides how a
 * new guide keyword or view is stored and rebound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.act.main.search.SearchAutoCorrectView;
import com.minovo.android.act.main.search.SearchAutoVo;

public abstract class SearchAutoCorrectBinding2 extends ViewDataBinding  {

    // views
    @NonNull
    public final ConstraintLayout autoGuideLayout;
    @NonNull
    public final ImageView gotoGuideLinkIcon;
    @NonNull
    public final TextView searchAutoExtText;
    @NonNull
    public final TextView searchAutoExtSubText;
    @NonNull
    public final View searchBottomView;
    // variables
    @Bindable
    public SearchAutoVo.GuideKeyword mSearchItem;
    @Bindable
    public SearchAutoCorrectView mAutoCorrectView;

    /**
     * Parameter names differ from the field names they fill: clSearchAutoGuide becomes
     * autoGuideLayout, ivGotoGuideLink becomes gotoGuideLinkIcon, and so on in declaration order.
     */
    public SearchAutoCorrectBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clSearchAutoGuide
        , ImageView ivGotoGuideLink
        , TextView tvSearchAutoExt
        , TextView tvSearchAutoExtSub
        , View viewSearchBottom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoGuideLayout = clSearchAutoGuide;
        this.gotoGuideLinkIcon = ivGotoGuideLink;
        this.searchAutoExtText = tvSearchAutoExt;
        this.searchAutoExtSubText = tvSearchAutoExtSub;
        this.searchBottomView = viewSearchBottom;
    }
    /**
     * getSearchItem() reads mSearchItem, so it reflects a new value only when the implementation
     * writes that field.
     */
    public abstract void setSearchItem(@Nullable SearchAutoVo.GuideKeyword searchItem);
    @Nullable
    public SearchAutoVo.GuideKeyword getSearchItem() {
        return mSearchItem;
    }
    /**
     * Likewise, getAutoCorrectView() sees only what the implementation stores in mAutoCorrectView.
     */
    public abstract void setAutoCorrectView(@Nullable SearchAutoCorrectView autoCorrectView);
    @Nullable
    public SearchAutoCorrectView getAutoCorrectView() {
        return mAutoCorrectView;
    }
    @NonNull
    public static SearchAutoCorrectBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchAutoCorrectBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchAutoCorrectBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and no attachment, the caller must add the returned root to a view tree
        // itself.
        return inflate(inflater, null, false, component);
    }

    @Deprecated
    @NonNull
    public static SearchAutoCorrectBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes inflateInternal produced the binding made for this layout; any other
        // type throws ClassCastException.
        return (SearchAutoCorrectBinding2) inflateInternal(inflater, R.layout.view_search_autocorrect, root, attachToRoot,
                component);
    }

    public static SearchAutoCorrectBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchAutoCorrectBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view, which must come from view_search_autocorrect for the cast to
        // hold.
        return (SearchAutoCorrectBinding2)bind(component, view, R.layout.view_search_autocorrect);
    }
}
