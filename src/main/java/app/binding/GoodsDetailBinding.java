/*
 * Inflates or binds the row_goodsdetail_item layout and keeps direct references to its views, so
 * callers need no repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind, which checks that each required child exists and then calls the constructor; the fields
 * are final and set once. frameSubtitle is not looked up by id: it is the root view itself, so it
 * and rootView hold the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;

public final class GoodsDetailBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frameSubtitle;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final RelativeLayout rlIvGoods;

  @NonNull
  public final TextView tvDetailgoodsName;

  @NonNull
  public final TextView tvDetailgoodsOne;

  @NonNull
  public final TextView tvDetailgoodsPrice;

  public GoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameSubtitle, @NonNull ImageView ivGoods,
      @NonNull RelativeLayout rlIvGoods, @NonNull TextView tvDetailgoodsName,
      @NonNull TextView tvDetailgoodsOne, @NonNull TextView tvDetailgoodsPrice) {
    this.rootView = rootView;
    this.frameSubtitle = frameSubtitle;
    this.ivGoods = ivGoods;
    this.rlIvGoods = rlIvGoods;
    this.tvDetailgoodsName = tvDetailgoodsName;
    this.tvDetailgoodsOne = tvDetailgoodsOne;
    this.tvDetailgoodsPrice = tvDetailgoodsPrice;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and attaching
    // happens in the next step, so when attachToParent is true the parent must be non-null or
    // addView is called on null.
    View root = inflater.inflate(R.layout.row_goodsdetail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first view not found; the
    // lookups run in a fixed order and stop at the first miss.
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout frameSubtitle = (ConstraintLayout) rootView;

      id = R.id.iv_goods;
      ImageView ivGoods = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.rl_iv_goods;
      RelativeLayout rlIvGoods = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rlIvGoods == null) {
        break missingId;
      }

      id = R.id.tv_detailgoods_name;
      TextView tvDetailgoodsName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDetailgoodsName == null) {
        break missingId;
      }

      id = R.id.tv_detailgoods_one;
      TextView tvDetailgoodsOne = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDetailgoodsOne == null) {
        break missingId;
      }

      id = R.id.tv_detailgoods_price;
      TextView tvDetailgoodsPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDetailgoodsPrice == null) {
        break missingId;
      }

      return new GoodsDetailBinding((ConstraintLayout) rootView, frameSubtitle, ivGoods, rlIvGoods,
          tvDetailgoodsName, tvDetailgoodsOne, tvDetailgoodsPrice);
    }
    // Example: if iv_goods is found but rl_iv_goods is not, id still holds R.id.rl_iv_goods here,
    // and the message ends with "id/rl_iv_goods", the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
