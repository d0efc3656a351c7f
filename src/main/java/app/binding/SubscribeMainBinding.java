/*
 * Inflates or binds the f_subscribe_main layout and exposes its views, ten children plus the
 * RelativeLayout root, as typed final fields. Both inflate overloads build the tree and pass it to
 * bind. bind looks up each child by id in a fixed order, stops at the first one missing and throws
 * with that id's resource name. The headerTitle child is an included layout: bind finds its root
 * view and hands it to ToolbarBinding.bind, so the field holds a nested binding rather than a
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.minovo.android.R;
import com.minovo.android.views.BottomNavigationView;
import com.minovo.android.views.TabSwipeRefreshLayout;
import com.minovo.android.views.bravatec.prod.LpProdModelBottomView;
import com.google.android.material.tabs.TabLayout;

public final class SubscribeMainBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final ProgressBar commonLoading;

  @NonNull
  public final FrameLayout frameBottomSheetBg;

  /**
   * Holds a nested binding for the included header layout rather than a view, so the header's own
   * views are reached through it.
   */
  @NonNull
  public final ToolbarBinding headerTitle;

  @NonNull
  public final ImageView ivCommonBanner;

  @NonNull
  public final ImageView ivMainfragmentTop;

  @NonNull
  public final LpProdModelBottomView prodModellistBottomViewHolder;

  @NonNull
  public final TabSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabSubscribe;

  @NonNull
  public final ViewPager2 vpSubscribe;

  /**
   * The lower-case parameter bottomnavview is stored in bottomNavView; all references are kept as
   * passed, with no lookups or checks.
   */
  public SubscribeMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomnavview, @NonNull ProgressBar commonLoading,
      @NonNull FrameLayout frameBottomSheetBg, @NonNull ToolbarBinding headerTitle,
      @NonNull ImageView ivCommonBanner, @NonNull ImageView ivMainfragmentTop,
      @NonNull LpProdModelBottomView prodModellistBottomViewHolder,
      @NonNull TabSwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabSubscribe,
      @NonNull ViewPager2 vpSubscribe) {
    this.rootView = rootView;
    this.bottomNavView = bottomnavview;
    this.commonLoading = commonLoading;
    this.frameBottomSheetBg = frameBottomSheetBg;
    this.headerTitle = headerTitle;
    this.ivCommonBanner = ivCommonBanner;
    this.ivMainfragmentTop = ivMainfragmentTop;
    this.prodModellistBottomViewHolder = prodModellistBottomViewHolder;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabSubscribe = tabSubscribe;
    this.vpSubscribe = vpSubscribe;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflated root. Attaching is done separately
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.f_subscribe_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeMainBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the first missing view. For
    // example, if bottomNavView and commonLoading exist but frameBottomSheetBg does not, the
    // exception names frameBottomSheetBg and the later views are never searched.
    missingId: {
      id = R.id.bottomNavView;
      BottomNavigationView bottomNavView = (BottomNavigationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.commonLoading;
      ProgressBar commonLoading = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (commonLoading == null) {
        break missingId;
      }

      id = R.id.frameBottomSheetBg;
      FrameLayout frameBottomSheetBg = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameBottomSheetBg == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      // Looked up as a plain View with no cast; only its presence is checked before the nested
      // bind.
      View headerTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before ivCommonBanner and the later views are looked up, so
      // anything it throws stops this method at that point.
      ToolbarBinding binding_headerTitle = ToolbarBinding.bind(headerTitle);

      id = R.id.ivCommonBanner;
      ImageView ivCommonBanner = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivCommonBanner == null) {
        break missingId;
      }

      id = R.id.iv_mainfragment_top;
      ImageView ivMainfragmentTop = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivMainfragmentTop == null) {
        break missingId;
      }

      id = R.id.prod_modellist_bottom_view_holder;
      LpProdModelBottomView prodModellistBottomViewHolder = (LpProdModelBottomView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (prodModellistBottomViewHolder == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      TabSwipeRefreshLayout swipeRefreshLayout = (TabSwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabSubscribe;
      TabLayout tabSubscribe = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabSubscribe == null) {
        break missingId;
      }

      id = R.id.vpSubscribe;
      ViewPager2 vpSubscribe = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vpSubscribe == null) {
        break missingId;
      }

      // The earlier casts, and this cast of the root to RelativeLayout, throw ClassCastException
      // on a view of another type. Reaching this line means all ten children were found.
      return new SubscribeMainBinding((RelativeLayout) rootView, bottomNavView, commonLoading,
          frameBottomSheetBg, binding_headerTitle, ivCommonBanner, ivMainfragmentTop,
          prodModellistBottomViewHolder, swipeRefreshLayout, tabSubscribe, vpSubscribe);
    }
    // getResourceName turns the stored int id back into its full resource name for the message,
    // for example one ending in "id/vpSubscribe" when only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
