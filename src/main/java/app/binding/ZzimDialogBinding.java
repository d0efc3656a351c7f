/*
 * Gives typed access to the icon, the two MaterialCardViews and the three labels of the
 * zzim_dialog layout, plus bindable title, subtitle and message values. The message is a
 * SpannableStringBuilder, so unlike the plain String title and subtitle it can carry styled spans.
 * Setters are abstract and left to a concrete subclass, and getters return the m-prefixed fields.
 * Creation goes through the static inflate and bind methods, which route to ViewDataBinding with
 * R.layout.zzim_dialog.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class ZzimDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialCardView dismissButton;

  @NonNull
  public final MaterialCardView zzimFrame;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  /**
   * The getter returns this same builder object, so edits a caller makes through it change the
   * stored message.
   */
  @Bindable
  public SpannableStringBuilder mMessage;

  @Bindable
  public String mSubtitle;

  @Bindable
  public String mTitle;

  /**
   * Maps the layout's positional view parameters onto descriptive fields: imageView5 to icon,
   * mcBtnDismiss to dismissButton, mcFrameZzim to zzimFrame, and textView10 through textView12 to
   * labelOne through labelThree.
   */
  public ZzimDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView5, MaterialCardView mcBtnDismiss, MaterialCardView mcFrameZzim, TextView textView10,
      TextView textView11, TextView textView12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = imageView5;
    this.dismissButton = mcBtnDismiss;
    this.zzimFrame = mcFrameZzim;
    this.labelOne = textView10;
    this.labelTwo = textView11;
    this.labelThree = textView12;
  }

  public abstract void setMessage(@Nullable SpannableStringBuilder message);

  @Nullable
  public SpannableStringBuilder getMessage() {
    return mMessage;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ZzimDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZzimDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZzimDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZzimDialogBinding>inflateInternal(inflater, R.layout.zzim_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ZzimDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving the caller to place the returned root
    // view.
    return ViewDataBinding.<ZzimDialogBinding>inflateInternal(inflater, R.layout.zzim_dialog, null, false, component);
  }

  public static ZzimDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZzimDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base-class binding for zzim_dialog to this type.
    return (ZzimDialogBinding)bind(component, view, R.layout.zzim_dialog);
  }
}
