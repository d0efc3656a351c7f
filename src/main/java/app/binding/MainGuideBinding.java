/*
 * Abstract data-binding holder for the main_guide layout, keeping its header LinearLayout,
 * PagenationView, subtitle and title TextViews, and ViewPager2. It declares no bindable variables,
 * so it only locates views. The inflate and bind overloads forward to ViewDataBinding with
 * R.layout.main_guide, using the default component when none is passed, then cast the result to
 * this type.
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

public abstract class MainGuideBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout guideHeader;

  @NonNull
  public final PagenationView guidePagenation;

  @NonNull
  public final TextView guideSubtitle;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final ViewPager2 guidePager;

  /**
   * Parameter names differ from field names; each view goes to the field in the same position,
   * e.g. vpMainGuide becomes guidePager.
   */
  public MainGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMainguideHeader, PagenationView pagenationGuide, TextView tvMainGuideSubtitle,
      TextView tvMainGuideTitle, ViewPager2 vpMainGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideHeader = llMainguideHeader;
    this.guidePagenation = pagenationGuide;
    this.guideSubtitle = tvMainGuideSubtitle;
    this.guideTitle = tvMainGuideTitle;
    this.guidePager = vpMainGuide;
  }

  @NonNull
  public static MainGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Detached inflation with a null parent and attach false, so the caller must add the root to a
    // parent itself.
    return ((MainGuideBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_guide, null, false, bindingComponent));
  }

  @NonNull
  public static MainGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // As with LayoutInflater, attachToRoot only takes effect together with a non-null root.
    return ((MainGuideBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_guide, root, attachToRoot, bindingComponent));
  }

  public static MainGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainGuideBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast requires the view to have been laid out from main_guide.
    return (MainGuideBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.main_guide);
  }
}
