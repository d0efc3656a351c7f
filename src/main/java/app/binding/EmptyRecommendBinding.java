/*
 * Gives typed access to the RecyclerView and title TextView of the empty-recommendation cell
 * layout, with no bindable variables. The bind and inflate overloads all resolve to
 * cell_lp_empty_recommend and use the default binding component unless one is passed. Each casts
 * the library's result to this abstract type, so the library must create a concrete subclass for
 * that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyRecommendBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView title;

    /**
     * Stores the views supplied by the subclass; rcLpEmptyRecommend becomes recyclerView.
     */
    public EmptyRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView rcLpEmptyRecommend, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = rcLpEmptyRecommend;
        this.title = title;
    }

    public static EmptyRecommendBinding bind(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyRecommendBinding bindWithComponent(@NonNull View root,
            @Nullable Object component) {
        // This bind is the inherited static ViewDataBinding.bind, which binds an existing root
        // against this layout instead of inflating a new one.
        return (EmptyRecommendBinding)bind(component, root, com.minovo.android.R.layout.cell_lp_empty_recommend);
    }

    @NonNull
    public static EmptyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (EmptyRecommendBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.cell_lp_empty_recommend, null, false, component);
    }

    @NonNull
    public static EmptyRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmptyRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing root lets the inflater create layout params for the cell from it, even when
        // attachToRoot is false.
        return (EmptyRecommendBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.cell_lp_empty_recommend, root, attachToRoot, component);
    }


}
