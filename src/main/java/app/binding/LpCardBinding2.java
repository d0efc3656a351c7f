/*
 * Wraps a card layout and holds typed references to its child views, so callers reach them without
 * repeated lookups. An instance comes from inflate, which inflates R.layout.lp_card_2 and passes
 * the result to bind. It can also come from bind called directly on a view inflated elsewhere.
 * bind looks up each required child by id, wraps two included sub-layouts in their own bindings
 * and passes everything to the constructor. If any required child is absent, bind throws instead
 * of returning a partly filled object, so every field of a constructed instance is set and never
 * changes afterwards.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LpCardBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout frameLpCardMainPrice;

  @NonNull
  public final LinearLayout frameLpCardMainSale;

  @NonNull
  public final ImageView ivFastPrice;

  /**
   * Nested binding that ItemStarBinding.bind builds over the view found under
   * R.id.layout_star_one, so the star views are reached through it rather than as plain views.
   */
  @NonNull
  public final ItemStarBinding starOneLayout;

  @NonNull
  public final LinearLayout llCardEvent;

  @NonNull
  public final LinearLayout llCardPrice;

  @NonNull
  public final LinearLayout llFastPrice;

  @NonNull
  public final LinearLayout llLpCardProdModel;

  @NonNull
  public final LinearLayout llLpCardStar;

  @NonNull
  public final LinearLayout llWowPrice;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardPrice;

  @NonNull
  public final TextView tvCardWon;

  @NonNull
  public final TextView tvEventText;

  @NonNull
  public final TextView tvFastPrice;

  /**
   * Typed as plain View rather than TextView because bind reads this child without a cast, so any
   * view type under that id is accepted.
   */
  @NonNull
  public final View tvLpCardMainCntWall;

  @NonNull
  public final TextView tvLpCardMainName;

  @NonNull
  public final TextView tvLpCardMainPrice;

  @NonNull
  public final TextView tvLpCardMainPriceCnt;

  @NonNull
  public final TextView tvLpCardMainPriceText;

  @NonNull
  public final TextView tvLpCardMainPriceWon;

  @NonNull
  public final TextView tvLpCardMainUnitText;

  @NonNull
  public final TextView tvLpProdCount;

  @NonNull
  public final TextView tvLpProdTitle;

  @NonNull
  public final TextView tvWowName;

  @NonNull
  public final TextView tvWowPrice;

  @NonNull
  public final TextView tvWowWon;

  /**
   * Nested binding that GoodsCardBinding.bind builds over the child found under
   * R.id.view_lp_srp_image.
   */
  @NonNull
  public final GoodsCardBinding viewPelvaTorImage;

  /**
   * Stores the views as given and checks nothing itself; bind is the path that guarantees every
   * argument was found. The parameter layoutStarOne is stored as starOneLayout.
   */
  public LpCardBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout frameLpCardMainPrice, @NonNull LinearLayout frameLpCardMainSale,
      @NonNull ImageView ivFastPrice, @NonNull ItemStarBinding layoutStarOne,
      @NonNull LinearLayout llCardEvent, @NonNull LinearLayout llCardPrice,
      @NonNull LinearLayout llFastPrice, @NonNull LinearLayout llLpCardProdModel,
      @NonNull LinearLayout llLpCardStar, @NonNull LinearLayout llWowPrice,
      @NonNull TextView tvCardName, @NonNull TextView tvCardPrice, @NonNull TextView tvCardWon,
      @NonNull TextView tvEventText, @NonNull TextView tvFastPrice,
      @NonNull View tvLpCardMainCntWall, @NonNull TextView tvLpCardMainName,
      @NonNull TextView tvLpCardMainPrice, @NonNull TextView tvLpCardMainPriceCnt,
      @NonNull TextView tvLpCardMainPriceText, @NonNull TextView tvLpCardMainPriceWon,
      @NonNull TextView tvLpCardMainUnitText, @NonNull TextView tvLpProdCount,
      @NonNull TextView tvLpProdTitle, @NonNull TextView tvWowName, @NonNull TextView tvWowPrice,
      @NonNull TextView tvWowWon, @NonNull GoodsCardBinding viewPelvaTorImage) {
    this.root = rootView;
    this.frameLpCardMainPrice = frameLpCardMainPrice;
    this.frameLpCardMainSale = frameLpCardMainSale;
    this.ivFastPrice = ivFastPrice;
    this.starOneLayout = layoutStarOne;
    this.llCardEvent = llCardEvent;
    this.llCardPrice = llCardPrice;
    this.llFastPrice = llFastPrice;
    this.llLpCardProdModel = llLpCardProdModel;
    this.llLpCardStar = llLpCardStar;
    this.llWowPrice = llWowPrice;
    this.tvCardName = tvCardName;
    this.tvCardPrice = tvCardPrice;
    this.tvCardWon = tvCardWon;
    this.tvEventText = tvEventText;
    this.tvFastPrice = tvFastPrice;
    this.tvLpCardMainCntWall = tvLpCardMainCntWall;
    this.tvLpCardMainName = tvLpCardMainName;
    this.tvLpCardMainPrice = tvLpCardMainPrice;
    this.tvLpCardMainPriceCnt = tvLpCardMainPriceCnt;
    this.tvLpCardMainPriceText = tvLpCardMainPriceText;
    this.tvLpCardMainPriceWon = tvLpCardMainPriceWon;
    this.tvLpCardMainUnitText = tvLpCardMainUnitText;
    this.tvLpProdCount = tvLpProdCount;
    this.tvLpProdTitle = tvLpProdTitle;
    this.tvWowName = tvWowName;
    this.tvWowPrice = tvWowPrice;
    this.tvWowWon = tvWowWon;
    this.viewPelvaTorImage = viewPelvaTorImage;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LpCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LpCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false. A non-null parent still supplies layout params for
    // the root, attaching is done separately by addView, and bind then receives the card's own
    // root in both cases.
    View root = inflater.inflate(R.layout.lp_card_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LpCardBinding2 bind(@NonNull View rootView) {
    // Breaking out of the block means the view with the current id was not found.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so after a break id holds exactly the id that
      // failed.
      id = R.id.frame_lp_card_main_price;
      LinearLayout frameLpCardMainPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLpCardMainPrice == null) {
        break missingId;
      }

      id = R.id.frame_lp_card_main_sale;
      LinearLayout frameLpCardMainSale = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLpCardMainSale == null) {
        break missingId;
      }

      id = R.id.iv_fast_price;
      ImageView ivFastPrice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFastPrice == null) {
        break missingId;
      }

      id = R.id.layout_star_one;
      View layoutStarOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutStarOne == null) {
        break missingId;
      }
      // The included view is wrapped by its own binding class, which does its own lookups inside
      // it; this call is reached only after the view itself was found.
      ItemStarBinding binding_layoutStarOne = ItemStarBinding.bind(layoutStarOne);

      id = R.id.ll_card_event;
      LinearLayout llCardEvent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCardEvent == null) {
        break missingId;
      }

      id = R.id.ll_card_price;
      LinearLayout llCardPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCardPrice == null) {
        break missingId;
      }

      id = R.id.ll_fast_price;
      LinearLayout llFastPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFastPrice == null) {
        break missingId;
      }

      id = R.id.ll_lp_card_prod_model;
      LinearLayout llLpCardProdModel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLpCardProdModel == null) {
        break missingId;
      }

      id = R.id.ll_lp_card_star;
      LinearLayout llLpCardStar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLpCardStar == null) {
        break missingId;
      }

      id = R.id.ll_wow_price;
      LinearLayout llWowPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWowPrice == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_card_price;
      TextView tvCardPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardPrice == null) {
        break missingId;
      }

      id = R.id.tv_card_won;
      TextView tvCardWon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardWon == null) {
        break missingId;
      }

      id = R.id.tv_event_text;
      TextView tvEventText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEventText == null) {
        break missingId;
      }

      id = R.id.tv_fast_price;
      TextView tvFastPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFastPrice == null) {
        break missingId;
      }

      id = R.id.tv_lp_card_main_cnt_wall;
      // Read without a cast, matching the View type of its field.
      View tvLpCardMainCntWall = ViewBindings.findChildViewById(rootView, id);
      if (tvLpCardMainCntWall == null) {
        break missingId;
      }

      id = R.id.tv_lp_card_main_name;
      TextView tvLpCardMainName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLpCardMainName == null) {
        break missingId;
      }

      id = R.id.tv_lp_card_main_price;
      TextView tvLpCardMainPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLpCardMainPrice == null) {
        break missingId;
      }

      id = R.id.tv_lp_card_main_price_cnt;
      TextView tvLpCardMainPriceCnt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLpCardMainPriceCnt == null) {
        break missingId;
      }

      id = R.id.tv_lp_card_main_price_text;
      TextView tvLpCardMainPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLpCardMainPriceText == null) {
        break missingId;
      }

      id = R.id.tv_lp_card_main_price_won;
      TextView tvLpCardMainPriceWon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLpCardMainPriceWon == null) {
        break missingId;
      }

      id = R.id.tv_lp_card_main_unit_text;
      TextView tvLpCardMainUnitText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLpCardMainUnitText == null) {
        break missingId;
      }

      id = R.id.tv_lp_prod_count;
      TextView tvLpProdCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLpProdCount == null) {
        break missingId;
      }

      id = R.id.tv_lp_prod_title;
      TextView tvLpProdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLpProdTitle == null) {
        break missingId;
      }

      id = R.id.tv_wow_name;
      TextView tvWowName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWowName == null) {
        break missingId;
      }

      id = R.id.tv_wow_price;
      TextView tvWowPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWowPrice == null) {
        break missingId;
      }

      id = R.id.tv_wow_won;
      TextView tvWowWon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWowWon == null) {
        break missingId;
      }

      id = R.id.view_lp_srp_image;
      View viewPelvaTorImage = ViewBindings.findChildViewById(rootView, id);
      if (viewPelvaTorImage == null) {
        break missingId;
      }
      // Same pattern as the star layout: the found view is wrapped by GoodsCardBinding, and the
      // wrapper, not the raw view, goes to the constructor.
      GoodsCardBinding binding_viewPelvaTorImage = GoodsCardBinding.bind(viewPelvaTorImage);

      // Reached only when every lookup succeeded. The cast of rootView throws ClassCastException
      // if the root is not a LinearLayout.
      return new LpCardBinding2((LinearLayout) rootView, frameLpCardMainPrice, frameLpCardMainSale,
          ivFastPrice, binding_layoutStarOne, llCardEvent, llCardPrice, llFastPrice,
          llLpCardProdModel, llLpCardStar, llWowPrice, tvCardName, tvCardPrice, tvCardWon,
          tvEventText, tvFastPrice, tvLpCardMainCntWall, tvLpCardMainName, tvLpCardMainPrice,
          tvLpCardMainPriceCnt, tvLpCardMainPriceText, tvLpCardMainPriceWon, tvLpCardMainUnitText,
          tvLpProdCount, tvLpProdTitle, tvWowName, tvWowPrice, tvWowWon, binding_viewPelvaTorImage);
    }
    // Reached only by a break out of the block, since the successful path returns inside it.
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
