/*
 * Abstract data-binding base for the recent_list layout that exposes six views and two bindable
 * variables: a RecyclerView adapter and a Float progress. The concrete subclass implements
 * setAdapter and setProgress and stores into the protected fields, and the getters read them back.
 * Inflate overloads delegate to ViewDataBinding.inflateInternal and bind overloads to
 * ViewDataBinding.bind. The overloads without a component supply DataBindingUtil's default.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import com.minovo.android.act.main.MainRecentButtonView;

public abstract class RecentListBinding2 extends ViewDataBinding {

    // Views
    @androidx.annotation.NonNull
    public final android.widget.ImageView topImage;
    /**
     * Container for the button row, passed separately from recentButtons below.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout buttonsLayout;
    /**
     * Custom view type from the main activity package, typed here so callers need no cast.
     */
    @androidx.annotation.NonNull
    public final MainRecentButtonView recentButtons;
    /**
     * Exposed so callers can drive progress directly; this class never reads the progress variable
     * into it.
     */
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * The adapter variable is only stored here and is never set on this list by this class.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    /**
     * Pull-to-refresh wrapper; this base class registers no refresh listener on it.
     */
    @androidx.annotation.NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    // Variables
    @androidx.databinding.Bindable
    protected androidx.recyclerview.widget.RecyclerView.Adapter adapter;
    /**
     * Boxed Float, so null is a distinct value from zero and means no progress has been set.
     */
    @androidx.databinding.Bindable
    protected Float progress;

    /**
     * All six views must belong to the given root; localFieldCount is passed unchanged to
     * ViewDataBinding.
     */
    public RecentListBinding2(Object component, android.view.View root, int localFieldCount, android.widget.ImageView topImage, android.widget.LinearLayout buttonsLayout, MainRecentButtonView recentButtons, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView recycler, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
        super(component, root, localFieldCount);
        this.topImage = topImage;
        this.buttonsLayout = buttonsLayout;
        this.recentButtons = recentButtons;
        this.progressBar = progressBar;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }

    @androidx.annotation.NonNull
    public static RecentListBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Uses the deprecated two-argument form so a parentless inflate gets the default
        // component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static RecentListBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
                                           @androidx.annotation.Nullable Object component) {
        // Attaches to root only when attachToRoot is true; root may be null when attachToRoot is
        // false.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.recent_list, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static RecentListBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RecentListBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates with a null parent and no attaching.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.recent_list, null, false, component);
    }

    public static RecentListBinding2 bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecentListBinding2 bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
        // The cast relies on view having been inflated from recent_list.
        return (RecentListBinding2) androidx.databinding.ViewDataBinding.bind(component, view, com.minovo.android.R.layout.recent_list);
    }

    // Variables
    public abstract void setAdapter(@androidx.annotation.Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter);
    @androidx.annotation.Nullable
    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        // Null until the subclass stores an adapter through setAdapter.
        return adapter;
    }
    /**
     * Accepts null, which leaves progress unset instead of zero.
     */
    public abstract void setProgress(@androidx.annotation.Nullable Float progress);
    @androidx.annotation.Nullable
    public Float getProgress() {
        // Returns the boxed value, so callers unboxing it must check for null first.
        return progress;
    }
}
