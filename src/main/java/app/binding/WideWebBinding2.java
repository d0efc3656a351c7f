/*
 * Holds the four required child views of the wide_web layout and its frame layout root. They are a
 * popup frame, a progress bar, a relative layout holding the web view, and the web view itself,
 * typed as WebViewManager. inflate creates the layout detached, optionally attaches it, and passes
 * it to bind. bind looks up each id and fails at the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;
import com.minovo.android.util.network.WebViewManager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WideWebBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout popupFrame;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RelativeLayout webFrame;

  @NonNull
  public final WebViewManager webView;

  public WideWebBinding2(@NonNull FrameLayout root, @NonNull FrameLayout popupFrame,
      @NonNull ProgressBar loadingBar, @NonNull RelativeLayout webFrame,
      @NonNull WebViewManager webView) {
    this.root = root;
    this.popupFrame = popupFrame;
    this.loadingBar = loadingBar;
    this.webFrame = webFrame;
    this.webView = webView;
  }

  /**
   * Returns the same object as getRoot, typed as the frame layout.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static WideWebBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WideWebBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout's root, which bind casts to
    // FrameLayout, while the parent is still used to supply layout parameters.
    View root = inflater.inflate(R.layout.wide_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WideWebBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_webview_popup;
      FrameLayout popupFrame = ViewBindings.findChildViewById(rootView, id);
      if (popupFrame == null) {
        break missingId;
      }

      id = R.id.pb_wide;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.wb_frame;
      RelativeLayout webFrame = ViewBindings.findChildViewById(rootView, id);
      if (webFrame == null) {
        break missingId;
      }

      id = R.id.wv_wide;
      // The generic lookup casts to WebViewManager, so a view with this id of another type fails
      // here with a ClassCastException instead of returning null.
      WebViewManager webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WideWebBinding2((FrameLayout) rootView, popupFrame, loadingBar, webFrame, webView);
    }
    // This is reached only after a break, when id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
