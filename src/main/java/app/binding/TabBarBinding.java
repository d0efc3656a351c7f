/*
 * Binds the tab_bar layout, whose one referenced view is the TabLayout held in tabLayout. The
 * static inflate and bind methods create or wrap views from that layout through ViewDataBinding,
 * using the default binding component unless one is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.tabs.TabLayout;

public abstract class TabBarBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;


    /**
     * The base constructor runs first, then the tab layout is stored; this class declares no
     * bindable values.
     */
    public TabBarBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;

    }


    @NonNull
    public static TabBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the root comes back detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.tab_bar, null, false, component);
    }


    @NonNull
    public static TabBarBinding inflateWithRoot(@NonNull LayoutInflater inflater,
                                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the inflated views are added to root during
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabBarBinding inflate(@NonNull LayoutInflater inflater,
                                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.tab_bar
                , root, attachToRoot, component);
    }

    public static TabBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the inherited bind returns another binding class.
        return (TabBarBinding) bind(component, view, R.layout.tab_bar);
    }
}
