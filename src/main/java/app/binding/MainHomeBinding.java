/*
 * Holds a data binding for a screen layout whose thirteen views include an app bar, a coordinator
 * layout, a view pager, a tab layout, an expandable tab bar and a floating card with text. It
 * declares no bindable variables, so it serves only as typed access to those views. The inflate
 * overloads fill in the default component and end in ViewDataBinding.inflateInternal with the
 * base_margin_holder layout. The bind overloads look up the binding for an existing view of the
 * same layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.act.main.MainHomeTabExpandableView;
import com.minovo.android.util.BlockViewPager;
import com.minovo.android.views.GNBView434;
import com.minovo.android.views.TabLayoutMinovo;
import com.google.android.material.appbar.AppBarLayout;

public abstract class MainHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout clFloating;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final GNBView434 customGnb;

  @NonNull
  public final CardView cvFloating;

  @NonNull
  public final FrameLayout frameSelectTabbarViewBg;

  @NonNull
  public final ImageView ivExpendableTabbar;

  @NonNull
  public final MainHomeTabExpandableView llExpandTabbar;

  @NonNull
  public final LinearLayout llTriangle;

  @NonNull
  public final BlockViewPager mainViewpager;

  @NonNull
  public final TabLayoutMinovo tablayoutFrame;

  @NonNull
  public final View tablayoutLine;

  @NonNull
  public final TextView tvFloating;

  /**
   * Parameter appbarlayout is spelled in lower case but is stored in the appbarLayout field; each
   * of the thirteen views is assigned once, in argument order.
   */
  public MainHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarlayout, ConstraintLayout clFloating, CoordinatorLayout coordinatorLayout,
      GNBView434 customGnb, CardView cvFloating, FrameLayout frameSelectTabbarViewBg,
      ImageView ivExpendableTabbar, MainHomeTabExpandableView llExpandTabbar,
      LinearLayout llTriangle, BlockViewPager mainViewpager, TabLayoutMinovo tablayoutFrame,
      View tablayoutLine, TextView tvFloating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarlayout;
    this.clFloating = clFloating;
    this.coordinatorLayout = coordinatorLayout;
    this.customGnb = customGnb;
    this.cvFloating = cvFloating;
    this.frameSelectTabbarViewBg = frameSelectTabbarViewBg;
    this.ivExpendableTabbar = ivExpendableTabbar;
    this.llExpandTabbar = llExpandTabbar;
    this.llTriangle = llTriangle;
    this.mainViewpager = mainViewpager;
    this.tablayoutFrame = tablayoutFrame;
    this.tablayoutLine = tablayoutLine;
    this.tvFloating = tvFloating;
  }

  @NonNull
  public static MainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component and reaches inflateInternal through the
    // deprecated two-argument overload, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes the same route with a parent chosen by the caller; when attachToRoot is true the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainHomeBinding>inflateInternal(inflater, R.layout.base_margin_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false for parent and attachment, so the returned root view is unattached.
    return ViewDataBinding.<MainHomeBinding>inflateInternal(inflater, R.layout.base_margin_holder, null, false, component);
  }

  public static MainHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from base_margin_holder; the cast assumes the library returns a
    // MainHomeBinding for that layout.
    return (MainHomeBinding)bind(component, view, R.layout.base_margin_holder);
  }
}
