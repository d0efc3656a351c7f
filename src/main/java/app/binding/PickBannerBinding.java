/*
 * Binds the pick_banner layout through view binding: a subtitle container, a main image and two
 * included sub-item layouts, each wrapped in its own GoodsDetailBinding. bind checks the four ids
 * in a fixed order and stops at the first absent one, reporting its resource name in a
 * NullPointerException. Only when all four are found does it build the binding around the root,
 * cast to ConstraintLayout. inflate inflates without attaching, optionally adds the root to the
 * parent, and then binds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PickBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout frameSubtitleItems;

  @NonNull
  public final ImageView ivSubMainImg;

  /**
   * These are bindings of included layouts rather than raw views, and their inner views are
   * reached through these objects.
   */
  @NonNull
  public final GoodsDetailBinding pickBannerSubItem1;

  @NonNull
  public final GoodsDetailBinding pickBannerSubItem2;

  /**
   * The ll-prefixed parameters are stored in the pickBannerSubItem fields.
   */
  public PickBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout frameSubtitleItems, @NonNull ImageView ivSubMainImg,
      @NonNull GoodsDetailBinding llPickBannerSubItem1,
      @NonNull GoodsDetailBinding llPickBannerSubItem2) {
    this.rootView = rootView;
    this.frameSubtitleItems = frameSubtitleItems;
    this.ivSubMainImg = ivSubMainImg;
    this.pickBannerSubItem1 = llPickBannerSubItem1;
    this.pickBannerSubItem2 = llPickBannerSubItem2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the banner's own root for bind. The parent receives that root
    // afterwards and must be non-null when attachToParent is true.
    View root = inflater.inflate(com.minovo.android.R.layout.pick_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.minovo.android.R.id.frame_subtitle_items;
      LinearLayout frameSubtitleItems = ViewBindings.findChildViewById(rootView, id);
      if (frameSubtitleItems == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.iv_sub_main_img;
      ImageView ivSubMainImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSubMainImg == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.ll_pick_banner_sub_item_1;
      GoodsDetailBinding ll_pick_banner_sub_item_1;
      // The view found under the include's id is passed to GoodsDetailBinding.bind, so the
      // sub-binding is built on that view.
      View llPickBannerSubItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llPickBannerSubItem1 != null) {
        ll_pick_banner_sub_item_1 = GoodsDetailBinding.bind(llPickBannerSubItem1);
      } else {
        break missingId;
      }

      id = com.minovo.android.R.id.ll_pick_banner_sub_item_2;
      GoodsDetailBinding ll_pick_banner_sub_item_2;
      View llPickBannerSubItem2 = ViewBindings.findChildViewById(rootView, id);
      if (llPickBannerSubItem2 != null) {
        ll_pick_banner_sub_item_2 = GoodsDetailBinding.bind(llPickBannerSubItem2);
      } else {
        break missingId;
      }

      return new PickBannerBinding((ConstraintLayout) rootView, frameSubtitleItems, ivSubMainImg,
          ll_pick_banner_sub_item_1, ll_pick_banner_sub_item_2);
    }
    // id is updated before each lookup, so it names the first view that failed. For example, if
    // the first sub item is absent, the message names ll_pick_banner_sub_item_1 and the second sub
    // item is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
