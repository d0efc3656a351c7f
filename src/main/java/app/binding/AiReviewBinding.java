/*
 * Data-binding holder for layout R.layout.o0 that exposes its six views as final fields: a
 * ConstraintLayout, a HorizontalScrollView, an ImageView, a LinearLayout, a MaterialCardView and a
 * TextView. The class is abstract and only fixes those fields. Each inflate overload ends in
 * ViewDataBinding.inflateInternal, and each bind overload ends in ViewDataBinding.bind, always
 * with R.layout.o0, and the result is cast to this type. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(), so both routes produce the same kind of binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class AiReviewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout aiReview;
    @NonNull
    public final HorizontalScrollView aiItemScroll;
    @NonNull
    public final ImageView aiIcon;
    @NonNull
    public final LinearLayout aiItemLayout;
    @NonNull
    public final MaterialCardView bottomCard;
    @NonNull
    public final TextView aiTitle;

    /**
     * Arguments are stored under shorter field names: clAiReview becomes aiReview, hsvAiItem
     * aiItemScroll, ivAiIcon aiIcon, llAiItem aiItemLayout, mcBottomShow bottomCard and tvAiTitle
     * aiTitle; the first three go to ViewDataBinding.
     */
    public AiReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clAiReview, HorizontalScrollView hsvAiItem, ImageView ivAiIcon, LinearLayout llAiItem, MaterialCardView mcBottomShow, TextView tvAiTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aiReview = clAiReview;
        this.aiItemScroll = hsvAiItem;
        this.aiIcon = ivAiIcon;
        this.aiItemLayout = llAiItem;
        this.bottomCard = mcBottomShow;
        this.aiTitle = tvAiTitle;
    }

    @NonNull
    public static AiReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AiReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the XML root's layout params are not applied until
        // the view is added to a parent.
        return ((AiReviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.o0, null, false, component));
    }

    @NonNull
    public static AiReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AiReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ((AiReviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.o0, root, attachToRoot, component));
    }

    public static AiReviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AiReviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding built for view is not an
        // AiReviewBinding.
        return (AiReviewBinding)bind(component, view, R.layout.o0);
    }
}
