/*
 * Holds typed references to the views of the brand list item layout, so callers can reach them
 * without repeated id lookups. The inflate overloads build the view tree from
 * R.layout.brand_list_item and hand its root to bind. bind looks up each required child by id and
 * either returns a binding holding all of them or throws, naming the first id it could not find.
 * The root LinearLayout is stored twice, as rootView and as llBrand, because bind fills the
 * llBrand slot with the root itself.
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

import com.minovo.android.R;

public final class BrandListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBrandExpandable;

  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final ImageView ivBrandOfMonthSummaryitem;

  @NonNull
  public final ImageView ivHitbrandtag;

  @NonNull
  public final LinearLayout llBrand;

  @NonNull
  public final LinearLayout llBrandExpandable;

  @NonNull
  public final LinearLayout llBrandLogo;

  @NonNull
  public final LinearLayout llBrandOfMonthSummaryitem;

  @NonNull
  public final RelativeLayout llBrandofmonthHeader;

  @NonNull
  public final LinearLayout llHitbrandtag;

  /**
   * Stores the views exactly as given with no checks of its own; bind is the path that verifies
   * each one exists in the same tree before calling this.
   */
  public BrandListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBrandExpandable, @NonNull ImageView ivBrandLogo,
      @NonNull ImageView ivBrandOfMonthSummaryitem, @NonNull ImageView ivHitbrandtag,
      @NonNull LinearLayout llBrand, @NonNull LinearLayout llBrandExpandable,
      @NonNull LinearLayout llBrandLogo, @NonNull LinearLayout llBrandOfMonthSummaryitem,
      @NonNull RelativeLayout llBrandofmonthHeader, @NonNull LinearLayout llHitbrandtag) {
    this.rootView = rootView;
    this.ivBrandExpandable = ivBrandExpandable;
    this.ivBrandLogo = ivBrandLogo;
    this.ivBrandOfMonthSummaryitem = ivBrandOfMonthSummaryitem;
    this.ivHitbrandtag = ivHitbrandtag;
    this.llBrand = llBrand;
    this.llBrandExpandable = llBrandExpandable;
    this.llBrandLogo = llBrandLogo;
    this.llBrandOfMonthSummaryitem = llBrandOfMonthSummaryitem;
    this.llBrandofmonthHeader = llBrandofmonthHeader;
    this.llHitbrandtag = llHitbrandtag;
  }

  /**
   * Returns the same object as getRoot but typed as LinearLayout, so callers can use
   * layout-specific methods without casting.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the LayoutInflater does not resolve the root element's layout_
    // attributes against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the view by hand.
    // LayoutInflater returns the parent rather than the new view when it attaches, and bind needs
    // the item's own root.
    View root = inflater.inflate(R.layout.brand_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before searching, so a break leaves id naming the view that failed. The
    // lookup order decides which id is reported when several are absent.
    missingId: {
      id = R.id.ivBrandExpandable;
      ImageView ivBrandExpandable = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBrandExpandable == null) {
        break missingId;
      }

      id = R.id.ivBrandLogo;
      ImageView ivBrandLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.ivBrandOfMonthSummaryitem;
      ImageView ivBrandOfMonthSummaryitem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBrandOfMonthSummaryitem == null) {
        break missingId;
      }

      id = R.id.ivHitbrandtag;
      ImageView ivHitbrandtag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHitbrandtag == null) {
        break missingId;
      }

      // llBrand is the root view itself, not a child, so it needs no lookup and cannot be missing;
      // the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llBrand = (LinearLayout) rootView;

      id = R.id.llBrandExpandable;
      LinearLayout llBrandExpandable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBrandExpandable == null) {
        break missingId;
      }

      id = R.id.llBrandLogo;
      LinearLayout llBrandLogo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBrandLogo == null) {
        break missingId;
      }

      id = R.id.llBrandOfMonthSummaryitem;
      LinearLayout llBrandOfMonthSummaryitem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBrandOfMonthSummaryitem == null) {
        break missingId;
      }

      id = R.id.llBrandofmonthHeader;
      RelativeLayout llBrandofmonthHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBrandofmonthHeader == null) {
        break missingId;
      }

      id = R.id.llHitbrandtag;
      LinearLayout llHitbrandtag = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHitbrandtag == null) {
        break missingId;
      }

      return new BrandListItemBinding((LinearLayout) rootView, ivBrandExpandable, ivBrandLogo,
          ivBrandOfMonthSummaryitem, ivHitbrandtag, llBrand, llBrandExpandable, llBrandLogo,
          llBrandOfMonthSummaryitem, llBrandofmonthHeader, llHitbrandtag);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a layout lacking a required view fails at bind time
    // rather than later on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
