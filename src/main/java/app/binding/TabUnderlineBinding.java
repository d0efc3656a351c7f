/*
 * Abstract data-binding base for the cell_tab_brand_cate_icon layout. It holds a click area, a tab
 * header and an underline view, and declares no bindable variables, so it adds no setters of its
 * own. Every inflate and bind overload routes to ViewDataBinding with that layout id. The
 * overloads without a component argument supply DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.tabs.TabLayout;

public abstract class TabUnderlineBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout clickArea;

    @NonNull
    public final TabLayout tabHeader;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View underline;

    /**
     * Parameters are renamed when stored: llClick becomes clickArea and vUnderline becomes
     * underline, while tabHeader keeps its name.
     */
    public TabUnderlineBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llClick, TabLayout tabHeader, View vUnderline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickArea = llClick;
        this.tabHeader = tabHeader;
        this.underline = vUnderline;
    }

    @NonNull
    public static TabUnderlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabUnderlineBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // Inflates detached from any parent. The cast to this type holds only for a binding made
        // from this layout.
        return (TabUnderlineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_tab_brand_cate_icon, null, false,
                component);
    }

    @NonNull
    public static TabUnderlineBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabUnderlineBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is forwarded as given. A true value with a null root is passed straight to
        // inflateInternal.
        return (TabUnderlineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_tab_brand_cate_icon,
                root, attachToRoot, component);
    }

    public static TabUnderlineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabUnderlineBinding bind(@NonNull View view,
                                           @Nullable Object component) {
        // Expects a view inflated from cell_tab_brand_cate_icon, since the layout id is what
        // selects the binding class.
        return (TabUnderlineBinding)ViewDataBinding.bind(component, view, R.layout.cell_tab_brand_cate_icon);
    }
}
