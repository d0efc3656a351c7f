/*
 * View binding for the shop_item layout, with no data-binding variables. bind looks up three child
 * views by id and builds the binding, or throws if any one is absent. inflate always inflates with
 * attachment off, adds the root to the parent itself afterwards, then calls bind, so both routes
 * check the same three views. getRoot and getRootLayout return the same root ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ShopItemBinding3 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView shopAccumulateHint;

  @NonNull
  public final ImageView shopLogoIcon;

  /**
   * The constructor only stores the views; bind is the route that checks they exist.
   */
  public ShopItemBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView shopAccumlateHint,
      @NonNull ImageView shopLogoIcon) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.shopAccumulateHint = shopAccumlateHint;
    this.shopLogoIcon = shopLogoIcon;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Same object as getRoot(), typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // attaching. If attachToParent is true with a null parent, the call fails at addView.
    View root = inflater.inflate(com.minovo.android.R.layout.shop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopItemBinding3 bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view, which the message below reports.
    missingId: {
      id = com.minovo.android.R.id.item_layout;
      ConstraintLayout itemLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.shop_accumulate_hint;
      TextView shopAccumulateHint = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shopAccumulateHint == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.shop_logo_icon;
      ImageView shopLogoIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shopLogoIcon == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ShopItemBinding3((ConstraintLayout) rootView, itemLayout, shopAccumulateHint,
          shopLogoIcon);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
