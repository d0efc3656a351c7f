/*
 * Gives typed access to the eight views of the tab_header layout, among them a TabLayout and a
 * ViewPager2, and declares two bindable values: a RecyclerView.Adapter and an enabled flag.
 * Getters return the fields directly while both setters are abstract, leaving a subclass to push
 * new values into the views. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.tab_header. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.minovo.android.R;
import com.google.android.material.tabs.TabLayout;

public abstract class TabHeaderBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final LinearLayout settingLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The raw RecyclerView.Adapter type accepts any adapter, and getAdapter returns it without a
     * type argument. It is null until set.
     */
    @Bindable
    protected RecyclerView.Adapter adapter;

    /**
     * Public, so it can be read or written without going through isEnabled or setEnabled. It
     * defaults to false.
     */
    @Bindable
    public boolean enabled;

    /**
     * rootLayout and tabLayout keep their names. The other six parameters are stored under new
     * names in the same order; for example, imgBtnBack becomes backButton and viewpager becomes
     * viewPager.
     */
    public TabHeaderBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,

            CoordinatorLayout rootLayout,
            ImageButton imgBtnBack,
            LinearLayout layoutBack,
            RelativeLayout layoutHeader,
            LinearLayout layoutSetting,
            TabLayout tabLayout,
            TextView tvTitle,
            ViewPager2 viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backButton = imgBtnBack;
        this.backLayout = layoutBack;
        this.headerLayout = layoutHeader;
        this.settingLayout = layoutSetting;
        this.tabLayout = tabLayout;
        this.titleView = tvTitle;
        this.viewPager = viewpager;
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    public boolean isEnabled() {
        return enabled;
    }

    public abstract void setEnabled(boolean enable);

    @NonNull
    public static TabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to inflate(inflater, component), which inflates with no parent and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TabHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.tab_header, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TabHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.tab_header, null, false, component);
    }

    @NonNull
    public static TabHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Unlike inflate(inflater), this lets the caller choose the parent and whether to attach,
        // filling in only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TabHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (TabHeaderBinding) ViewDataBinding.bind(component, view, R.layout.tab_header);
    }
}
