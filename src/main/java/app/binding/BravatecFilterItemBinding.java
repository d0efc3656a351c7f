/*
 * Wraps the views of one inflated filter item so callers reach its image, two texts and inner
 * layout through typed final fields instead of repeated lookups. Both inflate overloads end in
 * bind, which looks up the four child views by ID in a fixed order. It builds the binding only
 * when all four are found, and otherwise throws naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

/**
 * Holds the views of bravatec_filter_item. rootLayout is the layout root, and itemLayout is a
 * separate LinearLayout found inside it.
 */
public final class BravatecFilterItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores each view exactly as passed without checking it; bind is the path that guarantees none
   * of them is null.
   */
  public BravatecFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBravatecCorefilterItem,
      @NonNull LinearLayout llBravatecCorefilterItem,
      @NonNull TextView tvBravatecCorefilterSubtitle,
      @NonNull TextView tvBravatecCorefilterTitle) {
    this.rootLayout = rootView;
    this.itemImage = ivBravatecCorefilterItem;
    this.itemLayout = llBravatecCorefilterItem;
    this.subtitleText = tvBravatecCorefilterSubtitle;
    this.titleText = tvBravatecCorefilterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BravatecFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BravatecFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent can still supply layout params while attaching is
    // done by addView below. Parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bravatec_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BravatecFilterItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The labelled block lets every failed lookup jump straight to the throw while id still holds
    // the ID that just failed; reaching the return skips the throw.
    missingId: {
      id = R.id.iv_bravatec_corefilter_item;
      ImageView ivBravatecCorefilterItem = ViewBindings.findChildViewById(rootView, id);
      if (ivBravatecCorefilterItem == null) {
        break missingId;
      }

      id = R.id.ll_bravatec_corefilter_item;
      LinearLayout llBravatecCorefilterItem = ViewBindings.findChildViewById(rootView, id);
      if (llBravatecCorefilterItem == null) {
        break missingId;
      }

      id = R.id.tv_bravatec_corefilter_subtitle;
      TextView tvBravatecCorefilterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBravatecCorefilterSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_bravatec_corefilter_title;
      TextView tvBravatecCorefilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBravatecCorefilterTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException rather than the NullPointerException below.
      return new BravatecFilterItemBinding((LinearLayout) rootView, ivBravatecCorefilterItem,
          llBravatecCorefilterItem, tvBravatecCorefilterSubtitle,
          tvBravatecCorefilterTitle);
    }
    // Turns the numeric ID back into its resource name for the message. For example, if the first
    // three lookups succeed and the fourth returns null, the name ends in
    // tv_bravatec_corefilter_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
