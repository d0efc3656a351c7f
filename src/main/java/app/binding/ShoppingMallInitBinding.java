/*
 * Abstract data-binding base for the shopping_mall_init layout, holding references to its banner,
 * buttons, subtitle and four ConstraintLayouts. The inflate and bind overloads go through
 * ViewDataBinding with the shopping_mall_init layout ID. The overloads without a component use
 * DataBindingUtil's default component. The constructor only stores the views, so the binding keeps
 * no state of its own.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class ShoppingMallInitBinding extends ViewDataBinding {

  @NonNull
  public final ImageView banner;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView moveBtn;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Parameters arrive with a shoppingMallInit prefix and are stored under shorter field names, for
   * example shoppingMallInitTitle goes to titleLayout. Keep argument order in step with any
   * subclass that calls this constructor.
   */
  public ShoppingMallInitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView shoppingMallInitBanner, ImageView shoppingMallInitCloseBtn,
      ConstraintLayout shoppingMallInitContent, ConstraintLayout shoppingMallInitLayout,
      ConstraintLayout shoppingMallInitMainLayout, TextView shoppingMallInitMoveBtn,
      ImageView shoppingMallInitSettingBtn, TextView shoppingMallInitSubTitle,
      ConstraintLayout shoppingMallInitTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = shoppingMallInitBanner;
    this.closeBtn = shoppingMallInitCloseBtn;
    this.content = shoppingMallInitContent;
    this.layout = shoppingMallInitLayout;
    this.mainLayout = shoppingMallInitMainLayout;
    this.moveBtn = shoppingMallInitMoveBtn;
    this.settingBtn = shoppingMallInitSettingBtn;
    this.subTitle = shoppingMallInitSubTitle;
    this.titleLayout = shoppingMallInitTitle;
  }

  @NonNull
  public static ShoppingMallInitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the overload that takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShoppingMallInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShoppingMallInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates shopping_mall_init and returns the matching
    // binding, typed as this base.
    return ViewDataBinding.<ShoppingMallInitBinding>inflateInternal(inflater, R.layout.shopping_mall_init, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShoppingMallInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, but with no parent and no attachment, so the root comes back detached.
    return ViewDataBinding.<ShoppingMallInitBinding>inflateInternal(inflater, R.layout.shopping_mall_init, null, false, component);
  }

  public static ShoppingMallInitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingMallInitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type for this
    // layout ID.
    return (ShoppingMallInitBinding)bind(component, view, R.layout.shopping_mall_init);
  }
}
