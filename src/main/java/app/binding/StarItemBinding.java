/*
 * Declares the view holder for the star_item layout: an ImageView, two TextViews and two bindable
 * strings, a title and a date. The setters are abstract, so storing a value and scheduling a
 * rebind is left to a concrete subclass, while the getters return the fields directly. The static
 * factories inflate star_item or wrap an existing view, and use the default binding component when
 * none is passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class StarItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView ivItemStar;
    @NonNull
    public final TextView tvBbsNum;
    @NonNull
    public final TextView tvBbsDetail;
    @androidx.databinding.Bindable
    public String bbsTitle;
    @androidx.databinding.Bindable
    public String bbsDate;
    /**
     * Parameter names differ from the fields: ivItemStar1 goes to ivItemStar, tvBbsnum to tvBbsNum
     * and tvFitbbsDetail to tvBbsDetail.
     */
    public StarItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivItemStar1, TextView tvBbsnum, TextView tvFitbbsDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItemStar = ivItemStar1;
        this.tvBbsNum = tvBbsnum;
        this.tvBbsDetail = tvFitbbsDetail;
    }

    public abstract void setBbsTitle(@Nullable String BbsTitle);

    public abstract void setBbsDate(@Nullable String bbsDate);

    @Nullable
    public String getBbsTitle() {
        return bbsTitle;
    }

    @Nullable
    public String getBbsDate() {
        return bbsDate;
    }

    public static StarItemBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StarItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Even with attachToParent false, the parent is still used for the new view's layout
        // parameters.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StarItemBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (StarItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.star_item, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static StarItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (StarItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.star_item, (ViewGroup) null, false, component);
    }

    @Deprecated
    public static StarItemBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from star_item; a view whose binding belongs to
        // another class throws ClassCastException.
        return (StarItemBinding)ViewDataBinding.bind(component, view, R.layout.star_item);
    }
}
