/*
 * Holds the views of the main_health layout as typed fields and exposes one bindable health-data
 * value. Callers get an instance from an inflate overload, which inflates R.layout.main_health
 * through ViewDataBinding.inflateInternal, or from bind, which wraps a view that is already
 * inflated. The shorter overloads fill in DataBindingUtil's default component. After that,
 * setHealthData supplies the data that the layout's bindings read; it is abstract, so a concrete
 * subclass implements it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.vo.ResponseAllHealthData;
import com.google.android.material.tabs.TabLayout;

public abstract class MainHealthBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView moreView;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected ResponseAllHealthData healthData;

    /**
     * The parameters are stored under different names: clMainHealthMore becomes mainLayout,
     * recyclerMainHealth becomes recyclerView and tabCategory becomes tabLayout. The two text
     * views become moreView and titleView, so swapping those two TextView arguments would exchange
     * the fields with no type error.
     */
    public MainHealthBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout clMainHealthMore, ProgressBar progressBar, RecyclerView recyclerMainHealth, TabLayout tabCategory, TextView tvMainHealthMore, TextView tvMainHealthTitle) {
        super(bindingComponent, root, localFieldCount);
        this.mainLayout = clMainHealthMore;
        this.progressBar = progressBar;
        this.recyclerView = recyclerMainHealth;
        this.tabLayout = tabCategory;
        this.moreView = tvMainHealthMore;
        this.titleView = tvMainHealthTitle;
    }

    @NonNull
    public static MainHealthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false inflate the layout detached. The cast holds only when
        // main_health is a data-binding layout whose binding class extends this one.
        return (MainHealthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_health, null, false, component);
    }

    @NonNull
    public static MainHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MainHealthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_health, root, attachToRoot, component);
    }

    public static MainHealthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainHealthBinding bind(@NonNull View view, @Nullable Object component) {
        return (MainHealthBinding) ViewDataBinding.bind(component, view, R.layout.main_health);
    }

    public abstract void setHealthData(@Nullable ResponseAllHealthData healthData);

    @Nullable
    public ResponseAllHealthData getHealthData() {
        // Returns the value last stored in the bindable field, which is null until it is assigned.
        return this.healthData;
    }
}
