/*
 * Abstract data-binding class for a shop row with a RelativeLayout container, a logo ImageView and
 * a bindable shopName string. Every inflate and bind overload resolves through ViewDataBinding
 * with R.layout.a029_4 and casts to this type. When no component is given, they fill in
 * DataBindingUtil.getDefaultComponent(). setShopName is abstract, and no text view is exposed
 * here, so how the name reaches the layout is left to the subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class CateShopBinding extends ViewDataBinding {
  /**
   * Null until setShopName runs, and getShopName() returns it unchanged.
   */
  @Bindable
  protected String shopName;

  @NonNull
  public final RelativeLayout shopLayout;

  @NonNull
  public final ImageView logoIcon;

  /**
   * Only the container and the logo are passed in, and no field here holds a view for the name.
   */
  public CateShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout shopLayout, ImageView logoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shopLayout = shopLayout;
    this.logoIcon = logoIcon;
  }

  public abstract void setShopName(@Nullable String shopName);

  @Nullable
  public String getShopName() {
    return shopName;
  }

  @NonNull
  public static CateShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil.getDefaultComponent() as the component to the deprecated two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CateShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CateShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding registered for this layout is of another
    // type.
    return (CateShopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.a029_4, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CateShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CateShopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.a029_4, null, false, component);
  }

  public static CateShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CateShopBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds existing views from R.layout.a029_4 instead of inflating new ones.
    return (CateShopBinding) ViewDataBinding.bind(component, view, R.layout.a029_4);
  }
}
