/*
 * Holds the typed view fields for the search_popular layout and the static factories that create
 * them. Every factory ends in ViewDataBinding.bind or inflateInternal, keyed by
 * R.layout.search_popular, and casts the concrete binding the library returns back to this type.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones that take one explicitly. No bindable variables are declared here.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class SearchPopularBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout btnSearchRemoveAll;
    @NonNull
    public final LinearLayout btnSearchSaveToggle;
    @NonNull
    public final ConstraintLayout rankLayout;
    @NonNull
    public final ImageView rankIconFirst;
    @NonNull
    public final ImageView rankIconSecond;
    @NonNull
    public final LinearLayout rankLinearLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView popularRecycler;
    @NonNull
    public final RecyclerView recentRecycler;
    @NonNull
    public final TextView rankTitleText;
    @NonNull
    public final TextView popularDateText;
    @NonNull
    public final TextView saveToggleText;
    @NonNull
    public final MaterialCardView moreCardView;

    /**
     * Stores the views handed over by the concrete subclass. localFieldCount is passed to
     * ViewDataBinding, which uses it for observable-field tracking.
     */
    public SearchPopularBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout btnSearchRemoveAll, LinearLayout btnSearchSaveToggle, ConstraintLayout rankLayout, ImageView rankIconFirst, ImageView rankIconSecond, LinearLayout rankLinearLayout, MaterialCardView moreCardView, NestedScrollView scrollView, RecyclerView popularRecycler, RecyclerView recentRecycler, TextView rankTitleText, TextView popularDateText, TextView saveToggleText) {
        super(bindingComponent, root, localFieldCount);
        this.btnSearchRemoveAll = btnSearchRemoveAll;
        this.btnSearchSaveToggle = btnSearchSaveToggle;
        this.rankLayout = rankLayout;
        this.rankIconFirst = rankIconFirst;
        this.rankIconSecond = rankIconSecond;
        this.rankLinearLayout = rankLinearLayout;
        this.moreCardView = moreCardView;
        this.scrollView = scrollView;
        this.popularRecycler = popularRecycler;
        this.recentRecycler = recentRecycler;
        this.rankTitleText = rankTitleText;
        this.popularDateText = popularDateText;
        this.saveToggleText = saveToggleText;
    }

    public static SearchPopularBinding bind(@NonNull View view) {
        // Binds to an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchPopularBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which concrete binding class to build for the view.
        return (SearchPopularBinding) ViewDataBinding.bind(component, view, R.layout.search_popular);
    }

    @NonNull
    public static SearchPopularBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Reaches the two-argument component overload, so the view is inflated with no parent and
        // is not attached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchPopularBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // With attachToRoot false, viewGroup only supplies layout params, and the caller must add
        // the root itself.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchPopularBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // All parent and attach handling is left to the library's inflate for this layout.
        return (SearchPopularBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_popular, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SearchPopularBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return (SearchPopularBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_popular, null, false, component);
    }
}
