/*
 * Binds the brand_item layout to typed references for its root LinearLayout and seven child views,
 * including a YouTubePlayerView. Either inflate overload inflates the layout and hands the root to
 * bind. Callers can also call bind directly on a view that is already inflated. bind resolves each
 * child by ID in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names it, so the constructor only ever receives views that were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class BrandItemBinding4 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final YouTubePlayerView cellBrandYoutube;

  @NonNull
  public final ImageView ivBrandItemAd;

  @NonNull
  public final ImageView ivBrandOfMonthItemHitbrand;

  @NonNull
  public final LinearLayout llYoutubeBrandOfMonth;

  @NonNull
  public final RelativeLayout rlBrandItemFilter;

  @NonNull
  public final RelativeLayout rlBrandOfMonthItem;

  @NonNull
  public final TextView tvBrandItemFilter;

  public BrandItemBinding4(@NonNull LinearLayout rootView, @NonNull YouTubePlayerView cellBrandYoutube,
      @NonNull ImageView ivBrandItemAd, @NonNull ImageView ivBrandOfMonthItemHitbrand,
      @NonNull LinearLayout llYoutubeBrandOfMonth, @NonNull RelativeLayout rlBrandItemFilter,
      @NonNull RelativeLayout rlBrandOfMonthItem, @NonNull TextView tvBrandItemFilter) {
    this.rootView = rootView;
    this.cellBrandYoutube = cellBrandYoutube;
    this.ivBrandItemAd = ivBrandItemAd;
    this.ivBrandOfMonthItemHitbrand = ivBrandOfMonthItemHitbrand;
    this.llYoutubeBrandOfMonth = llYoutubeBrandOfMonth;
    this.rlBrandItemFilter = rlBrandItemFilter;
    this.rlBrandOfMonthItem = rlBrandOfMonthItem;
    this.tvBrandItemFilter = tvBrandItemFilter;
  }

  /**
   * Returns the same LinearLayout that bind received as its root, so a caller can add it to a
   * hierarchy or use it as a list cell.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandItemBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the view comes back detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandItemBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches by hand afterwards. LayoutInflater.inflate returns
    // the parent rather than the inflated root when told to attach, and bind needs the layout's
    // own root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.brand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandItemBinding4 bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the code after the labelled block can report which
    // view was missing.
    int id;
    // Each lookup breaks out of this block on its first null, which skips the remaining lookups
    // and the return, so the constructor is reached only with all seven views.
    missingId: {
      id = R.id.cell_brand_youtube;
      YouTubePlayerView cellBrandYoutube = (YouTubePlayerView) ViewBindings.findChildViewById(rootView, id);
      if (cellBrandYoutube == null) {
        break missingId;
      }

      id = R.id.iv_brand_item_ad;
      ImageView ivBrandItemAd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBrandItemAd == null) {
        break missingId;
      }

      id = R.id.iv_brand_of_month_item_hitbrand;
      ImageView ivBrandOfMonthItemHitbrand = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBrandOfMonthItemHitbrand == null) {
        break missingId;
      }

      id = R.id.ll_youtube_brand_of_month;
      LinearLayout llYoutubeBrandOfMonth = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llYoutubeBrandOfMonth == null) {
        break missingId;
      }

      id = R.id.rl_brand_item_filter;
      RelativeLayout rlBrandItemFilter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBrandItemFilter == null) {
        break missingId;
      }

      id = R.id.rl_brand_of_month_item;
      RelativeLayout rlBrandOfMonthItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBrandOfMonthItem == null) {
        break missingId;
      }

      id = R.id.tv_brand_item_filter;
      TextView tvBrandItemFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBrandItemFilter == null) {
        break missingId;
      }

      // The root itself is cast, so bind throws ClassCastException if the view it receives is not
      // a LinearLayout.
      return new BrandItemBinding4((LinearLayout) rootView, cellBrandYoutube, ivBrandItemAd,
          ivBrandOfMonthItemHitbrand, llYoutubeBrandOfMonth, rlBrandItemFilter, rlBrandOfMonthItem,
          tvBrandItemFilter);
    }
    // Reached only through a break, while id still holds the failed lookup; if iv_brand_item_ad is
    // absent, for example, the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
