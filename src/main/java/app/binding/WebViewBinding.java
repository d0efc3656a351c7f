/*
 * Binds the web_view layout: a LinearLayout root with a container FrameLayout, a ProgressBar, a
 * BlockSwipeRefreshLayout and a WebViewManager. The inflate overloads inflate the layout and call
 * bind, which looks up the four children in order and throws naming the first one missing. Two
 * fields are named differently from their ids: pb_wide lands in progressBar and wv lands in
 * webViewManager.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerWebview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BlockSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final WebViewManager webViewManager;

  /**
   * Stores the views without checks; the pbWide and wv arguments become the progressBar and
   * webViewManager fields.
   */
  public WebViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout containerWebview,
      @NonNull ProgressBar pbWide, @NonNull BlockSwipeRefreshLayout swipeRefreshLayout,
      @NonNull WebViewManager wv) {
    this.rootView = rootView;
    this.containerWebview = containerWebview;
    this.progressBar = pbWide;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webViewManager = wv;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = com.minovo.android.R.id.container_webview;
      FrameLayout containerWebview = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerWebview == null) {
        break missingId;
      }

      // Found by the pb_wide id; if it is missing, the block ends with id still set to this value.
      id = com.minovo.android.R.id.pb_wide;
      ProgressBar pbWide = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbWide == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.swipe_refresh_layout;
      BlockSwipeRefreshLayout swipeRefreshLayout = (BlockSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.wv;
      // The cast requires the wv view to be declared in the layout as a WebViewManager; any other
      // class throws ClassCastException here.
      WebViewManager wv = (WebViewManager) ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // All four lookups succeeded; the root cast assumes the layout root is a LinearLayout.
      return new WebViewBinding((LinearLayout) rootView, containerWebview, pbWide,
          swipeRefreshLayout, wv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent only for layout params and leaves attaching to addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.minovo.android.R.layout.web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
