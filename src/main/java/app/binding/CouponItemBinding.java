/*
 * Data-binding holder for the coupon_item layout. It holds four view references (an ImageView, a
 * LinearLayout, a MaterialCardView and a plain View) and five bindable values: price, title,
 * subtitle and two Boolean flags. Static inflate and bind overloads create instances through
 * ViewDataBinding with R.layout.coupon_item, using the default component unless one is given. Each
 * value has an abstract setter, implemented by a subclass, and a getter that returns the matching
 * m-prefixed field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class CouponItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView couponImage;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final MaterialCardView cardLayout;

    @NonNull
    public final View middleView;

    @Bindable
    public String mPrice;

    @Bindable
    public String mTitle;

    @Bindable
    public String mSubtitle;

    /**
     * Boxed Boolean, so it has three states: true, false, and null before it is set. A caller
     * unboxing it must handle null; the same holds for mHasDiscount.
     */
    @Bindable
    public Boolean mHasBadge;

    @Bindable
    public Boolean mHasDiscount;

    public CouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView couponImage, LinearLayout bottomLayout, MaterialCardView cardLayout,
            View middleView) {
        // Only stores the already-resolved views. The superclass handles the component, the root
        // and the observed-field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.couponImage = couponImage;
        this.bottomLayout = bottomLayout;
        this.cardLayout = cardLayout;
        this.middleView = middleView;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getPrice() {
        return mPrice;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setPrice(@Nullable String price);

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    public abstract void setHasBadge(@Nullable Boolean hasBadge);

    @Nullable
    public Boolean getHasBadge() {
        return mHasBadge;
    }

    public abstract void setHasDiscount(@Nullable Boolean hasDiscount);

    @Nullable
    public Boolean getHasDiscount() {
        return mHasDiscount;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    @NonNull
    public static CouponItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root. The cast assumes
        // coupon_item is bound by a CouponItemBinding.
        return (CouponItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coupon_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CouponItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coupon_item, null, false, component);
    }

    public static CouponItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CouponItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from coupon_item, using the given
        // component.
        return (CouponItemBinding)ViewDataBinding.bind(component, view, R.layout.coupon_item);
    }
}
