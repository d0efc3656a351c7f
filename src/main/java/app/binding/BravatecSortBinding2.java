/*
 * Declares the views and bindable state for the sort bar layout, plus the static entry points that
 * create a binding for it. Inflation and binding each funnel into a single overload: every inflate
 * variant ends in the four-argument one, which inflates cell_bravatec_new_sortbar_lp through
 * inflateInternal, and bind(View) ends in bind(View, Object). Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent(). The five visibility setters are abstract,
 * so the concrete subclass decides how a new value is stored and applied to the views, while the
 * getters here just return the matching field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

/**
 * Abstract base for the viewsCategoryBravaTecLandingSort layout. The five visibility flags are
 * boxed Booleans, so each one can be null as well as true or false.
 */
public abstract class BravatecSortBinding2 extends ViewDataBinding  {

    // views
    @NonNull
    public final EditText sortEditText;
    @NonNull
    public final ImageView sortDeleteIcon;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final LinearLayout loadingLayout;
    @NonNull
    public final LinearLayout searchTextLayout;
    @NonNull
    public final LinearLayout searchSortLayout;
    @NonNull
    public final LinearLayout sortingTitleLayout;
    @NonNull
    public final TextView popularSortText;
    @NonNull
    public final TextView sortTextView;
    @NonNull
    public final View bottomPaddingView;
    // variables
    @Bindable
    public Boolean mSearchTextVisible;
    @Bindable
    public Boolean mDeleteVisible;
    @Bindable
    public Boolean mLoadingVisible;
    @Bindable
    public Boolean mSortTextVisible;
    @Bindable
    public Boolean mPopularSortVisible;

    /**
     * The views arrive already looked up and are stored once in final fields; _localFieldCount is
     * handed to ViewDataBinding unchanged.
     */
    public BravatecSortBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , EditText sortEditText
        , ImageView sortDeleteIcon
        , View dividerLine
        , LinearLayout loadingLayout
        , LinearLayout searchTextLayout
        , LinearLayout searchSortLayout
        , LinearLayout sortingTitleLayout
        , TextView popularSortText
        , TextView sortTextView
        , View bottomPaddingView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sortEditText = sortEditText;
        this.sortDeleteIcon = sortDeleteIcon;
        this.dividerLine = dividerLine;
        this.loadingLayout = loadingLayout;
        this.searchTextLayout = searchTextLayout;
        this.searchSortLayout = searchSortLayout;
        this.sortingTitleLayout = sortingTitleLayout;
        this.popularSortText = popularSortText;
        this.sortTextView = sortTextView;
        this.bottomPaddingView = bottomPaddingView;
    }
    /**
     * getSearchTextVisible() reads mSearchTextVisible, so it sees a new value only if the
     * implementation of this setter writes that field.
     */
    public abstract void setSearchTextVisible(@Nullable Boolean searchTextVisible);
    /**
     * Can return null, since the field is a boxed Boolean that starts unset.
     */
    @Nullable
    public Boolean getSearchTextVisible() {
        return mSearchTextVisible;
    }
    /**
     * As with the other visibility setters, getDeleteVisible() reflects a new value only if the
     * implementation stores it in mDeleteVisible.
     */
    public abstract void setDeleteVisible(@Nullable Boolean deleteVisible);
    @Nullable
    public Boolean getDeleteVisible() {
        return mDeleteVisible;
    }
    public abstract void setLoadingVisible(@Nullable Boolean loadingVisible);
    @Nullable
    public Boolean getLoadingVisible() {
        return mLoadingVisible;
    }
    public abstract void setSortTextVisible(@Nullable Boolean sortTextVisible);
    @Nullable
    public Boolean getSortTextVisible() {
        return mSortTextVisible;
    }
    public abstract void setPopularSortVisible(@Nullable Boolean popularSortVisible);
    @Nullable
    public Boolean getPopularSortVisible() {
        return mPopularSortVisible;
    }
    /**
     * Inflates with no parent and no attachment, using the default binding component.
     */
    @NonNull
    public static BravatecSortBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form with the default component; root and attachToRoot are passed
     * through untouched.
     */
    @NonNull
    public static BravatecSortBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For callers that supply their own component; it inflates with no parent and without
     * attaching.
     */
    @Deprecated
    @NonNull
    public static BravatecSortBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @Deprecated
    @NonNull
    public static BravatecSortBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here. The cast assumes inflateInternal returns the binding
        // made for this layout; any other binding type throws ClassCastException.
        return (BravatecSortBinding2) inflateInternal(inflater, R.layout.cell_bravatec_new_sortbar_lp, root, attachToRoot,
                component);
    }

    /**
     * Binds an already inflated view using the default component.
     */
    public static BravatecSortBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up the binding for the view against cell_bravatec_new_sortbar_lp with the given
     * component.
     */
    @Deprecated
    public static BravatecSortBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from viewsCategoryBravaTecLandingSort for the cast
        // to succeed.
        return (BravatecSortBinding2)bind(component, view, R.layout.cell_bravatec_new_sortbar_lp);
    }
}
