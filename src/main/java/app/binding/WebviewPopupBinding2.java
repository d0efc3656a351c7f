/*
 * Holds the views of the webview_popup2 layout, looked up by id. The binding is built either from
 * an existing root through bind or by inflating the layout first. bind looks up each required
 * child in a fixed order and stops at the first missing one, using that view's id to build the
 * exception message. inflate always inflates without attaching, adds the root to the parent only
 * when asked, and then calls bind. getRoot and getRootLayout return the same LinearLayout.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.minovo.android.R;
import com.minovo.android.util.network.WebViewManager;
import com.minovo.android.views.BlockSwipeRefreshLayout;

/**
 * Holds the views of the webview_popup2 layout. Once bind succeeds, every field is non-null.
 */
public final class WebviewPopupBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout frameFirstEventBottom;

  @NonNull
  public final FrameLayout frameWebviewPopup;

  @NonNull
  public final ProgressBar progressBarWide;

  @NonNull
  public final BlockSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final WebViewManager webViewManager;

  public WebviewPopupBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout frameFirstEventBottom,
      @NonNull FrameLayout frameWebviewPopup, @NonNull ProgressBar pbWide,
      @NonNull BlockSwipeRefreshLayout swipeRefreshLayout, @NonNull WebViewManager webview) {
    this.rootView = rootView;
    this.frameFirstEventBottom = frameFirstEventBottom;
    this.frameWebviewPopup = frameWebviewPopup;
    this.progressBarWide = pbWide;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webViewManager = webview;
  }

  @NonNull
  public static WebviewPopupBinding2 bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup returns null it still names the view
    // that failed when control falls through to the throw.
    int id = R.id.frame_first_event_bottom;
    LinearLayout frameFirstEventBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (frameFirstEventBottom != null) {
      id = R.id.frame_webview_popup;
      FrameLayout frameWebviewPopup = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameWebviewPopup != null) {
        id = R.id.pb_wide;
        ProgressBar pbWide = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (pbWide != null) {
          id = R.id.swipe_refresh_layout;
          BlockSwipeRefreshLayout swipeRefreshLayout = (BlockSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
          if (swipeRefreshLayout != null) {
            id = R.id.webview;
            WebViewManager webview = (WebViewManager) ViewBindings.findChildViewById(rootView, id);
            if (webview != null) {
              // The root itself is cast to LinearLayout, so rootView must be the layout's
              // LinearLayout root or a ClassCastException follows.
              return new WebviewPopupBinding2((LinearLayout) rootView, frameFirstEventBottom, frameWebviewPopup, pbWide, swipeRefreshLayout, webview);
            }
          }
        }
      }
    }
    // Example: if frame_first_event_bottom and frame_webview_popup are found but pb_wide is not,
    // id still holds pb_wide's id, and the message ends with its resource name.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static WebviewPopupBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
    // With no parent, the returned binding's root is not attached anywhere.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static WebviewPopupBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps root as the inflated view itself,
    // which bind needs. Passing true would make inflate return the parent instead.
    View root = layoutInflater.inflate(R.layout.webview_popup2, parent, false);
    // attachToParent requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return this.rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }
}
