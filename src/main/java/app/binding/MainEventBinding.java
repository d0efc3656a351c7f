/*
 * Abstract data-binding base for the main_event layout, holding five views (three LinearLayouts, a
 * title TextView and a ViewPager2) and one bindable MainEventVo. setMainEvent is abstract, so a
 * subclass decides how the value reaches the views, while getMainEvent returns the stored
 * mMainEvent. The inflate and bind overloads all end in ViewDataBinding with the main_event layout
 * id and fall back to DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.minovo.android.R;
import com.minovo.android.vo.MainEventVo;

public abstract class MainEventBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMainEventBack;

  @NonNull
  public final LinearLayout llMaineventHeader;

  @NonNull
  public final LinearLayout llMaineventPagerIndicator;

  @NonNull
  public final TextView tvMaineventTitle;

  @NonNull
  public final ViewPager2 vpMainevent;

  @Bindable
  public MainEventVo mMainEvent;

  /**
   * Views are taken by position in this order, so a subclass constructor must pass them to match.
   */
  public MainEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMainEventBack, LinearLayout llMaineventHeader,
      LinearLayout llMaineventPagerIndicator, TextView tvMaineventTitle,
      ViewPager2 vpMainevent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMainEventBack = llMainEventBack;
    this.llMaineventHeader = llMaineventHeader;
    this.llMaineventPagerIndicator = llMaineventPagerIndicator;
    this.tvMaineventTitle = tvMaineventTitle;
    this.vpMainevent = vpMainevent;
  }

  public abstract void setMainEvent(@Nullable MainEventVo mainEvent);

  /**
   * Null until mMainEvent is assigned.
   */
  @Nullable
  public MainEventVo getMainEvent() {
    return mMainEvent;
  }

  @NonNull
  public static MainEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflater adds the inflated view to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_event, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_event, null, false, component);
  }

  public static MainEventBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads that take no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from main_event.
    return (MainEventBinding)bind(component, view, R.layout.main_event);
  }
}
