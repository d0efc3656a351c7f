/*
 * Declares the binding type for the main_search_rank layout. It holds final references to its
 * views and one bindable value, a MainSearchRankVo. Each static bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.main_search_rank, and the shorter forms
 * fill in DataBindingUtil's default component. A subclass must implement setRankVo, while
 * getRankVo only returns the mRankVo field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.vo.MainSearchRankVo;
import com.google.android.material.card.MaterialCardView;

public abstract class MainSearchRankBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAiIcon;
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.widget.ImageView ivArrow1;
    @NonNull
    public final android.widget.ImageView ivText;
    /**
     * Null until it is assigned, and getRankVo reads this field directly.
     */
    @Bindable
    public com.minovo.android.vo.MainSearchRankVo mRankVo;
    @NonNull
    public final com.google.android.material.card.MaterialCardView mcMore;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rlExOff;
    @NonNull
    public final android.widget.LinearLayout rlExOn;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvExpandList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSearchRank;
    @NonNull
    public final android.widget.TextView tvSearchTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTitleOff;
    @NonNull
    public final android.view.View vLine;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding, and each view argument is stored in the
     * field of the same name.
     */
    public MainSearchRankBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAiIcon, ImageView ivArrow, ImageView ivArrow1, ImageView ivText, MaterialCardView mcMore, ConstraintLayout rlExOff, LinearLayout rlExOn, RecyclerView rvExpandList, RecyclerView rvSearchRank, TextView tvSearchTime, TextView tvTitle, TextView tvTitleOff, View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAiIcon = ivAiIcon;
        this.ivArrow = ivArrow;
        this.ivArrow1 = ivArrow1;
        this.ivText = ivText;
        this.mcMore = mcMore;
        this.rlExOff = rlExOff;
        this.rlExOn = rlExOn;
        this.rvExpandList = rvExpandList;
        this.rvSearchRank = rvSearchRank;
        this.tvSearchTime = tvSearchTime;
        this.tvTitle = tvTitle;
        this.tvTitleOff = tvTitleOff;
        this.vLine = vLine;
    }

    public static app.binding.MainSearchRankBinding bind(@NonNull android.view.View view) {
        // Delegates to the two-argument form, passing the default component as the binding
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static app.binding.MainSearchRankBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from the main_search_rank layout.
        return (app.binding.MainSearchRankBinding) ViewDataBinding.bind(component, view, R.layout.main_search_rank);
    }

    @NonNull
    public static app.binding.MainSearchRankBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Leads to the overload that inflates with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static app.binding.MainSearchRankBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Keeps root and attachToRoot and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static app.binding.MainSearchRankBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. A null root with false
        // gives an unattached view.
        return (app.binding.MainSearchRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_search_rank, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static app.binding.MainSearchRankBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes null for the parent and false for attachToRoot, so the returned view is not
        // attached anywhere.
        return (app.binding.MainSearchRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_search_rank, null, false, component);
    }

    @androidx.annotation.Nullable
    public com.minovo.android.vo.MainSearchRankVo getRankVo() {
        return mRankVo;
    }

    /**
     * getRankVo returns mRankVo, so an implementation must assign that field for the getter to see
     * the new value.
     */
    public abstract void setRankVo(@androidx.annotation.Nullable com.minovo.android.vo.MainSearchRankVo rankVo);
}
