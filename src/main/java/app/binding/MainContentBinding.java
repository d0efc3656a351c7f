/*
 * Binding for the main content layout. It holds the bottom navigation, the nested header binding,
 * a scroll-to-top bar, a sub-layout frame, a wide progress bar, a swipe-refresh container and a
 * web view manager. Four bindable values, scrollTopVisible, refreshing, loading and url, are read
 * through getters here and written through abstract setters that a concrete subclass implements.
 * The static inflate and bind overloads all go through ViewDataBinding with R.layout.main_content,
 * using the default component when none is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.util.network.WebViewManager;
import com.minovo.android.views.BlockSwipeRefreshLayout;
import com.minovo.android.views.BottomNavigationView;

public abstract class MainContentBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * The included header layout is held as its own binding object rather than as a plain view, so
   * its children are reached through headerLayout.
   */
  @NonNull
  public final HeaderBinding3 headerLayout;

  @NonNull
  public final LinearLayout scrollTopLayout;

  @NonNull
  public final FrameLayout subLayout;

  @NonNull
  public final ProgressBar progressWide;

  @NonNull
  public final BlockSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final WebViewManager webViewManager;

  /**
   * These three flags are public fields, so direct writes bypass the abstract setters; url is
   * protected and changes only through setUrl or subclasses.
   */
  @Bindable
  public boolean scrollTopVisible;

  @Bindable
  public boolean refreshing;

  @Bindable
  public boolean loading;

  @Bindable
  protected String url;

  public MainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomnavview, HeaderBinding3 layoutHeader,
      LinearLayout layoutScrollTop, FrameLayout layoutSub, ProgressBar pbWide,
      BlockSwipeRefreshLayout swipeRefresh, WebViewManager wvWide) {
    // The constructor parameter names differ from the field names: the assignments below map, for
    // example, pbWide to progressWide and wvWide to webViewManager.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomnavview;
    this.headerLayout = layoutHeader;
    this.scrollTopLayout = layoutScrollTop;
    this.subLayout = layoutSub;
    this.progressWide = pbWide;
    this.swipeRefresh = swipeRefresh;
    this.webViewManager = wvWide;
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root,
                                           boolean attachToRoot) {
    // Behaves the same as the four-argument overload but uses DataBindingUtil's default component.
    return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate( inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable Object bindingComponent) {
    // Inflates with no parent and with attachToRoot false, so attaching the view is left to the
    // caller.
    return ((MainContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_content, null, false, bindingComponent));
  }

  @Deprecated
  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot,
                                           @Nullable Object bindingComponent) {
    return ((MainContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_content, root, attachToRoot, bindingComponent));
  }

  public static MainContentBinding bind(@NonNull View view) {
    return bind( view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainContentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id passed with view selects which binding to build, and the result is cast to
    // this type.
    return ((MainContentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.main_content));
  }

  public boolean isScrollTopVisible() {
    return scrollTopVisible;
  }

  public abstract void setScrollTopVisible(boolean scrollTopVisible);

  public abstract void setRefreshing(boolean refreshing);

  public boolean isRefreshing() {
    return refreshing;
  }

  public abstract void setLoading(boolean loading);

  public boolean isLoading() {
    return loading;
  }

  public abstract void setUrl(@Nullable String url);

  public @Nullable String getUrl() {
    return url;
  }
}
