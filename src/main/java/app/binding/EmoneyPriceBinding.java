/*
 * Declares the data binding for the emoney_price layout: an image, a root layout, a label and two
 * price text views, plus a bindable label string whose setter is left to a concrete subclass.
 * Every inflate overload leads to ViewDataBinding.inflateInternal with R.layout.emoney_price. Both
 * bind overloads lead to ViewDataBinding's bind with the same layout id. Overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package app.binding;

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

public abstract class EmoneyPriceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emoneyImage;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView emoneyText;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceWon;

  /**
   * Protected, so only subclasses write it; getEmoneyLabel returns it as last stored, null until a
   * value is set.
   */
  @Bindable
  protected String emoneyLabel;

  public EmoneyPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emoneyImage, ConstraintLayout layoutRoot, TextView emoneyText, TextView price,
      TextView priceWon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emoneyImage = emoneyImage;
    this.layoutRoot = layoutRoot;
    this.emoneyText = emoneyText;
    this.price = price;
    this.priceWon = priceWon;
  }

  @Nullable
  public String getEmoneyLabel() {
    return emoneyLabel;
  }

  /**
   * Abstract: the concrete binding decides how the stored label reaches the views.
   */
  public abstract void setEmoneyLabel(@Nullable String index);

  @NonNull
  public static EmoneyPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmoneyPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmoneyPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmoneyPriceBinding>inflateInternal(inflater, R.layout.emoney_price, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EmoneyPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and no attaching.
    return ViewDataBinding.<EmoneyPriceBinding>inflateInternal(inflater, R.layout.emoney_price, null, false, component);
  }

  public static EmoneyPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmoneyPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding created for this layout id is an EmoneyPriceBinding.
    return (EmoneyPriceBinding)bind(component, view, R.layout.emoney_price);
  }
}
