/*
 * Binds the cell_shop_item_blank layout, exposing only its btnBrowserIcon ImageView, through
 * static inflate methods or bind on an existing view. The overloads without a component delegate
 * with DataBindingUtil's default component.
 */
package com.minovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class CellShopItemBlankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBrowserIcon;

  /**
   * Only the icon is stored. The root view is reachable through the base class, not through a
   * field here.
   */
  protected CellShopItemBlankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBrowserIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBrowserIcon = btnBrowserIcon;
  }

  @NonNull
  public static CellShopItemBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; root and attachToRoot behave as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellShopItemBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.cell_shop_item_blank and returns its binding.
    return ViewDataBinding.<CellShopItemBlankBinding>inflateInternal(inflater, R.layout.cell_shop_item_blank, root, attachToRoot, component);
  }

  @NonNull
  public static CellShopItemBlankBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellShopItemBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root null, no attachment: the icon cell is returned standalone.
    return ViewDataBinding.<CellShopItemBlankBinding>inflateInternal(inflater, R.layout.cell_shop_item_blank, null, false, component);
  }

  public static CellShopItemBlankBinding bind(@NonNull View view) {
    // Wraps an existing view from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellShopItemBlankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from cell_shop_item_blank, whose id selects the binding.
    return (CellShopItemBlankBinding)bind(component, view, R.layout.cell_shop_item_blank);
  }
}
