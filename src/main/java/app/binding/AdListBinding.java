/*
 * Binds the views of the ad_list layout. The abstract class holds five final view references, and
 * its static bind and inflate methods build a concrete subclass instance either from an existing
 * view tree or from a fresh inflation. The overloads without a component parameter fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 * Those pass R.layout.ad_list to ViewDataBinding so that the binding for this layout is produced.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

/**
 * Being abstract, it is never instantiated itself, so every bind or inflate result is a subclass
 * object and each factory casts the return value.
 */
public abstract class AdListBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout btnClose;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final RecyclerView recyclerAdlist;

  @NonNull
  public final RelativeLayout rlSimpleRoot;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor only stores views it is handed, so the caller must already have found them in
   * the layout; _localFieldCount goes straight to ViewDataBinding.
   */
  public AdListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnClose, ImageButton imgBtnBack, RecyclerView recyclerAdlist,
      RelativeLayout rlSimpleRoot, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.imgBtnBack = imgBtnBack;
    this.recyclerAdlist = recyclerAdlist;
    this.rlSimpleRoot = rlSimpleRoot;
    this.tvTitle = tvTitle;
  }

  public static AdListBinding bind(@NonNull View view) {
    // DataBindingUtil.getDefaultComponent() supplies the component, so callers never pass one themselves.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdListBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdListBinding) ViewDataBinding.bind(component, view, R.layout.ad_list);
  }

  @NonNull
  public static AdListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, this goes through the overload that inflates with a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (AdListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ad_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root means LayoutInflater ignores the attach flag, returns the inflated root itself,
    // and resolves no layout params against a parent.
    return (AdListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ad_list, null, false, component);
  }

}
