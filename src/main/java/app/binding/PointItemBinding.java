/*
 * Declares the binding type for the cell_main_ad_bottom layout and holds final references to nine
 * of its views. It declares no bindable variables. Each bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.cell_main_ad_bottom, and the overloads
 * without a component use DataBindingUtil's default component.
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

public abstract class PointItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnPointMore;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cellLayout;
    @NonNull
    public final android.widget.TextView earnPointsHint;
    /**
     * line and viewLine are separate views, both held only as View.
     */
    @NonNull
    public final View line;
    @NonNull
    public final com.google.android.material.card.MaterialCardView mcPointItemImage;
    @NonNull
    public final ImageView pointItemImage;
    @NonNull
    public final android.widget.TextView pointItemSubTitle;
    @NonNull
    public final android.widget.TextView pointItemTitle;
    @NonNull
    public final android.view.View viewLine;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding, and the views are stored in the order of
     * the parameters.
     */
    public PointItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnPointMore, ConstraintLayout cellLayout, TextView earnPointsHint, View line, MaterialCardView mcPointItemImage, ImageView pointItemImage, TextView pointItemSubTitle, TextView pointItemTitle, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPointMore = btnPointMore;
        this.cellLayout = cellLayout;
        this.earnPointsHint = earnPointsHint;
        this.line = line;
        this.mcPointItemImage = mcPointItemImage;
        this.pointItemImage = pointItemImage;
        this.pointItemSubTitle = pointItemSubTitle;
        this.pointItemTitle = pointItemTitle;
        this.viewLine = viewLine;
    }

    public static app.binding.PointItemBinding bind(@NonNull android.view.View view) {
        // Delegates to the two-argument form, passing the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static app.binding.PointItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from cell_main_ad_bottom.
        return (app.binding.PointItemBinding) ViewDataBinding.bind(component, view, R.layout.cell_main_ad_bottom);
    }

    @NonNull
    public static app.binding.PointItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Leads to the overload that inflates with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static app.binding.PointItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static app.binding.PointItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; otherwise root, if given, is only
        // the parent passed to the inflater.
        return (app.binding.PointItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_main_ad_bottom, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static app.binding.PointItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the returned view is detached until the caller adds it.
        return (app.binding.PointItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_main_ad_bottom, null, false, component);
    }
}
