/*
 * Declares the data binding type for R.layout.main_pager and exposes its pagination view and
 * ViewPager2 as fields. Every inflate and bind overload ends in a ViewDataBinding static helper
 * called with that layout id, and the returned object is cast to this type. The overloads that
 * take no component argument pass DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.minovo.android.R;
import com.minovo.android.act.main.mainFragment.common.PagenationView;

public abstract class MainPagerBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final PagenationView pagination;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the two views under the names pagination and viewPager; the binding component, root and
   * local field count go unchanged to ViewDataBinding.
   */
  public MainPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagenationView pagenationKnowcom, ViewPager2 vpMainKnowcom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagination = pagenationKnowcom;
    this.viewPager = vpMainKnowcom;
  }

  @NonNull
  public static MainPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((MainPagerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.main_pager, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static MainPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the inflated root is not attached and gets no layout
    // params from a container.
    return ((MainPagerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.main_pager, null, false, component));
  }

  public static MainPagerBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the layout id passed along is main_pager, so the view
    // is expected to come from that layout.
    return (MainPagerBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.main_pager);
  }
}
