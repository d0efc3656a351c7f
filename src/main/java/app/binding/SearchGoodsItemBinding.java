/*
 * Typed view holder for the search_goods_item data-binding layout: a MaterialCardView, the goods
 * image, the mall logo, a RelativeLayout and text views for the goods name, mall name and selling
 * price. No bindable variables are declared here. The static inflate and bind overloads all reach
 * ViewDataBinding with the search_goods_item layout id and cast the result, and the non-deprecated
 * ones fill in DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class SearchGoodsItemBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView clRoundFilter;
    @NonNull
    public final ImageView ivGoodsImage;
    @NonNull
    public final ImageView mallLogo;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvMallName;
    @NonNull
    public final TextView tvSellPrice;

    /**
     * Views arrive from the runtime already resolved, in this fixed parameter order. Several
     * parameters share a type, so a subclass that swapped two of them would still compile.
     */
    public SearchGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView clRoundFilter, ImageView ivGoodsImage, ImageView mallLogo,
            RelativeLayout relativeLayout, TextView tvGoodsName, TextView tvMallName,
            TextView tvSellPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoundFilter = clRoundFilter;
        this.ivGoodsImage = ivGoodsImage;
        this.mallLogo = mallLogo;
        this.relativeLayout = relativeLayout;
        this.tvGoodsName = tvGoodsName;
        this.tvMallName = tvMallName;
        this.tvSellPrice = tvSellPrice;
    }

    @NonNull
    public static SearchGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on search_goods_item mapping to a subclass of this class.
        return (SearchGoodsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_goods_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static SearchGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SearchGoodsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_goods_item, null, false, component);
    }

    @NonNull
    public static SearchGoodsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchGoodsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated tree; view must be the root of a search_goods_item layout.
        return (SearchGoodsItemBinding) ViewDataBinding.bind(component, view, R.layout.search_goods_item);
    }
}
