/*
 * Abstract data-binding type for the main_relate layout, exposing twelve typed views and six
 * bindable values: two Boolean flags, a page count, a title text, a sub text and a RelateVo item.
 * The setters are abstract, so a concrete subclass must store each value in its protected field
 * and trigger rebinding; the getters here only read those fields back. Instances come from the
 * static inflate and bind overloads, which delegate to ViewDataBinding with the main_relate layout
 * id and cast the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.minovo.android.R;
import com.minovo.android.act.main.mainFragment.common.PagenationView;
import com.google.android.material.card.MaterialCardView;

import app.main.relate.RelateVo;

public abstract class MainRelateBinding extends ViewDataBinding {

    @Bindable
    protected Boolean emoneyEnabled;
    @Bindable
    protected Boolean loginRequired;
    @Bindable
    protected Integer pageCount;
    @Bindable
    protected String titleText;
    @Bindable
    protected String subText;
    @Bindable
    protected RelateVo relateItem;
    /**
     * Each view field is final and is assigned exactly once in the constructor, in the same order
     * as the constructor's parameters.
     */
    @NonNull
    public final ConstraintLayout userNameTitleLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final LinearLayout emoneyLayout;
    @NonNull
    public final MaterialCardView emoneyCard;
    @NonNull
    public final PagenationView pagenation;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView relatedCategoryList;
    @NonNull
    public final TextView userNameSubTitle;
    @NonNull
    public final TextView userNameSubTitle2;
    @NonNull
    public final TextView userNameTitle;
    @NonNull
    public final ViewPager2 relatedPager;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged. The other twelve arguments are stored
     * one-to-one into the view fields, so swapping two arguments of the same type would bind the
     * wrong view without any error.
     */
    public MainRelateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout clUserNameTitle, ImageView ivLogo,
                                ConstraintLayout layoutTop, LinearLayout llEmoney,
                                MaterialCardView mcEmoney, PagenationView pagenationRel,
                                ProgressBar progressBar, RecyclerView recyclerReltateCate,
                                TextView tvUserNameSubTitle, TextView tvUserNameSubTitle2,
                                TextView tvUserNameTitle, ViewPager2 vpMainRelate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userNameTitleLayout = clUserNameTitle;
        this.logoImage = ivLogo;
        this.topLayout = layoutTop;
        this.emoneyLayout = llEmoney;
        this.emoneyCard = mcEmoney;
        this.pagenation = pagenationRel;
        this.progressBar = progressBar;
        this.relatedCategoryList = recyclerReltateCate;
        this.userNameSubTitle = tvUserNameSubTitle;
        this.userNameSubTitle2 = tvUserNameSubTitle2;
        this.userNameTitle = tvUserNameTitle;
        this.relatedPager = vpMainRelate;
    }

    /**
     * This class cannot store the value itself, so calling the setter on any instance runs the
     * concrete subclass chosen at inflate or bind time.
     */
    public abstract void setPageCount(@Nullable Integer pageCount);

    public abstract void setEmoneyEnabled(@Nullable Boolean emoneyEnabled);

    public abstract void setLoginRequired(@Nullable Boolean loginRequired);

    public abstract void setRelateItem(@Nullable RelateVo relateItem);

    public abstract void setTitleText(@Nullable String titleText);

    public abstract void setSubText(@Nullable String subText);

    /**
     * Returns the stored field without conversion; a null result can mean the value was never set.
     */
    @Nullable
    public Integer getPageCount() {
        return pageCount;
    }

    @Nullable
    public Boolean getEmoneyEnabled() {
        return emoneyEnabled;
    }

    @Nullable
    public Boolean getLoginRequired() {
        return loginRequired;
    }

    @Nullable
    public RelateVo getRelateItem() {
        return relateItem;
    }

    @Nullable
    public String getTitleText() {
        return titleText;
    }

    @Nullable
    public String getSubText() {
        return subText;
    }

    @NonNull
    public static MainRelateBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component registered through DataBindingUtil and inflates with no
        // parent and no attachment.
        return inflate(inflater,DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainRelateBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable Object bindingComponent) {
        return (MainRelateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_relate, null, false, bindingComponent);
    }

    @NonNull
    public static MainRelateBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater,root, attachToRoot,DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainRelateBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the new tree is added to root, and the returned binding still
        // refers to the main_relate views.
        return (MainRelateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_relate, root, attachToRoot, bindingComponent);
    }

    public static MainRelateBinding bind(@NonNull View view) {
        return bind(view,DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainRelateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view passed in must come from the main_relate layout; the cast throws
        // ClassCastException if the library returns a different binding type.
        return (MainRelateBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.main_relate);
    }
}
