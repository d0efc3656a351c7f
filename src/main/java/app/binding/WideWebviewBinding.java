/*
 * Keeps direct references to the views of the wide_webview layout: a FrameLayout root, a popup
 * FrameLayout, a ProgressBar and a WebViewManager. The inflate overloads build the view tree and
 * pass it to bind. bind looks up each child by ID once and builds the holder, or throws a
 * NullPointerException naming the first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;
import com.minovo.android.util.network.WebViewManager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WideWebviewBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout webviewPopupFrame;

  @NonNull
  public final ProgressBar wideProgressBar;

  @NonNull
  public final WebViewManager wideWebView;

  /**
   * Parameters map by position: frameWebviewPopup, pbWide and wvWide become webviewPopupFrame,
   * wideProgressBar and wideWebView.
   */
  public WideWebviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameWebviewPopup,
      @NonNull ProgressBar pbWide, @NonNull WebViewManager wvWide) {
    this.rootView = rootView;
    this.webviewPopupFrame = frameWebviewPopup;
    this.wideProgressBar = pbWide;
    this.wideWebView = wvWide;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WideWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WideWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when attachToParent is true; a true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.wide_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WideWebviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view. The checks run in
    // order: frame_webview_popup, then pb_wide, then wv_wide.
    missingId: {
      id = R.id.frame_webview_popup;
      FrameLayout webviewPopupFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (webviewPopupFrame == null) {
        break missingId;
      }

      id = R.id.pb_wide;
      ProgressBar wideProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (wideProgressBar == null) {
        break missingId;
      }

      id = R.id.wv_wide;
      WebViewManager wideWebView = (WebViewManager) ViewBindings.findChildViewById(rootView, id);
      if (wideWebView == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new WideWebviewBinding((FrameLayout) rootView, webviewPopupFrame, wideProgressBar,
          wideWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
