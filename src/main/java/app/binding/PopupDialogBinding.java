/*
 * Gives typed access to the nine views of the popup_dialog layout and declares five bindable
 * values: title, buttonText, message, count and liked. Each getter returns its field as stored,
 * while every setter is abstract, so a subclass decides how a new value reaches the views. The
 * static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.popup_dialog. They substitute
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package app.binding;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class PopupDialogBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout backgroundLayout;

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final MaterialCardView dismissButton;

    @NonNull
    public final MaterialCardView likeCard;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final TextView buttonView;

    @Bindable
    protected String title;

    @Bindable
    protected String buttonText;

    /**
     * A SpannableStringBuilder rather than a String, so the message can carry styling spans.
     * getMessage hands back this same instance.
     */
    @Bindable
    protected SpannableStringBuilder message;

    /**
     * A primitive, so getCount returns 0 until a subclass sets it.
     */
    @Bindable
    protected int count;

    /**
     * Public, unlike the other four bindable values, so code outside the class can read or write
     * it directly. isLiked returns it, and it defaults to false.
     */
    @Bindable
    public boolean liked;

    /**
     * Each view parameter is stored in the field at the same position in declaration order; for
     * example, mcFrameZzim becomes likeCard.
     */
    public PopupDialogBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,

            ConstraintLayout clBackground,
            ImageView ivTopImage,
            ImageView ivClose,
            MaterialCardView mcBtnDismiss,
            MaterialCardView mcFrameZzim,
            TextView tvTitle,
            TextView tvMessage,
            TextView tvCount,
            TextView tvBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundLayout = clBackground;
        this.topImage = ivTopImage;
        this.closeIcon = ivClose;
        this.dismissButton = mcBtnDismiss;
        this.likeCard = mcFrameZzim;
        this.titleView = tvTitle;
        this.messageView = tvMessage;
        this.countView = tvCount;
        this.buttonView = tvBtn;
    }

    @NonNull
    public static PopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.popup_dialog, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PopupDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the dialog's views come back without a
        // parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.popup_dialog, null, false, component);
    }

    @NonNull
    public static PopupDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopupDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupDialogBinding) ViewDataBinding.bind(component, view, R.layout.popup_dialog);
    }

    public boolean isLiked() {
        return liked;
    }

    /**
     * Abstract, like the other four setters, so a concrete subclass must implement all five.
     */
    public abstract void setLiked(final boolean like);

    @Nullable
    public SpannableStringBuilder getMessage() {
        return message;
    }

    public abstract void setMessage(@Nullable SpannableStringBuilder message);

    public int getCount() {
        return count;
    }

    public abstract void setCount(final int count);

    @Nullable
    public String getButtonText() {
        return buttonText;
    }

    public abstract void setButtonText(@Nullable String buttonTxt);

    @Nullable
    public String getTitle() {
        return title;
    }

    public abstract void setTitle(@Nullable String title);
}
