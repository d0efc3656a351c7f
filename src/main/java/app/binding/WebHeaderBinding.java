/*
 * Declares typed references for the cell_main_best_header layout. It holds an included toolbar
 * binding, a frame container, a progress bar, a swipe-refresh layout and a WebViewManager. The
 * inflate and bind overloads pass that layout id to the data binding library, using the default
 * component when none is given, and cast the result to this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.util.network.WebViewManager;
import com.minovo.android.views.BlockSwipeRefreshLayout;

public abstract class WebHeaderBinding extends ViewDataBinding {
  /**
   * This is a nested binding for an included layout, not a View; the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final ToolbarBinding layoutHeader;

  @NonNull
  public final FrameLayout layoutSub;

  @NonNull
  public final ProgressBar pbWide;

  @NonNull
  public final BlockSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final WebViewManager wvWide;

  /**
   * Stores each resolved view as given, matched by position to the fields.
   */
  public WebHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding layoutHeader, FrameLayout layoutSub, ProgressBar pbWide,
      BlockSwipeRefreshLayout swipeRefresh, WebViewManager wvWide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.layoutSub = layoutSub;
    this.pbWide = pbWide;
    this.swipeRefresh = swipeRefresh;
    this.wvWide = wvWide;
  }

  @NonNull
  public static WebHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component from DataBindingUtil and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id is used in bind, so both the inflate path and the bind path yield this
    // binding type.
    return ViewDataBinding.<WebHeaderBinding>inflateInternal(inflater, R.layout.cell_main_best_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WebHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WebHeaderBinding>inflateInternal(inflater, R.layout.cell_main_best_header, null, false, component);
  }

  public static WebHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from cell_main_best_header, which the
    // library resolves by that id.
    return (WebHeaderBinding)bind(component, view, R.layout.cell_main_best_header);
  }
}
