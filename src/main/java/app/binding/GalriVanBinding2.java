/*
 * Inflates the trend_pickup_d layout and binds it into a holder of direct child views plus three
 * nested card bindings. bind walks the ids in a fixed order and stops at the first missing one to
 * report it. Each card include that is found goes at once to GalriVanCardBinding2.bind, before the
 * next id is looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

/**
 * View binding for the trend_pickup_d layout. It holds four plain views and three copies of the
 * same card include, each with its own GalriVanCardBinding2.
 */
@SuppressWarnings("all") public final class GalriVanBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;


  @NonNull
  public final LinearLayout frameTrandpickupDItem;

  @NonNull
  public final FrameLayout frameGalrivanCard;

  @NonNull
  public final ImageView ivGalrivanDImage;

  @NonNull
  public final ImageView ivGalrivanTabCardTitleAd;

  @NonNull
  public final GalriVanCardBinding2 layoutTrandpickupDGoodsitem1;

  @NonNull
  public final GalriVanCardBinding2 layoutTrandpickupDGoodsitem2;

  @NonNull
  public final GalriVanCardBinding2 layoutTrandpickupDGoodsitem3;

  public GalriVanBinding2(@NonNull FrameLayout rootView,
      @NonNull LinearLayout frameTrandpickupDItem, @NonNull FrameLayout frameGalrivanCard,
      @NonNull ImageView ivGalrivanDImage, @NonNull ImageView ivGalrivanTabCardTitleAd,
      @NonNull GalriVanCardBinding2 layoutTrandpickupDGoodsitem1,
      @NonNull GalriVanCardBinding2 layoutTrandpickupDGoodsitem2,
      @NonNull GalriVanCardBinding2 layoutTrandpickupDGoodsitem3) {
    this.rootView = rootView;
    this.frameTrandpickupDItem = frameTrandpickupDItem;
    this.frameGalrivanCard = frameGalrivanCard;
    this.ivGalrivanDImage = ivGalrivanDImage;
    this.ivGalrivanTabCardTitleAd = ivGalrivanTabCardTitleAd;
    this.layoutTrandpickupDGoodsitem1 = layoutTrandpickupDGoodsitem1;
    this.layoutTrandpickupDGoodsitem2 = layoutTrandpickupDGoodsitem2;
    this.layoutTrandpickupDGoodsitem3 = layoutTrandpickupDGoodsitem3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalriVanBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalriVanBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters; the root is added by hand
    // below when attachToParent is true, and a null parent at that point throws.
    View root = inflater.inflate(R.layout.trend_pickup_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalriVanBinding2 bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found;
    // the labeled block gives all seven lookups a single error path.
    missingId: {
      id = R.id.frame_trandpickup_d_item;
      LinearLayout frameTrandpickupDItem = ViewBindings.findChildViewById(rootView, id);
      if (frameTrandpickupDItem == null) {
        break missingId;
      }

      id = R.id.frame_galrivan_card;
      FrameLayout frameGalrivanCard = ViewBindings.findChildViewById(rootView, id);
      if (frameGalrivanCard == null) {
        break missingId;
      }

      id = R.id.iv_galrivan_d_image;
      ImageView ivGalrivanDImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGalrivanDImage == null) {
        break missingId;
      }

      id = R.id.iv_galrivan_tab_card_title_ad;
      ImageView ivGalrivanTabCardTitleAd = ViewBindings.findChildViewById(rootView, id);
      if (ivGalrivanTabCardTitleAd == null) {
        break missingId;
      }

      // The three goods items are the same include under three ids; each is looked up as a plain
      // View and null-checked before its nested binding is built.
      id = R.id.layout_trandpickup_d_goodsitem1;
      View layoutTrandpickupDGoodsitem1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrandpickupDGoodsitem1 == null) {
        break missingId;
      }
      // The nested binding is built from the include's root view, so it is complete before the
      // next id is checked.
      GalriVanCardBinding2 binding_layoutTrandpickupDGoodsitem1 = GalriVanCardBinding2.bind(layoutTrandpickupDGoodsitem1);

      id = R.id.layout_trandpickup_d_goodsitem2;
      View layoutTrandpickupDGoodsitem2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrandpickupDGoodsitem2 == null) {
        break missingId;
      }
      GalriVanCardBinding2 binding_layoutTrandpickupDGoodsitem2 = GalriVanCardBinding2.bind(layoutTrandpickupDGoodsitem2);

      id = R.id.layout_trandpickup_d_goodsitem3;
      View layoutTrandpickupDGoodsitem3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrandpickupDGoodsitem3 == null) {
        break missingId;
      }
      GalriVanCardBinding2 binding_layoutTrandpickupDGoodsitem3 = GalriVanCardBinding2.bind(layoutTrandpickupDGoodsitem3);

      // Reached only when all seven lookups succeeded; the root cast requires a FrameLayout root.
      return new GalriVanBinding2((FrameLayout) rootView, frameTrandpickupDItem,
          frameGalrivanCard, ivGalrivanDImage, ivGalrivanTabCardTitleAd,
          binding_layoutTrandpickupDGoodsitem1, binding_layoutTrandpickupDGoodsitem2,
          binding_layoutTrandpickupDGoodsitem3);
    }
    // getResourceName turns the failed id into its full resource name for the message; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
