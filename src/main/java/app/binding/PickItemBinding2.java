/*
 * Binds the pick_item layout to two layout variables and exposes its views. The variables are a
 * PickData.KeywordDetail and a MainPickAdapter.ItemViewHolder. The holder is stored under the name
 * mSearchKeyword. Creation runs through bind for an existing view or the inflate forms for a new
 * one. The short forms forward to the component-taking forms with DataBindingUtil's default
 * component. The setters are abstract, while each getter returns its field as last stored, null
 * before any set.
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

import app.keyword.MainPickAdapter;
import app.keyword.PickData;

import com.minovo.android.R;

public abstract class PickItemBinding2 extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    public PickData.KeywordDetail mGoodsItem;

    @androidx.databinding.Bindable
    public MainPickAdapter.ItemViewHolder mSearchKeyword;

    @NonNull
    public final ConstraintLayout clPickItem;

    @NonNull
    public final ImageView ivMainPickGoods;

    @NonNull
    public final LinearLayout llPickItemTip;

    /**
     * RelativeLayout that holds ivMainPickGoods; it is kept as its own field separate from the
     * image.
     */
    @NonNull
    public final RelativeLayout rlIvMainPickGoods;

    @NonNull
    public final TextView tvDetailGoodsName;

    @NonNull
    public final TextView tvPickItemTip;

    /**
     * Plain View with no content of its own, referenced as vMainPickGoodsFilter.
     */
    @NonNull
    public final View vMainPickGoodsFilter;

    /**
     * Parameter names differ in case from the fields, for example ivMainpickgoods becomes
     * ivMainPickGoods. Order is positional, so the two TextViews must not be swapped:
     * tvDetailgoodsName comes before tvPickItemTip.
     */
    public PickItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clPickItem, ImageView ivMainpickgoods, LinearLayout llPickItemTip, RelativeLayout rlIvMainpickgoods, TextView tvDetailgoodsName, TextView tvPickItemTip, View vMainpickgoodsFilter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clPickItem = clPickItem;
        this.ivMainPickGoods = ivMainpickgoods;
        this.llPickItemTip = llPickItemTip;
        this.rlIvMainPickGoods = rlIvMainpickgoods;
        this.tvDetailGoodsName = tvDetailgoodsName;
        this.tvPickItemTip = tvPickItemTip;
        this.vMainPickGoodsFilter = vMainpickgoodsFilter;
    }

    public static PickItemBinding2 bind(@NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PickItemBinding2 bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast needs a view inflated from pick_item; other layouts map to other binding types.
        return (PickItemBinding2) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.pick_item);
    }

    @NonNull
    public static PickItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PickItemBinding2 inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract; the concrete binding class defines how the stored item reaches the views.
     */
    public abstract void setGoodsItem(@Nullable PickData.KeywordDetail goodsItem);

    /**
     * Abstract, like setGoodsItem. The parameter is the view holder, named searchKeyword, not a
     * keyword value.
     */
    public abstract void setSearchKeyword(@Nullable MainPickAdapter.ItemViewHolder searchKeyword);

    @Nullable
    public PickData.KeywordDetail getGoodsItem() {
        return this.mGoodsItem;
    }

    @Nullable
    public MainPickAdapter.ItemViewHolder getSearchKeyword() {
        return this.mSearchKeyword;
    }

    @Deprecated
    @NonNull
    public static PickItemBinding2 inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives layout params and, when attachToRoot is true, also becomes the parent.
        return (PickItemBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.pick_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PickItemBinding2 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false leave the item detached, for a list or container to attach later.
        return (PickItemBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.pick_item, null, false, component);
    }
}
