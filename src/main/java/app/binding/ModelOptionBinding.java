/*
 * Binds the model_option layout to typed references for its RelativeLayout root and six other
 * views. The inflate overloads feed the inflated root into bind. bind resolves children by ID in
 * order and throws a NullPointerException naming the first missing one. Because the root doubles
 * as one of the bound views, two fields refer to the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class ModelOptionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGroupModelSubscript;

  @NonNull
  public final LinearLayout llGroupTemp;

  @NonNull
  public final ConstraintLayout llModelOptionName;

  @NonNull
  public final RelativeLayout rlGroupModelItem;

  @NonNull
  public final TextView tvModelOptionName;

  @NonNull
  public final TextView tvModelPrice;

  @NonNull
  public final TextView tvModelUnit;

  public ModelOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGroupModelSubscript, @NonNull LinearLayout llGroupTemp,
      @NonNull ConstraintLayout llModelOptionName, @NonNull RelativeLayout rlGroupModelItem,
      @NonNull TextView tvModelOptionName, @NonNull TextView tvModelPrice,
      @NonNull TextView tvModelUnit) {
    this.rootView = rootView;
    this.ivGroupModelSubscript = ivGroupModelSubscript;
    this.llGroupTemp = llGroupTemp;
    this.llModelOptionName = llModelOptionName;
    this.rlGroupModelItem = rlGroupModelItem;
    this.tvModelOptionName = tvModelOptionName;
    this.tvModelPrice = tvModelPrice;
    this.tvModelUnit = tvModelUnit;
  }

  /**
   * Returns the root RelativeLayout, which is the same object as rlGroupModelItem.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned view is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view by hand, so bind always receives the layout's
    // own root rather than the parent. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.model_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelOptionBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block before the return, leaving id at the failing
    // resource for the message below.
    missingId: {
      id = R.id.iv_group_model_subscript;
      ImageView ivGroupModelSubscript = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGroupModelSubscript == null) {
        break missingId;
      }

      id = R.id.ll_group_temp;
      LinearLayout llGroupTemp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGroupTemp == null) {
        break missingId;
      }

      id = R.id.ll_model_option_name;
      ConstraintLayout llModelOptionName = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llModelOptionName == null) {
        break missingId;
      }

      // This view is the root itself, so no lookup or null check is needed; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rlGroupModelItem = (RelativeLayout) rootView;

      id = R.id.tv_model_option_name;
      TextView tvModelOptionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModelOptionName == null) {
        break missingId;
      }

      id = R.id.tv_model_price;
      TextView tvModelPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModelPrice == null) {
        break missingId;
      }

      id = R.id.tv_model_unit;
      TextView tvModelUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModelUnit == null) {
        break missingId;
      }

      // Only reached when all five looked-up children were found; rootView and rlGroupModelItem
      // are the same object.
      return new ModelOptionBinding((RelativeLayout) rootView, ivGroupModelSubscript, llGroupTemp,
          llModelOptionName, rlGroupModelItem, tvModelOptionName, tvModelPrice, tvModelUnit);
    }
    // For example, if tv_model_unit is absent, the exception message ends with that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
