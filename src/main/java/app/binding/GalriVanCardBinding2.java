/*
 * Looks up the four child views of the item_galrivan_card layout and holds them as typed, non-null
 * fields next to the LinearLayout root. Either inflate overload creates the view tree and hands it
 * to bind. bind resolves each child by id in a fixed order and throws on the first one that is
 * absent, so a returned binding has every field set.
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

import com.minovo.android.R;

public final class GalriVanCardBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGalrivanRoundimage;

  @NonNull
  public final TextView tvGalrivanCardGoodsName;

  @NonNull
  public final TextView tvGalrivanCardGoodsPrice;

  @NonNull
  public final TextView tvGalrivanCardGoodsPriceWon;

  /**
   * Only stores the references as given; bind calls this after it has found every argument, and
   * the fields are final, so a binding can't later be pointed at other views.
   */
  public GalriVanCardBinding2(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGalrivanRoundimage, @NonNull TextView tvGalrivanCardGoodsName,
      @NonNull TextView tvGalrivanCardGoodsPrice,
      @NonNull TextView tvGalrivanCardGoodsPriceWon) {
    this.rootView = rootView;
    this.ivGalrivanRoundimage = ivGalrivanRoundimage;
    this.tvGalrivanCardGoodsName = tvGalrivanCardGoodsName;
    this.tvGalrivanCardGoodsPrice = tvGalrivanCardGoodsPrice;
    this.tvGalrivanCardGoodsPriceWon = tvGalrivanCardGoodsPriceWon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalriVanCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalriVanCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attaching is always
    // false here and done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_galrivan_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalriVanCardBinding2 bind(@NonNull View rootView) {
        // id is declared outside the labelled block and set before each lookup, so when a lookup
        // returns null and breaks out, id still holds the resource of the missing view.
        int id;
        missingId: {
      id = R.id.iv_galrivan_roundimage;
      ImageView ivGalrivanRoundimage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivGalrivanRoundimage == null) {
        break missingId;
      }

      id = R.id.tv_galrivan_card_goods_name;
      TextView tvGalrivanCardGoodsName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvGalrivanCardGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_galrivan_card_goods_price;
      TextView tvGalrivanCardGoodsPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvGalrivanCardGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_galrivan_card_goods_price_won;
      TextView tvGalrivanCardGoodsPriceWon = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvGalrivanCardGoodsPriceWon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new GalriVanCardBinding2((LinearLayout) rootView, ivGalrivanRoundimage,
          tvGalrivanCardGoodsName, tvGalrivanCardGoodsPrice, tvGalrivanCardGoodsPriceWon);
    }
    // Turns the numeric id into its resource name; for example, a missing price text gives a
    // message ending in :id/tv_galrivan_card_goods_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
