/*
 * Gives typed access to the recommend_item layout. Its views are a ConstraintLayout root, a
 * RelativeLayout, a FrameLayout filter, image views for the item and its subscript, a subscript
 * LinearLayout, and four TextViews for model name, price, price won and spmnm. Two bindable
 * values, a SearchConstants.SearchProduct handler and a SearchRecentAdapter model, are held in
 * protected fields that the getters read, while the setters are abstract. Every inflate and bind
 * overload passes R.layout.recommend_item to ViewDataBinding and uses the default component when
 * none is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.act.main.search.SearchConstants;
import com.minovo.android.act.main.search.SearchRecentAdapter;

public abstract class RecommendItemBinding extends ViewDataBinding {

    /**
     * Both start null, and a getter returns null until an implementation of the matching setter
     * stores a value.
     */
    @androidx.databinding.Bindable
    protected SearchConstants.SearchProduct itemHandler;
    @androidx.databinding.Bindable
    protected SearchRecentAdapter itemModel;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView itemImage;
    @NonNull
    public final FrameLayout filterFrame;
    @NonNull
    public final ImageView subscriptImage;
    @NonNull
    public final LinearLayout subscriptLayout;
    @NonNull
    public final RelativeLayout rootRelative;
    @NonNull
    public final TextView modelNameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView priceWonText;
    @NonNull
    public final TextView spmnmText;

    /**
     * The ten views map one to one onto the fields; note that ivRecommendItemViewFilter is a
     * FrameLayout and becomes filterFrame, and rlRecommendItemView becomes rootRelative.
     */
    public RecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout clRecommendItemView, ImageView ivRecommendItemView, FrameLayout ivRecommendItemViewFilter,
                                ImageView ivRecommenditemSubscript, LinearLayout llRecommenditemSubscript, RelativeLayout rlRecommendItemView,
                                TextView tvRecommendItemModelName, TextView tvRecommendItemPrice, TextView tvRecommendItemPriceWon,
                                TextView tvRecommendItemSpmnm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = clRecommendItemView;
        this.itemImage = ivRecommendItemView;
        this.filterFrame = ivRecommendItemViewFilter;
        this.subscriptImage = ivRecommenditemSubscript;
        this.subscriptLayout = llRecommenditemSubscript;
        this.rootRelative = rlRecommendItemView;
        this.modelNameText = tvRecommendItemModelName;
        this.priceText = tvRecommendItemPrice;
        this.priceWonText = tvRecommendItemPriceWon;
        this.spmnmText = tvRecommendItemSpmnm;
    }

    @NonNull
    public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and the default component, so the caller must add the returned root to a
        // view group itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflation ends here or in the two-argument form; a non-null root with attachToRoot
        // false still lets the new root take its layout params from root without being added to
        // it.
        return (RecommendItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recommend_item, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        return (RecommendItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recommend_item, null, false,
                component);
    }

    public static RecommendItemBinding bind(@NonNull View view) {
        // Uses the default component, so bindings from bind and from inflate share the same
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps views that already exist instead of inflating recommend_item again.
        return (RecommendItemBinding) ViewDataBinding.bind(component, view, R.layout.recommend_item);
    }

    /**
     * Abstract, so what happens to the views when a new handler is set depends on the implementing
     * class.
     */
    public abstract void setItemHandler(@Nullable SearchConstants.SearchProduct itemHandler);

    @Nullable
    public SearchConstants.SearchProduct getItemHandler() {
        return itemHandler;
    }

    public abstract void setItemModel(@Nullable SearchRecentAdapter itemModel);

    @Nullable
    public SearchRecentAdapter getItemModel() {
        return itemModel;
    }
}
