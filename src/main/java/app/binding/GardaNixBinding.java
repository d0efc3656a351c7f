/*
 * Holds typed references to the views of the shopping_know layout under a LinearLayout root. They
 * are five RelativeLayouts for close, home, next, prev and reload, plus a popup FrameLayout, an
 * image, a progress bar, a BlockSwipeRefreshLayout and a WebViewManager. inflate builds the view
 * tree and passes it to bind, which looks the ten child views up one by one and constructs the
 * binding only when every lookup succeeds. A failed lookup ends the search at once with a
 * NullPointerException naming that ID, so later IDs are never checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;
import com.minovo.android.util.network.WebViewManager;
import com.minovo.android.views.BlockSwipeRefreshLayout;

public final class GardaNixBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout closeButton;

  @NonNull
  public final RelativeLayout homeButton;

  @NonNull
  public final RelativeLayout nextButton;

  @NonNull
  public final RelativeLayout prevButton;

  @NonNull
  public final RelativeLayout reloadButton;

  @NonNull
  public final FrameLayout webviewPopup;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final ProgressBar wideProgress;

  @NonNull
  public final BlockSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final WebViewManager wideWebView;

  /**
   * Parameters are paired with fields purely by position. Swapping two RelativeLayout arguments
   * would still compile but would store each button under the other's field name.
   */
  public GardaNixBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout flGardanixClose, @NonNull RelativeLayout flGardanixHome,
      @NonNull RelativeLayout flGardanixNext, @NonNull RelativeLayout flGardanixPrev,
      @NonNull RelativeLayout flGardanixReload, @NonNull FrameLayout frameWebviewPopup,
      @NonNull ImageView ivToolbarNext, @NonNull ProgressBar pbWide,
      @NonNull BlockSwipeRefreshLayout swipeRefreshLayout, @NonNull WebViewManager wvWide) {
    this.rootLayout = rootView;
    this.closeButton = flGardanixClose;
    this.homeButton = flGardanixHome;
    this.nextButton = flGardanixNext;
    this.prevButton = flGardanixPrev;
    this.reloadButton = flGardanixReload;
    this.webviewPopup = frameWebviewPopup;
    this.nextImage = ivToolbarNext;
    this.wideProgress = pbWide;
    this.swipeRefresh = swipeRefreshLayout;
    this.wideWebView = wvWide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GardaNixBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GardaNixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates shopping_know with attachToRoot false; attachment happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shopping_know, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GardaNixBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is overwritten before each lookup, so after a break it names exactly the view that
    // failed. For example, if only pb_wide is absent, the first seven lookups pass and the eighth
    // breaks with id set to pb_wide.
    missingId: {
      id = R.id.fl_gardanix_close;
      RelativeLayout flGardanixClose = ViewBindings.findChildViewById(rootView, id);
      if (flGardanixClose == null) {
        break missingId;
      }

      id = R.id.fl_gardanix_home;
      RelativeLayout flGardanixHome = ViewBindings.findChildViewById(rootView, id);
      if (flGardanixHome == null) {
        break missingId;
      }

      id = R.id.fl_gardanix_next;
      RelativeLayout flGardanixNext = ViewBindings.findChildViewById(rootView, id);
      if (flGardanixNext == null) {
        break missingId;
      }

      id = R.id.fl_gardanix_prev;
      RelativeLayout flGardanixPrev = ViewBindings.findChildViewById(rootView, id);
      if (flGardanixPrev == null) {
        break missingId;
      }

      id = R.id.fl_gardanix_reload;
      RelativeLayout flGardanixReload = ViewBindings.findChildViewById(rootView, id);
      if (flGardanixReload == null) {
        break missingId;
      }

      id = R.id.frame_webview_popup;
      FrameLayout frameWebviewPopup = ViewBindings.findChildViewById(rootView, id);
      if (frameWebviewPopup == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_next;
      ImageView ivToolbarNext = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarNext == null) {
        break missingId;
      }

      id = R.id.pb_wide;
      ProgressBar pbWide = ViewBindings.findChildViewById(rootView, id);
      if (pbWide == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // findChildViewById is generic, so its result is typed by this variable. A view with this ID
      // but of another class therefore fails with ClassCastException rather than returning null.
      BlockSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.wv_wide;
      WebViewManager wvWide = ViewBindings.findChildViewById(rootView, id);
      if (wvWide == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; the ten views are passed
      // in the constructor's positional order.
      return new GardaNixBinding((LinearLayout) rootView, flGardanixClose,
          flGardanixHome, flGardanixNext, flGardanixPrev, flGardanixReload,
          frameWebviewPopup, ivToolbarNext, pbWide, swipeRefreshLayout, wvWide);
    }
    // Resolves the numeric ID back to its resource name so the message names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
