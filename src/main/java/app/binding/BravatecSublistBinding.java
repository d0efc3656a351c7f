/*
 * Wraps the views of the cell_bravatec_specview_sublist_item layout for data binding: ten view
 * references fixed at construction plus five nullable Boolean flags. The static inflate and bind
 * factories delegate to ViewDataBinding with that layout id and cast the result, which, since this
 * class is abstract, is always a concrete subclass that implements the five setters. The getters
 * only read the flag fields, so each flag reads back null until its setter has run.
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

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for the bravatec_sublist layout. It holds five nullable flags and the views they
 * drive. How each flag maps to a view is decided by the subclass that implements the abstract
 * setters.
 */
public abstract class BravatecSublistBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Like the four flags below, this is a nullable Boolean, so null, true and false can all reach
     * the subclass; the matching getter returns the field unchanged, null included.
     */
    @androidx.databinding.Bindable
    public Boolean mHealth;

    @androidx.databinding.Bindable
    public Boolean mShowErrorView;

    @androidx.databinding.Bindable
    public Boolean mShowLeft;

    @androidx.databinding.Bindable
    public Boolean mShowRight;

    @androidx.databinding.Bindable
    public Boolean mShowSearchIcon;

    /**
     * All ten view fields are final and assigned once in the constructor, so a binding keeps
     * pointing at the same view instances for its whole lifetime.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final ConstraintLayout itemLayout2;

    @NonNull
    public final TextView monthText;

    @NonNull
    public final MaterialCardView popCard;

    @NonNull
    public final ImageView rocketIcon;

    @NonNull
    public final TextView sublistCheckText;

    @NonNull
    public final ImageView sublistCheckIcon;

    @NonNull
    public final LinearLayout sublistCheckTextLayout;

    @NonNull
    public final TextView sublistCheckTextCount;

    /**
     * Parameter order differs from field order, and callers must follow the parameter order. Each
     * argument lands in the field named on its assignment line, e.g. clItem becomes itemLayout and
     * mcPop becomes popCard. _localFieldCount goes straight to ViewDataBinding.
     */
    public BravatecSublistBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ConstraintLayout clItem, ConstraintLayout itemLayout2, ImageView ivRocket, ImageView ivBravatecSublistChk,
                                        LinearLayout llBravatecSublistChkText, MaterialCardView mcPop, TextView textMonth, TextView tvBravatecSublistChkText,
                                        TextView tvBravatecSublistChkTextCnt, View vBottomLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = clItem;
        this.itemLayout2 = itemLayout2;
        this.rocketIcon = ivRocket;
        this.sublistCheckIcon = ivBravatecSublistChk;
        this.sublistCheckTextLayout = llBravatecSublistChkText;
        this.popCard = mcPop;
        this.monthText = textMonth;
        this.sublistCheckText = tvBravatecSublistChkText;
        this.sublistCheckTextCount = tvBravatecSublistChkTextCnt;
        this.bottomLine = vBottomLine;
    }

    @Nullable
    public Boolean getHealth() {
        return mHealth;
    }

    @Nullable
    public Boolean getShowLeft() {
        return mShowLeft;
    }

    @Nullable
    public Boolean getShowSearchIcon() {
        return mShowSearchIcon;
    }

    @Nullable
    public Boolean getShowRight() {
        return mShowRight;
    }

    @Nullable
    public Boolean getShowErrorView() {
        return mShowErrorView;
    }

    public abstract void setHealth(@Nullable Boolean Health);

    public abstract void setShowLeft(@Nullable Boolean ShowLeft);

    public abstract void setShowSearchIcon(@Nullable Boolean ShowSearchIcon);

    public abstract void setShowRight(@Nullable Boolean ShowRight);

    public abstract void setShowErrorView(@Nullable Boolean ShowErrorView);

    /**
     * Both component-less factories pass DataBindingUtil's default component, so every inflate
     * ends in one of the deprecated overloads below.
     */
    @NonNull
    public static BravatecSublistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BravatecSublistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BravatecSublistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding registered for it; the
        // cast only succeeds when that binding extends this class.
        return (BravatecSublistBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.cell_bravatec_specview_sublist_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BravatecSublistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false leaves the inflated view detached, so the caller must
        // add getRoot() to a parent itself.
        return (BravatecSublistBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.cell_bravatec_specview_sublist_item, null, false, component);
    }

    /**
     * The view must come from the bravatec_sublist layout, because that layout id is what the
     * lookup is keyed on.
     */
    public static BravatecSublistBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BravatecSublistBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's protected static bind with the same layout id that inflate uses,
        // then casts the returned binding to this type.
        return (BravatecSublistBinding) bind(component, view, R.layout.cell_bravatec_specview_sublist_item);
    }
}
