/*
 * View binding for a goods card whose root is a ConstraintLayout. bind resolves eight child views
 * by id in a fixed order, reuses the root itself as the tenth reference and builds the binding,
 * while inflate inflates the layout unattached and passes its root to bind. The first lookup that
 * returns null breaks out of the labeled block, and the id held at that moment becomes the
 * resource name in the NullPointerException message. The constructor itself does no lookup and
 * only stores what it receives.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

// 상품 정보(srp) 내 상품카드
public final class GoodsCardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the child with id Z1, which must be a MaterialCardView.
   */
  @NonNull
  public final MaterialCardView filterCard;

  @NonNull
  public final RelativeLayout zzimFrame;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final ImageView healthBadge;

  @NonNull
  public final ImageView hitbrandTag;

  @NonNull
  public final ImageView zzimIcon;

  /**
   * zzimCard and zzimFrame come from different ids, Eg and a5, and are separate views.
   */
  @NonNull
  public final MaterialCardView zzimCard;

  @NonNull
  public final MaterialCardView monthTag;

  @NonNull
  public final ConstraintLayout pelvaTorImage;

  /**
   * When built by bind(), pelvaTorImage and rootView are the same object.
   */
  public GoodsCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView clRoundFilter,
      @NonNull RelativeLayout frameZzim, @NonNull ImageView ivGoodsImageNew,
      @NonNull ImageView ivHealthBadge, @NonNull ImageView ivHitbrandTagNew,
      @NonNull ImageView ivZzim, @NonNull MaterialCardView mcFrameZzim,
      @NonNull MaterialCardView mcMonthTag, @NonNull ConstraintLayout viewPelvaTorImage) {
    this.rootView = rootView;
    this.filterCard = clRoundFilter;
    this.zzimFrame = frameZzim;
    this.goodsImage = ivGoodsImageNew;
    this.healthBadge = ivHealthBadge;
    this.hitbrandTag = ivHitbrandTagNew;
    this.zzimIcon = ivZzim;
    this.zzimCard = mcFrameZzim;
    this.monthTag = mcMonthTag;
    this.pelvaTorImage = viewPelvaTorImage;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout.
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
  public static GoodsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the card root itself, so bind gets the view it expects
    // even when a parent is given.
    View root = inflater.inflate(R.layout.goods_card, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so the message after the block names the failing
    // id and not an earlier one.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, the exception names
      // only the first of them in this order.
      id = R.id.Z1;
      MaterialCardView clRoundFilter = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clRoundFilter == null) {
        break missingId;
      }

      id = R.id.a5;
      RelativeLayout frameZzim = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameZzim == null) {
        break missingId;
      }

      id = R.id.L7;
      ImageView ivGoodsImageNew = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImageNew == null) {
        break missingId;
      }

      id = R.id.Q7;
      ImageView ivHealthBadge = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivHealthBadge == null) {
        break missingId;
      }

      id = R.id.T7;
      ImageView ivHitbrandTagNew = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivHitbrandTagNew == null) {
        break missingId;
      }

      id = R.id.na;
      ImageView ivZzim = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivZzim == null) {
        break missingId;
      }

      id = R.id.Eg;
      MaterialCardView mcFrameZzim = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mcFrameZzim == null) {
        break missingId;
      }

      id = R.id.vg;
      MaterialCardView mcMonthTag = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mcMonthTag == null) {
        break missingId;
      }

      // This is not a separate lookup: the root itself serves as viewPelvaTorImage. The root must be
      // a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout viewPelvaTorImage = (ConstraintLayout) rootView;

      // The same root object is passed as both the first and the last argument, so rootView and
      // pelvaTorImage refer to one view.
      return new GoodsCardBinding((ConstraintLayout) rootView, clRoundFilter, frameZzim,
          ivGoodsImageNew, ivHealthBadge, ivHitbrandTagNew, ivZzim, mcFrameZzim, mcMonthTag,
          viewPelvaTorImage);
    }
    // Reached only by a break, never after a successful return, so id here always belongs to a
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
