/*
 * Exposes three views of the cell_mainshopping_knowcom_item layout: a ConstraintLayout item
 * container and two text views for the news category and detail. The class is named after a
 * different layout, but every factory passes R.layout.cell_mainshopping_knowcom_item, so that
 * layout is what gets inflated or bound. It declares no layout variables, so content is set
 * through the view fields. The short factories fill in DataBindingUtil.getDefaultComponent() and
 * then call the @Deprecated forms, which cast the ViewDataBinding result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

/**
 * Abstract; instances come from the static factories as the subclass matched to
 * cell_mainshopping_knowcom_item.
 */
public abstract class ShoppingNewsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final TextView newsCategoryText;
    @NonNull
    public final TextView newsDetailText;

    /**
     * The two TextView parameters share a type, so swapping them compiles but puts the category
     * and detail text in each other's views.
     */
    public ShoppingNewsBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout clMainshoppingItem, TextView tvShoppingNewsCate,
            TextView tvShoppingNewsDetail) {
        // localFieldCount is forwarded unchanged to ViewDataBinding for its observable-field
        // table.
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = clMainshoppingItem;
        this.newsCategoryText = tvShoppingNewsCate;
        this.newsDetailText = tvShoppingNewsDetail;
    }

    /**
     * Inflates detached, so the item gets no parent layout params until it is added to a
     * container.
     */
    @NonNull
    public static ShoppingNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShoppingNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShoppingNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast requires cell_mainshopping_knowcom_item to be bound to a subclass of this type.
        return (ShoppingNewsBinding) inflateInternal(inflater, R.layout.cell_mainshopping_knowcom_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ShoppingNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ShoppingNewsBinding) inflateInternal(inflater, R.layout.cell_mainshopping_knowcom_item, null, false, component);
    }

    /**
     * Reuses views already inflated from cell_mainshopping_knowcom_item instead of creating new
     * ones.
     */
    public static ShoppingNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShoppingNewsBinding bind(@NonNull View view, @Nullable Object component)
    {
        return (ShoppingNewsBinding) bind(component,  view, R.layout.cell_mainshopping_knowcom_item);
    }
}
