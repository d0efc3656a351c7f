/*
 * Gives typed access to the item_more layout, a card holding an add-more label plus a margin view,
 * and to one bindable Boolean, moreVisible. Each bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.item_more. The shorter overloads only add
 * the default component, a null parent or a false attach flag. The setter is abstract, so a
 * subclass decides how moreVisible reaches the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemMoreBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardMore;
    @NonNull
    public final TextView textAddMore;
    @NonNull
    public final View viewFilterMargin;
    @Bindable
    protected Boolean moreVisible;

    /**
     * The argument order differs from the field order: the first view becomes viewFilterMargin,
     * viewVmd becomes cardMore and tvAdditemMore becomes textAddMore.
     */
    public ItemMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, View view, MaterialCardView viewVmd, TextView tvAdditemMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewFilterMargin = view;
        this.cardMore = viewVmd;
        this.textAddMore = tvAdditemMore;
    }

    public static ItemMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMoreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemMoreBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_more);
    }

    /**
     * Inflates with no parent and no attachment, leaving the caller to place the root and give it
     * layout params.
     */
    @NonNull
    public static ItemMoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true the root is attached to viewGroup, and viewGroup must then be non-null.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemMoreBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_more, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemMoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (ItemMoreBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_more, null, false, bindingComponent);
    }

    /**
     * Returns null until a value has been set, and callers must tell that null apart from
     * Boolean.FALSE.
     */
    @Nullable
    public Boolean getMoreVisible() {
        return this.moreVisible;
    }

    public abstract void setMoreVisible(@Nullable Boolean moreVisible);
}
