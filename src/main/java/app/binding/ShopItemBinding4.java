/*
 * Binds the shop_item_4 layout through view binding, exposing the shop icon, its filter and error
 * images, the icon container, the shop name and the root itself. bind looks up five child ids in
 * order and throws a NullPointerException naming the first missing one. The root is never looked
 * up; it is only cast. inflate inflates unattached, optionally adds the root to the parent, and
 * then binds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShopItemBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconFilter;

  @NonNull
  public final ConstraintLayout iconLayout;

  /**
   * Holds the same object as rootView, so both fields refer to the one root view.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView linkErrorIcon;

  @NonNull
  public final TextView shopName;

  public ShopItemBinding4(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView iconFilter, @NonNull ConstraintLayout iconLayout,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView linkErrorIcon,
      @NonNull TextView shopName) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconFilter = iconFilter;
    this.iconLayout = iconLayout;
    this.itemLayout = itemLayout;
    this.linkErrorIcon = linkErrorIcon;
    this.shopName = shopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopItemBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopItemBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the item's own root for bind. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(com.minovo.android.R.layout.shop_item_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopItemBinding4 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.minovo.android.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.icon_filter;
      ImageView iconFilter = ViewBindings.findChildViewById(rootView, id);
      if (iconFilter == null) {
        break missingId;
      }

      // If this lookup fails, id is left at icon_layout, so the exception names it; the two image
      // lookups above have already succeeded.
      id = com.minovo.android.R.id.icon_layout;
      ConstraintLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      // the root view itself is the item layout
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // The root has already been cast by this point. A root that is not a ConstraintLayout throws
      // ClassCastException before link_error_icon and shop_name are checked.
      id = com.minovo.android.R.id.link_error_icon;
      ImageView linkErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkErrorIcon == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.shop_name;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as itemLayout, and both are typed as
      // ConstraintLayout.
      return new ShopItemBinding4((ConstraintLayout) rootView, icon, iconFilter, iconLayout,
          itemLayout, linkErrorIcon, shopName);
    }
    // id holds the id of the lookup that failed, for example shop_name when only that view is
    // absent. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
