/*
 * Abstract data-binding base for the footer_expand layout, holding eight final view references
 * that a concrete subclass passes to the constructor, plus static factories. Each inflate overload
 * without a component fills in DataBindingUtil.getDefaultComponent() and calls the deprecated
 * overload, which inflates footer_expand through ViewDataBinding.inflateInternal. bind does the
 * same for a view that has already been inflated.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FooterExpandBinding extends ViewDataBinding {
  @NonNull
  public final ImageView footerArrow;

  @NonNull
  public final LinearLayout expandTitleLayout;

  @NonNull
  public final LinearLayout expandableTable;

  @NonNull
  public final LinearLayout footerRoot;

  @NonNull
  public final LinearLayout link1Layout;

  @NonNull
  public final LinearLayout link2Layout;

  @NonNull
  public final TextView footerBottomText;

  @NonNull
  public final TextView footerTopText;

  /**
   * Parameters go to differently named fields, so callers must pass views in exactly this order:
   * arrow, title row, table, root, two link rows, bottom text, top text.
   */
  public FooterExpandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFooterArrow, LinearLayout llExpandTitle, LinearLayout llExpandableTable,
      LinearLayout llFooterRoot, LinearLayout llLink1, LinearLayout llLink2,
      TextView tvFooterbottom, TextView tvFootertop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerArrow = ivFooterArrow;
    this.expandTitleLayout = llExpandTitle;
    this.expandableTable = llExpandableTable;
    this.footerRoot = llFooterRoot;
    this.link1Layout = llLink1;
    this.link2Layout = llLink2;
    this.footerBottomText = tvFooterbottom;
    this.footerTopText = tvFootertop;
  }

  @NonNull
  public static FooterExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FooterExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates footer_expand into root, attaching it only when attachToRoot is
    // true, and returns the binding made for that layout.
    return ViewDataBinding.<FooterExpandBinding>inflateInternal(inflater, com.minovo.android.R.layout.footer_expand, root, attachToRoot, component);
  }

  @NonNull
  public static FooterExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FooterExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FooterExpandBinding>inflateInternal(inflater, com.minovo.android.R.layout.footer_expand, null, false, component);
  }

  public static FooterExpandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FooterExpandBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from footer_expand using the given component, and casts the
    // result to this type.
    return (FooterExpandBinding)bind(component, view, com.minovo.android.R.layout.footer_expand);
  }
}
