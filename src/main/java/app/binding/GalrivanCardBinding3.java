/*
 * Holds direct references to six child views of the galrivan_card3 layout under a LinearLayout
 * root, with no data variables. inflate builds the view tree, optionally adds it to a parent, and
 * hands it to bind. bind finds each child by id, stops at the first one not found, and throws a
 * NullPointerException naming that id. The constructor only stores references, so bind is the path
 * that checks that the layout really contains every view.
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

import com.minovo.android.R;

public final class GalrivanCardBinding3 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout roundImageContainer;

  @NonNull
  public final ImageView roundImage;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView goodsPriceText;

  @NonNull
  public final TextView goodsPriceWonText;

  public GalrivanCardBinding3(@NonNull LinearLayout rootView,
      @NonNull FrameLayout includeGalrivanCardRoundImage,
      @NonNull ImageView ivGalrivanRoundimage, @NonNull LinearLayout llGalrivanDetail,
      @NonNull TextView tvGalrivanCardGoodsName, @NonNull TextView tvGalrivanCardGoodsPrice,
      @NonNull TextView tvGalrivanCardGoodsPriceWon) {
    this.rootView = rootView;
    this.roundImageContainer = includeGalrivanCardRoundImage;
    this.roundImage = ivGalrivanRoundimage;
    this.detailLayout = llGalrivanDetail;
    this.goodsNameText = tvGalrivanCardGoodsName;
    this.goodsPriceText = tvGalrivanCardGoodsPrice;
    this.goodsPriceWonText = tvGalrivanCardGoodsPriceWon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalrivanCardBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalrivanCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the card root itself rather than the parent, which is
    // what bind needs. A non-null parent still lends its layout params to the root. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.galrivan_card3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalrivanCardBinding3 bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the id of the
    // view that was not found. For example, if tvGalrivanCardGoodsPrice is absent, the four
    // earlier lookups succeed and id ends as R.id.tvGalrivanCardGoodsPrice.
    missingId: {
      id = R.id.includeGalrivanCardRoundImage;
      FrameLayout includeGalrivanCardRoundImage = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (includeGalrivanCardRoundImage == null) {
        break missingId;
      }
      id = R.id.ivGalrivanRoundimage;
      ImageView ivGalrivanRoundimage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivGalrivanRoundimage == null) {
        break missingId;
      }
      id = R.id.llGalrivanDetail;
      LinearLayout llGalrivanDetail = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llGalrivanDetail == null) {
        break missingId;
      }
      id = R.id.tvGalrivanCardGoodsName;
      TextView tvGalrivanCardGoodsName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvGalrivanCardGoodsName == null) {
        break missingId;
      }
      id = R.id.tvGalrivanCardGoodsPrice;
      TextView tvGalrivanCardGoodsPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvGalrivanCardGoodsPrice == null) {
        break missingId;
      }
      id = R.id.tvGalrivanCardGoodsPriceWon;
      TextView tvGalrivanCardGoodsPriceWon = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvGalrivanCardGoodsPriceWon == null) {
        break missingId;
      }
      // Reached only when all six lookups succeed. The root cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new GalrivanCardBinding3((LinearLayout) rootView, includeGalrivanCardRoundImage,
          ivGalrivanRoundimage, llGalrivanDetail, tvGalrivanCardGoodsName,
          tvGalrivanCardGoodsPrice, tvGalrivanCardGoodsPriceWon);
    }
    // getResourceName turns the int id into its full resource name, so the message names the
    // missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
