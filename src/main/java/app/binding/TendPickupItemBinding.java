/*
 * View binding for a goods cell that holds an image and a title under a ConstraintLayout root,
 * with no data variables. inflate inflates the cell layout and passes the root to bind. bind looks
 * up both children by id and either builds the binding or throws an exception naming the missing
 * view.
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

import com.minovo.android.R;

public final class TendPickupItemBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout mRootView;

  @NonNull
  public final ImageView mIvGoods;

  @NonNull
  public final TextView mTvTitle;

  public TendPickupItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGoods,
      @NonNull TextView tvTitle) {
    this.mRootView = rootView;
    this.mIvGoods = ivGoods;
    this.mTvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return mRootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static TendPickupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TendPickupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout parameters only, with attach set to false;
    // attaching is done by hand below, so attachToParent true with a null parent fails at addView
    // with NullPointerException.
    View root = inflater.inflate(R.layout.cell_tendpickup_h_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TendPickupItemBinding bind(@NonNull View rootView) {
    // on a missing child view, id holds the id of the view that was not found
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id names the
    // view that was not found.
    missingId: {
      id = R.id.iv_tendpickup_h_goods;
      ImageView ivGoods = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tv_tendpickup_h_goods;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other type throws ClassCastException here.
      return new TendPickupItemBinding((ConstraintLayout) rootView, ivGoods, tvTitle);
    }
    // The numeric id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
