/*
 * Exposes the nine views of the expand_list layout, among them two RecyclerViews and a loading
 * container, along with two Boolean layout variables, cateExpanded and mapVisible. The constructor
 * takes views that the data-binding library has already located. The static inflate and bind
 * methods are the entry points: the short forms fill in DataBindingUtil.getDefaultComponent() and
 * then reach the @Deprecated forms, which name R.layout.expand_list and cast. Both variables are
 * boxed Booleans that stay null until a subclass setter stores a value.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class ExpandListBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout expandListLayout;
    @NonNull
    public final LinearLayout expandLayout;
    @NonNull
    public final LinearLayout cateExpandLayout;
    @NonNull
    public final LinearLayout cateMapLayout;
    @NonNull
    public final LinearLayout loadingLayout;
    @NonNull
    public final RecyclerView expandRecycler;
    @NonNull
    public final RecyclerView filterItemRecycler;
    @NonNull
    public final TextView filterTitleText;
    @NonNull
    public final View underbarView;

    /**
     * Only the subclass implementing setCateExpanded writes this field; getCateExpanded reads it,
     * so null there means the setter has not yet run or was given null.
     */
    @Bindable
    protected Boolean cateExpanded;

    @Bindable
    protected Boolean mapVisible;

    /**
     * Five of the view parameters are LinearLayouts and two are RecyclerViews, so swapping two of
     * the same type compiles but attaches the fields to the wrong views.
     */
    public ExpandListBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout layoutExpandList, LinearLayout linearLayout4, LinearLayout llCateExpand, LinearLayout llCateMap, LinearLayout llLoading, RecyclerView recyclerExpandList, RecyclerView recyclerBravatecFilterItem, TextView tvBravatecFilterTitle, View viewUnderbar) {
        super(bindingComponent, root, localFieldCount);
        this.expandListLayout = layoutExpandList;
        this.expandLayout = linearLayout4;
        this.cateExpandLayout = llCateExpand;
        this.cateMapLayout = llCateMap;
        this.loadingLayout = llLoading;
        this.expandRecycler = recyclerExpandList;
        this.filterItemRecycler = recyclerBravatecFilterItem;
        this.filterTitleText = tvBravatecFilterTitle;
        this.underbarView = viewUnderbar;
    }

    /**
     * Null is accepted, and getCateExpanded keeps it distinct from false.
     */
    public abstract void setCateExpanded(@Nullable Boolean cateExpanded);
    @Nullable
    public Boolean getCateExpanded() { return this.cateExpanded; }

    public abstract void setMapVisible(@Nullable Boolean mapVisible);
    @Nullable
    public Boolean getMapVisible() { return this.mapVisible; }

    @NonNull
    public static ExpandListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null root this acts like the one-argument form, because LayoutInflater ignores
     * attachToRoot when root is null.
     */
    @NonNull
    public static ExpandListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExpandListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast only succeeds when expand_list is bound to a subclass of this type; any other
        // binding class makes it throw ClassCastException.
        return (ExpandListBinding2) inflateInternal(inflater, R.layout.expand_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ExpandListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ExpandListBinding2) inflateInternal(inflater, R.layout.expand_list, null, false, component);
    }

    /**
     * Unlike inflate, this builds no new views, so view must be the root of an already inflated
     * expand_list.
     */
    public static ExpandListBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExpandListBinding2 bind(@NonNull View view, @Nullable Object component)
    {
        return (ExpandListBinding2) bind(component,  view, R.layout.expand_list);
    }
}
