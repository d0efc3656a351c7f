/*
 * Binds the main_guide_header layout: a header container, a PagenationView, subtitle and title
 * text views, and a ViewPager2. The abstract class only stores these five views; all bind and
 * inflate overloads reach ViewDataBinding.bind or inflateInternal with R.layout.main_guide_header.
 * The overloads without a component fill in the default component before delegating to the
 * deprecated ones that take it. Each result is cast to this abstract type, so it is always a
 * subclass instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.minovo.android.R;
import com.minovo.android.act.main.mainFragment.common.PagenationView;

public abstract class MainGuideHeaderBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llMainguideHeader;

  @NonNull
  public final PagenationView pagenation;

  @NonNull
  public final TextView tvMainGuideSubtitle;

  @NonNull
  public final TextView tvMainGuideTitle;

  @NonNull
  public final ViewPager2 vpMainCar;

  /**
   * Views arrive already found in the layout; _localFieldCount is forwarded unchanged to
   * ViewDataBinding, and the five fields stay fixed after this.
   */
  public MainGuideHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMainguideHeader, PagenationView pagenation, TextView tvMainGuideSubtitle,
      TextView tvMainGuideTitle, ViewPager2 vpMainCar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMainguideHeader = llMainguideHeader;
    this.pagenation = pagenation;
    this.tvMainGuideSubtitle = tvMainGuideSubtitle;
    this.tvMainGuideTitle = tvMainGuideTitle;
    this.vpMainCar = vpMainCar;
  }

  public static MainGuideHeaderBinding bind(@NonNull View view) {
    // DataBindingUtil.getDefaultComponent() supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainGuideHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for an already inflated view
    // tree.
    return (MainGuideHeaderBinding) ViewDataBinding.bind(component, view, R.layout.main_guide_header);
  }

  @NonNull
  public static MainGuideHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainGuideHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go unchanged to LayoutInflater through inflateInternal; only the
    // component is filled in here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainGuideHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainGuideHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_guide_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainGuideHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the header root itself, detached from any
    // parent.
    return (MainGuideHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_guide_header, null, false, component);
  }

}
