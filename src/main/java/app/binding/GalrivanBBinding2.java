/*
 * Binds the galrivan_b layout, whose root must be a FrameLayout, to typed references: a card
 * frame, an ad image, a subtitle text, two included blocks and three goods items. inflate inflates
 * the layout and hands the root to bind. bind looks up each child by id in a fixed order, wraps
 * included layouts in their own bindings and passes everything to the constructor. If any lookup
 * returns null, bind throws instead of returning a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Plain view binding for galrivan_b. References are resolved once in bind and never change, so
 * there is no rebind or dirty state.
 */
public final class GalrivanBBinding2 implements ViewBinding {
  @NonNull
  public final GalrivanBGoodsItemBinding goodsItem1;

  @NonNull
  public final GalrivanBGoodsItemBinding goodsItem2;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout galrivanCard;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final GalrivanBIncludeBinding includeB1;

  @NonNull
  public final GalrivanBIncludeBinding includeB2;

  @NonNull
  public final GalrivanBGoodsItemBinding goodsItem3;

  @NonNull
  public final ImageView adImage;

  /**
   * Only stores what bind found. It does no lookups of its own, so calling it directly skips the
   * missing-view check.
   */
  public GalrivanBBinding2(@NonNull FrameLayout rootView, @NonNull FrameLayout frameGalrivanCard,
      @NonNull GalrivanBIncludeBinding includeGalrivanB1, @NonNull GalrivanBIncludeBinding includeGalrivanB2,
      @NonNull ImageView ivGalrivanTabCardTitleAd,
      @NonNull GalrivanBGoodsItemBinding layoutTrandpickupBGoodsitem1,
      @NonNull GalrivanBGoodsItemBinding layoutTrandpickupBGoodsitem2,
      @NonNull GalrivanBGoodsItemBinding layoutTrandpickupBGoodsitem3, @NonNull TextView tvTrandpickupBSubtitle) {
    this.rootLayout = rootView;
    this.galrivanCard = frameGalrivanCard;
    this.includeB1 = includeGalrivanB1;
    this.includeB2 = includeGalrivanB2;
    this.adImage = ivGalrivanTabCardTitleAd;
    this.goodsItem1 = layoutTrandpickupBGoodsitem1;
    this.goodsItem2 = layoutTrandpickupBGoodsitem2;
    this.goodsItem3 = layoutTrandpickupBGoodsitem3;
    this.subtitleText = tvTrandpickupBSubtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GalrivanBBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalrivanBBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false and the view is added by hand afterwards. As a result,
    // bind receives the inflated layout itself rather than the parent that inflating with attach
    // true would return. When attachToParent is true, parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.galrivan_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalrivanBBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break jumps past the return to the throw below, with id still holding the id that
    // failed. Because lookups run in this order, only the first missing view in this order is
    // reported when several are absent.
    missingId: {
      id = R.id.galrivan_card;
      FrameLayout frameGalrivanCard = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameGalrivanCard == null) {
        break missingId;
      }

      id = R.id.include_b1;
      View includeB1 = ViewBindings.findChildViewById(rootView, id);
      if (includeB1 == null) {
        break missingId;
      }
      // An include is found by the include tag's id, and its root is then bound with the included
      // layout's own binding class.
      GalrivanBIncludeBinding includeGalrivanB1 = GalrivanBIncludeBinding.bind(includeB1);

      id = R.id.include_b2;
      View includeB2 = ViewBindings.findChildViewById(rootView, id);
      if (includeB2 == null) {
        break missingId;
      }
      GalrivanBIncludeBinding includeGalrivanB2 = GalrivanBIncludeBinding.bind(includeB2);

      id = R.id.iv_galrivan_tab_card_title_ad;
      ImageView ivGalrivanTabCardTitleAd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGalrivanTabCardTitleAd == null) {
        break missingId;
      }

      id = R.id.layout_trandpickup_b_goodsitem1;
      View layoutTrandpickupBGoodsitem1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrandpickupBGoodsitem1 == null) {
        break missingId;
      }
      GalrivanBGoodsItemBinding goodsItem1 = GalrivanBGoodsItemBinding.bind(layoutTrandpickupBGoodsitem1);

      id = R.id.layout_trandpickup_b_goodsitem2;
      View layoutTrandpickupBGoodsitem2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrandpickupBGoodsitem2 == null) {
        break missingId;
      }
      GalrivanBGoodsItemBinding goodsItem2 = GalrivanBGoodsItemBinding.bind(layoutTrandpickupBGoodsitem2);

      id = R.id.layout_trandpickup_b_goodsitem3;
      View layoutTrandpickupBGoodsitem3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrandpickupBGoodsitem3 == null) {
        break missingId;
      }
      GalrivanBGoodsItemBinding goodsItem3 = GalrivanBGoodsItemBinding.bind(layoutTrandpickupBGoodsitem3);

      id = R.id.tv_trandpickup_b_subtitle;
      TextView tvTrandpickupBSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrandpickupBSubtitle == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a FrameLayout fails with ClassCastException
      // even after every child was found.
      return new GalrivanBBinding2((FrameLayout) rootView, frameGalrivanCard,
          includeGalrivanB1, includeGalrivanB2, ivGalrivanTabCardTitleAd,
          goodsItem1, goodsItem2, goodsItem3, tvTrandpickupBSubtitle);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
