/*
 * Binds the act_lp_native layout to an object holding three of its child views and one bindable
 * NaverNamVo.Smart item. Every inflate overload ends in ViewDataBinding.inflateInternal and every
 * bind overload ends in ViewDataBinding.bind. The shorter forms fill in
 * DataBindingUtil.getDefaultComponent(). getItem reads the protected field, while setItem is
 * abstract, so a subclass decides how a new item reaches the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.naver.gfpsdk.GfpNativeSimpleAdView;

import app.shopping.model.NaverNamVo;

public abstract class BannerAdBinding extends ViewDataBinding {
  @NonNull
  public final GfpNativeSimpleAdView adView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @Bindable
  protected NaverNamVo.Smart item;

  public BannerAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBannerBack, ImageView ivArrow, GfpNativeSimpleAdView nativeSimpleAdView) {
    // The superclass is built first. The three views are then only stored, not looked up, so the
    // caller must pass them already found in the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = clBannerBack;
    this.arrowImage = ivArrow;
    this.adView = nativeSimpleAdView;
  }

  public abstract void setItem(@Nullable NaverNamVo.Smart item);

  @Nullable
  public NaverNamVo.Smart getItem() {
    return this.item;
  }

  @NonNull
  public static BannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached, and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast holds because act_lp_native is tied to this binding type. Pointing this at another
    // layout id would throw ClassCastException.
    return (BannerAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_lp_native, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BannerAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_lp_native, null, false, component);
  }

  public static BannerAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from act_lp_native; otherwise the bind or the
    // cast fails.
    return (BannerAdBinding)ViewDataBinding.bind(component, view, R.layout.act_lp_native);
  }
}
