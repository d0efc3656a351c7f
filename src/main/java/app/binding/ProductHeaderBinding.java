/*
 * Declares the view fields of layout_header plus two bindable values, a back-visibility flag and a
 * title, whose setters are abstract and whose getters read the m-prefixed fields. The static
 * inflate and bind overloads resolve to ViewDataBinding.inflateInternal or bind for layout_header,
 * filling in DataBindingUtil's default component where none is given, and cast the result to this
 * type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class ProductHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialCardView stepperCard;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  /**
   * Starts false, and mTitle starts null, until a subclass setter writes them; isShowBack and
   * getTitle only read these fields.
   */
  @Bindable
  public boolean mShowBack;

  @Bindable
  public String mTitle;

  public ProductHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView imageView4, LinearLayout layoutBack,
      RelativeLayout layoutHeader, MaterialCardView materialCardView, MaterialCardView mcBtnStepper,
      TextView textView16, TextView textView4, TextView textView5, TextView textView9,
      TextView tvTitle, View view6) {
    // The twelve view references are stored by argument position, so the argument order, not the
    // view names, decides which field each view lands in.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBarLayout;
    this.logoImage = imageView4;
    this.backLayout = layoutBack;
    this.headerLayout = layoutHeader;
    this.cardView = materialCardView;
    this.stepperCard = mcBtnStepper;
    this.firstText = textView16;
    this.secondText = textView4;
    this.thirdText = textView5;
    this.fourthText = textView9;
    this.titleText = tvTitle;
    this.divider = view6;
  }

  /**
   * The concrete subclass decides how a new flag value reaches the views.
   */
  public abstract void setShowBack(boolean showBack);

  public boolean isShowBack() {
    return mShowBack;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a ViewDataBinding; the cast holds only if layout_header is bound to
    // a subclass of this type.
    return (ProductHeaderBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.layout_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ProductHeaderBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.layout_header, null, false, component);
  }

  public static ProductHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree rather than inflating one.
    return (ProductHeaderBinding)bind(component, view, R.layout.layout_header);
  }
}
