/*
 * View binding for a placeholder layout with an icon, a hint text and a button-like text view
 * inside a ConstraintLayout root. Inflation always goes through bind, which looks up each required
 * child by id and builds the binding only when all three exist. If one is absent it throws, naming
 * the first id it could not find.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class NoneLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView noneIcon;

  @NonNull
  public final TextView noneShoppingMallBtn;

  @NonNull
  public final TextView noneTextHint;

  public NoneLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView noneIcon,
      @NonNull TextView noneShoppingMallBtn, @NonNull TextView noneTextHint) {
    this.rootView = rootView;
    this.noneIcon = noneIcon;
    this.noneShoppingMallBtn = noneShoppingMallBtn;
    this.noneTextHint = noneTextHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static NoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent only for layout params; attaching happens
    // separately so that bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(com.minovo.android.R.layout.none_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoneLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a break leaves this block, id still holds
    // the view that was missing.
    missingId: {
      id = com.minovo.android.R.id.none_icon;
      ImageView noneIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noneIcon == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.none_shopping_mall_btn;
      TextView noneShoppingMallBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noneShoppingMallBtn == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.none_text_hint;
      TextView noneTextHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noneTextHint == null) {
        break missingId;
      }

      return new NoneLayoutBinding((ConstraintLayout) rootView, noneIcon, noneShoppingMallBtn,
          noneTextHint);
    }
    // For example, if the icon and button exist but the hint does not, id is the hint's id and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
