/*
 * Declares the view fields of the point item layout and the static factories that inflate or bind
 * it through the data binding library, returning the concrete binding that library creates. Each
 * overload ends in inflateInternal or ViewDataBinding.bind with the same layout id, filling in the
 * default component when none is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract base for the point item layout. The concrete instance comes from inflateInternal or
 * bind, using R.layout.cell_lp_cardlist_check_item. Each view field is final and set once, in the
 * constructor.
 */
public abstract class PointItemBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView btnPointMore;

    @NonNull
    public final ConstraintLayout cellLayout;

    @NonNull
    public final TextView earnPointsHint;

    @NonNull
    public final View line;

    @NonNull
    public final MaterialCardView mcPointItemImage;

    @NonNull
    public final ImageView pointItemImage;

    @NonNull
    public final TextView pointItemSubTitle;

    @NonNull
    public final TextView pointItemTitle;

    public PointItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnPointMore, ConstraintLayout cellLayout, TextView earnPointsHint, View line,
            MaterialCardView mcPointItemImage, ImageView pointItemImage,
            TextView pointItemSubTitle, TextView pointItemTitle) {
        // _localFieldCount is passed through to ViewDataBinding unchanged, and the views are
        // stored in the order they are listed.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPointMore = btnPointMore;
        this.cellLayout = cellLayout;
        this.earnPointsHint = earnPointsHint;
        this.line = line;
        this.mcPointItemImage = mcPointItemImage;
        this.pointItemImage = pointItemImage;
        this.pointItemSubTitle = pointItemSubTitle;
        this.pointItemTitle = pointItemTitle;
    }

    @NonNull
    public static PointItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component from
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PointItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PointItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under the given parent and attach choice and returns
        // the binding created for it, typed by the explicit type argument.
        return ViewDataBinding.<PointItemBinding2>inflateInternal(inflater, R.layout.cell_lp_cardlist_check_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PointItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument overload with a null parent and attachToRoot false.
        return ViewDataBinding.<PointItemBinding2>inflateInternal(inflater, R.layout.cell_lp_cardlist_check_item, null, false, component);
    }

    public static PointItemBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PointItemBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view against the layout id and casts the returned binding to
        // this type.
        return (PointItemBinding2)bind(component, view, R.layout.cell_lp_cardlist_check_item);
    }
}
