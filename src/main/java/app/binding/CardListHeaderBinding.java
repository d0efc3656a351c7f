/*
 * Binds the card_list_header layout and exposes its header ConstraintLayout and the RecyclerView
 * of selected items. It declares no bindable variables, so callers only read the two view fields.
 * Each static inflate and bind overload reaches the data binding library with this layout and a
 * component, using the default component when none is passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class CardListHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final RecyclerView selectedItemList;

    /**
     * The views arrive under the layout's ID-based names and are stored as header and
     * selectedItemList.
     */
    public CardListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clCardlistHeader, RecyclerView recyclerviewCardlistSelecteditem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = clCardlistHeader;
        this.selectedItemList = recyclerviewCardlistSelecteditem;
    }

    @NonNull
    public static CardListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with a null parent and no attaching.
        return ViewDataBinding.inflateInternal(inflater, R.layout.card_list_header, null, false, component);
    }

    @NonNull
    @Deprecated
    public static CardListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Root supplies the layout parameters and receives the view only when attachToRoot is
        // true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.card_list_header, root, attachToRoot, component);
    }

    /**
     * The view should be the root of a card_list_header layout, because the result is cast to this
     * type.
     */
    public static CardListHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (CardListHeaderBinding) ViewDataBinding.bind(component, view, R.layout.card_list_header);
    }
}
