/*
 * Abstract data-binding base for the title_with_ad layout. It keeps the root, title, sub title, ad
 * label and line views, along with four bindable values: count, selected, subTitle and title. This
 * class only reads those values through getters and leaves their setters abstract. The static
 * factories bind an existing view or inflate the layout through ViewDataBinding and cast the
 * result, so the binding built for that layout must extend this class. Non-deprecated factories
 * use DataBindingUtil's default component; deprecated ones take the component from the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

/** @noinspection ALL*/
public abstract class TitleBinding4 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * None of the four bindable values is assigned in this class; each getter returns what a
     * subclass stored, or null.
     */
    @Bindable
    protected Integer count;
    @Bindable
    protected Boolean selected;
    @Bindable
    protected String subTitle;
    @Bindable
    protected String title;
    @NonNull
    public final View lineView;
    @NonNull
    public final TextView subTitleView;
    @NonNull
    public final TextView titleAdView;
    @NonNull
    public final TextView titleView;

    /**
     * Views arrive as root, sub title, title, ad label, line, which differs from the field order;
     * callers must pass them in this order. localFieldCount goes to the superclass unchanged.
     */
    public TitleBinding4(Object bindingComponent, View view, int localFieldCount, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, View view2) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = constraintLayout;
        this.subTitleView = textView;
        this.titleView = textView2;
        this.titleAdView = textView3;
        this.lineView = view2;
    }

    public static TitleBinding4 bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TitleBinding4 bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that already exists; the cast fails if the framework yields another binding
        // class for title_with_ad.
        return (TitleBinding4) ViewDataBinding.bind(bindingComponent, view, R.layout.title_with_ad);
    }

    @NonNull
    public static TitleBinding4 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitleBinding4 inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithParentAndComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TitleBinding4 inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (TitleBinding4) ViewDataBinding.inflateInternal(layoutInflater, R.layout.title_with_ad, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static TitleBinding4 inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Passes no parent and false, so the inflated root is neither attached nor given parent
        // layout params.
        return (TitleBinding4) ViewDataBinding.inflateInternal(layoutInflater, R.layout.title_with_ad, null, false, bindingComponent);
    }

    @Nullable
    public Integer getCount() {
        return this.count;
    }

    @Nullable
    public Boolean getSelected() {
        return this.selected;
    }

    @Nullable
    public String getSubTitle() {
        return this.subTitle;
    }

    @Nullable
    public String getTitle() {
        return this.title;
    }

    /**
     * Subclasses implement all four setters and decide how each value reaches the views.
     */
    public abstract void setCount(@Nullable Integer num);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setSubTitle(@Nullable String subTitle);

    public abstract void setTitle(@Nullable String title);
}
