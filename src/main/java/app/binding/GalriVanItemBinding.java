/*
 * Holds typed references to the views of one galrivan_list_item row: an image frame, a rounded
 * image, two price texts and a title. Rows come from inflate, which always routes through bind, or
 * from calling bind on an existing root. bind looks up all five children in a fixed order and
 * either returns the holder or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

/**
 * A view Binding class for the layout <code>layout/galrivan_list_item</code>.
 */
public final class GalriVanItemBinding implements ViewBinding {
  /**
   * The row's top-level LinearLayout, returned by both getRoot and getRootLayout; getRootLayout
   * gives the concrete type without a cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameImage;

  @NonNull
  public final ImageView roundImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceWonText;

  @NonNull
  public final TextView titleText;

  public GalriVanItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final FrameLayout frameGalrivanListImage,
      @NonNull final ImageView ivGalrivanRoundimage,
      @NonNull final TextView tvGalrivanListGoodsPrice,
      @NonNull final TextView tvGalrivanListGoodsPriceWon,
      @NonNull final TextView tvGalrivanListGoodsTitle) {
    this.rootView = rootView;
    this.frameImage = frameGalrivanListImage;
    this.roundImage = ivGalrivanRoundimage;
    this.priceText = tvGalrivanListGoodsPrice;
    this.priceWonText = tvGalrivanListGoodsPriceWon;
    this.titleText = tvGalrivanListGoodsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static GalriVanItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached. Use
    // the three-argument form when the row belongs to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalriVanItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against parent supplies its layout params, and attaching is left to the explicit
    // addView below. That call needs a non-null parent whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.galrivan_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalriVanItemBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. With several ids missing, only the
      // earliest in this order is reported: the frame's first, then the round image's, and so on.
      id = R.id.frame_galrivan_list_image;
      final FrameLayout frameGalrivanListImage = ViewBindings.findChildViewById(rootView, id);
      if (frameGalrivanListImage == null) {
        break missingId;
      }

      id = R.id.iv_galrivan_roundimage;
      final ImageView ivGalrivanRoundimage = ViewBindings.findChildViewById(rootView, id);
      if (ivGalrivanRoundimage == null) {
        break missingId;
      }

      id = R.id.tv_galrivan_list_goods_price;
      final TextView tvGalrivanListGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGalrivanListGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_galrivan_list_goods_price_won;
      final TextView tvGalrivanListGoodsPriceWon = ViewBindings.findChildViewById(rootView, id);
      if (tvGalrivanListGoodsPriceWon == null) {
        break missingId;
      }

      id = R.id.tv_galrivan_list_goods_title;
      final TextView tvGalrivanListGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGalrivanListGoodsTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new GalriVanItemBinding((LinearLayout) rootView, frameGalrivanListImage, ivGalrivanRoundimage, tvGalrivanListGoodsPrice, tvGalrivanListGoodsPriceWon, tvGalrivanListGoodsTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
