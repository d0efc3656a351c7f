/*
 * Data-binding holder for layout R.layout.cell_lp_cardlist_header, exposing an ImageButton, a
 * ConstraintLayout, a LinearLayout and a TextView. The abstract class only fixes those fields. Its
 * inflate overloads go to ViewDataBinding.inflateInternal and its bind overloads go to
 * ViewDataBinding.bind, always with that layout id, and the result is cast to this type. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class CardlistHeaderBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageButton checkItem;
    @NonNull
    public final ConstraintLayout cardlistHeader;
    @NonNull
    public final LinearLayout cardlistSorting;
    @NonNull
    public final TextView allSelect;

    /**
     * checkItem keeps its name. clCardlistHeader becomes cardlistHeader, llCardlistSorting becomes
     * cardlistSorting and tvAllSelect becomes allSelect.
     */
    public CardlistHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton checkItem, ConstraintLayout clCardlistHeader, LinearLayout llCardlistSorting, TextView tvAllSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkItem = checkItem;
        this.cardlistHeader = clCardlistHeader;
        this.cardlistSorting = llCardlistSorting;
        this.allSelect = tvAllSelect;
    }

    @NonNull
    public static CardlistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardlistHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the root's XML layout params are not applied until
        // it is added to a parent.
        return ((CardlistHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_lp_cardlist_header, null, false, component));
    }

    @NonNull
    public static CardlistHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardlistHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // A non-null root supplies layout params for the inflated view even when attachToRoot is
        // false.
        return ((CardlistHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_lp_cardlist_header, root, attachToRoot, component));
    }

    public static CardlistHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardlistHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding built for view is not a
        // CardlistHeaderBinding.
        return (CardlistHeaderBinding)bind(component, view, R.layout.cell_lp_cardlist_header);
    }
}
