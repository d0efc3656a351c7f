/*
 * Declares the views and bindable text values of the cell_lp_power_link layout as an abstract
 * data-binding base. Its static inflate and bind methods delegate to ViewDataBinding with that
 * layout id. They return the concrete binding the data-binding framework creates, cast to this
 * type. The fifteen view fields are final and set in the constructor. The three text values are
 * read through getters here but written through abstract setters, so a subclass decides how a new
 * value reaches the views.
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

import com.minovo.android.R;

public abstract class PowerLinkItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout background;

    @NonNull
    public final ConstraintLayout cardItem;

    @NonNull
    public final ImageView goodsImageFilter;

    @NonNull
    public final ImageView linkItemImage;

    @NonNull
    public final LinearLayout linkItemLayout;

    @NonNull
    public final View linkBottom;

    @NonNull
    public final LinearLayout linkFrame;

    @NonNull
    public final LinearLayout linkJoinFrame;

    @NonNull
    public final TextView linkDesc;

    @NonNull
    public final TextView linkRanding;

    @NonNull
    public final TextView linkTitle;

    @NonNull
    public final ConstraintLayout linkTitleFrame;

    @NonNull
    public final ImageView npayTag;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout titleLayout;

    /**
     * These fields are public. Writing one directly bypasses the abstract setter, so whatever the
     * setter does to refresh the views does not happen.
     */
    @Bindable public String randingText;

    @Bindable public String descText;

    @Bindable public String titleText;

    /**
     * Parameters arrive sorted by layout id and are stored under different field names, for
     * example clBackground into background and vPolinkBottom into linkBottom. Swapping two
     * arguments of the same type would compile but point fields at the wrong views.
     */
    public PowerLinkItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout cardLpPowerLinkItem, ConstraintLayout clBackground,
                                ConstraintLayout clTitle, LinearLayout frameLpPowerLink
            , LinearLayout frameLpPowerLinkJoin, ConstraintLayout frameLpPowerLinkTitle,
                                ImageView ivGoodsImageFilter, ImageView ivLpPowerLinkItem, ImageView ivNpayTag,
                                LinearLayout llLpPowerLinkItem, TextView title, TextView tvLpPowerLinkDesc,
                                TextView tvLpPowerLinkRanding, TextView tvLpPowerLinkTitle, View vPolinkBottom) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardItem = cardLpPowerLinkItem;
        this.background = clBackground;
        this.titleLayout = clTitle;
        this.linkFrame = frameLpPowerLink;
        this.linkJoinFrame = frameLpPowerLinkJoin;
        this.linkTitleFrame = frameLpPowerLinkTitle;
        this.goodsImageFilter = ivGoodsImageFilter;
        this.linkItemImage = ivLpPowerLinkItem;
        this.npayTag = ivNpayTag;
        this.linkItemLayout = llLpPowerLinkItem;
        this.title = title;
        this.linkDesc = tvLpPowerLinkDesc;
        this.linkRanding = tvLpPowerLinkRanding;
        this.linkTitle = tvLpPowerLinkTitle;
        this.linkBottom = vPolinkBottom;
    }

    @Nullable
    public String getRandingText() {
        return randingText;
    }

    @Nullable
    public String getDescText() {
        return descText;
    }

    @Nullable
    public String getTitleText() {
        return titleText;
    }

    public abstract void setTitleText(@Nullable String titleText);

    public abstract void setDescText(@Nullable String descText);

    public abstract void setRandingText(@Nullable String randingText);

    @NonNull
    public static PowerLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's app-wide default component, which is null if none has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PowerLinkItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // Inflates with no parent and no attach. inflateInternal returns a ViewDataBinding, so the
        // cast holds only if the layout maps to a subclass of this type.
        return (PowerLinkItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_lp_power_link, null, false,
                component);
    }

    @NonNull
    public static PowerLinkItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form fills in the default component. The four-argument form passes
        // its component through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PowerLinkItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PowerLinkItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_lp_power_link,
                root, attachToRoot, component);
    }

    public static PowerLinkItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PowerLinkItemBinding bind(@NonNull View view,
                                            @Nullable Object component) {
        // The view must come from cell_lp_power_link for the cast to this type to hold.
        return (PowerLinkItemBinding)ViewDataBinding.bind(component, view, R.layout.cell_lp_power_link);
    }
}
