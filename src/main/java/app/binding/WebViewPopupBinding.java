/*
 * View binding for a LinearLayout popup holding a FrameLayout, a progress bar, a
 * BlockSwipeRefreshLayout and a WebViewManager. inflate always inflates R.layout.a042 unattached,
 * optionally adds it to the parent and passes the root to bind. bind looks up the four children by
 * id in a fixed order and either builds the binding or throws a NullPointerException naming the
 * first missing id. The views are exposed as final fields set once in the constructor.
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

import com.minovo.android.R;
import com.minovo.android.util.network.WebViewManager;
import com.minovo.android.views.BlockSwipeRefreshLayout;

public final class WebViewPopupBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameWebviewPopup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BlockSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final WebViewManager webViewManager;

  public WebViewPopupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameWebviewPopup, @NonNull ProgressBar pbWide,
      @NonNull BlockSwipeRefreshLayout swipeRefreshLayout, @NonNull WebViewManager wv) {
    this.rootView = rootView;
    this.frameWebviewPopup = frameWebviewPopup;
    // pbWide, found by R.id.pb_http_wide, is exposed as progressBar, and wv is exposed as
    // webViewManager.
    this.progressBar = pbWide;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webViewManager = wv;
  }

  /**
   * Returns the same object as getRoot(), typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards still uses parent's layout params, but parent
    // must be non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.a042, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so after a break the message names the exact view not
    // found, and the lookups stop at the first miss.
    missingId: {
      id = R.id.frameWebviewPopup;
      FrameLayout frameWebviewPopup = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameWebviewPopup == null) {
        break missingId;
      }

      id = R.id.pb_http_wide;
      ProgressBar pbWide = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pbWide == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      BlockSwipeRefreshLayout swipeRefreshLayout = (BlockSwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.wv;
      // The cast throws ClassCastException if the view with R.id.wv is not a WebViewManager.
      WebViewManager wv = (WebViewManager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // The root cast requires the view passed in to be a LinearLayout.
      return new WebViewPopupBinding((LinearLayout) rootView, frameWebviewPopup, pbWide,
          swipeRefreshLayout, wv);
    }
    // Turns the id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
