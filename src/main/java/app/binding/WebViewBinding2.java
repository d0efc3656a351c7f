/*
 * View binding for a layout that holds a web view, its container, a swipe refresh wrapper and a
 * progress bar under a LinearLayout root. Both inflate overloads end in bind, which finds each
 * required child by id in a fixed order. It builds the binding only when all four are present;
 * otherwise it stops at the first missing one and throws an exception naming that id.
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

import com.minovo.android.util.network.WebViewManager;
import com.minovo.android.views.BlockSwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class WebViewBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerWebview;

  @NonNull
  public final ProgressBar pbWide;

  @NonNull
  public final BlockSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final WebViewManager webview;

  public WebViewBinding2(@NonNull LinearLayout rootView, @NonNull FrameLayout containerWebview,
      @NonNull ProgressBar pbWide, @NonNull BlockSwipeRefreshLayout swipeRefreshLayout,
      @NonNull WebViewManager wv) {
    this.rootView = rootView;
    this.containerWebview = containerWebview;
    this.pbWide = pbWide;
    this.swipeRefresh = swipeRefreshLayout;
    this.webview = wv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the new root rather than the parent; when asked, the
    // root is added to the parent afterwards.
    View root = inflater.inflate(com.minovo.android.R.layout.webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding2 bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = com.minovo.android.R.id.container_webview;
      FrameLayout containerWebview = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerWebview == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.pb_wide;
      ProgressBar pbWide = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbWide == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.swipe_refresh_layout;
      BlockSwipeRefreshLayout swipeRefresh = (BlockSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.wv;
      // The view under this id must be a WebViewManager, or the cast fails.
      WebViewManager webview = (WebViewManager) ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new WebViewBinding2((LinearLayout) rootView, containerWebview, pbWide, swipeRefresh,
          webview);
    }
    // For example, with the container and progress bar present but no swipe refresh view, id holds
    // that view's id and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
