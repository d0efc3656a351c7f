/*
 * Wraps the R.layout.indicator_view_pager layout, a RelativeLayout holding a LinearLayout and a
 * ViewPager, as a view binding. inflate builds the views and always passes them through bind. bind
 * looks up both children by id and throws when either is absent, so a returned binding has every
 * field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.minovo.android.R;

public final class IndicatorViewPagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout indicatorRootView;

  @NonNull
  public final ViewPager loopViewPager;

  public IndicatorViewPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout indicatorRootView, @NonNull ViewPager loopViewPager) {
    this.rootView = rootView;
    this.indicatorRootView = indicatorRootView;
    this.loopViewPager = loopViewPager;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater: parent only supplies layout parameters here.
    // The view is added by hand below, and that call throws NullPointerException if attachToParent
    // is true but parent is null.
    View root = inflater.inflate(R.layout.indicator_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing id. For
    // example, if indicator_root_view is found but loop_view_pager is not, the message names
    // loop_view_pager.
    missingId: {
      id = R.id.indicator_root_view;
      LinearLayout indicatorRootView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRootView == null) {
        break missingId;
      }

      id = R.id.loop_view_pager;
      ViewPager loopViewPager = ViewBindings.findChildViewById(rootView, id);
      if (loopViewPager == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so a layout with another root type throws
      // ClassCastException.
      return new IndicatorViewPagerBinding((RelativeLayout) rootView, indicatorRootView,
          loopViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
