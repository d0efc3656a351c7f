/*
 * Wraps the inflated home_brand_of_month layout and keeps direct references to its RelativeLayout
 * root and six child views, so callers don't have to look them up again. Both inflate methods load
 * the layout and then hand the root to bind. bind looks up each child by id in a fixed order and
 * builds the wrapper only when all six are found. If one is missing, it throws instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.minovo.android.R;
import com.minovo.android.views.holder.pelvator.SrpABIndicator;

public final class BrandOfMonthBinding implements ViewBinding {
  /**
   * The layout root as passed to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SrpABIndicator brandAdsIndicator;

  @NonNull
  public final ImageView brandAdImage;

  @NonNull
  public final ImageView brandOfMonthInitImage;

  @NonNull
  public final LinearLayout brandOfMonthUserActionLayout;

  @NonNull
  public final RelativeLayout brandOfMonthInitLayout;

  @NonNull
  public final ViewPager2 brandAdsPager;

  /**
   * Stores the views exactly as given, with no lookups or checks, so the non-null guarantee comes
   * from bind rather than from this constructor.
   */
  public BrandOfMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull SrpABIndicator fiBrnadAdsIndicator, @NonNull ImageView ivBrandAd,
      @NonNull ImageView ivBrandOfMonthInitItem, @NonNull LinearLayout llBrandOfMonthUseraction,
      @NonNull RelativeLayout rlBrandOfMonthInit, @NonNull ViewPager2 vpBrandAds) {
    this.rootView = rootView;
    this.brandAdsIndicator = fiBrnadAdsIndicator;
    this.brandAdImage = ivBrandAd;
    this.brandOfMonthInitImage = ivBrandOfMonthInitItem;
    this.brandOfMonthUserActionLayout = llBrandOfMonthUseraction;
    this.brandOfMonthInitLayout = rlBrandOfMonthInit;
    this.brandAdsPager = vpBrandAds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandOfMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is not attached and is inflated without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandOfMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root rather
    // than the parent, which bind needs. Attachment is then done by hand below.
    View root = inflater.inflate(R.layout.home_brand_of_month, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandOfMonthBinding bind(@NonNull View rootView) {
    // on the first missing child the block is left with its id in "id"
    int id;
    // Because the lookups run in this order and stop at the first failure, only the first missing
    // view is reported, even when several are absent.
    missingId: {
      id = R.id.fi_brnad_ads_indicator;
      SrpABIndicator brandAdsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (brandAdsIndicator == null) {
        break missingId;
      }

      id = R.id.iv_brand_ad;
      ImageView brandAdImage = ViewBindings.findChildViewById(rootView, id);
      if (brandAdImage == null) {
        break missingId;
      }

      id = R.id.iv_brand_of_month_init_item;
      ImageView brandOfMonthInitImage = ViewBindings.findChildViewById(rootView, id);
      if (brandOfMonthInitImage == null) {
        break missingId;
      }

      id = R.id.ll_brand_of_month_useraction;
      LinearLayout brandOfMonthUserActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandOfMonthUserActionLayout == null) {
        break missingId;
      }

      id = R.id.rl_brand_of_month_init;
      RelativeLayout brandOfMonthInitLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandOfMonthInitLayout == null) {
        break missingId;
      }

      id = R.id.vp_brand_ads;
      ViewPager2 brandAdsPager = ViewBindings.findChildViewById(rootView, id);
      if (brandAdsPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new BrandOfMonthBinding((RelativeLayout) rootView, brandAdsIndicator, brandAdImage,
          brandOfMonthInitImage, brandOfMonthUserActionLayout, brandOfMonthInitLayout, brandAdsPager
         );
    }
    // Turns the numeric id left by the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
