/*
 * Declares the typed binding for the search_auto_health layout: six view references plus two
 * bindable variables, a HealthKeyword and a SearchAutoCorrectView. The setters are abstract, so
 * storing a value and refreshing the views is left to the concrete binding; the getters here only
 * read the fields back. Static inflate and bind overloads fill in the default component and
 * forward to ViewDataBinding, casting the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.act.main.search.SearchAutoCorrectView;
import com.minovo.android.vo.HealthKeyword;
import com.google.android.material.card.MaterialCardView;

public abstract class HealthKeywordBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrierIcons;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ConstraintLayout searchAutoHealthLayout;
    @NonNull
    public final TextView gotoLinkText;
    @NonNull
    public final View officialTopView;
    @NonNull
    public final View searchBottomView;
    @Bindable
    public HealthKeyword mHealthKeyword;
    @Bindable
    public SearchAutoCorrectView mSearchAutoCorrectView;
    /**
     * Arguments follow layout order; cardview, clSearchAutoHealth, tvGotoLink, vOfficialTop and
     * viewSearchBottom are stored as cardView, searchAutoHealthLayout, gotoLinkText,
     * officialTopView and searchBottomView.
     */
    public HealthKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrierIcons, MaterialCardView cardview, ConstraintLayout clSearchAutoHealth,
        TextView tvGotoLink, View vOfficialTop, View viewSearchBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierIcons = barrierIcons;
        this.cardView = cardview;
        this.searchAutoHealthLayout = clSearchAutoHealth;
        this.gotoLinkText = tvGotoLink;
        this.officialTopView = vOfficialTop;
        this.searchBottomView = viewSearchBottom;
    }
    public abstract void setHealthKeyword(@Nullable HealthKeyword healthKeyword);
    /**
     * Returns null until a value has been stored, and again after a null is stored.
     */
    @Nullable
    public HealthKeyword getHealthKeyword() {
        return mHealthKeyword;
    }
    public abstract void setSearchAutoCorrectView(@Nullable SearchAutoCorrectView searchAutoCorrectView);
    /**
     * Holds no view state; it returns whatever is currently in mSearchAutoCorrectView, which is
     * null by default.
     */
    @Nullable
    public SearchAutoCorrectView getSearchAutoCorrectView() {
        return mSearchAutoCorrectView;
    }
    @NonNull
    public static HealthKeywordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HealthKeywordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HealthKeywordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Builds new views from search_auto_health; with attachToRoot false, root only lends its
        // layout params.
        return ((HealthKeywordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_auto_health, root, attachToRoot, component));
    }
    @Deprecated
    @NonNull
    public static HealthKeywordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ((HealthKeywordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_auto_health, null, false, component));
    }
    public static HealthKeywordBinding bind(@NonNull View view) {
        // Binds an existing hierarchy rather than inflating; view should be the root of
        // search_auto_health.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HealthKeywordBinding bind(@NonNull View view, @Nullable Object component) {
        return ((HealthKeywordBinding)ViewDataBinding.bind(component, view, R.layout.search_auto_health));
    }
}
