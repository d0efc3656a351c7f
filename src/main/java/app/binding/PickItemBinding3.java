/*
 * Binds the cell_ai_item layout, exposing nine of its views as fields and four bindable inputs:
 * two Boolean flags, a RelateVo.Product and a MainRelateGoodsHolder. Instances come from the
 * inflate overloads, which inflate R.layout.cell_ai_item through ViewDataBinding.inflateInternal,
 * or from bind on an existing view. The shorter overloads pass DataBindingUtil's default
 * component. The four setters are abstract, so a concrete subclass implements them, and the
 * getters only read back the protected fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.main.relate.MainRelateGoodsHolder;
import app.main.relate.RelateVo;

import com.google.android.material.card.MaterialCardView;

import com.minovo.android.R;

public abstract class PickItemBinding3 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clPickItem;
    @NonNull
    public final MaterialCardView clRoundFilter;
    @NonNull
    public final ImageView ivMainrelgoods;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final LinearLayout llRelItemTip;
    @NonNull
    public final MaterialCardView mcMonthTag;
    @NonNull
    public final TextView tvPickItemTip;
    @NonNull
    public final TextView tvRelateGoodsPrice;
    @NonNull
    public final TextView tvRelateGoodsname;
    /**
     * Both flags are boxed Boolean, so each can be null as well as true or false, and any code
     * that unboxes them has to allow for null.
     */
    @Bindable
    protected Boolean pickFlag;
    @Bindable
    protected Boolean roundFlag;
    /**
     * filterOption and priceInfo are returned unchanged by their getters and stay null until they
     * are assigned.
     */
    @Bindable
    protected RelateVo.Product filterOption;
    @Bindable
    protected MainRelateGoodsHolder priceInfo;

    /**
     * Every view argument is stored in the field of the same name. clRoundFilter and mcMonthTag
     * are both MaterialCardView, and the three trailing TextViews share a type, so swapping any of
     * these at a call site still compiles but binds the wrong view.
     */
    public PickItemBinding3(Object bindingComponent, View root, int localFieldCount, ConstraintLayout clPickItem, MaterialCardView clRoundFilter, ImageView ivMainrelgoods, LinearLayout llPrice, LinearLayout llRelItemTip, MaterialCardView mcMonthTag, TextView tvPickItemTip, TextView tvRelateGoodsPrice, TextView tvRelateGoodsname) {
        super(bindingComponent, root, localFieldCount);
        this.clPickItem = clPickItem;
        this.clRoundFilter = clRoundFilter;
        this.ivMainrelgoods = ivMainrelgoods;
        this.llPrice = llPrice;
        this.llRelItemTip = llRelItemTip;
        this.mcMonthTag = mcMonthTag;
        this.tvPickItemTip = tvPickItemTip;
        this.tvRelateGoodsPrice = tvRelateGoodsPrice;
        this.tvRelateGoodsname = tvRelateGoodsname;
    }

    @NonNull
    public static PickItemBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PickItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached. The cast to PickItemBinding3 holds only when
        // cell_ai_item is a data-binding layout whose binding extends this class.
        return (PickItemBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.cell_ai_item, null, false, component);
    }

    @NonNull
    public static PickItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PickItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PickItemBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.cell_ai_item, root, attachToRoot, component);
    }

    public static PickItemBinding3 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PickItemBinding3 bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from cell_ai_item instead of inflating a new one.
        return (PickItemBinding3) ViewDataBinding.bind(component, view, R.layout.cell_ai_item);
    }

    public abstract void setPickFlag(@Nullable Boolean pickFlag);

    public abstract void setRoundFlag(@Nullable Boolean roundFlag);

    public abstract void setFilterOption(@Nullable RelateVo.Product filterOption);

    public abstract void setPriceInfo(@Nullable MainRelateGoodsHolder priceInfo);

    @Nullable
    public Boolean getPickFlag() {
        return this.pickFlag;
    }

    @Nullable
    public Boolean getRoundFlag() {
        return this.roundFlag;
    }

    @Nullable
    public RelateVo.Product getFilterOption() {
        return this.filterOption;
    }

    @Nullable
    public MainRelateGoodsHolder getPriceInfo() {
        return this.priceInfo;
    }
}
