/*
 * Holds direct references to the brand-of-month item views without data binding. inflate always
 * inflates without attaching, adds the view to the parent itself when asked, and then calls bind.
 * bind casts the root to LinearLayout and looks up the image, text and margin-bar children by id.
 * The first id it cannot find is turned into its resource name and reported in a
 * NullPointerException.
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

public final class BrandOfMonthItemBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBrandOfMonthItem;

  @NonNull
  public final LinearLayout llBrandOfMonthItem;

  @NonNull
  public final TextView tvBrandOfMonthItem;

  @NonNull
  public final View viewMarginbar;

  public BrandOfMonthItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBrandOfMonthItem, @NonNull LinearLayout llBrandOfMonthItem,
      @NonNull TextView tvBrandOfMonthItem, @NonNull View viewMarginbar) {
    this.rootView = rootView;
    this.ivBrandOfMonthItem = ivBrandOfMonthItem;
    this.llBrandOfMonthItem = llBrandOfMonthItem;
    this.tvBrandOfMonthItem = tvBrandOfMonthItem;
    this.viewMarginbar = viewMarginbar;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    // Returns the same object as getRoot(), typed as LinearLayout so callers need no cast.
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandOfMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandOfMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the inflated view rather than
    // the parent, which is what bind needs, while the parent still supplies layout params; with
    // attachToParent true and a null parent, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.brand_of_month_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandOfMonthItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it searched for.
    // For example, if tv_brand_of_month_item is absent, the message names that id. Lookups run
    // image, text, then margin bar, so only the first missing view is reported.
    missingId: {
      id = R.id.iv_brand_of_month_item;
      ImageView ivBrandOfMonthItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBrandOfMonthItem == null) {
        break missingId;
      }

      // The root itself serves as this field as well as rootView; a root of any other type fails
      // this cast with a ClassCastException.
      LinearLayout llBrandOfMonthItem = (LinearLayout) rootView;

      id = R.id.tv_brand_of_month_item;
      TextView tvBrandOfMonthItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBrandOfMonthItem == null) {
        break missingId;
      }

      id = R.id.view_marginbar;
      View viewMarginbar = ViewBindings.findChildViewById(rootView, id);
      if (viewMarginbar == null) {
        break missingId;
      }

      return new BrandOfMonthItemBinding((LinearLayout) rootView, ivBrandOfMonthItem,
          llBrandOfMonthItem, tvBrandOfMonthItem, viewMarginbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
