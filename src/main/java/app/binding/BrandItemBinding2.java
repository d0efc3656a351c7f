/*
 * Holds typed references to the views of the brand_item layout so callers can reach them without
 * repeated lookups. Either inflate the layout through one of the inflate overloads, which both end
 * in bind, or call bind on a view that is already inflated. bind resolves the five required
 * children by id and fails before any binding object exists if one is absent. The root must be a
 * LinearLayout, because bind casts it without a check.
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

public final class BrandItemBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBrandItemAd;

  @NonNull
  public final ImageView ivBrandOfMonthItemHitbrand;

  @NonNull
  public final RelativeLayout rlBrandItemFilter;

  @NonNull
  public final RelativeLayout rlBrandOfMonthItem;

  @NonNull
  public final TextView tvBrandItemFilter;

  /**
   * Stores the given views as they are. bind is the path that checks each one exists, so calling
   * this constructor directly skips those checks.
   */
  public BrandItemBinding2(@NonNull LinearLayout rootView, @NonNull ImageView ivBrandItemAd,
      @NonNull ImageView ivBrandOfMonthItemHitbrand, @NonNull RelativeLayout rlBrandItemFilter,
      @NonNull RelativeLayout rlBrandOfMonthItem, @NonNull TextView tvBrandItemFilter) {
    this.rootView = rootView;
    this.ivBrandItemAd = ivBrandItemAd;
    this.ivBrandOfMonthItemHitbrand = ivBrandOfMonthItemHitbrand;
    this.rlBrandItemFilter = rlBrandItemFilter;
    this.rlBrandOfMonthItem = rlBrandOfMonthItem;
    this.tvBrandItemFilter = tvBrandItemFilter;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Satisfies ViewBinding by returning the same LinearLayout that getRootView returns, typed only
   * as View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attach set to false so the inflater can build layout params from parent
    // without adding the view; the view is added next, and only on request. When attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(com.minovo.android.R.layout.brand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandItemBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in declaration order, so when several children are absent the exception names
      // the first one in this sequence, iv_brand_item_ad before the rest.
      id = com.minovo.android.R.id.iv_brand_item_ad;
      ImageView ivBrandItemAd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBrandItemAd == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.iv_brand_of_month_item_hitbrand;
      ImageView ivBrandOfMonthItemHitbrand = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBrandOfMonthItemHitbrand == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.rl_brand_item_filter;
      RelativeLayout rlBrandItemFilter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBrandItemFilter == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.rl_brand_of_month_item;
      RelativeLayout rlBrandOfMonthItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBrandOfMonthItem == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tv_brand_item_filter;
      TextView tvBrandItemFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBrandItemFilter == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new BrandItemBinding2((LinearLayout) rootView, ivBrandItemAd, ivBrandOfMonthItemHitbrand,
          rlBrandItemFilter, rlBrandOfMonthItem, tvBrandItemFilter);
    }
    // Turns the numeric id left by the failing check into its resource name, so the message names
    // the layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
