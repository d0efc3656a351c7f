/*
 * Holds typed references to the eleven views of its layout: two radio buttons, a radio group,
 * three image views, four constraint layouts and a recycler view. Instances come from the data
 * binding library, and every inflate and bind overload passes the same layout id,
 * R.layout.cell_best_sort_item, so a view bound here must have been inflated from that resource.
 * No variables are declared, so the fields are fixed once the constructor has run.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class ShoppingMallDialogBinding extends androidx.databinding.ViewDataBinding {

   @NonNull
   public final RadioButton connectableShoppingMall;

   @NonNull
   public final RadioButton connectedShoppingMall;

   @NonNull
   public final ImageView shoppingMallDialogBanner;

   @NonNull
   public final ImageView shoppingMallDialogCloseBtn;

   @NonNull
   public final ConstraintLayout shoppingMallDialogContent;

   @NonNull
   public final RecyclerView shoppingMallDialogDialogRecycerview;

   @NonNull
   public final ConstraintLayout shoppingMallDialogLayout;

   @NonNull
   public final ConstraintLayout shoppingMallDialogMainLayout;

   @NonNull
   public final ImageView shoppingMallDialogSettingBtn;

   @NonNull
   public final RadioGroup shoppingMallDialogSwitch;

   @NonNull
   public final ConstraintLayout shoppingMallDialogTitle;

   /**
    * The base constructor runs first with the binding component, the root and the observed local
    * field count; the eleven views are then stored as given.
    */
   public ShoppingMallDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
         RadioButton connectableShoppingMall, RadioButton connectedShoppingMall,
         ImageView shoppingMallDialogBanner, ImageView shoppingMallDialogCloseBtn,
         ConstraintLayout shoppingMallDialogContent, RecyclerView shoppingMallDialogDialogRecycerview,
         ConstraintLayout shoppingMallDialogLayout, ConstraintLayout shoppingMallDialogMainLayout,
         ImageView shoppingMallDialogSettingBtn, RadioGroup shoppingMallDialogSwitch,
         ConstraintLayout shoppingMallDialogTitle) {
      super(_bindingComponent, _root, _localFieldCount);
      this.connectableShoppingMall = connectableShoppingMall;
      this.connectedShoppingMall = connectedShoppingMall;
      this.shoppingMallDialogBanner = shoppingMallDialogBanner;
      this.shoppingMallDialogCloseBtn = shoppingMallDialogCloseBtn;
      this.shoppingMallDialogContent = shoppingMallDialogContent;
      this.shoppingMallDialogDialogRecycerview = shoppingMallDialogDialogRecycerview;
      this.shoppingMallDialogLayout = shoppingMallDialogLayout;
      this.shoppingMallDialogMainLayout = shoppingMallDialogMainLayout;
      this.shoppingMallDialogSettingBtn = shoppingMallDialogSettingBtn;
      this.shoppingMallDialogSwitch = shoppingMallDialogSwitch;
      this.shoppingMallDialogTitle = shoppingMallDialogTitle;
   }

   @NonNull
   public static ShoppingMallDialogBinding inflate(@NonNull LayoutInflater inflater) {
      // Chains to the two-argument overload with DataBindingUtil's default component, which then
      // inflates with no parent and no attachment.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ShoppingMallDialogBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      // Keeps the caller's parent and attach flag and adds only the default component.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ShoppingMallDialogBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // inflateInternal inflates through the library, so the returned object is the binding made
      // for this layout, typed by its generic return.
      return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.cell_best_sort_item, root, attachToRoot, component);
   }

   @NonNull
   @Deprecated
   public static ShoppingMallDialogBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.cell_best_sort_item, null, false, component);
   }

   public static ShoppingMallDialogBinding bind(@NonNull View view) {
      // Binds an existing view tree instead of inflating one; the overload it calls casts the
      // library's result to this abstract type.
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ShoppingMallDialogBinding bind(@NonNull View view, @Nullable Object component) {
      return (ShoppingMallDialogBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.cell_best_sort_item);
   }
}
