/*
 * Exposes the views of the main list screen (scroll-to-top image, button row, recent-buttons view,
 * progress bar, list and swipe-refresh container) plus one bindable RecyclerView adapter. The
 * factories inflate or bind the layout resource named in them through ViewDataBinding and cast the
 * result to this type. The adapter is read through getAdapter and assigned through a setter that a
 * subclass implements.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minovo.android.R;
import com.minovo.android.act.main.MainRecentButtonView;

public abstract class MainFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageScrollTop;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final MainRecentButtonView recentButtons;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Uses the raw RecyclerView.Adapter type, so any adapter fits; the field is null until
     * assigned.
     */
    @Bindable
    protected RecyclerView.Adapter adapter;

    /**
     * Arguments must follow field order. The constructor only stores the references and does no
     * lookup or checks.
     */
    public MainFragmentBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView imageScrollTop,
            LinearLayout llBtns,
            MainRecentButtonView llMainfragmentRecent,
            ProgressBar pbLoading,
            RecyclerView rcv,
            SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageScrollTop = imageScrollTop;
        this.buttonLayout = llBtns;
        this.recentButtons = llMainfragmentRecent;
        this.loadingBar = pbLoading;
        this.recyclerView = rcv;
        this.swipeRefresh = swipeRefresh;
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return this.adapter;
    }

    /**
     * Abstract: how the adapter reaches the list is decided by the subclass.
     */
    public abstract void setAdapter(
            @Nullable RecyclerView.Adapter adapter);

    /**
     * No parent and not attached, with the default component, so the caller must place the
     * returned root.
     */
    @NonNull
    public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponentOnly(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component through. A non-null root supplies layout parameters, and
        // attachToRoot decides whether the root is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (MainFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_emoney_best_coupon_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MainFragmentBinding inflateWithComponentOnly(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (MainFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_emoney_best_coupon_list, null, false, component);
    }

    public static MainFragmentBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainFragmentBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // This layout id must match the one used at inflation, because ViewDataBinding picks the
        // binding class by it and the cast depends on that.
        return (MainFragmentBinding) ViewDataBinding.bind(component, view, R.layout.recycler_emoney_best_coupon_list);
    }
}
