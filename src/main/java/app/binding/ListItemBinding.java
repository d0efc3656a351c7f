/*
 * Defines the binding type for the list_item layout. It carries no data variables and only exposes
 * fourteen views: two guidelines, a bottom container, four relative layouts, a login image and six
 * text views. The constructor stores the references handed to it. The static inflate and bind
 * overloads resolve R.layout.list_item through ViewDataBinding, using DataBindingUtil's default
 * component when none is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class ListItemBinding extends ViewDataBinding {

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public final RelativeLayout layoutClose;

    @NonNull
    public final RelativeLayout layoutMinovo;

    @NonNull
    public final RelativeLayout layoutKakao;

    @NonNull
    public final RelativeLayout layoutNaver;

    @NonNull
    public final ImageView login;

    @NonNull
    public final TextView signup;

    @NonNull
    public final TextView textMinovo;

    @NonNull
    public final TextView textKakao;

    @NonNull
    public final TextView textNaver;

    @NonNull
    public final TextView textSubTitle;

    @NonNull
    public final TextView textTitle;

    /**
     * Every field is final and assigned once here, so the view references never change for the
     * life of the binding.
     */
    public ListItemBinding(Object component, View root, int index,
                Guideline endGuideline,
                Guideline startGuideline,
                ConstraintLayout layoutBottom,
                RelativeLayout layoutClose,
                RelativeLayout layoutMinovo,
                RelativeLayout layoutKakao,
                RelativeLayout layoutNaver,
                ImageView login,
                TextView signup,
                TextView textMinovo,
                TextView textKakao,
                TextView textNaver,
                TextView textSubTitle,
                TextView textTitle) {
        // The root and index go straight to ViewDataBinding. This class keeps no other state.
        super(component, root, index);
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.layoutBottom = layoutBottom;
        this.layoutClose = layoutClose;
        this.layoutMinovo = layoutMinovo;
        this.layoutKakao = layoutKakao;
        this.layoutNaver = layoutNaver;
        this.login = login;
        this.signup = signup;
        this.textMinovo = textMinovo;
        this.textKakao = textKakao;
        this.textNaver = textNaver;
        this.textSubTitle = textSubTitle;
        this.textTitle = textTitle;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so the view is inflated with no parent and is
        // not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is passed through. With attachToRoot true, the inflated tree is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns a plain ViewDataBinding, so the cast relies on list_item being
        // registered to this binding type.
        return (ListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item, root, attachToRoot, component);
    }


    @Deprecated
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the caller must add the returned root view
        // itself.
        return (ListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item, null, false, component);
    }


    public static ListItemBinding bind(@NonNull View view) {
        // Binds an existing view instead of inflating one, so the view must have been inflated
        // from list_item.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // No new views are created here. The existing hierarchy is wrapped with the given
        // component.
        return (ListItemBinding)ViewDataBinding.bind(component, view, R.layout.list_item);
    }
}
