/*
 * Resolves the eight required child views of the fragment_main layout into non-null fields under a
 * FrameLayout root; several of these views are custom view types. inflate creates the tree and
 * delegates to bind. bind looks up each child by id in declaration order and throws on the first
 * one that is missing, so a returned binding always has every field set. Callers then use the
 * fields and getRoot directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;
import com.minovo.android.act.main.MainRecentButtonView;
import com.minovo.android.util.network.WebViewManager;
import com.minovo.android.views.BottomNavigationView;

public final class MainFragmentBinding8 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final FrameLayout frameBottomSheetBg;

  @NonNull
  public final FrameLayout frameWebviewPopup;

  @NonNull
  public final ImageView ivMainfragmentTop;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final MainRecentButtonView llMainfragmentRecent;

  @NonNull
  public final ProgressBar pbWide;

  @NonNull
  public final WebViewManager wvWide;

  /**
   * Stores the references as given. The fields are final, so a binding can never be pointed at
   * other views later.
   */
  public MainFragmentBinding8(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bottomnavview, @NonNull FrameLayout frameBottomSheetBg,
      @NonNull FrameLayout frameWebviewPopup, @NonNull ImageView ivMainfragmentTop,
      @NonNull LinearLayout llBtns, @NonNull MainRecentButtonView llMainfragmentRecent,
      @NonNull ProgressBar pbWide, @NonNull WebViewManager wvWide) {
    this.rootView = rootView;
    this.bottomNavView = bottomnavview;
    this.frameBottomSheetBg = frameBottomSheetBg;
    this.frameWebviewPopup = frameWebviewPopup;
    this.ivMainfragmentTop = ivMainfragmentTop;
    this.llBtns = llBtns;
    this.llMainfragmentRecent = llMainfragmentRecent;
    this.pbWide = pbWide;
    this.wvWide = wvWide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding8 inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root that is not attached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding8 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below rather than by the inflater, which uses
    // parent only for layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding8 bind(@NonNull View rootView) {
        // id carries the last id tried out of the labelled block. Because each assignment comes
        // before its lookup, a null at any step leaves id naming the view that failed.
        int id;
        missingId: {
      id = R.id.bottomnavview;
      // findChildViewById searches only the children below rootView, so a view with this id
      // elsewhere in the window does not count.
      BottomNavigationView bottomnavview = (BottomNavigationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomnavview == null) {
        break missingId;
      }

      id = R.id.frame_bottom_sheet_bg;
      FrameLayout frameBottomSheetBg = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameBottomSheetBg == null) {
        break missingId;
      }

      id = R.id.frame_webview_popup;
      FrameLayout frameWebviewPopup = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameWebviewPopup == null) {
        break missingId;
      }

      id = R.id.iv_mainfragment_top;
      ImageView ivMainfragmentTop = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivMainfragmentTop == null) {
        break missingId;
      }

      id = R.id.ll_btns;
      LinearLayout llBtns = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.ll_mainfragment_recent;
      // The cast needs the layout to declare this id as MainRecentButtonView or a subclass; any
      // other class fails with ClassCastException rather than with the missing-view error.
      MainRecentButtonView llMainfragmentRecent = (MainRecentButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llMainfragmentRecent == null) {
        break missingId;
      }

      id = R.id.pb_wide;
      ProgressBar pbWide = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pbWide == null) {
        break missingId;
      }

      id = R.id.wv_wide;
      WebViewManager wvWide = (WebViewManager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wvWide == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast assumes the layout's top
      // element is a FrameLayout.
      return new MainFragmentBinding8((FrameLayout) rootView, bottomnavview, frameBottomSheetBg,
          frameWebviewPopup, ivMainfragmentTop, llBtns, llMainfragmentRecent, pbWide, wvWide);
    }
    // For example, if ll_btns is missing, the message ends in :id/ll_btns. getResourceName itself
    // throws Resources.NotFoundException when the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
