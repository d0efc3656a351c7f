/*
 * Gives code typed, ready references to the child views of one product card layout so they need
 * not be looked up again. Either inflate call builds the view tree from the layout resource and
 * passes its root to bind. bind finds each required child by ID under that root, wraps the view
 * found at frame_lp_card_starts in a nested StarItemBinding, and hands everything to the
 * constructor, which only stores it. A binding is either complete or not made at all: the first
 * missing ID ends bind with a NullPointerException that names it. All fields are final, so an
 * instance stays tied to the one tree it was built from.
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

import com.google.android.material.card.MaterialCardView;

public final class ProductCardBinding2 implements ViewBinding {
  /**
   * This is the same object that both getRoot and getRootLayout return.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names do not follow the layout IDs: deliveryLayout comes from cl_delivery, and
   * roundFilterCard, a MaterialCardView, comes from cl_round_filter. Check bind to see which ID
   * fills which field before renaming either side.
   */
  @NonNull
  public final ConstraintLayout deliveryLayout;

  @NonNull
  public final MaterialCardView roundFilterCard;

  @NonNull
  public final RelativeLayout attGoodsImageFrame;

  @NonNull
  public final LinearLayout lpCardMainFirstPriceFrame;

  @NonNull
  public final LinearLayout lpCardSmallFrame;

  @NonNull
  public final LinearLayout lpCardSmallPriceFrame;

  @NonNull
  public final LinearLayout lpCardSmallTruckFrame;

  /**
   * Holds the StarItemBinding made from the view found under frame_lp_card_starts, not that view
   * itself.
   */
  @NonNull
  public final StarItemBinding lpCardStars;

  @NonNull
  public final RelativeLayout zzimFrame;

  @NonNull
  public final ImageView fastPriceIcon;

  @NonNull
  public final ImageView goodsImageNewIcon;

  @NonNull
  public final ImageView healthBadgeIcon;

  @NonNull
  public final ImageView hitbrandTagNewIcon;

  @NonNull
  public final ImageView lpCardMainNpayTagIcon;

  @NonNull
  public final ImageView lpCardSmallShopLogoIcon;

  @NonNull
  public final ImageView zzimIcon;

  @NonNull
  public final LinearLayout aiReviewLayout;

  @NonNull
  public final LinearLayout cardEventLayout;

  @NonNull
  public final LinearLayout cardPriceLayout;

  @NonNull
  public final LinearLayout fastPriceLayout;

  @NonNull
  public final LinearLayout lpCardSmallGroupsLayout;

  @NonNull
  public final LinearLayout lpCardSmallModelNoLayout;

  @NonNull
  public final LinearLayout lpCardSmallOptionLayout;

  @NonNull
  public final LinearLayout lpCardStarLayout;

  @NonNull
  public final LinearLayout modelDeliveryLayout;

  /**
   * Filled from ll_tv_lp_card_small_modelno. It is a different LinearLayout from
   * lpCardSmallModelNoLayout, which comes from lp_card_small_model_no_layout.
   */
  @NonNull
  public final LinearLayout tvLpCardSmallModelNoLayout;

  @NonNull
  public final LinearLayout wowPriceLayout;

  @NonNull
  public final MaterialCardView bottomShowCard;

  /**
   * Comes from mc_frame_zzim. It is a separate view from zzimFrame, the RelativeLayout found under
   * zzim_frame.
   */
  @NonNull
  public final MaterialCardView zzimFrameCard;

  @NonNull
  public final MaterialCardView monthTagCard;

  @NonNull
  public final TextView cardNameText;

  @NonNull
  public final TextView cardPriceText;

  @NonNull
  public final TextView cardWonText;

  @NonNull
  public final TextView fastPriceText;

  /**
   * Typed as plain View and found under tv_lp_card_main_cnt_wall, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final View lpCardMainCntWallView;

  @NonNull
  public final TextView lpCardMainDiscountRateText;

  @NonNull
  public final TextView lpCardMainFirstPriceText;

  @NonNull
  public final TextView lpCardMainPriceCntText;

  @NonNull
  public final TextView lpCardMainPriceText;

  @NonNull
  public final TextView lpCardSmallGroupsText;

  @NonNull
  public final TextView lpCardSmallModelNoText;

  @NonNull
  public final TextView lpCardSmallNameText;

  @NonNull
  public final TextView lpCardSmallOptionText;

  @NonNull
  public final TextView lpCardSmallShopNameText;

  @NonNull
  public final TextView lpCardSmallPriceText;

  @NonNull
  public final TextView lpCardSmallPriceWonText;

  @NonNull
  public final TextView truckPayText;

  @NonNull
  public final TextView wowNameText;

  @NonNull
  public final TextView wowPriceText;

  @NonNull
  public final TextView wowWonText;

  /**
   * Stores each argument as given, with no checks. Arguments are matched by position and many
   * share a type, so swapping two TextView arguments, here or in the call at the end of bind,
   * still compiles but puts the wrong views in the fields.
   */
  public ProductCardBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDelivery, @NonNull MaterialCardView clRoundFilter,
      @NonNull RelativeLayout frameAttGoodsimage,
      @NonNull LinearLayout frameLpCardMainFirstprice, @NonNull LinearLayout frameLpCardSmall,
      @NonNull LinearLayout frameLpCardSmallPrice, @NonNull LinearLayout frameLpCardSmallTruck,
      @NonNull StarItemBinding frameLpCardStarts, @NonNull RelativeLayout frameZzim,
      @NonNull ImageView ivFastPrice, @NonNull ImageView ivGoodsImageNew,
      @NonNull ImageView ivHealthBadge, @NonNull ImageView ivHitbrandTagNew,
      @NonNull ImageView ivLpCardMainNpaytag, @NonNull ImageView ivLpCardSmallShoplogo,
      @NonNull ImageView ivZzim, @NonNull LinearLayout llAiReview,
      @NonNull LinearLayout llCardEvent, @NonNull LinearLayout llCardPrice,
      @NonNull LinearLayout llFastPrice, @NonNull LinearLayout llLpCardSmallGroups,
      @NonNull LinearLayout llLpCardSmallModelno, @NonNull LinearLayout llLpCardSmallOption,
      @NonNull LinearLayout llLpCardStar, @NonNull LinearLayout llModelDelivery,
      @NonNull LinearLayout llTvLpCardSmallModelno, @NonNull LinearLayout llWowPrice,
      @NonNull MaterialCardView mcBottomShow, @NonNull MaterialCardView mcFrameZzim,
      @NonNull MaterialCardView mcMonthTag, @NonNull TextView tvCardName,
      @NonNull TextView tvCardPrice, @NonNull TextView tvCardWon, @NonNull TextView tvFastPrice,
      @NonNull View tvLpCardMainCntWall, @NonNull TextView tvLpCardMainDiscountrate,
      @NonNull TextView tvLpCardMainFirstprice, @NonNull TextView tvLpCardMainPriceCnt,
      @NonNull TextView tvLpCardMainPriceText, @NonNull TextView tvLpCardSmallGroups,
      @NonNull TextView tvLpCardSmallModelno, @NonNull TextView tvLpCardSmallName,
      @NonNull TextView tvLpCardSmallOption, @NonNull TextView tvLpCardSmallPlnoShopname,
      @NonNull TextView tvLpCardSmallPrice, @NonNull TextView tvLpCardSmallPriceWon,
      @NonNull TextView tvTruckPay, @NonNull TextView tvWowName, @NonNull TextView tvWowPrice,
      @NonNull TextView tvWowWon) {
    // This is the same object bind cast from the view it was given.
    this.rootView = rootView;
    this.deliveryLayout = clDelivery;
    this.roundFilterCard = clRoundFilter;
    this.attGoodsImageFrame = frameAttGoodsimage;
    this.lpCardMainFirstPriceFrame = frameLpCardMainFirstprice;
    this.lpCardSmallFrame = frameLpCardSmall;
    this.lpCardSmallPriceFrame = frameLpCardSmallPrice;
    this.lpCardSmallTruckFrame = frameLpCardSmallTruck;
    // Receives the nested binding, not a View, despite the parameter name.
    this.lpCardStars = frameLpCardStarts;
    this.zzimFrame = frameZzim;
    this.fastPriceIcon = ivFastPrice;
    this.goodsImageNewIcon = ivGoodsImageNew;
    this.healthBadgeIcon = ivHealthBadge;
    this.hitbrandTagNewIcon = ivHitbrandTagNew;
    this.lpCardMainNpayTagIcon = ivLpCardMainNpaytag;
    this.lpCardSmallShopLogoIcon = ivLpCardSmallShoplogo;
    this.zzimIcon = ivZzim;
    this.aiReviewLayout = llAiReview;
    this.cardEventLayout = llCardEvent;
    this.cardPriceLayout = llCardPrice;
    this.fastPriceLayout = llFastPrice;
    this.lpCardSmallGroupsLayout = llLpCardSmallGroups;
    this.lpCardSmallModelNoLayout = llLpCardSmallModelno;
    this.lpCardSmallOptionLayout = llLpCardSmallOption;
    this.lpCardStarLayout = llLpCardStar;
    this.modelDeliveryLayout = llModelDelivery;
    this.tvLpCardSmallModelNoLayout = llTvLpCardSmallModelno;
    this.wowPriceLayout = llWowPrice;
    this.bottomShowCard = mcBottomShow;
    this.zzimFrameCard = mcFrameZzim;
    this.monthTagCard = mcMonthTag;
    this.cardNameText = tvCardName;
    this.cardPriceText = tvCardPrice;
    this.cardWonText = tvCardWon;
    this.fastPriceText = tvFastPrice;
    this.lpCardMainCntWallView = tvLpCardMainCntWall;
    this.lpCardMainDiscountRateText = tvLpCardMainDiscountrate;
    this.lpCardMainFirstPriceText = tvLpCardMainFirstprice;
    this.lpCardMainPriceCntText = tvLpCardMainPriceCnt;
    this.lpCardMainPriceText = tvLpCardMainPriceText;
    this.lpCardSmallGroupsText = tvLpCardSmallGroups;
    this.lpCardSmallModelNoText = tvLpCardSmallModelno;
    this.lpCardSmallNameText = tvLpCardSmallName;
    this.lpCardSmallOptionText = tvLpCardSmallOption;
    // tv_lp_card_small_plno_shopname fills this field, whose name drops part of the ID, so search
    // by ID when tracing it.
    this.lpCardSmallShopNameText = tvLpCardSmallPlnoShopname;
    this.lpCardSmallPriceText = tvLpCardSmallPrice;
    this.lpCardSmallPriceWonText = tvLpCardSmallPriceWon;
    this.truckPayText = tvTruckPay;
    this.wowNameText = tvWowName;
    this.wowPriceText = tvWowPrice;
    this.wowWonText = tvWowWon;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so its layout methods can be
   * called without a cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Satisfies the ViewBinding interface, which only promises a View.
   */
  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the layout_
   * attributes on the layout's root element are not applied. The result is not attached anywhere.
   */
  @NonNull
  public static ProductCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout params suited to that container, but never
   * lets the inflater attach it. Attaching by hand keeps the returned binding rooted at the
   * layout's own root rather than at parent, which the inflater would return if it attached.
   */
  @NonNull
  public static ProductCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.minovo.android.R.layout.product_card2, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required child is missing the exception is thrown
    // while the new root stays added to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a ConstraintLayout holding every required ID. It
   * throws NullPointerException when a child is missing, and ClassCastException when the root or a
   * found view has a different class than expected.
   */
  @NonNull
  public static ProductCardBinding2 bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    // id always holds the ID being looked up, so a break leaves it on the missing one and control
    // falls to the throw after the block. Lookups run top to bottom, so if both iv_zzim and
    // tv_card_name were absent, iv_zzim is the one reported.
    missingId: {
      id = com.minovo.android.R.id.cl_delivery;
      // findChildViewById searches below rootView and returns null when nothing has this ID. Its
      // result is cast to the local's type on assignment, so a view of another class with this ID
      // fails here with ClassCastException.
      ConstraintLayout clDelivery = ViewBindings.findChildViewById(rootView, id);
      if (clDelivery == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.cl_round_filter;
      MaterialCardView clRoundFilter = ViewBindings.findChildViewById(rootView, id);
      if (clRoundFilter == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.att_goods_image_frame;
      RelativeLayout frameAttGoodsimage = ViewBindings.findChildViewById(rootView, id);
      if (frameAttGoodsimage == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.frame_lp_card_main_firstprice;
      LinearLayout frameLpCardMainFirstprice = ViewBindings.findChildViewById(rootView, id);
      if (frameLpCardMainFirstprice == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.lp_card_small_frame;
      // ID and names differ here: lp_card_small_frame fills the local frameLpCardSmall, which ends
      // up in the field lpCardSmallFrame.
      LinearLayout frameLpCardSmall = ViewBindings.findChildViewById(rootView, id);
      if (frameLpCardSmall == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.lp_card_small_price_frame;
      LinearLayout frameLpCardSmallPrice = ViewBindings.findChildViewById(rootView, id);
      if (frameLpCardSmallPrice == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.frame_lp_card_small_truck;
      LinearLayout frameLpCardSmallTruck = ViewBindings.findChildViewById(rootView, id);
      if (frameLpCardSmallTruck == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.frame_lp_card_starts;
      // Kept as a plain View because it is only handed to StarItemBinding.bind. The null check
      // comes first, so an absent view is reported under frame_lp_card_starts.
      View frameLpCardStarts = ViewBindings.findChildViewById(rootView, id);
      if (frameLpCardStarts == null) {
        break missingId;
      }
      // The nested binding, not the found view, is what reaches the constructor.
      StarItemBinding binding_frameLpCardStarts = StarItemBinding.bind(frameLpCardStarts);

      id = com.minovo.android.R.id.zzim_frame;
      RelativeLayout frameZzim = ViewBindings.findChildViewById(rootView, id);
      if (frameZzim == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.iv_fast_price;
      ImageView ivFastPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivFastPrice == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.iv_goods_image_new;
      ImageView ivGoodsImageNew = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImageNew == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.iv_health_badge;
      ImageView ivHealthBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthBadge == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.iv_hitbrand_tag_new;
      ImageView ivHitbrandTagNew = ViewBindings.findChildViewById(rootView, id);
      if (ivHitbrandTagNew == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.iv_lp_card_main_npaytag;
      ImageView ivLpCardMainNpaytag = ViewBindings.findChildViewById(rootView, id);
      if (ivLpCardMainNpaytag == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.iv_lp_card_small_shoplogo;
      ImageView ivLpCardSmallShoplogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLpCardSmallShoplogo == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.iv_zzim;
      ImageView ivZzim = ViewBindings.findChildViewById(rootView, id);
      if (ivZzim == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.ai_review_layout;
      // ai_review_layout fills llAiReview, which is stored as aiReviewLayout.
      LinearLayout llAiReview = ViewBindings.findChildViewById(rootView, id);
      if (llAiReview == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.ll_card_event;
      LinearLayout llCardEvent = ViewBindings.findChildViewById(rootView, id);
      if (llCardEvent == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.card_price_layout;
      LinearLayout llCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (llCardPrice == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.fast_price_layout;
      LinearLayout llFastPrice = ViewBindings.findChildViewById(rootView, id);
      if (llFastPrice == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.lp_card_small_groups_layout;
      LinearLayout llLpCardSmallGroups = ViewBindings.findChildViewById(rootView, id);
      if (llLpCardSmallGroups == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.lp_card_small_model_no_layout;
      LinearLayout llLpCardSmallModelno = ViewBindings.findChildViewById(rootView, id);
      if (llLpCardSmallModelno == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.ll_lp_card_small_option;
      LinearLayout llLpCardSmallOption = ViewBindings.findChildViewById(rootView, id);
      if (llLpCardSmallOption == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.ll_lp_card_star;
      LinearLayout llLpCardStar = ViewBindings.findChildViewById(rootView, id);
      if (llLpCardStar == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.ll_model_delivery;
      LinearLayout llModelDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llModelDelivery == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.ll_tv_lp_card_small_modelno;
      LinearLayout llTvLpCardSmallModelno = ViewBindings.findChildViewById(rootView, id);
      if (llTvLpCardSmallModelno == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.ll_wow_price;
      LinearLayout llWowPrice = ViewBindings.findChildViewById(rootView, id);
      if (llWowPrice == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.mc_bottom_show;
      MaterialCardView mcBottomShow = ViewBindings.findChildViewById(rootView, id);
      if (mcBottomShow == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.mc_frame_zzim;
      MaterialCardView mcFrameZzim = ViewBindings.findChildViewById(rootView, id);
      if (mcFrameZzim == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.mc_month_tag;
      MaterialCardView mcMonthTag = ViewBindings.findChildViewById(rootView, id);
      if (mcMonthTag == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tv_card_price;
      TextView tvCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCardPrice == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tv_card_won;
      TextView tvCardWon = ViewBindings.findChildViewById(rootView, id);
      if (tvCardWon == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tv_fast_price;
      TextView tvFastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFastPrice == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tv_lp_card_main_cnt_wall;
      // Looked up as a plain View, matching the field type, so a view of any View subclass under
      // this ID passes.
      View tvLpCardMainCntWall = ViewBindings.findChildViewById(rootView, id);
      if (tvLpCardMainCntWall == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tv_lp_card_main_discountrate;
      TextView tvLpCardMainDiscountrate = ViewBindings.findChildViewById(rootView, id);
      if (tvLpCardMainDiscountrate == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tv_lp_card_main_firstprice;
      TextView tvLpCardMainFirstprice = ViewBindings.findChildViewById(rootView, id);
      if (tvLpCardMainFirstprice == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tv_lp_card_main_price_cnt;
      TextView tvLpCardMainPriceCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvLpCardMainPriceCnt == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tv_lp_card_main_price_text;
      TextView tvLpCardMainPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvLpCardMainPriceText == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tv_lp_card_small_groups;
      TextView tvLpCardSmallGroups = ViewBindings.findChildViewById(rootView, id);
      if (tvLpCardSmallGroups == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tv_lp_card_small_modelno;
      TextView tvLpCardSmallModelno = ViewBindings.findChildViewById(rootView, id);
      if (tvLpCardSmallModelno == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.lp_card_small_name_text;
      TextView tvLpCardSmallName = ViewBindings.findChildViewById(rootView, id);
      if (tvLpCardSmallName == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tv_lp_card_small_option;
      TextView tvLpCardSmallOption = ViewBindings.findChildViewById(rootView, id);
      if (tvLpCardSmallOption == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tv_lp_card_small_plno_shopname;
      TextView tvLpCardSmallPlnoShopname = ViewBindings.findChildViewById(rootView, id);
      if (tvLpCardSmallPlnoShopname == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tv_lp_card_small_price;
      TextView tvLpCardSmallPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLpCardSmallPrice == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tv_lp_card_small_price_won;
      TextView tvLpCardSmallPriceWon = ViewBindings.findChildViewById(rootView, id);
      if (tvLpCardSmallPriceWon == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tv_truck_pay;
      TextView tvTruckPay = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckPay == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tv_wow_name;
      TextView tvWowName = ViewBindings.findChildViewById(rootView, id);
      if (tvWowName == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tv_wow_price;
      TextView tvWowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWowPrice == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tv_wow_won;
      TextView tvWowWon = ViewBindings.findChildViewById(rootView, id);
      if (tvWowWon == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout, and this happens only after all the child
      // lookups have run.
      return new ProductCardBinding2((ConstraintLayout) rootView, clDelivery, clRoundFilter,
          frameAttGoodsimage, frameLpCardMainFirstprice, frameLpCardSmall, frameLpCardSmallPrice,
          frameLpCardSmallTruck, binding_frameLpCardStarts, frameZzim, ivFastPrice, ivGoodsImageNew,
          ivHealthBadge, ivHitbrandTagNew, ivLpCardMainNpaytag, ivLpCardSmallShoplogo, ivZzim,
          llAiReview, llCardEvent, llCardPrice, llFastPrice, llLpCardSmallGroups,
          llLpCardSmallModelno, llLpCardSmallOption, llLpCardStar, llModelDelivery,
          llTvLpCardSmallModelno, llWowPrice, mcBottomShow, mcFrameZzim, mcMonthTag, tvCardName,
          tvCardPrice, tvCardWon, tvFastPrice, tvLpCardMainCntWall, tvLpCardMainDiscountrate,
          tvLpCardMainFirstprice, tvLpCardMainPriceCnt, tvLpCardMainPriceText, tvLpCardSmallGroups,
          tvLpCardSmallModelno, tvLpCardSmallName, tvLpCardSmallOption, tvLpCardSmallPlnoShopname,
          tvLpCardSmallPrice, tvLpCardSmallPriceWon, tvTruckPay, tvWowName, tvWowPrice, tvWowWon);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing
    // tv_wow_won gives a message ending in id/tv_wow_won rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code that wants to catch this failure
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
