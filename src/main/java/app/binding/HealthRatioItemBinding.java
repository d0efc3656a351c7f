/*
 * Holds the view references and bindable variables for the health_ratio_item layout, and gives
 * static ways to inflate or bind that layout. The inflate and bind overloads that take no
 * component fill in DataBindingUtil's default component. They then forward to the deprecated
 * overloads, which pass the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * The four variable setters are abstract, so a concrete subclass decides how each stored value
 * leads to a rebind; the getters here only read the m-prefixed fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class HealthRatioItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.card.MaterialCardView clRoundFilter;

    @NonNull
    public final LinearLayout frameLpCardMainPrice;

    @NonNull
    public final ImageView ivGoodsImageNew;

    @NonNull
    public final ImageView ivHealthBadge;

    @NonNull
    public final TextView tvItemName;

    @NonNull
    public final TextView tvLpCardMainPrice;

    @NonNull
    public final TextView tvLpCardMainPriceWon;

    @NonNull
    public final TextView tvRatioText;

    @NonNull
    public final TextView tvRatioText2;

    /**
     * Public so a subclass's setters can store into them; the getters below return these fields as
     * they are and do no work.
     */
    @Bindable
    public boolean mBadgeVisible;

    @Bindable
    public String mRatioText;

    @Bindable
    public boolean mHighlighted;

    @Bindable
    public com.minovo.android.vo.pelvator.healthRatio.HealthGoodsRatioVo.Data mHealthRatio;

    public HealthRatioItemBinding(Object _bindingComponent, android.view.View _root,
        int _localFieldCount, com.google.android.material.card.MaterialCardView clRoundFilter,
        LinearLayout frameLpCardMainPrice, ImageView ivGoodsImageNew, ImageView ivHealthBadge,
        TextView tvItemName, TextView tvLpCardMainPrice, TextView tvLpCardMainPriceWon,
        TextView tvRatioText, TextView tvRatioText2) {
        // The superclass receives the binding component, the root view and the count of observed
        // local fields before any child view reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoundFilter = clRoundFilter;
        this.frameLpCardMainPrice = frameLpCardMainPrice;
        this.ivGoodsImageNew = ivGoodsImageNew;
        this.ivHealthBadge = ivHealthBadge;
        this.tvItemName = tvItemName;
        this.tvLpCardMainPrice = tvLpCardMainPrice;
        this.tvLpCardMainPriceWon = tvLpCardMainPriceWon;
        this.tvRatioText = tvRatioText;
        this.tvRatioText2 = tvRatioText2;
    }

    /**
     * The subclass decides how storing the flag marks bindings dirty; getBadgeVisible returns
     * whatever was last put into mBadgeVisible.
     */
    public abstract void setBadgeVisible(boolean badgeVisible);
    public boolean getBadgeVisible() {
        return mBadgeVisible;
    }

    public abstract void setRatioText(@Nullable String ratioText);
    @Nullable
    public String getRatioText() {
        return mRatioText;
    }

    public abstract void setHighlighted(boolean highlighted);
    public boolean getHighlighted() {
        return mHighlighted;
    }

    public abstract void setHealthRatio(@Nullable com.minovo.android.vo.pelvator.healthRatio.HealthGoodsRatioVo.Data healthRatio);
    @Nullable
    public com.minovo.android.vo.pelvator.healthRatio.HealthGoodsRatioVo.Data getHealthRatio() {
        return mHealthRatio;
    }

    @NonNull
    public static HealthRatioItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses DataBindingUtil's default component and goes through the overload that passes a
        // null parent and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HealthRatioItemBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HealthRatioItemBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates R.layout.health_ratio_item and returns its binding, which is
        // cast to this type; a layout mapped to another binding class would throw
        // ClassCastException here.
        return (HealthRatioItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.health_ratio_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static HealthRatioItemBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root view has no container, so the
        // caller must add it to a hierarchy itself.
        return (HealthRatioItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.health_ratio_item, null, false, component);
    }

    public static HealthRatioItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HealthRatioItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated, checked against the health_ratio_item layout id,
        // instead of inflating a new one.
        return (HealthRatioItemBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.minovo.android.R.layout.health_ratio_item);
    }
}
