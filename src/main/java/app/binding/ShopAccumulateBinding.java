/*
 * Wraps the shop_accumulate layout in a view binding that holds its root ConstraintLayout, two
 * hint TextViews and two ImageViews. inflate creates the view tree without attaching it through
 * the inflater, adds it to the parent by hand when asked, and passes it to bind. bind looks up the
 * four children in a fixed order and throws a NullPointerException naming the first missing one,
 * so it never returns a binding with a null child.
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

import com.minovo.android.R;

public final class ShopAccumulateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView shopAccumlateDelayHint;

  @NonNull
  public final TextView shopAccumlateHint;

  @NonNull
  public final ImageView shopAccumlateRoutineHint;

  @NonNull
  public final ImageView shopLogoIcon;

  public ShopAccumulateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView shopAccumlateDelayHint, @NonNull TextView shopAccumlateHint,
      @NonNull ImageView shopAccumlateRoutineHint, @NonNull ImageView shopLogoIcon) {
    this.rootView = rootView;
    this.shopAccumlateDelayHint = shopAccumlateDelayHint;
    this.shopAccumlateHint = shopAccumlateHint;
    this.shopAccumlateRoutineHint = shopAccumlateRoutineHint;
    this.shopLogoIcon = shopLogoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopAccumulateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToParent false; the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopAccumulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it. attachToRoot stays false so that
    // inflate returns the root rather than parent.
    View root = inflater.inflate(R.layout.shop_accumulate, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopAccumulateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order delay hint, hint, routine hint, logo, and the first absent one in
      // this order is reported. For example, with both the delay hint and the logo missing, the
      // message names shop_accumlate_delay_hint.
      id = R.id.shop_accumlate_delay_hint;
      TextView shopAccumlateDelayHint = ViewBindings.findChildViewById(rootView, id);
      if (shopAccumlateDelayHint == null) {
        break missingId;
      }

      id = R.id.shop_accumlate_hint;
      TextView shopAccumlateHint = ViewBindings.findChildViewById(rootView, id);
      if (shopAccumlateHint == null) {
        break missingId;
      }

      id = R.id.shop_accumlate_routine_hint;
      ImageView shopAccumlateRoutineHint = ViewBindings.findChildViewById(rootView, id);
      if (shopAccumlateRoutineHint == null) {
        break missingId;
      }

      id = R.id.shop_logo_icon;
      ImageView shopLogoIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopLogoIcon == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ShopAccumulateBinding((ConstraintLayout) rootView, shopAccumlateDelayHint,
          shopAccumlateHint, shopAccumlateRoutineHint, shopLogoIcon);
    }
    // Gives the full resource name. For example, a layout lacking only shop_logo_icon reports
    // "Missing required view with ID: com.minovo.android:id/shop_logo_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
