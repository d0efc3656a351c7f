/*
 * Binds the main fragment layout to eight typed views: the root, cast to ConstraintLayout, plus
 * seven children found by id. inflate inflates without attaching, optionally adds the root to a
 * parent, then calls bind. bind looks the children up in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so a binding is built only when all
 * seven exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

public final class MainFragmentBinding3 implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.ProgressBar loadingProgress;

  @NonNull
  public final android.widget.LinearLayout seasonFrame;

  @NonNull
  public final android.widget.ImageView topImage;

  @NonNull
  public final android.widget.LinearLayout buttonsLayout;

  @NonNull
  public final com.minovo.android.act.main.MainRecentButtonView recentButtonView;

  @NonNull
  public final androidx.core.widget.NestedScrollView seasonScrollView;

  @NonNull
  public final com.minovo.android.views.BlockSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Stores the given views as they are, with no checks. Any caller other than bind must pass a
   * matching set of views itself.
   */
  public MainFragmentBinding3(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.ProgressBar eventLoading, @NonNull android.widget.LinearLayout frameSeason,
      @NonNull android.widget.ImageView ivMainfragmentTop,
      @NonNull android.widget.LinearLayout llBtns,
      @NonNull com.minovo.android.act.main.MainRecentButtonView llMainfragmentRecent,
      @NonNull androidx.core.widget.NestedScrollView svSeason,
      @NonNull com.minovo.android.views.BlockSwipeRefreshLayout swipeRefreshLayout) {
    this.rootLayout = rootView;
    this.loadingProgress = eventLoading;
    this.seasonFrame = frameSeason;
    this.topImage = ivMainfragmentTop;
    this.buttonsLayout = llBtns;
    this.recentButtonView = llMainfragmentRecent;
    this.seasonScrollView = svSeason;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Returns the same ConstraintLayout as getRootLayout, typed as View to satisfy the ViewBinding
   * interface.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MainFragmentBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int resId= R.layout.main_fragment_3;
    // attachToRoot is false here so that inflate returns the new root instead of the parent. The
    // parent still supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(resId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding3 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // findChildViewById searches below rootView, not rootView itself. The order of lookups decides
    // which id is reported: if both frame_season and sv_season are absent, the block exits at
    // frame_season and the exception names it.
    missingId: {
      id = R.id.event_loading;
      android.widget.ProgressBar eventLoading = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (eventLoading == null) {
        break missingId;
      }

      id = R.id.frame_season;
      android.widget.LinearLayout frameSeason = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameSeason == null) {
        break missingId;
      }

      id = R.id.iv_mainfragment_top;
      android.widget.ImageView ivMainfragmentTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivMainfragmentTop == null) {
        break missingId;
      }

      id = R.id.ll_btns;
      android.widget.LinearLayout llBtns = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.ll_mainfragment_recent;
      com.minovo.android.act.main.MainRecentButtonView llMainfragmentRecent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llMainfragmentRecent == null) {
        break missingId;
      }

      id = R.id.sv_season;
      androidx.core.widget.NestedScrollView svSeason = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (svSeason == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      com.minovo.android.views.BlockSwipeRefreshLayout swipeRefreshLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. The
      // views are passed in the constructor's parameter order.
      return new MainFragmentBinding3((androidx.constraintlayout.widget.ConstraintLayout) rootView, eventLoading,
          frameSeason, ivMainfragmentTop, llBtns, llMainfragmentRecent, svSeason, swipeRefreshLayout);
    }
    // id still holds the value set just before the break, so getResourceName resolves the missing
    // view's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
