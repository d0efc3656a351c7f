/*
 * Binds the shopping_goods_item layout, exposing its seven views as final fields and one nullable
 * KnowItem variable. Static factories inflate the layout or attach to an existing view. The ones
 * without a component argument pass DataBindingUtil's default component to deprecated overloads,
 * which build the binding for R.layout.shopping_goods_item and cast it. getItem returns the stored
 * item, and a subclass implements setItem.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.act.main.mainFragment.gardanix.MainKnowVo;

public abstract class ShoppingGoodsItemBinding extends ViewDataBinding {
    /**
     * The item currently shown by this row; it starts null.
     */
    @Bindable
    public MainKnowVo.KnowItem mItem;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final ImageView goodsImage;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final RelativeLayout imageContainer;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView goodsNameText;
    @NonNull
    public final View filterView;

    /**
     * Receives the layout's views in a fixed positional order and keeps each one in its field, so
     * the caller's argument order must match this list.
     */
    public ShoppingGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clMainshoppingimageItem, ImageView ivMainshoppinggoods, LinearLayout llMainshoppingTag,
        RelativeLayout rlIvMainshoppinggoods, TextView tvMainshoppingTag, TextView tvShoppingGoodsname,
        View vMainshoppinggoodsFilter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = clMainshoppingimageItem;
        this.goodsImage = ivMainshoppinggoods;
        this.tagLayout = llMainshoppingTag;
        this.imageContainer = rlIvMainshoppinggoods;
        this.tagText = tvMainshoppingTag;
        this.goodsNameText = tvShoppingGoodsname;
        this.filterView = vMainshoppinggoodsFilter;
    }
    /**
     * Inflates detached from any parent through the deprecated overload with the default
     * component, so the caller must add the root view itself.
     */
    @NonNull
    public static ShoppingGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return
        inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShoppingGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (ShoppingGoodsItemBinding)inflateInternal(inflater, R.layout.shopping_goods_item, root, attachToRoot, component);
    }
    @NonNull
    public static ShoppingGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShoppingGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ShoppingGoodsItemBinding)inflateInternal(inflater, R.layout.shopping_goods_item, null, false, component);
    }

    /**
     * Use this for a view already inflated from shopping_goods_item, such as one held by a list
     * row.
     */
    public static ShoppingGoodsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShoppingGoodsItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShoppingGoodsItemBinding)bind(component, view, R.layout.shopping_goods_item);
    }
    @Nullable
    public MainKnowVo.KnowItem getItem() {
        return mItem;
    }

    /**
     * A subclass implements this; getItem reads mItem back.
     */
    public abstract void setItem(@Nullable MainKnowVo.KnowItem item);
}
